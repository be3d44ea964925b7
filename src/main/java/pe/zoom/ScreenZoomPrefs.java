package pe.zoom;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen zoom: each level enlarges the screen density by a tenth of the device's own, so level 3
 * shows everything 30% larger. Activities apply it before they set their content view.
 */
public final class ScreenZoomPrefs {
    public static final String TAG = "ScreenZoomPrefs";
    public static final String PREFS = "screen_zoom";
    public static final ScreenZoomPrefs INSTANCE = new ScreenZoomPrefs();

    public static final class Holder {
        public static final ScreenZoomPrefs INSTANCE = ScreenZoomPrefs.INSTANCE;

        private Holder() {
        }
    }

    private ScreenZoomPrefs() {
    }

    public void apply(Activity activity, ScreenZoomSetting setting) {
        int level = setting == null ? 0 : Math.max(0, Math.min(3, setting.level));
        DisplayMetrics device = Resources.getSystem().getDisplayMetrics();
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.densityDpi = Math.round(device.densityDpi * (1f + level / 10f));
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.densityDpi = config.densityDpi;
        metrics.density = config.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        metrics.scaledDensity = metrics.density * config.fontScale;
        resources.updateConfiguration(config, metrics);
    }

    /** Keeps the setting on the device. */
    public void save(Context context, ScreenZoomSetting setting) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("level", setting.level)
                .putInt("percent", setting.percent)
                .apply();
    }
}
