package pe.solrovan;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.CEBottomBarActivity;

public final class  ActivityDialogClickListener2 implements  DialogInterface.OnClickListener {
  public final CEBottomBarActivity value;
  public  ActivityDialogClickListener2 (CEBottomBarActivity value) {
    this.value = value;
  }
 @Override
 public final void onClick(DialogInterface param0, int param1) {
// Any dialog button restores the bottom bar to the activity's selectedMenuId, read at click time.
value.binding.bottomBar.setItemSelected(value.selectedMenuId);
     }
}
