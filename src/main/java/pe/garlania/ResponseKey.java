/*
 * Maps the string keys used in task responses to enum constants, with OTHER standing in for any
 * key not listed. toString and getKey both return the string form rather than the constant name.
 */
package pe.garlania;

import java.util.Map;

import pe.collect.CollectorBuilderUtil;
import pe.stream.IteratorWrapper;

public enum ResponseKey {
    RESULT_CODE("result_code"),
    AMOUNT_TAKEN("amount_taken"),
    UNTIL_FINISHED("until_finished"),
    PROGRESS_NOTE("progress_note"),
    BODY_LOCATION("body_location"),
    EFFECTIVENESS("effectiveness"),
    LINKED_BEHAVIOR_RECORD("linked_behavior_record"),
    WAS_BEHAVIOR_OBSERVED("was_behavior_observed"),
    NO_BEHAVIOR_RESPONSE("no_behavior_response"),
    BEHAVIOR_DETAILS_RESPONSE("behavior_details_response"),
    BEHAVIOR_CATEGORY_RESPONSE("behavior_category_response"),
    BEHAVIOR_INTERVENTIONS_RESPONSE("behavior_interventions_response"),
    LINKED_ORDER_ADMINISTRATION("linked_order_administration"),
    ADMINISTRATION_REMINDER("administration_reminder"),
    OTHER("other");

    private static Map<String, ResponseKey> map;
    private String responseKey;

    private ResponseKey(String str) {
        this.responseKey = str;
    }

    /**
     * Example: progress_note is standard, while an unknown key, or the string other itself,
     * resolves to OTHER and returns false.
     */
    public static boolean isStandardResponseKey(String str) {
        return of(str) != OTHER;
    }

    public static ResponseKey of(String str) {
        return map.containsKey(str) ? map.get(str) : OTHER;
    }

    public String getKey() {
        return this.responseKey;
    }

    @Override
    public String toString() {
        return this.responseKey;
    }

    static {
        // Built once after all constants exist and keyed by each constant's string, so of is a
        // single map lookup.
        map = IteratorWrapper.ofArray(values()).collect(CollectorBuilderUtil.toMapByKey(key -> ((ResponseKey) key).responseKey));
    }
}
