/*
 * Stream mapping function that turns a TypedSlidingScale into a vital-sign DocumentationItem by
 * parsing its type into a VitalSignType and building a question from that type.
 */
package filters.medpass;

import pe.ralvolor.ControlType;
import pe.taltevo.DocumentationItem;
import filters.medication.TypedSlidingScale;
import pe.synevia.QuestionTemplate;
import pe.garlania.VitalSignType;

public final class QuestionItemMapper implements com.annimon.stream.function.Function {
    public static final QuestionItemMapper instance = new QuestionItemMapper();

    @Override
    public final Object apply(Object obj) {
        TypedSlidingScale typedSlidingScale = (TypedSlidingScale) obj;
        VitalSignType parse = VitalSignType.parse(typedSlidingScale.getType());
        // toQuestionItem is given 0, and the control type is derived from the resulting question's
        // type.
        QuestionTemplate questionItem = parse.toQuestionItem(0);
        ControlType controlType = ControlType.of(questionItem.getQuestionType());
        DocumentationItem documentationItem = new DocumentationItem(questionItem, controlType);
        // The item is optional, editable and labelled, keyed by the vital sign's key and flagged
        // as a vital sign.
        documentationItem.required = false;
        documentationItem.editable = true;
        documentationItem.showLabel = true;
        documentationItem.key = parse.getKey();
        documentationItem.vitalSign = true;
        return documentationItem;
    }
}
