/*
 * Click handler that sends a click on the apply-to-all screen to the hosting activity's back
 * navigation.
 */
package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

public final class ApplyToAllBackListener implements View.OnClickListener {
   public final ApplyToAllFragment fragment;

   public final void onClick(View view) {
      this.fragment.activity.onBackPressed();
   }

   public ApplyToAllBackListener(ApplyToAllFragment fragment) {
      this.fragment = fragment;
   }
}
