/*
 * Holds the app's settings in a SecurePreferences store that exists as a single shared object,
 * created the first time InstanceHolder is read. Static getters read their keys from that object
 * and fall back to defaults when a key is unset. getNonCompatibleVersions splits one stored string
 * on ';', drops empty parts with NonEmptyPredicate and collects the rest into a set. Holder and
 * ensureInitialized lead to the same InstanceHolder object.
 */
package filters.prefs;

import android.content.Context;

import com.norsatix.ceandroid.CEApplication;

import java.util.Iterator;
import java.util.Set;

import com.annimon.stream.function.Function;
import pe.evnovel.FilterIterator;
import filters.security.SecurePreferences;
import pe.collect.CollectorBuilderUtil;
import filters.stream.CollectorSpec;
import pe.stream.IteratorWrapper;

public class AppPreferences extends SecurePreferences {
    /**
     * Set to 0 in the static block; DEFAULT_MODE copies it.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /** The same default under the name the settings screen reads. */
    public static final int DEFAULT_MODE = DEFAULT_FLAG;

    private static final String KEY_APP_NON_COMPATIBLE_VERSION = "pref_key_app_non_compatible_version";

    private static final String KEY_TIME_IN_24_HOURS = "pref_key_show_time_in_24_hours";

    private static final String KEY_SERVICE_TASK_INTERVAL = "pref_key_service_task_interval";

    private AppPreferences(Context context) {
        // The constructor is private, so the only instance is the one InstanceHolder creates.
        super(context, "pcc_secured_pref", true);
    }

    public static Set<String> getNonCompatibleVersions() {
        // versions are stored separated by ';', empty entries are dropped
        String versionsJson = InstanceHolder.INSTANCE.getString(KEY_APP_NON_COMPATIBLE_VERSION, "", true);
        // split drops trailing empty strings and the filter drops inner ones, so "1.2;;1.3;" gives
        // the set {1.2, 1.3}.
        String[] eachVersion = versionsJson.split(";");
        IteratorWrapper versions = IteratorWrapper.of(eachVersion);
        Iterator iterator = new FilterIterator<>(versions.iterator, NonEmptyPredicate.INSTANCE);
        CollectorSpec collector = CollectorBuilderUtil.toSet();
        // Runs the collector by hand: the supplier makes the container, the accumulator adds each
        // version so duplicates collapse, and the finisher is applied only when present.
        Object container = ((CollectorBuilderUtil.CollectorImpl) collector).supplier.get();
        while (iterator.hasNext()) {
            Object version = iterator.next();
            ((CollectorBuilderUtil.CollectorImpl) collector).accumulator.accept(container, version);
        }
        Function finisher = ((CollectorBuilderUtil.CollectorImpl) collector).finisher;
        return (Set) (finisher != null ? finisher.apply(container) : container);
    }

    /**
     * The instance is built when this class is first initialized, which the JVM does once and in a
     * thread-safe way; CEApplication.instance must already be set at that point.
     */
    public static class InstanceHolder {

        public static AppPreferences INSTANCE;

        static {
            INSTANCE = new AppPreferences(CEApplication.instance);
        }
    }

    /** Makes sure the shared instance exists (reading InstanceHolder creates it). */
    public static void ensureInitialized() {
        // Reading the field forces InstanceHolder to initialize, which creates the instance.
        AppPreferences shared = InstanceHolder.INSTANCE;
    }

    /** The same shared instance under the name the login screen reads it by. */
    public static final class Holder {
        /**
         * Initializing Holder reads InstanceHolder, so both expose the same object.
         */
        public static final AppPreferences INSTANCE = InstanceHolder.INSTANCE;
    }

    public static boolean isShowTimeIn24Hours() {
        // Returns false when the key has never been stored.
        return InstanceHolder.INSTANCE.getBoolean(KEY_TIME_IN_24_HOURS, false);
    }

    public static int getServiceTaskInterval() {
        // Returns 300 when the key has never been stored.
        return InstanceHolder.INSTANCE.getInt(KEY_SERVICE_TASK_INTERVAL, 300);
    }
}
