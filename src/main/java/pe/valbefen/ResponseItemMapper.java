/*
 * Stateless mapper that converts a StandardResponse into a fresh AnswerOption carrying its
 * description and its id as the integer value.
 */
package pe.valbefen;

import pe.dorberel.StandardResponse;
import pe.synevia.AnswerOption;

public final class ResponseItemMapper implements com.annimon.stream.function.Function {
    public static final ResponseItemMapper INSTANCE = new ResponseItemMapper();

    @Override
    public final Object apply(Object response) {
        StandardResponse standardResponse = (StandardResponse) response;
        AnswerOption option = new AnswerOption();
        option.setDescription(standardResponse.getDescription());
        // The id is a string parsed as a decimal int, so a non-numeric id throws
        // NumberFormatException and stops the mapping.
        option.setValue(Integer.parseInt(standardResponse.getId()));
        return option;
    }
}
