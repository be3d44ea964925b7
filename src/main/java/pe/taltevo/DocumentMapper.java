package pe.taltevo;

import filters.tasks.InstructionInfo;
import filters.medication.Task2;

public final class DocumentMapper implements pe.l3.c {
    public static final DocumentMapper instance;

    static {
        instance = new DocumentMapper();
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException unless the item is a Task2; filter first.
        return (Task2) (InstructionInfo) obj;
    }
}
