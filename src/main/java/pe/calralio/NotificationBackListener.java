/*
 * Click listener that makes a view on the notification screen act as a back button, by passing the
 * click to the activity's onBackPressed.
 */
package pe.calralio;

import android.view.View;

import com.norsatix.android.ui.settings.PccNotificationActivity;

public final class NotificationBackListener implements View.OnClickListener {

  public NotificationBackListener(final PccNotificationActivity activity) {

    this.activity = activity;
  }

  //
  // INSTANCE MEMBERS
  //

  public final PccNotificationActivity activity;

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onClick(final View view) {

    // The click goes through the same path as the system back key, so any back handling in the
    // activity applies.
    this.activity.onBackPressed();
  }
}
