/*
 * Predicate over StandardResponse values that is true when the response applies to the question
 * kind chosen at construction.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import com.annimon.stream.function.Predicate;
import pe.dorberel.StandardResponse;

public final class PrimaryPredicate implements Predicate {
   public final boolean primary;

   public final boolean test(Object value) {
      boolean isPrimary = this.primary;
      StandardResponse response = (StandardResponse)value;
      int count = ServiceDocumentationFragment.ZERO_INDEX;
      boolean matches;
      // True picks responses for MDS questions; false picks responses for follow-up questions.
      if (isPrimary) {
         matches = response.getResponseForMDSQuestions();
      } else {
         matches = response.getResponseForFollowUpQuestions();
      }

      return matches;
   }

   public PrimaryPredicate(boolean primary) {
      this.primary = primary;
   }
}
