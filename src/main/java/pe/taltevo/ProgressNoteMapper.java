/*
 * Mapping function that casts each InstructionInfo to Task2, as DocumentMapper does; getDocuments
 * applies it to the selected form tasks.
 */
package pe.taltevo;

import filters.tasks.InstructionInfo;
import filters.medication.Task2;

public final class ProgressNoteMapper implements com.annimon.stream.function.Function {
    public static final ProgressNoteMapper instance;

    static {
        instance = new ProgressNoteMapper();
    }

    @Override
    public final Object apply(Object obj) {
        return (Task2) (InstructionInfo) obj;
    }
}
