/*
 * Converts a StandardResponse into an AnswerOption that has the same description and the
 * response's code as its integer value.
 */
package pe.a9;

import pe.synevia.AnswerOption;
import pe.dorberel.StandardResponse;

public final class DocumentationItemMapper implements com.annimon.stream.function.Function {
    public static final DocumentationItemMapper INSTANCE = new DocumentationItemMapper();

    @Override
    public final Object apply(Object obj) {
        StandardResponse standardResponse = (StandardResponse) obj;
        AnswerOption answerOption = new AnswerOption();
        answerOption.setDescription(standardResponse.getDescription());
        // A code of "42" gives the value 42; a non-numeric code makes parseInt throw
        // NumberFormatException.
        answerOption.setValue(Integer.parseInt(standardResponse.getCode()));
        return answerOption;
    }
}
