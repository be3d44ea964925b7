/*
 * Retrofit service declaring two POST endpoints under an organisation path. Each sends its
 * argument as the JSON body and returns an unexecuted Call typed with the matching response class
 * from ApplyToAllRequests.
 */
package filters.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import app.documentation.TaskAssignment;
import app.documentation.TaskRecord;
import pe.network.ApiService;

@ApiService(type = 3)
public interface ApplyToAllApi {
    /**
     * orgId fills the {orgId} segment; the TaskAssignment is serialized as the request body.
     */
    @POST("/api/internal/preview1/orgs/{orgId}/service-documentations/apply-to-all")
    Call<ApplyToAllRequests.ApplyServiceDocumentationsRequest.ApplyServiceDocumentationsResponse> applyServiceDocumentationsToAll(
            @Path("orgId") Integer orgId, @Body TaskAssignment assignment);

    @POST("/api/internal/preview1/orgs/{orgId}/order-administrations/apply-to-all")
    Call<ApplyToAllRequests.ApplyOrderAdministrationsRequest.ApplyOrderAdministrationsResponse> applyOrderAdministrationsToAll(
            @Path("orgId") Integer orgId, @Body TaskRecord taskRecord);
}
