/*
 * HashMap pre-filled from a response with two entries. "standardResponse" holds the option value
 * as text, and "standardResponseDesc" holds the option text.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.HashMap;

import app.documentation.QuestionResponse;

/**
 * Helper map class to construct a map containing a standard response.
 */
public class StandardResponseMap2 extends HashMap<String, Object> {
    public final QuestionResponse response;

    public StandardResponseMap2(ServiceDocumentationFragment fragment, QuestionResponse response) {
        super();
        this.response = response;
        // String.valueOf turns a null option value into the text "null" instead of a null entry.
        put("standardResponse", String.valueOf(response.getOptionValue()));
        put("standardResponseDesc", response.getOptionText());
    }
}
