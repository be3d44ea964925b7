/*
 * Observer of a response map for the secondary "no" behavior screen that, after the first
 * emission, copies the no-behavior response into the fragment's documentation item and navigates
 * back.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryNoFragment;

import java.util.Map;

import pe.garlania.ResponseKey;
import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;
import pe.taltevo.DocumentationItem;

public final class BehaviorNoResponseObserver implements Observer {
   public final BehaviorSecondaryNoFragment fragment;

   public final void onChanged(Object value) {
      BehaviorSecondaryNoFragment noFragment = this.fragment;
      Map responses = (Map)value;
      // The first delivery is skipped, so the value present when observing starts does not reset
      // the item and close the screen at once; a null map later is ignored too.
      if (noFragment.isFirstLoad) {
         noFragment.isFirstLoad = false;
      } else {
         if (responses != null) {
            DocumentationItem item = noFragment.item;
            QuestionResponse response = (QuestionResponse)responses.get(ResponseKey.NO_BEHAVIOR_RESPONSE.getKey());
            item.resetRecord(response);
            noFragment.activity.onBackPressed();
         }
      }
   }

   public BehaviorNoResponseObserver(BehaviorSecondaryNoFragment fragment) {
      this.fragment = fragment;
   }
}
