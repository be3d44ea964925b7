/*
 * Wraps each OrgApi endpoint in a request class and provides the typed response that the parser
 * fills. Each request passes its arguments to the shared OrgApi proxy and hands the resulting Call
 * to the ErrorResponseHandler base through setCall. The response classes extend BaseResponse and
 * map JSON fields by their SerializedName. App preferences take an extra step: the request
 * remembers its scope, and its parseResponse turns the raw key/value list into a map and stamps
 * that scope on the response so the getters can read it. Unlock PINs are encrypted into
 * EncryptedValue fields before the call is built.
 */
package pe.fennonix;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pe.network.BaseResponse;
import retrofit2.Response;
import pe.f5.SkipField;
import filters.security.EncryptedValue;
import pe.fenlaren.StaffAssignment;
import pe.evvelor.FilterValue;
import pe.calnovan.AppUtils;
import pe.torvoza.ResidentManager;
import pe.uiutil.ViewUtils;
import pe.obvara.Paging;
import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;
import filters.model.Alert;
import filters.model.AlertRequest;
import filters.model.KeyValueEntry;
import filters.model.PinPolicy;
import filters.model.Unit;

/**
 * Request and response models for org-scoped endpoints. Each request sets its call in its
 * constructor, using ResidentManager.INSTANCE.timeoutSeconds at that moment.
 */
public class OrgApiModels implements Serializable {

    /**
     * Created once when the class loads, from the application instance; every nested request class
     * shares this proxy.
     */
    private static OrgApi api = ApiClient.instance.create(CEApplication.instance, OrgApi.class);

    public static OrgApi getApi() {
        return api;
    }

    public static class OrganizationRequest extends ErrorResponseHandler<OrganizationRequest.OrganizationResponse> {
        public OrganizationRequest() {
            // ResidentManager.INSTANCE.timeoutSeconds fills the orgId path segment, as it does in
            // every constructor below.
            setCall(getApi().getOrganization(ResidentManager.INSTANCE.timeoutSeconds));
        }

        public static class OrganizationResponse extends BaseResponse {
            @Expose
            @SerializedName(value="unlockPinRules")
            public PinPolicy unlockPinRules;

            @Expose
            @SerializedName(value="orgId")
            public Integer orgId;

            @Expose
            @SerializedName(value="organizationName")
            public String organizationName;

            @Expose
            @SerializedName(value="orgCode")
            public String orgCode;

            /**
             * The JSON key isUsageAnalyticsEnabled maps here; the Boolean stays null when the key
             * is absent, so a missing value is distinct from false.
             */
            @Expose
            @SerializedName(value="isUsageAnalyticsEnabled")
            public Boolean usageAnalyticsEnabled;
        }
    }

    /**
     * Keeps the requested scope because AppPreferencesResponse maps no scope from JSON;
     * parseResponse copies it onto the response so isUserScope and isFacilityScope work.
     */
    public static class AppPreferencesRequest extends ErrorResponseHandler<AppPreferencesRequest.AppPreferencesResponse> {

        /**
         * These values are sent as the scope query parameter and compared by isUserScope and
         * isFacilityScope.
         */
        public static final String USER_SCOPE = "USER";
        public static final String FACILITY_SCOPE = "FACILITY";

        /**
         * Preference keys; the first four are read by the response getters below.
         */
        public static final String APP_TIMEOUT_KEY = "ce_app_timeout";
        public static final String ALLOW_UNLOCK_PIN_KEY = "ce_allow_unlock_pin";
        public static final String USER_SKIPPED_PIN_UNLOCK_KEY = "ce_user_skipped_pin_unlock";
        public static final String SCREEN_ZOOM_KEY = "ce_user_screen_zoom_value";
        public static final String RESIDENT_LIST_SORT_COL_KEY = "ce_user_resident_list_sort_col";

        private String scope;

        public AppPreferencesRequest(String scope, Integer facilityId, String key) {
            this.scope = scope;
            // The scope is stored before the call is built, so the value fillPreferences stamps
            // matches the one that was sent.
            setCall(getApi().getAppPreferences(ResidentManager.INSTANCE.timeoutSeconds, scope, facilityId, key));
        }

        public static class AppPreferencesResponse extends BaseResponse {

            /**
             * Raw entries from the JSON data array; null when the array is absent.
             */
            @Expose
            @SerializedName(value="data")
            public List<KeyValueEntry> appPreferences;

            @SkipField
            public String scope;

            /**
             * Starts empty so the getters never meet a null map, even when fillPreferences finds
             * no entries.
             */
            @SkipField
            public Map<String, String> preferences = new HashMap<>();

            /**
             * Reads the timeout text and multiplies it by 60, with 0 handed to parseIntOrDefault
             * as the default: "15" gives 900L, and a missing or empty value gives null.
             */
            public Long getTimeoutMinutes() {
                String timeout = preferences.get(APP_TIMEOUT_KEY);
                return TextUtils.isEmpty(timeout) ? null : ((long) ViewUtils.parseIntOrDefault(timeout, 0)) * 60;
            }

            /**
             * Gives a three-way result: null when the key is missing or empty, true for "Y" in
             * either case, and false for any other text such as "N".
             */
            public Boolean getSkippedPinUnlock() {
                return TextUtils.isEmpty(preferences.get(USER_SKIPPED_PIN_UNLOCK_KEY)) ? null : "Y".equalsIgnoreCase(preferences.get(USER_SKIPPED_PIN_UNLOCK_KEY));
            }

            /**
             * Returns a plain int with 0 as the parse default, so unlike the timeout getter it
             * never returns null.
             */
            public int getScreenZoom() {
                return ViewUtils.parseIntOrDefault(preferences.get(SCREEN_ZOOM_KEY), 0);
            }

            /**
             * A missing key gives false, because "Y".equalsIgnoreCase(null) is false.
             */
            public boolean isUnlockPinAllowed() {
                return "Y".equalsIgnoreCase(preferences.get(ALLOW_UNLOCK_PIN_KEY));
            }
            /**
             * Both scope checks return false while the response is unfilled and scope is still
             * null.
             */
            public boolean isFacilityScope() {
                return FACILITY_SCOPE.equals(scope);
            }
            public boolean isUserScope() {
                return USER_SCOPE.equals(scope);
            }
        }

        @Override
        public BaseResponse parseResponse(Response callback) {
            // The base parser builds the response, then fillPreferences adds the scope and the
            // map; the cast assumes the base returns an AppPreferencesResponse.
            AppPreferencesResponse response = (AppPreferencesResponse) super.parseResponse(callback);
            return fillPreferences(response);
        }

        /**
         * Copies each entry into the map by its key, so a later duplicate key overwrites an
         * earlier one; a null or empty list leaves the map empty. It changes and returns the same
         * object it was given.
         */
        public AppPreferencesResponse fillPreferences(AppPreferencesResponse response) {
            List<KeyValueEntry> prefs = response.appPreferences;
            response.scope = scope;
            if (!AppUtils.isNullOrEmpty(prefs)) {
                for (KeyValueEntry preference: prefs) {
                    response.preferences.put(preference.getKey(), preference.getValue());
                }
            }
            return response;
        }

    }


    /**
     * The request object itself becomes the PUT body, serialized with its scope and appPreferences
     * fields under those JSON names.
     */
    public static class AppPreferencesUpdateRequest extends ErrorResponseHandler<AppPreferencesUpdateRequest.AppPreferencesUpdateResponse> {
        public static class AppPreferencesUpdateResponse extends BaseResponse {
        }
        @Expose
        @SerializedName(value="scope")
        private String scope;

        @Expose
        @SerializedName(value="appPreferences")
        private List<KeyValueEntry> appPreferences;

        public AppPreferencesUpdateRequest(String scope, List<KeyValueEntry> appPreferences) {
            this.scope = scope;
            this.appPreferences = appPreferences;
            // this is passed as the body, so both fields must be set before the call is built, as
            // they are just above.
            setCall(getApi().updateAppPreferences(ResidentManager.INSTANCE.timeoutSeconds, this));
        }

    }

    public static class UnlockPinSetRequest extends ErrorResponseHandler<UnlockPinSetRequest.UnlockPinSetResponse> {
        public static class UnlockPinSetResponse extends BaseResponse {
        }

        @Expose
        @SerializedName(value="unlockPin")
        private EncryptedValue<String> unlockPin;

        public UnlockPinSetRequest(String unlockPin) {
            this.unlockPin = new EncryptedValue<>();
            // The plain PIN goes only into the EncryptedValue; the request keeps no plain-text
            // field for it.
            this.unlockPin.encrypt(unlockPin);
            setCall(getApi().setUnlockPin(ResidentManager.INSTANCE.timeoutSeconds, this));
        }

    }

    public static class UnlockPinVerifyRequest extends ErrorResponseHandler<UnlockPinVerifyRequest.UnlockPinVerifyResponse> {
        public static class UnlockPinVerifyResponse extends BaseResponse {
        }

        @Expose
        @SerializedName(value="unlockPin")
        private EncryptedValue<String> unlockPin;

        public UnlockPinVerifyRequest(String unlockPin) {
            this.unlockPin = new EncryptedValue<>();
            // Encrypts the candidate PIN the same way UnlockPinSetRequest does before the verify
            // call is built.
            this.unlockPin.encrypt(unlockPin);
            setCall(getApi().verifyUnlockPin(ResidentManager.INSTANCE.timeoutSeconds, this));
        }

    }

    public static class UnlockPinChangeRequest extends ErrorResponseHandler<UnlockPinChangeRequest.UnlockPinChangeResponse> {
        public static class UnlockPinChangeResponse extends BaseResponse {
        }

        @Expose
        @SerializedName(value="unlockPin")
        private EncryptedValue<String> unlockPin;

        @Expose
        @SerializedName(value="newUnlockPin")
        private EncryptedValue<String> newUnlockPin;

        public UnlockPinChangeRequest(String unlockPin, String newUnlockPin) {
            this.unlockPin = new EncryptedValue<>();
            this.unlockPin.encrypt(unlockPin);
            this.newUnlockPin = new EncryptedValue<>();
            // The current and new PINs are encrypted into separate EncryptedValue objects and sent
            // as unlockPin and newUnlockPin.
            this.newUnlockPin.encrypt(newUnlockPin);
            setCall(getApi().changeUnlockPin(ResidentManager.INSTANCE.timeoutSeconds, this));
        }

    }


    public static class UnlockPinDeleteRequest extends ErrorResponseHandler<UnlockPinDeleteRequest.UnlockPinDeleteResponse> {
        public static class UnlockPinDeleteResponse extends BaseResponse {
        }

        public UnlockPinDeleteRequest() {
            // Nothing is encrypted or sent in a body; the DELETE path alone names the PIN.
            setCall(getApi().deleteUnlockPin(ResidentManager.INSTANCE.timeoutSeconds));
        }
    }

    public static class StaffAssignmentsRequest extends ErrorResponseHandler<StaffAssignmentsRequest.StaffAssignmentsResponse> {
        public StaffAssignmentsRequest(Integer facilityId, Integer positionId) {
            // includeCanActAsPositionIds is fixed to true for every request built here.
            setCall(getApi().getStaffAssignments(ResidentManager.INSTANCE.timeoutSeconds, facilityId, positionId, true));
        }

        public static class StaffAssignmentsResponse extends BaseResponse {
            @Expose
            @SerializedName(value="data")
            public List<StaffAssignment> items;
        }

    }


    public static class LocationsRequest extends ErrorResponseHandler<LocationsRequest.LocationsResponse> {
        public LocationsRequest(Integer facilityId) {
            // physicalType is fixed to "unit", so only locations of that type are requested.
            setCall(getApi().getLocations(ResidentManager.INSTANCE.timeoutSeconds,
                    facilityId, "unit"));
        }

        public static class LocationsResponse extends BaseResponse {
            @Expose
            @SerializedName(value="paging")
            public Paging paging;

            @Expose
            @SerializedName(value="data")
            public List<Unit> items;
        }

    }

    public static class PositionsRequest extends ErrorResponseHandler<PositionsRequest.PositionsResponse> {
        public PositionsRequest(Integer facilityId) {
            setCall(getApi().getPositions(ResidentManager.INSTANCE.timeoutSeconds, facilityId));
        }

        public static class PositionsResponse extends BaseResponse {
            @Expose
            @SerializedName(value="data")
            public List<FilterValue> items;
        }

    }

    /**
     * Raw-typed handler that calls deleteAppPreference in the USER scope, with the names joined by
     * commas as the key, so ["a", "b"] becomes the key "a,b".
     */
    public static class UserNamesRequest extends ErrorResponseHandler {
        public UserNamesRequest(List<String> userNames) {
            setCall(getApi().deleteAppPreference(ResidentManager.INSTANCE.timeoutSeconds, "USER", TextUtils.join(",", userNames)));
        }



    }

    public static class CommunicationRequest extends ErrorResponseHandler<CommunicationRequest.CommunicationResponse> {
        public CommunicationRequest(AlertRequest alertRequest) {
            // The caller's AlertRequest is sent as the body unchanged.
            setCall(getApi().requestCommunication(ResidentManager.INSTANCE.timeoutSeconds, alertRequest));
        }

        public static class CommunicationResponse extends BaseResponse {

            @Expose
            @SerializedName("communicationId")
            public String communicationId;

            /**
             * Not read from JSON, since only communicationId comes from the payload; nothing in
             * this class assigns it.
             */
            @SkipField
            public Alert communication;
        }

    }

    public static class CommunicationTemplatesRequest extends ErrorResponseHandler<CommunicationTemplatesRequest.CommunicationTemplatesResponse> {

        /**
         * Passes null for category, module and canTriggerManually, so all three filters are left
         * out.
         */
        public CommunicationTemplatesRequest(Integer facilityId) {
            setCall(getApi().getCommunicationAlertTemplates(ResidentManager.INSTANCE.timeoutSeconds,
                    facilityId, null, null, null));
        }

        public CommunicationTemplatesRequest(Integer facilityId, List<Alert.AlertCategory> categories, List<Alert.AlertModule> modules, Boolean canTriggerManually) {
            // The category and module lists go through AppUtils.joinEnumNames into single query
            // strings; canTriggerManually is passed through as given.
            setCall(getApi().getCommunicationAlertTemplates(ResidentManager.INSTANCE.timeoutSeconds,
                    facilityId,
                    AppUtils.joinEnumNames(categories),
                    AppUtils.joinEnumNames(modules),
                    canTriggerManually));
        }

        public static class CommunicationTemplatesResponse extends BaseResponse {
            @Expose
            @SerializedName("data")
            public List<Alert> items;
        }

    }
}
