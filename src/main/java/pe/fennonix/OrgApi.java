/*
 * Declares the Retrofit endpoints for one organization's data under
 * /api/internal/preview1/orgs/{orgId}: organization details, app preferences, the current user's
 * unlock PIN, locations, positions, staff assignments, communication alert templates, and sending
 * a communication. Each method only builds a Call. OrgApiModels creates the implementation through
 * ApiClient and wraps each call in a request class that supplies the arguments. Retrofit fills
 * {orgId} from the Integer argument and rejects a null value there, while it leaves null query
 * arguments out of the URL, so passing null drops an optional filter.
 */
package pe.fennonix;

import pe.network.ApiService;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import filters.model.AlertRequest;

@ApiService(type = 3)
public interface OrgApi {

    @GET("/api/internal/preview1/orgs/{orgId}")
    Call<OrgApiModels.OrganizationRequest.OrganizationResponse> getOrganization(@Path("orgId") Integer orgId);

    /**
     * Reads the preferences in one scope; facId and key narrow the result, and each is left out of
     * the query when null.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/app-preferences")
    Call<OrgApiModels.AppPreferencesRequest.AppPreferencesResponse> getAppPreferences(@Path("orgId") Integer orgId,
                                                                                       @Query("scope") String scope,
                                                                                       @Query("facId") Integer facilityId,
                                                                                       @Query("key") String key);

    /**
     * The body carries both the scope and the key/value entries to write, so scope is not a query
     * parameter here as it is for reads.
     */
    @PUT("/api/internal/preview1/orgs/{orgId}/app-preferences")
    Call<OrgApiModels.AppPreferencesUpdateRequest.AppPreferencesUpdateResponse> updateAppPreferences(@Path("orgId") Integer orgId,
                                                                                                     @Body OrgApiModels.AppPreferencesUpdateRequest request);

    /**
     * The response type is left open, so callers get no typed body back; scope and key select
     * which preferences are removed.
     */
    @DELETE("/api/internal/preview1/orgs/{orgId}/app-preferences")
    Call<?> deleteAppPreference(@Path("orgId") Integer orgId,
                                @Query("scope") String scope, @Query("key") String key);


    /**
     * The four unlock-PIN endpoints share the /me/unlock-pin path and differ by HTTP method: POST
     * sets a PIN, PUT changes it, DELETE removes it, and POST to /verify checks one.
     */
    @POST("/api/internal/preview1/orgs/{orgId}/me/unlock-pin")
    Call<OrgApiModels.UnlockPinSetRequest.UnlockPinSetResponse> setUnlockPin(@Path("orgId") Integer orgId,
                                                                        @Body OrgApiModels.UnlockPinSetRequest request);

    @PUT("/api/internal/preview1/orgs/{orgId}/me/unlock-pin")
    Call<OrgApiModels.UnlockPinChangeRequest.UnlockPinChangeResponse> changeUnlockPin(@Path("orgId") Integer orgId,
                                                                             @Body OrgApiModels.UnlockPinChangeRequest request);
    @POST("/api/internal/preview1/orgs/{orgId}/me/unlock-pin/verify")
    Call<OrgApiModels.UnlockPinVerifyRequest.UnlockPinVerifyResponse> verifyUnlockPin(@Path("orgId") Integer orgId,
                                                                             @Body OrgApiModels.UnlockPinVerifyRequest request);


    /**
     * No body is sent; the path alone selects the PIN to remove.
     */
    @DELETE("/api/internal/preview1/orgs/{orgId}/me/unlock-pin")
    Call<OrgApiModels.UnlockPinDeleteRequest.UnlockPinDeleteResponse> deleteUnlockPin(@Path("orgId") Integer orgId);



    @GET("/api/internal/preview1/orgs/{orgId}/locations")
    Call<OrgApiModels.LocationsRequest.LocationsResponse>  getLocations(@Path("orgId") Integer orgId,
                                                                        @Query("facId") Integer facilityId,
                                                                        @Query("physicalType") String physicalType);

    @GET("/api/internal/preview1/orgs/{orgId}/positions")
    Call<OrgApiModels.PositionsRequest.PositionsResponse>  getPositions(@Path("orgId") Integer orgId,
                                                                        @Query("facId") Integer facilityId);

    /**
     * includeCanActAsPositionIds is a primitive boolean, so it is always sent and cannot be left
     * out like the Integer filters.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/staff-assignments")
    Call<OrgApiModels.StaffAssignmentsRequest.StaffAssignmentsResponse>  getStaffAssignments(@Path("orgId") Integer orgId,
                                                                        @Query("facId") Integer facilityId,
                                                                        @Query("positionId") Integer positionId,
                                                                                             @Query("includeCanActAsPositionIds") boolean includeCanActAsPositionIds);

    /**
     * canTriggerManually is a boxed Boolean, so null leaves the filter out rather than sending
     * false.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/communication-alert-templates")
    Call<OrgApiModels.CommunicationTemplatesRequest.CommunicationTemplatesResponse>  getCommunicationAlertTemplates(@Path("orgId") Integer orgId,
                                                                                                       @Query("facId") Integer facilityId,
                                                                                                       @Query("category") String category,
                                                                                                       @Query("module") String module,
                                                                                                       @Query("canTriggerManually") Boolean canTriggerManually);

    /**
     * The body is the shared AlertRequest model itself, not a request class from OrgApiModels.
     */
    @POST("/api/internal/preview1/orgs/{orgId}/communications")
    Call<OrgApiModels.CommunicationRequest.CommunicationResponse>  requestCommunication(@Path("orgId") Integer orgId,
                                                                                        @Body AlertRequest communicationRequest);
}
