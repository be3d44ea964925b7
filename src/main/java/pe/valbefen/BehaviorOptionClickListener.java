/*
 * Click handler for one option row of a ResponseSectionAdapter that forwards the option at its
 * stored index to the secondary "yes" behavior fragment's pick list.
 */
package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryYesFragment;

public final class BehaviorOptionClickListener implements View.OnClickListener {
   public final ResponseSectionAdapter host;
   public final int index;

   public final void onClick(View view) {
      ResponseSectionAdapter adapter = this.host;
      int position = this.index;
      ResponseSectionAdapter.ResponseSectionCallback callback = adapter.listener;
      if (callback != null) {
         // The cast assumes the callback is a BehaviorSecondaryYesListener, and the chosen option
         // is saved as the fragment's category before the pick list opens.
         BehaviorSecondaryYesFragment yesFragment = ((BehaviorSecondaryYesListener)callback).fragment;
         yesFragment.openPickList(yesFragment.category = yesFragment.documentation.getOptions().get(position));
      }

   }

   public BehaviorOptionClickListener(ResponseSectionAdapter host, int index) {
      this.host = host;
      this.index = index;
   }
}
