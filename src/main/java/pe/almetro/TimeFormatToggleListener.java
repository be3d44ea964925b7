/*
 * Switch listener for the 24-hour time setting. It saves the checked state, commits it, then
 * switches the static DateTimes time and date-time formats to the 24-hour or the 12-hour pair.
 */
package pe.almetro;

import android.widget.CompoundButton;

import com.norsatix.ceandroid.ui.login.SettingsActivity;

import filters.prefs.AppPreferences;
import pe.calnovan.DateTimes;

public final class TimeFormatToggleListener implements CompoundButton.OnCheckedChangeListener {

	public static final TimeFormatToggleListener INSTANCE = new TimeFormatToggleListener();

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		int i = SettingsActivity.NO_REQUEST;
		int storageMode = AppPreferences.DEFAULT_MODE;
		AppPreferences.Holder.INSTANCE.putBoolean("pref_key_show_time_in_24_hours", checked);
		// The preference is committed before the formats change, so the stored choice is written
		// first.
		AppPreferences.Holder.INSTANCE.editor.commit();
		AppPreferences preferences = AppPreferences.Holder.INSTANCE;
		// 24-hour formats when checked, 12-hour formats otherwise
		pe.format.DateFormatStyle dateTimeFormat;
		if (checked) {
			DateTimes.timeFormat = DateTimes.timeFormat24h;
			dateTimeFormat = DateTimes.dateTimeFormat24h;
		} else {
			DateTimes.timeFormat = DateTimes.timeFormat12h;
			dateTimeFormat = DateTimes.dateTimeFormat12h;
		}
		// These are static fields, so any later read of them anywhere in the process sees the new
		// pair.
		DateTimes.dateTimeFormat = dateTimeFormat;
	}
}
