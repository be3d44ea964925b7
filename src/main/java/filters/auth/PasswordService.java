/*
 * Declares the password endpoints, each addressed by an orgId path segment. The leading slash
 * makes Retrofit resolve each path from the host root, dropping any path in the base URL, and
 * Retrofit rejects a null orgId.
 */
package filters.auth;

import pe.network.ApiService;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Call;

@ApiService(type = 3)
public interface PasswordService
{
    @POST("/api/internal/preview1/orgs/{orgId}/me/password")
    Call<PasswordApi.ChangePasswordRequest.ChangePasswordResponse> changePassword(@Path("orgId") Integer integer, @Body PasswordApi.ChangePasswordRequest changePasswordRequest);

    @GET("/api/internal/preview1/orgs/{orgId}/me/password-expiry ")
    Call<PasswordApi.PasswordExpiryRequest.PasswordExpiryResponse> getPasswordExpiry(@Path("orgId") Integer integer);
}
