/*
 * Writes the greeting switch into the filter model's user settings as an inverted disable flag, so
 * checked stores "0" and unchecked stores "1". It then refreshes the apply button's state.
 */
package filters.more;

import android.widget.CompoundButton;

import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;

public final class GreetingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ChangeFiltersFragment fragment;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.filterModel.userSettings.put("ce_user_disable_greeting", String.valueOf(!isChecked ? 1 : 0));
        this.fragment.updateApplyButton();
    }

    public GreetingCheckedListener(ChangeFiltersFragment fragment) {
        this.fragment = fragment;
    }
}
