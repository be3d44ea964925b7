/*
 * Predicate that accepts an InstructionInfo only when its status is TaskStatus.DOCUMENTED, checked
 * by reference equality.
 */
package filters.tasks;

import pe.synevia.TaskStatus;

public final class DocumentedPredicate implements com.annimon.stream.function.Predicate {
   public static final DocumentedPredicate INSTANCE = new DocumentedPredicate();

   @Override
   public final boolean test(Object input) {
      return ((InstructionInfo) input).getStatus() == TaskStatus.DOCUMENTED;
   }
}
