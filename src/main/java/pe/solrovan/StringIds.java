/*
 * Hands out string keys from one shared counter, and each value is fixed when its interface is
 * initialized. The fields of StringIds call next() in textual order, so with the counter at 0 they
 * read "1", "2" and so on, except that each initIdN call burns one number first. IdConstants is
 * initialized separately on first use, so its four values depend on how many numbers were taken
 * before then. Any other next() call made ahead of StringIds shifts every value here. Inserting a
 * field anywhere but the end renumbers all later fields.
 */
package pe.solrovan;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds unique, sequentially generated IDs as strings.
 */
public interface StringIds {
    /**
     * This nested interface is not initialized together with StringIds, so its fields take
     * whatever counter values come next at first access. For example, they get "153" to "156" if
     * all of StringIds was initialized first and nothing else called next().
     */
    interface IdConstants {
        String ID_1 = IdGenerator.next();
        String ID_2 = IdGenerator.next();
        String ID_3 = IdGenerator.next();
        String ID_4 = IdGenerator.next();
    }

    /**
     * Helper class to generate unique IDs
     */
    class IdGenerator {
        /**
         * Public and not final: assigning or incrementing it from elsewhere changes every value
         * not yet handed out.
         */
        public static AtomicInteger counter = new AtomicInteger(0);
        public static String next() {
            // incrementAndGet returns the new value, so from 0 the first result is "1". The atomic
            // increment keeps concurrent callers from getting the same number.
            return String.valueOf(counter.incrementAndGet());
        }
    }

    /**
     * With StringIds initialized first, ID_1 to ID_4 are "1" to "4".
     */
    String ID_1 = IdGenerator.next();
    String ID_2 = IdGenerator.next();
    String ID_3 = IdGenerator.next();
    String ID_4 = IdGenerator.next();
    /**
     * Burns 5 and gets "6", so no field here holds "5".
     */
    String ID_5 = initId5();

    // Consumes one extra ID before taking the next one
    static String initId5() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_6 = IdGenerator.next();
    String ID_7 = IdGenerator.next();
    String ID_8 = IdGenerator.next();
    String ID_9 = IdGenerator.next();
    /**
     * After ID_6 to ID_9 take "7" to "10", this burns 11 and gets "12".
     */
    String ID_10 = initId10();

    // Consumes one extra ID before taking the next one
    static String initId10() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_11 = IdGenerator.next();
    String ID_12 = IdGenerator.next();
    String ID_13 = IdGenerator.next();
    String ID_14 = IdGenerator.next();
    String ID_15 = IdGenerator.next();
    String ID_16 = IdGenerator.next();
    String ID_17 = IdGenerator.next();
    String ID_18 = IdGenerator.next();
    String ID_19 = IdGenerator.next();
    String ID_20 = IdGenerator.next();
    String ID_21 = IdGenerator.next();
    String ID_22 = IdGenerator.next();
    String ID_23 = IdGenerator.next();
    String ID_24 = IdGenerator.next();
    String ID_25 = IdGenerator.next();
    /**
     * ID_11 to ID_25 take "13" to "27"; this one burns 28 and gets "29".
     */
    String ID_26 = initId26();

    // Consumes one extra ID before taking the next one
    static String initId26() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_27 = IdGenerator.next();
    String ID_28 = IdGenerator.next();
    String ID_29 = IdGenerator.next();
    String ID_30 = IdGenerator.next();
    /**
     * ID_27 to ID_30 take "30" to "33"; this one burns 34 and gets "35".
     */
    String ID_31 = initId31();

    // Consumes one extra ID before taking the next one
    static String initId31() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_32 = IdGenerator.next();
    String ID_33 = IdGenerator.next();
    String ID_34 = IdGenerator.next();
    String ID_35 = IdGenerator.next();
    String ID_36 = IdGenerator.next();
    String ID_37 = IdGenerator.next();
    String ID_38 = IdGenerator.next();
    /**
     * ID_32 to ID_38 take "36" to "42"; this one burns 43 and gets "44".
     */
    String ID_39 = initId39();

    // Consumes one extra ID before taking the next one
    static String initId39() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_40 = IdGenerator.next();
    /**
     * ID_40 takes "45"; this one burns 46 and gets "47".
     */
    String ID_41 = initId41();

    // Consumes one extra ID before taking the next one
    static String initId41() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_42 = IdGenerator.next();
    String ID_43 = IdGenerator.next();
    String ID_44 = IdGenerator.next();
    String ID_45 = IdGenerator.next();
    String ID_46 = IdGenerator.next();
    String ID_47 = IdGenerator.next();
    String ID_48 = IdGenerator.next();
    String ID_49 = IdGenerator.next();
    String ID_50 = IdGenerator.next();
    String ID_51 = IdGenerator.next();
    String ID_52 = IdGenerator.next();
    String ID_53 = IdGenerator.next();
    String ID_54 = IdGenerator.next();
    String ID_55 = IdGenerator.next();
    String ID_56 = IdGenerator.next();
    String ID_57 = IdGenerator.next();
    String ID_58 = IdGenerator.next();
    String ID_59 = IdGenerator.next();
    String ID_60 = IdGenerator.next();
    String ID_61 = IdGenerator.next();
    /**
     * ID_42 to ID_62 take "48" to "68".
     */
    String ID_62 = IdGenerator.next();
    // Named keys the app uses; appended after the numbered ones so those keep their values.
    String ALERTS_ARG = IdGenerator.next();
    /**
     * ALERTS_ARG, just above, takes "69" and this takes "70". The 84 named keys run up to "152"
     * for EXTRA_DISCARDED.
     */
    String APPLY_MODE = IdGenerator.next();
    String ARGS_KEY = IdGenerator.next();
    String ARG_ALLERGIES = IdGenerator.next();
    String ARG_ALL_TASKS = IdGenerator.next();
    String ARG_ANALYTICS_ORIGIN = IdGenerator.next();
    String ARG_BARCODE = IdGenerator.next();
    String ARG_BARCODES = IdGenerator.next();
    String ARG_LOAD_MODE = IdGenerator.next();
    String ARG_SELECTED_TASKS = IdGenerator.next();
    String ARG_TASK = IdGenerator.next();
    String ASSIGNMENT_FLAG_KEY = IdGenerator.next();
    String BEHAVIOR_NO = IdGenerator.next();
    String BLACK_BOX_WARNINGS = IdGenerator.next();
    String DOCUMENTATION_ARGS = IdGenerator.next();
    String DURATION_TYPE_SHIFT = IdGenerator.next();
    String EDIT_MODE = IdGenerator.next();
    String EXTRA_ADMINISTRATION_HISTORY = IdGenerator.next();
    String EXTRA_ANSWERED_ITEM = IdGenerator.next();
    String EXTRA_AUTO_FILL = IdGenerator.next();
    String EXTRA_BOTTOM_BAR_ID = IdGenerator.next();
    String EXTRA_CONTROLLED = IdGenerator.next();
    String EXTRA_DISABLE_SESSION_CHECK = IdGenerator.next();
    String EXTRA_FAILED_TYPES = IdGenerator.next();
    String EXTRA_GROUP = IdGenerator.next();
    String EXTRA_HAS_PREVIEW_DATA = IdGenerator.next();
    String EXTRA_HAS_PROGRESS_NOTE = IdGenerator.next();
    String EXTRA_HEADER = IdGenerator.next();
    String EXTRA_HIDE_FAB = IdGenerator.next();
    String EXTRA_ITEM = IdGenerator.next();
    String EXTRA_KARDEX_ITEMS = IdGenerator.next();
    String EXTRA_MED_PASS_MODE = IdGenerator.next();
    String EXTRA_ORDER = IdGenerator.next();
    String EXTRA_ORDERS = IdGenerator.next();
    String EXTRA_ORDER_TASK = IdGenerator.next();
    String EXTRA_PASSWORD = IdGenerator.next();
    String EXTRA_PATIENT_ID = IdGenerator.next();
    String EXTRA_POPUP = IdGenerator.next();
    String EXTRA_QUERY_MODE = IdGenerator.next();
    String EXTRA_RESIDENT = IdGenerator.next();
    String EXTRA_SECONDARY_ORDERS = IdGenerator.next();
    String EXTRA_SELECTED_RESPONSE = IdGenerator.next();
    String EXTRA_SKIP_SESSION_CHECK = IdGenerator.next();
    String EXTRA_STAFF_ASSIGNMENT = IdGenerator.next();
    String EXTRA_STRIKEOUT_TASK = IdGenerator.next();
    String EXTRA_TASK = IdGenerator.next();
    String EXTRA_TASKS = IdGenerator.next();
    String EXTRA_TYPE = IdGenerator.next();
    String EXTRA_USER_NAME = IdGenerator.next();
    String HEADER_RESIDENT = IdGenerator.next();
    String INITIALIZED = IdGenerator.next();
    String INTERACTIONS = IdGenerator.next();
    String KEY_PATIENT_ID = IdGenerator.next();
    String KEY_QUERY_MODE = IdGenerator.next();
    String KEY_RESIDENT = IdGenerator.next();
    String KEY_RESIDENT_IDS = IdGenerator.next();
    String KEY_TAB_INDEX = IdGenerator.next();
    String KEY_TASK_LIST = IdGenerator.next();
    String KEY_TASK_STATUS = IdGenerator.next();
    String MEDICATION_ID = IdGenerator.next();
    String MEDICATION_ORDER = IdGenerator.next();
    String MED_PASS = IdGenerator.next();
    String ORDER_ITEMS = IdGenerator.next();
    String ORDER_TASKS = IdGenerator.next();
    String ORDER_TEXT = IdGenerator.next();
    String OVERDOSE_WARNINGS = IdGenerator.next();
    String PROGRESS_NOTE_ARGS = IdGenerator.next();
    String RESIDENT = IdGenerator.next();
    String RESIDENT_ARG = IdGenerator.next();
    String SCANNED_ALERTS = IdGenerator.next();
    String SELECTED_IDS = IdGenerator.next();
    String SERVICE_DOCUMENTATION = IdGenerator.next();
    String SERVICE_GROUP = IdGenerator.next();
    String SOURCES_KEY = IdGenerator.next();
    String STRIKEOUT_REASONS = IdGenerator.next();
    String TASK = IdGenerator.next();
    String TASK_DETAILS = IdGenerator.next();
    String TASK_GROUP = IdGenerator.next();
    String TITLE_KEY = IdGenerator.next();
    String UNIT_FLAG_KEY = IdGenerator.next();
    String VIEW_FROM_HISTORY = IdGenerator.next();
    String facilitiesKey = IdGenerator.next();
    String ARG_PAGE_TYPE = IdGenerator.next();
    /**
     * Last value handed out by StringIds itself. A key added below it gets the next number without
     * shifting the ones above.
     */
    String EXTRA_DISCARDED = IdGenerator.next();
}
