/*
 * Retrofit lookup of an org by its code on a relative path, marked ApiService type 1.
 */
package pe.evtato;

import pe.network.ApiService;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Call;

@ApiService(type = 1)
public interface OrgApi {
    @GET("ws/orgs/{orgCode}")
    Call<OrgService.OrgRequest.OrgResponse> getOrg(@Path("orgCode") String str);
}
