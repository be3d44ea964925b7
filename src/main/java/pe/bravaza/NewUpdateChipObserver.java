/*
 * Keeps the new-update chip in step with the observed list of new events, showing its count in the
 * label and hiding the chip when the list is null or empty.
 */
package pe.bravaza;

import android.view.View;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import java.util.List;

import androidx.lifecycle.Observer;
import pe.obvara.Event;
import pe.calnovan.AppUtils;

/**
 * A listener for the "new update" chip.
 */
public final class NewUpdateChipObserver implements Observer<List<Event>>
{
  @Override
  public final void onChanged(List<Event> updates)
  {
    // A null list is formatted as a count of 0.
    fragment.binding.notificationFilterChip.setText(fragment.getString(R.string.update_event_new_update_chip_text, updates == null ? 0 : updates.size()));
    fragment.binding.notificationFilterChip.setVisibility(AppUtils.isNullOrEmpty(updates) ? View.GONE : View.VISIBLE);
  }

  public NewUpdateChipObserver(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  public final UpdateEventsFragment fragment;
}
