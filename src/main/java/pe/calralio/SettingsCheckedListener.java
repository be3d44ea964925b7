/*
 * Checkbox listener on the settings screen that keeps the URL field in step with the box: checking
 * it fills in one of two fixed login addresses, and unchecking it empties the field.
 */
package pe.calralio;

import android.widget.CompoundButton;

import com.norsatix.android.ui.settings.PccSettingsActivity;

import pe.view.ViewUtils2;

/**
 * ViewUtils2.useQaLogin(activity) is evaluated on each check, so the address chosen reflects its
 * answer at click time.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

  public SettingsCheckedListener(final PccSettingsActivity a) {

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
  public final void onCheckedChanged(
      final CompoundButton buttonView, final boolean isChecked) {

    // when checked, fill in the login url; otherwise clear it
    this.activity.urlEditText.setText(
        isChecked
          ? ViewUtils2.useQaLogin(this.activity)
              ? "https://qalogin01.example"
              : "https://login.example"
          : "");
    
  }
  
}
