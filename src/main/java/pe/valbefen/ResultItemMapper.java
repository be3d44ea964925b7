/*
 * Stateless mapper that turns each strike-out reason into a new AnswerOption whose id and text are
 * the reason's own id and text.
 */
package pe.valbefen;

import pe.synevia.AnswerOption;
import app.documentation.StrikeoutReason;

public final class ResultItemMapper implements com.annimon.stream.function.Function {
    public static final ResultItemMapper INSTANCE = new ResultItemMapper();

    @Override
    public final Object apply(Object reason) {
        StrikeoutReason strikeoutReason = (StrikeoutReason) reason;
        return new AnswerOption(strikeoutReason.getStrikeoutReasonId(), strikeoutReason.getStrikeoutReasonText());
    }
}
