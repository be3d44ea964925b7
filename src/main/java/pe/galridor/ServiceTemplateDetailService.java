/*
 * Retrofit interface for a GET of one service template: orgId and serviceTemplateId fill the URL
 * path, and facilityId is sent as the facId query parameter.
 */
package pe.galridor;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import pe.network.ApiService;

@ApiService(type = 3)
public interface ServiceTemplateDetailService {

	@GET("/api/internal/preview1/orgs/{orgId}/service-templates/{serviceTemplateId}")
	Call<ServiceTemplateDetailApi.ServiceTemplateDetailRequest.ServiceTemplateDetailData> getServiceTemplate(@Path("orgId") Integer orgId, @Path("serviceTemplateId") Integer serviceTemplateId, @Query("facId") Integer facilityId);
}
