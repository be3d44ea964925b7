/*
 * Wraps the resident field of a ResidentRecord in a new QuestionOption, through one shared
 * stateless INSTANCE.
 */
package pe.ralvolor;

import filters.listeners.ResidentRecord;
import app.documentation.QuestionOption;

public final class ItemToValueMapper implements com.annimon.stream.function.Function<ResidentRecord, QuestionOption> {

    public static final ItemToValueMapper INSTANCE = new ItemToValueMapper();


    @Override
    public QuestionOption apply(ResidentRecord item) {
        return new QuestionOption(item.resident);
    }
}
