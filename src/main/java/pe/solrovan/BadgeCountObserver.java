/*
 * LiveData observer that turns a list into the bottom-bar badge on the activity's binding.label:
 * the item count as text when the list has items, and the label hidden otherwise.
 */
package pe.solrovan;

import android.view.View;
import android.widget.TextView;

import com.norsatix.ceandroid.ui.CEBottomBarActivity;

import java.util.List;

import pe.calnovan.AppUtils;

public final class  BadgeCountObserver implements  androidx.lifecycle.Observer {
  public final CEBottomBarActivity value;
  public  BadgeCountObserver (CEBottomBarActivity value) {
    this.value = value;
  }
 @Override
 public final void onChanged(Object param0) {
    // The cast requires the observed value to be a List; any other type throws ClassCastException
    // here.
    List list = (List) param0;
    TextView badge;
    int visibility;
    // The badge shows the number of items and is hidden when there are none
    if (AppUtils.isNullOrEmpty(list)) {
        badge = value.binding.label;
        visibility = View.GONE;
    } else {
        // A list of 3 items sets the text to "3"; when hiding, the old text is left in place.
        value.binding.label.setText(String.valueOf(list.size()));
        badge = value.binding.label;
        visibility = View.VISIBLE;
    }
    badge.setVisibility(visibility);
     }
}
