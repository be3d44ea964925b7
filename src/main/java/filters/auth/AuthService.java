/*
 * Declares the three authentication endpoints as Retrofit calls that the AuthApi requests store.
 * Paths without a leading slash resolve relative to the base URL's path.
 */
package filters.auth;

import pe.network.ApiService;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

@ApiService(type = 2)
public interface AuthService
{
    @POST("service/changepassword")
    Call<AuthApi.ChangePinRequest.ChangePinResponse> changePin(@Body AuthApi.ChangePinRequest changePinRequest);

    @POST("service/ce/login")
    Call<AuthApi.LoginRequest.LoginResponse> login(@Body AuthApi.LoginRequest loginRequest);

    @POST("service/ce/logout")
    Call<AuthApi.LogoutRequest.LogoutResponse> logout();
}
