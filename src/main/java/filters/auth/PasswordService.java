package filters.auth;

import filters.api.ApiService;
import filters.http.Body;
import filters.http.GET;
import filters.http.POST;
import filters.http.Path;
import pe.eb2.Call;

/**
 * Both endpoints put the Integer argument into the {orgId} path segment. Unlike AuthService, these
 * paths start with '/'.
 */
@ApiService(type = 3)
public interface PasswordService
{
    @POST("/api/internal/preview1/orgs/{orgId}/me/password")
    Call<PasswordApi.ChangePasswordRequest.ChangePasswordResponse> changePassword(@Path("orgId") Integer integer, @Body PasswordApi.ChangePasswordRequest changePasswordRequest);

    @GET("/api/internal/preview1/orgs/{orgId}/me/password-expiry ")
    Call<PasswordApi.PasswordExpiryRequest.PasswordExpiryResponse> getPasswordExpiry(@Path("orgId") Integer integer);
}
