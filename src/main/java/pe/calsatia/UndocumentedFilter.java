package pe.calsatia;

import com.annimon.stream.function.Predicate;
import filters.tasks.InstructionInfo;
import pe.synevia.TaskStatus;

/**
 * Keeps items that are not documentable, or that are available and not yet documented
 */
public final class UndocumentedFilter implements Predicate<InstructionInfo> {

    public static final UndocumentedFilter INSTANCE = new UndocumentedFilter();

    @Override
    public boolean test(InstructionInfo t) {
        // Items that are not documentable pass regardless of availability or status.
        return !t.isDocumentable() ||
                (t.isAvailable() && t.getStatus() != TaskStatus.DOCUMENTED);
    }
}
