package filters.auth;

import filters.api.ApiService;
import filters.http.Body;
import filters.http.POST;
import pe.eb2.Call;

/**
 * Login and PIN change send the request object as the JSON body; logout sends no body. None of
 * these paths take an org segment.
 */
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
