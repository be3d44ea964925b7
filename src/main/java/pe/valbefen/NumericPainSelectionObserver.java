/*
 * Observer of the documentation item on the numeric pain screen that shows or hides the response
 * layout and seeds the fragment's answer fields from the item's record.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.NumericPainLevelFragment;

import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;
import pe.taltevo.DocumentationItem;

public final class NumericPainSelectionObserver implements Observer {
   public final NumericPainLevelFragment fragment;

   public final void onChanged(Object value) {
      NumericPainLevelFragment painFragment = this.fragment;
      DocumentationItem item = (DocumentationItem)value;
      boolean answered;
      if (item != null && item.record != null) {
         answered = true;
      } else {
         answered = false;
      }

      int visibility;
      if (answered) {
         // 0 and 8 are View.VISIBLE and View.GONE, so the response area appears only when a record
         // exists.
         visibility = 0;
      } else {
        visibility = 8;
      }

      painFragment.binding.responseLayout.setVisibility(visibility);
      painFragment.initialized = answered;
      QuestionResponse response = null;
      if (answered) {
         response = item.record;
      }

      // Current and saved answers start as the same record, or both null when unanswered, so a
      // fresh load has no pending change.
      painFragment.currentAnswer = response;
      painFragment.savedAnswer = response;
   }

   public NumericPainSelectionObserver(NumericPainLevelFragment fragment) {
      this.fragment = fragment;
   }
}
