/*
 * Builds the password-change and password-expiry calls from one PasswordService, which the static
 * initializer creates on the first getService call. Each request creates its Retrofit call in its
 * constructor. The orgId path value comes from ResidentManager.INSTANCE.timeoutSeconds as it is at
 * that moment, so later changes to that field do not reach a request already built.
 */
package filters.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;

import pe.network.BaseResponse;
import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;
import filters.security.EncryptedValue;
import pe.torvoza.ResidentManager;

public class PasswordApi implements Serializable
{
    private static PasswordService service;

    public static PasswordService getService() {
        return PasswordApi.service;
    }

    static {
        // ApiClient.instance and the application instance must exist before the first getService
        // call.
        PasswordApi.service = ApiClient.instance.create(CEApplication.instance, PasswordService.class);
    }

    public static class ChangePasswordRequest extends ErrorResponseHandler<ChangePasswordRequest.ChangePasswordResponse>
    {
        @Expose
        @SerializedName("currentPassword")
        public EncryptedValue<String> currentPassword;
        @Expose
        @SerializedName("newPassword")
        public EncryptedValue<String> newPassword;
        @Expose
        @SerializedName("confirmPassword")
        public EncryptedValue<String> confirmPassword;

        /**
         * confirmPassword is the same object as newPassword, so the two serialized fields always
         * match.
         */
        public ChangePasswordRequest(final EncryptedValue<String> currentPassword, final EncryptedValue<String> newPassword) {
            this.currentPassword = currentPassword;
            this.newPassword = newPassword;
            this.confirmPassword = newPassword;
            this.setCall(PasswordApi.getService().changePassword(ResidentManager.INSTANCE.timeoutSeconds, this));
        }

        public static class ChangePasswordResponse extends BaseResponse
        {
        }
    }

    public static class PasswordExpiryRequest extends ErrorResponseHandler<PasswordExpiryRequest.PasswordExpiryResponse>
    {
        public PasswordExpiryRequest() {
            this.setCall(PasswordApi.getService().getPasswordExpiry(ResidentManager.INSTANCE.timeoutSeconds));
        }

        public static class PasswordExpiryResponse extends BaseResponse
        {
            /**
             * All three are boxed, so a key missing from the JSON leaves null rather than false;
             * check before unboxing.
             */
            @SerializedName("passwordExpired")
            @Expose
            public Boolean passwordExpired;
            @SerializedName("pinExpired")
            @Expose
            public Boolean pinExpired;
            @SerializedName("passwordChangeSupported")
            @Expose
            public Boolean passwordChangeSupported;
        }
    }
}
