/*
 * HashMap of standard-response details built from a response list, holding the first response's
 * option value and option text.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.HashMap;
import java.util.List;

import pe.calnovan.AppUtils;
import app.documentation.QuestionResponse;

public class StandardResponseMap extends HashMap<String, Object> {

   public final List list;

   public StandardResponseMap(ServiceDocumentationFragment fragment, List responses) {
      this.list = responses;
      if (AppUtils.isNotEmpty(responses)) {
         // String.valueOf turns a null option value into the text "null", so the key is still
         // present; an empty list adds no keys.
         this.put("standardResponse", String.valueOf(((QuestionResponse)responses.get(0)).getOptionValue()));
         this.put("standardResponseDesc", ((QuestionResponse)responses.get(0)).getOptionText());
      }

   }

}
