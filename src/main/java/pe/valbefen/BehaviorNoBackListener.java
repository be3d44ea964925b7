/*
 * Click handler that sends a click on the secondary "no" behavior screen to the hosting activity's
 * back navigation.
 */
package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryNoFragment;

public final class BehaviorNoBackListener implements View.OnClickListener {
   public final BehaviorSecondaryNoFragment fragment;

   public final void onClick(View view) {
      this.fragment.activity.onBackPressed();
   }

   public BehaviorNoBackListener(BehaviorSecondaryNoFragment fragment) {
      this.fragment = fragment;
   }
}
