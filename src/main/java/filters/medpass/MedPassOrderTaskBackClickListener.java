/*
 * Click handler that forwards a tap to the lookup fragment's activity as a back press, so it
 * behaves as the back button does for that activity.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassOrderTaskLookupFragment;

public final class MedPassOrderTaskBackClickListener implements View.OnClickListener {
 public final MedPassOrderTaskLookupFragment fragment;
 
 public MedPassOrderTaskBackClickListener(MedPassOrderTaskLookupFragment fragment){
   this.fragment = fragment;
 }
 
 @Override public final void onClick(View view){
   fragment.activity.onBackPressed();
 }
}
