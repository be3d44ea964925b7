/*
 * Click listener that makes a view on the settings screen behave like the system back key, by
 * calling the activity's onBackPressed.
 */
package pe.calralio;

import android.view.View;

import com.norsatix.android.ui.settings.PccSettingsActivity;

public final class SettingsBackListener implements View.OnClickListener {

  public SettingsBackListener(final PccSettingsActivity a) {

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

    this.activity.onBackPressed();
  }
  
}
