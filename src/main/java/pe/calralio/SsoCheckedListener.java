/*
 * Checkbox listener on the SSO settings screen that enables the auth URL field only while the box
 * is checked.
 */
package pe.calralio;

import android.widget.CompoundButton;

import com.norsatix.android.ui.settings.PccSsoSettingsActivity;

public final class SsoCheckedListener implements CompoundButton.OnCheckedChangeListener {

  public SsoCheckedListener(final PccSsoSettingsActivity a) {

    this.activity = a;
  }

  //
  // INSTANCE MEMBERS
  //

  public final PccSsoSettingsActivity activity;
  
  /**
   * {@inheritDoc}
   */
  @Override
  public final void onCheckedChanged(
      final CompoundButton buttonView, final boolean isChecked) {

    // Only the enabled state changes: any text already typed stays in the field when the box is
    // unchecked.
    this.activity.authUrlEditText.setEnabled(isChecked);
    
  }

}
