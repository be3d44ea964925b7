/*
 * Retrofit interface for a GET of an organization's user info, with the given id filling the
 * {orgId} path segment.
 */
package pe.zalreren;

import retrofit2.Call;

import pe.network.ApiService;
import retrofit2.http.GET;
import retrofit2.http.Path;
import pe.pelrivio.UserProfile;

@ApiService(type = 3)
public interface UserInfoApi {
    @GET("/api/internal/preview1/orgs/{orgId}/userinfo")
    Call<UserProfile> fetchUserInfo(@Path("orgId") Integer orgId);
}
