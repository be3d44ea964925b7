/*
 * Retrofit declaration of one POST that sends a ServiceDocumentation as the JSON body to an
 * organisation's unscheduled-service-documentations path and returns the Call unexecuted.
 */
package filters.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import app.documentation.ServiceDocumentation;
import pe.network.ApiService;

@ApiService(type = 3)
public interface UnscheduledServiceDocumentationApi {

    @POST("/api/internal/preview1/orgs/{orgId}/unscheduled-service-documentations")
    Call<UnscheduledServiceDocumentationRequests.UnscheduledServiceDocumentationRequest.UnscheduledServiceDocumentationResponse> createUnscheduledServiceDocumentation(
            @Path("orgId") Integer orgId, @Body ServiceDocumentation serviceDocumentation);

}
