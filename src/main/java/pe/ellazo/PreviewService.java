/*
 * Declares the Retrofit GET endpoints that ApiClient's tasks call. Each endpoint sits under
 * /api/internal/preview1/orgs/{orgId} and takes facId as a query. The bulletin, ADT,
 * clinical-communication and alert endpoints take their IDs as one comma-separated string. The two
 * events methods share a path and differ only in the paging and search queries they add. Each
 * method returns a Call typed to the matching nested response class in ApiClient.
 */
package pe.ellazo;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import pe.network.ApiService;
import retrofit2.Call;

/**
 * Endpoints of the preview API
 */
@ApiService(type = 3)
public interface PreviewService {

  @GET("/api/internal/preview1/orgs/{orgId}/events")
  Call<ApiClient.EventsTask.EventsResponse> fetchEvents(@Path("orgId") Integer orgId,
                                              @Query("facId") Integer facId,
                                              @Query("assignmentId") Integer assignmentId,
                                              @Query("shiftId") Integer shiftId,
                                              @Query("expired") Boolean expired,
                                              @Query("before") String before,
                                              @Query("eventTypes") String eventTypes,
                                              @Query("patientId") Integer patientId,
                                              @Query("unitId") Integer unitId);

  /**
   * This method uses the same path as fetchEvents and adds count, before, after and search.
   * Callers that don't need them can pass null, and those queries are then left out.
   */
  @GET("/api/internal/preview1/orgs/{orgId}/events")
  Call<ApiClient.EventsWithSearchTask.EventsWithSearchResponse> fetchEventsWithSearch(@Path("orgId") Integer orgId,
                                                                            @Query("facId") Integer facId,
                                                                            @Query("assignmentId") Integer assignmentId,
                                                                            @Query("shiftId") Integer shiftId,
                                                                            @Query("expired") Boolean expired,
                                                                            @Query("count") Integer count,
                                                                            @Query("before") String before,
                                                                            @Query("after") String after,
                                                                            @Query("search") String search,
                                                                            @Query("eventTypes") String eventTypes,
                                                                            @Query("patientId") Integer patientId,
                                                                            @Query("unitId") Integer unitId);

  /**
   * bulletinIds is a single comma-joined string such as "4,9", not a repeated parameter.
   */
  @GET("/api/internal/preview1/orgs/{orgId}/facility-bulletins")
  Call<ApiClient.FacilityBulletinsTask.FacilityBulletinsResponse> fetchFacilityBulletins(@Path("orgId") Integer orgId,
                                                                               @Query("facId") Integer facId,
                                                                               @Query("bulletinIds") String bulletinIds);
  
  @GET("/api/internal/preview1/orgs/{orgId}/adt-records ")
  Call<ApiClient.AdtRecordsTask.AdtRecordsResponse> fetchAdtRecords(@Path("orgId") Integer orgId,
                                                          @Query("facId") Integer facId,
                                                          @Query("adtRecordIds") String adtRecordIds);
  
  /**
   * clinicalCommunicationIds takes the same comma-joined form as the other ID lists.
   */
  @GET("/api/internal/preview1/orgs/{orgId}/clinical-communications")
  Call<ApiClient.ClinicalCommunicationsTask.ClinicalCommunicationsResponse> fetchClinicalCommunications(@Path("orgId") Integer orgId,
                                                                                              @Query("facId") Integer facId,
                                                                                              @Query("clinicalCommunicationIds") String clinicalCommunicationIds);

  /**
   * includeCleared is sent as a boolean query value. ApiClient always passes true.
   */
  @GET("/api/internal/preview1/orgs/{orgId}/communication-alerts")
  Call<ApiClient.CommunicationAlertsTask.CommunicationAlertsResponse> fetchCommunicationAlerts(@Path("orgId") Integer orgId,
                                                                                               @Query("facId") Integer facId,
                                                                                               @Query("communicationIds") String communicationIds,
                                                                                               @Query("includeCleared") Boolean includeCleared);
}
