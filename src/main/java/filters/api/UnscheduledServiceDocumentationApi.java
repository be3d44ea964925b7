package filters.api;

import pe.eb2.Call;
import filters.http.Body;
import filters.http.POST;
import filters.http.Path;
import app.documentation.ServiceDocumentation;
import filters.service.ApiService;

@ApiService(type = 3)
public interface UnscheduledServiceDocumentationApi {

    /**
     * A separate endpoint from the other create call, though it posts the same
     * ServiceDocumentation body.
     */
    @POST("/api/internal/preview1/orgs/{orgId}/unscheduled-service-documentations")
    Call<UnscheduledServiceDocumentationRequests.UnscheduledServiceDocumentationRequest.UnscheduledServiceDocumentationResponse> createUnscheduledServiceDocumentation(
            @Path("orgId") Integer orgId, @Body ServiceDocumentation serviceDocumentation);

}
