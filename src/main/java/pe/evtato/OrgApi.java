package pe.evtato;

import pe.base.ApiService;
import pe.jalvovia.GET;
import pe.jalvovia.Path;
import pe.eb2.Call;

@ApiService(type = 1)
public interface OrgApi {
    /**
     * Looks up a single org by its code, sent as a path segment.
     */
    @GET("ws/orgs/{orgCode}")
    Call<OrgService.OrgRequest.OrgResponse> getOrg(@Path("orgCode") String str);
}
