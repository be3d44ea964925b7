/*
 * Static view helpers: dp conversion, dialog building, cached font loading, the app version
 * lookup, a tablet flag from resources, and splitting a string at its first period.
 */
package filters.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.LruCache;

public final class UiUtils
{
    /**
     * Holds at most five typefaces and evicts the least recently used one when a sixth is added.
     */
    public static final LruCache<String, Typeface> typefaceCache;

    static {
        typefaceCache = new LruCache<>(5);
    }

    /**
     * densityDpi divided by 160 gives the scale; for example, 10 at 320 dpi returns 20.
     */
    public static float dpToPx(final float n, final Context context) {
        return n * (context.getResources().getDisplayMetrics().densityDpi / 160.0f);
    }

    public static AlertDialog createAlertDialog(final Context context, final String title, final String message, final String positiveText, final String negativeText, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setMessage(message);
        // A null label leaves that button out, and its listener is then ignored.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    // Typefaces are read from the assets as "<name>.ttf" and kept in a small cache.
    public static Typeface loadTypeface(final Context context, final String str) {
        // The lookup and the insert share one lock, so two callers asking for the same new name
        // create only one typeface.
        synchronized (UiUtils.typefaceCache) {
            Typeface typeface;
            if ((typeface = UiUtils.typefaceCache.get(str)) == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), str + ".ttf");
                UiUtils.typefaceCache.put(str, typeface);
            }
            return typeface;
        }
    }

    public static String getAppVersionName(final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ex) {
            return "";
        }
    }

    public static boolean isTablet(final Context context) {
        return context.getResources().getBoolean(com.norsatix.ceandroid.R.bool.is_tablet);
    }

    /**
     * Character 46 is '.'. Example: " Foo.Bar.Baz " is lowercased and trimmed to "foo.bar.baz" and
     * returns "foo".
     */
    public static String getFirstSegment(final String s) {
        if (s == null) {
            return "";
        }
        final String lowerCase = (s).toLowerCase().trim();
        if (lowerCase.indexOf(46) < 0) {
            return lowerCase;
        }
        return lowerCase.substring(0, lowerCase.indexOf(46));
    }

    public static String getAfterFirstSegment(final String s) {
        if (s == null) {
            return "";
        }
        final String lowerCase = (s).toLowerCase().trim();
        final int indexOf = lowerCase.indexOf(46);
        // With no period the whole lowercased string comes back, and a lone trailing period is
        // dropped: "abc." gives "abc", while "a.b.c" gives "b.c".
        if (indexOf < 0 || lowerCase.length() == indexOf + 1) {
            return indexOf < 0 ? lowerCase : lowerCase.substring(0, indexOf);
        }
        return lowerCase.substring(indexOf + 1);
    }
}
