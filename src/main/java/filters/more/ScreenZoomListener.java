/*
 * Observes a zoom level for the settings screen and acts only when the value is non-null and
 * differs from the session level. It clamps the level, stores a new ScreenZoomSetting in
 * ResidentManager and in local prefs, and sends the percent as a user preference. A bottom-bar
 * host activity is then recreated and sent to the More tab.
 */
package filters.more;

import android.app.Activity;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBottomBarActivity;
import com.norsatix.ceandroid.ui.more.SettingsFragment;

import pe.w5.AnalyticsEvent;
import androidx.lifecycle.Observer;
import pe.alvanex.AppLog;
import pe.torvoza.ResidentManager;
import pe.fennonix.OrgApiModels.AppPreferencesUpdateRequest;
import filters.model.KeyValueEntry;
import pe.view.ViewUtils2;
import pe.zoom.ScreenZoomPrefs;
import pe.zoom.ScreenZoomSetting;

import java.util.Collections;
import java.util.List;

public final class ScreenZoomListener implements Observer {
    public final SettingsFragment fragment;

    @Override
    public void onChanged(Object value) {
        SettingsFragment fragment = this.fragment;
        Integer num = (Integer) value;
        if (num != null && num != ResidentManager.INSTANCE.session.level) {
            int val = num;
            // Levels are clamped to the range 0 to 3, so -2 becomes 0 and 7 becomes 3.
            if (val < 0) {
                val = 0;
            } else if (val > 3) {
                val = 3;
            }
            ScreenZoomSetting setting = new ScreenZoomSetting();
            setting.level = val;
            // The percent is the level divided by 3, times 100, rounded to the nearest integer: 0
            // gives 0, 1 gives 33, 2 gives 67 and 3 gives 100.
            setting.percent = (int) Math.rint(((float) val / 3.0f) * 100.0f);
            ResidentManager.INSTANCE.session = setting;
            ScreenZoomPrefs.INSTANCE.save(fragment.getActivity(), setting);
            // From this line on, val holds the percent rather than the level, so both the log line
            // and the server entry carry the percent.
            val = setting.percent;
            AppLog.debug(fragment.tag, "Saving new ScreenZoom value to AppPreferences " + val, null);
            List<KeyValueEntry> keyValueEntries = Collections.singletonList(
                    new KeyValueEntry("ce_user_screen_zoom_value",
                            ViewUtils2.asString(val)));
            new AppPreferencesUpdateRequest("USER", keyValueEntries)
                    .execute();
            Activity activity = fragment.getActivity();
            // Only a CEBottomBarActivity is recreated and asked to navigate to bb_more. Any other
            // host is left as it is.
            if (activity instanceof CEBottomBarActivity) {
                activity.recreate();
                ((CEBottomBarActivity) activity).requestNavigation(R.id.bb_more);
            }
            // The analytics event is tracked only when the level actually changed.
            AnalyticsEvent.ChangeFontSize.track();
        }
    }

    public ScreenZoomListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
