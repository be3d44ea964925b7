/*
 * Retrofit interface for a GET of an org's service templates: orgId fills the path, while facId,
 * isSchedulingRequired and taskPositionId go out as query parameters, and Retrofit omits any that
 * are null.
 */
package pe.galridor;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import pe.network.ApiService;

@ApiService(type = 3)
public interface ServiceTemplateListService {

	@GET("/api/internal/preview1/orgs/{orgId}/service-templates")
	Call<ServiceTemplateListApi.ServiceTemplateListRequest.ServiceTemplateListResponse> getServiceTemplates(@Path("orgId") Integer orgId, @Query("facId") Integer facilityId, @Query("isSchedulingRequired") Boolean isSchedulingRequired, @Query("taskPositionId") Integer taskPositionId);
}
