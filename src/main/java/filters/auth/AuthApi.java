/*
 * Builds the authentication calls (login, logout and PIN change) as request objects. Each request
 * creates its Retrofit call in its constructor from one shared AuthService, and the nested
 * response classes give the shapes the JSON is read into. The service is created in the static
 * initializer, which runs when a request constructor first calls getService. Credentials are
 * wrapped in EncryptedValue before they are serialized. A login result is turned into an
 * ErrorDetail. On success or an expired password it also copies the session token and two flags
 * into ResidentManager before the base class receives the response.
 */
package filters.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.List;

import pe.network.BaseResponse;
import pe.network.BodyRequest;
import pe.network.ErrorDetail;
import pe.network.FieldValidator;
import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;
import retrofit2.Response;
import filters.security.EncryptedValue;
import pe.torvoza.ResidentManager;
import pe.calnovan.AppUtils;

public class AuthApi implements Serializable
{
    /**
     * Set once by the static initializer; every request constructor in this file reads it through
     * getService.
     */
    private static AuthService service;

    public static AuthService getService() {
        return AuthApi.service;
    }

    static {
        // ApiClient.instance and the application instance must already exist when this first runs.
        AuthApi.service = ApiClient.instance.create(CEApplication.instance, AuthService.class);
    }

    /**
     * Carries the login body; onResult converts the parsed LoginResponse into an ErrorDetail
     * before handing it on.
     */
    public static class LoginRequest extends FieldValidator<LoginRequest.LoginResponse>
    {
        /**
         * The three credentials are serialized through EncryptedValue wrappers, while version goes
         * out as a plain string.
         */
        @Expose
        @SerializedName("username")
        private EncryptedValue<String> username;
        @Expose
        @SerializedName("password")
        private EncryptedValue<String> password;
        @Expose
        @SerializedName("accessToken")
        private EncryptedValue<String> accessToken;
        @Expose
        @SerializedName("version")
        private String version;

        @Override
        public void onResult(final Object o) {
            // The cast is unchecked, so any result other than a LoginResponse throws
            // ClassCastException.
            final LoginResponse loginResponse = (LoginResponse)o;
            final boolean success = loginResponse.isSuccess();
            // isSuccess and isPasswordExpired test responseCode against different literals, so at
            // most one is true; a null responseCode makes both false and takes the failure branch.
            final boolean passwordExpired = loginResponse.isPasswordExpired();
            // A successful login and an expired password both hand out a session token.
            if (success || passwordExpired) {
                // An expired password gets code 5 with the server's errorCode and errorMessage,
                // while a success gets code 0 with neither.
                loginResponse.errorDetail = (passwordExpired ? new ErrorDetail(5, loginResponse.errorCode, loginResponse.errorMessage) : new ErrorDetail(0, null, null));
                final ResidentManager instance = ResidentManager.INSTANCE;
                final String sessionToken = loginResponse.sessionToken;
                instance.locationLabels.encrypt(sessionToken);
                // Example: responseCode PASSWORD_EXPIRED gives setServiceEnabled(false) and
                // careEnabled true, and a success gives setServiceEnabled(true) and careEnabled
                // false.
                instance.setServiceEnabled(success);
                instance.careEnabled = passwordExpired;
            }
            else {
                // Every other responseCode, including a missing one, takes its error code from the
                // HTTP status through mapHttpStatus, plus the server's code and message.
                loginResponse.errorDetail = new ErrorDetail(ErrorResponseHandler.mapHttpStatus(loginResponse.statusCode), loginResponse.errorCode, loginResponse.errorMessage);
            }
            // Runs last, so the base class receives the response with errorDetail set and
            // ResidentManager already updated.
            super.onResult(loginResponse);
        }

        /**
         * s, s2 and s3 become username, password and accessToken in that order; the call is
         * created only after every field holds its value.
         */
        public LoginRequest(final String s, final String s2, final String s3, final String version) {
            this.username = new EncryptedValue<>();
            this.password = new EncryptedValue<>();
            this.accessToken = new EncryptedValue<>();
            this.username.encrypt(s);
            this.password.encrypt(s2);
            this.accessToken.encrypt(s3);
            this.version = version;
            this.setCall(AuthApi.getService().login(this));
        }

        @Override
        public int getType() {
            return 0;
        }

        public static class LoginResponse extends BaseResponse
        {
            /**
             * The check methods below compare against literals equal to these constants, not the
             * constants themselves, so editing a constant alone leaves the checks unchanged.
             */
            public static final String MESSAGE_LOGIN_FAILED = "Login failed.";
            public static final String STATUS_SUCCESS = "success";
            public static final String CODE_PASSWORD_EXPIRED = "PASSWORD_EXPIRED";
            public static final String STATUS_ERROR = "error";
            /**
             * Primitive boolean fields read false when the key is absent, but the boxed Integer,
             * Long and Boolean fields stay null, so check them before unboxing.
             */
            @SerializedName("multiFacility")
            @Expose
            public boolean multiFacility;
            @SerializedName("defaultFacilityId")
            @Expose
            public Integer defaultFacilityId;
            @SerializedName("defaultFacilityName")
            @Expose
            public String defaultFacilityName;
            @SerializedName("userId")
            @Expose
            public Integer userId;
            @SerializedName("tigerTextUserId")
            @Expose
            public String tigerTextUserId;
            @SerializedName("longUserName")
            @Expose
            public String longUserName;
            @SerializedName("medicalProfessionals")
            @Expose
            public List<Object> medicalProfessionals;
            @SerializedName("portalTimeout")
            @Expose
            public Long portalTimeout;
            @SerializedName("customizedPortalTimeout")
            @Expose
            public Long customizedPortalTimeout;
            @SerializedName("useExtraResponseOptions")
            @Expose
            public String useExtraResponseOptions;
            /**
             * The JSON key is spelled differently from the field name; Gson matches on the
             * annotation value, so that string must keep the server's spelling.
             */
            @SerializedName("useExtraReponseOptionsForMdsG")
            @Expose
            public String useExtraResponseOptionsForMdsG;
            @SerializedName("responseCode")
            @Expose
            public String responseCode;
            @SerializedName("errorMessage")
            @Expose
            public String errorMessage;
            @SerializedName("errorCode")
            @Expose
            public String errorCode;
            @SerializedName("pocAdvancedReporting")
            @Expose
            public String pocAdvancedReporting;
            @SerializedName("pocTimeout")
            @Expose
            public Long pocTimeout;
            @SerializedName("curShiftAllowDocInFuture")
            @Expose
            public String curShiftAllowDocInFuture;
            @SerializedName("curShiftAllowDocInFutureMin")
            @Expose
            public String curShiftAllowDocInFutureMin;
            @SerializedName("userAnalyticsEnabled")
            @Expose
            public boolean userAnalyticsEnabled;
            @SerializedName("userAnalyticsUserId")
            @Expose
            public String userAnalyticsUserId;
            @SerializedName("pushNotificationApplicationID")
            @Expose
            public String pushNotificationApplicationId;
            @SerializedName("pushNotificationClientKey")
            @Expose
            public String pushNotificationClientKey;
            @SerializedName("appVersion")
            @Expose
            public String appVersion;
            @SerializedName("passwordChangeSupported")
            @Expose
            public boolean passwordChangeSupported;
            @SerializedName("sessionToken")
            @Expose
            public String sessionToken;
            @SerializedName("photosEnabled")
            @Expose
            public Boolean photosEnabled;
            @SerializedName("preferences")
            @Expose
            public List<?> preferences;
            @SerializedName("permissions")
            @Expose
            public List<?> permissions;

            /**
             * Case-insensitive match on errorMessage; a null message gives false.
             */
            public boolean isLoginFailed() {
                return "Login failed.".equalsIgnoreCase(this.errorMessage);
            }

            public boolean isSuccess() {
                // This check and isPasswordExpired are exact and case-sensitive, and a null
                // responseCode gives false from each.
                return "success".equals(this.responseCode);
            }

            public boolean isPasswordExpired() {
                return "PASSWORD_EXPIRED".equals(this.responseCode);
            }
        }
    }

    /**
     * Sends no body; the response counts as a success only when its body is an ErrorDetail with
     * code 0.
     */
    public static class LogoutRequest extends ErrorResponseHandler<LogoutRequest.LogoutResponse>
    {
        public LogoutRequest() {
            this.setCall(AuthApi.getService().logout());
        }

        // Any failure of the logout call is reported with error code 5.
        @Override
        public BaseResponse createResponse(final ErrorDetail errorDetail) {
            return super.createResponse(new ErrorDetail(5, null, null));
        }

        public static class LogoutResponse extends BaseResponse
        {
            @Override
            public boolean isSuccess() {
                // The null check runs before the cast, so a missing body gives false; a non-null
                // body that is not an ErrorDetail throws ClassCastException.
                return super.isSuccess() && this.body != null && ((ErrorDetail)this.body).code == 0;
            }
        }
    }

    /**
     * Sends the old, new and confirm PIN to the change-password endpoint, and wraps both the
     * parsed and the error outcome in a ChangePinResult.
     */
    public static class ChangePinRequest extends BodyRequest<BaseResponse, ChangePinRequest.ChangePinResponse>
    {
        private static final int TYPE = 0;
        @Expose
        @SerializedName("cpin")
        public EncryptedValue<String> confirmPin;
        @Expose
        @SerializedName("newpin")
        public EncryptedValue<String> newPin;
        @Expose
        @SerializedName("oldpin")
        public EncryptedValue<String> oldPin;

        @Override
        public BaseResponse parseResponse(final Response response) {
            // The base result's error detail, status code and body are copied into a
            // ChangePinResult, and the parsed body is attached as response.
            final ChangePinResult changePinResult = new ChangePinResult(super.parseResponse(response));
            changePinResult.response = (ChangePinResponse) response.body();
            return changePinResult;
        }

        /**
         * newPin and confirmPin hold the same object, so the two serialized fields always carry
         * the same value.
         */
        public ChangePinRequest(final EncryptedValue<String> oldPin, final EncryptedValue<String> confirmPin) {
            this.oldPin = oldPin;
            this.confirmPin = confirmPin;
            this.newPin = confirmPin;
            this.setCall(AuthApi.getService().changePin(this));
        }

        @Override
        public BaseResponse createResponse(final ErrorDetail errorDetail) {
            // On this path response stays null; ChangePinResult.isSuccess reads it only after
            // super.isSuccess() is true.
            return new ChangePinResult(super.createResponse(errorDetail));
        }

        @Override
        public int getType() {
            return 0;
        }

        public static class ChangePinResponse implements Serializable
        {
            @SerializedName("status")
            @Expose
            public Integer status;
            @SerializedName("ruleViolations")
            @Expose
            public List<String> ruleViolations;

            /**
             * Returns null when AppUtils.isNullOrEmpty accepts the list, otherwise the first
             * violation in the order the server sent.
             */
            public String getFirstViolation() {
                if (AppUtils.isNullOrEmpty(this.ruleViolations)) {
                    return null;
                }
                return this.ruleViolations.get(0);
            }

            public boolean isSuccess() {
                // status is unboxed, so a response without a status throws NullPointerException
                // here; status 0 gives true and any other number gives false.
                return this.status == 0;
            }
        }

        public static class ChangePinResult extends BaseResponse
        {
            public ChangePinResponse response;

            /**
             * Copies the three fields by reference; the caller sets response separately.
             */
            public ChangePinResult(final BaseResponse baseResponse) {
                this.errorDetail = baseResponse.errorDetail;
                this.statusCode = baseResponse.statusCode;
                this.body = baseResponse.body;
            }

            @Override
            public boolean isSuccess() {
                // The base result and the parsed status must both pass; for example, a base
                // success with status 1 still gives false.
                return super.isSuccess() && this.response.isSuccess();
            }
        }
    }
}
