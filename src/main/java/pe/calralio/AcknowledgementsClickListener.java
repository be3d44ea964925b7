/*
 * Click handler on the settings screen that opens the notification screen to show the
 * acknowledgements. It builds an explicit Intent that carries the settings activity's acknowledge
 * URL and a localized title as extras, then starts it from that same activity.
 */
package pe.calralio;

import android.content.Intent;
import android.view.View;

import com.norsatix.android.ui.settings.PccNotificationActivity;
import com.norsatix.android.ui.settings.PccSettingsActivity;

import filters.ui.StringResources;

public final class AcknowledgementsClickListener implements View.OnClickListener {

  public AcknowledgementsClickListener(final PccSettingsActivity a) {

    this.activity = a;
  }

  //
  // INSTANCE MEMBERS
  //

  public final PccSettingsActivity activity;

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onClick(final View view) {

    // The Intent is explicit: the target class is fixed, so Android resolves no other component.
    final Intent showNotificationIntent = new Intent(this.activity, PccNotificationActivity.class);

    showNotificationIntent.putExtra("extra_filename",
        this.activity.getAcknowledgeUrl());

    showNotificationIntent.putExtra("extra_title",
        this.activity.getString(StringResources.acknowledgements));

    this.activity.startActivity(showNotificationIntent);
    
  }

}
