/*
 * Retrofit service for service documentation within an organisation. It lists documents by service
 * request and date window, lists behaviour documents by patient, strikes one out, creates one, and
 * lists order-administration histories for one document. Every method puts the organisation value
 * in the {orgId} path segment and returns an unexecuted Call typed with a response class from
 * ServiceDocumentationRequests.
 */
package filters.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import app.documentation.ServiceDocumentation;
import app.documentation.StrikeoutRecord;
import pe.network.ApiService;

@ApiService(type = 3)
public interface ServiceDocumentationApi {

    /**
     * The dates are sent as plain strings (callers format them in UTC), and Retrofit omits any
     * query parameter whose value is null.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/service-documentations")
    Call<ServiceDocumentationRequests.ServiceDocumentationsRequest.ServiceDocumentationsResponse> listServiceDocumentations(
            @Path("orgId") Integer orgId, @Query("serviceRequestId") Integer serviceRequestId,
            @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("/api/internal/preview1/orgs/{orgId}/behavior-service-documentations")
    Call<ServiceDocumentationRequests.BehaviorServiceDocumentationRequest.BehaviorServiceDocumentationResponse> listBehaviorServiceDocumentations(
            @Path("orgId") Integer orgId, @Query("patientId") Integer patientId,
            @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Uses PUT with the StrikeoutRecord as body; the document id fills the second path segment.
     */
    @PUT("/api/internal/preview1/orgs/{orgId}/service-documentations/{serviceDocumentationId}/strikeout")
    Call<ServiceDocumentationRequests.StrikeoutServiceDocumentationRequest.StrikeoutResponse> strikeoutServiceDocumentation(
            @Path("orgId") Integer orgId, @Path("serviceDocumentationId") String serviceDocumentationId, @Body StrikeoutRecord strikeoutRecord);

    @POST("/api/internal/preview1/orgs/{orgId}/service-documentations")
    Call<ServiceDocumentationRequests.CreateServiceDocumentationRequest.CreateServiceDocumentationResponse> createServiceDocumentation(
            @Path("orgId") Integer orgId, @Body ServiceDocumentation serviceDocumentation);
  
    /**
     * Retrofit drops any null query value (facility, patient, task date or shift) from the URL, so
     * the server sees that filter as absent.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/service-documentations/{serviceDocumentationId}/order-administration-histories")
    Call<ServiceDocumentationRequests.OrderAdministrationHistoriesRequest.OrderAdministrationHistoriesResponse> listOrderAdministrationHistories(
            @Path("orgId") Integer orgId, @Path("serviceDocumentationId") String serviceDocumentationId, @Query("facId") Integer facilityId,
            @Query("patientId") Integer patientId, @Query("taskDate") String taskDate, @Query("shiftId") Integer shiftId);


}
