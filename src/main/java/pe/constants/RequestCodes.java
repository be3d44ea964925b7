/*
 * Holds the request codes that activities and fragments send out and match in their result
 * callbacks.
 */
package pe.constants;

/** Request codes for startActivityForResult and target fragments; each distinct and under 0xFFFF. */
public final class RequestCodes {
    /**
     * The fields are boxed Integer: comparing one with an int unboxes it, but two Integer objects
     * need equals, since 128 lies outside the cached range of boxed values.
     */
    public static final Integer APPLY_TO_ALL = 102;
    public static final Integer CHANGE_FILTERS = 103;
    public static final Integer CHANGE_PASSWORD = 104;
    public static final Integer CONFIRM_ANSWER_RESPONSE = 106;
    public static final Integer DOCUMENTATION_EDIT_REQUEST_ID = 107;
    public static final Integer DOCUMENTATION_TASK_DETAILS_REQUEST_ID = 109;
    public static final Integer MED_PASS_DETAIL = 113;
    public static final Integer PICK_LIST_INTERVENTION = 116;
    public static final Integer RC_MED_PREP = 117;
    public static final Integer RC_ORDER_SIGN = 118;
    public static final Integer RC_RESIDENT_INFO = 119;
    public static final Integer RC_REVIEW_REFRESH = 120;
    public static final Integer REQUEST_FLOWSHEET_DETAILS = 122;
    public static final Integer REVIEW_ALERTS = 123;
    public static final Integer SERVICE_DOCUMENTATION = 125;
    public static final Integer SETTINGS = 126;
    /**
     * The codes are not consecutive; a new one must differ from every value here so results are
     * not mixed up.
     */
    public static final Integer CREATE_CUSTOM_ALERT = 128;

    /**
     * The private constructor keeps other classes from creating instances.
     */
    private RequestCodes() {
    }
}
