/*
 * Retrofit declarations of the order, medication, laboratory, supplement and administration
 * endpoints; OrderQueries builds one implementation through ApiClient and wraps each method in a
 * request class. Every method takes the orgId path value first, which those request classes fill
 * from ResidentManager.INSTANCE.timeoutSeconds. Every path starts with a slash, so Retrofit
 * resolves it from the base URL's host root. Null @Query arguments are omitted from the URL rather
 * than sent empty.
 */
package pe.prirevex;

import retrofit2.Call;

import pe.network.ApiService;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import filters.medication.ObservationFollowUp;
import filters.medication.TaskRecord;
import pe.prirevex.OrderQueries.AdministrationHistoriesRequest.AdministrationHistoriesResponse;
import pe.prirevex.OrderQueries.BodySitesRequest.BodySitesResponse;
import pe.prirevex.OrderQueries.DrugPackagesRequest.DrugPackagesResponse;
import pe.prirevex.OrderQueries.FollowUpRequest.FollowUpResponse;
import pe.prirevex.OrderQueries.LaboratoryTasksRequest.LaboratoryTasksResponse;
import pe.prirevex.OrderQueries.MedicationSuppliesRequest.MedicationSuppliesResponse;
import pe.prirevex.OrderQueries.MedicationTasksRequest.MedicationTasksResponse;
import pe.prirevex.OrderQueries.OrderAdministrationsRequest.OrderAdministrationsResponse;
import pe.prirevex.OrderQueries.OrderTasksRequest.OrderTasksResponse;
import pe.prirevex.OrderQueries.OtherOrderTasksRequest.OtherOrderTasksResponse;
import pe.prirevex.OrderQueries.ResultCodesRequest.ResultCodesResponse;
import pe.prirevex.OrderQueries.ServiceDocumentationsRequest.ServiceDocumentationsResponse;
import pe.prirevex.OrderQueries.StrikeoutRequest.StrikeoutResponse;
import pe.prirevex.OrderQueries.SupplementTasksRequest.SupplementTasksResponse;

@ApiService(type = 3)
public interface OrderService {
    /**
     * Returns DrugPackagesResponse, whose data list holds DrugProductInfo entries.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/drug-packages")
    Call<DrugPackagesResponse> getDrugPackages(@Path("orgId") Integer orgId, @Query("facId") Integer facId, @Query("drugProductId") Integer drugProductId);

    /**
     * AdministrationHistoriesRequest always sends includePRNFollowUps as true and puts the params'
     * facilityId into orderId.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/order-administration-histories")
    Call<AdministrationHistoriesResponse> getAdministrationHistories(@Path("orgId") Integer orgId, @Query("orderId") Integer orderId, @Query("includePRNFollowUps") Boolean includePRNFollowUps, @Query("taskDate") String taskDate, @Query("shiftId") Integer shiftId);

    @GET("/api/internal/preview1/orgs/{orgId}/order-administration-body-sites")
    Call<BodySitesResponse> getBodySites(@Path("orgId") Integer orgId, @Query("bodySiteType") String bodySiteType, @Query("includeInactive") Boolean includeInactive);

    /**
     * The three Boolean filters are three-valued: true, false, or null to omit the filter.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/order-administration-result-codes")
    Call<ResultCodesResponse> getResultCodes(@Path("orgId") Integer orgId, @Query("facId") Integer facId, @Query("isSystem") Boolean isSystem, @Query("canUseForPartialAdministration") Boolean canUseForPartialAdministration, @Query("canApplyToAllAdministrations") Boolean canApplyToAllAdministrations, @Query("administrationWorkflow") String administrationWorkflow);

    /**
     * orderAdministrationIds is one comma-separated string, e.g. 12,34.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/order-administrations")
    Call<OrderAdministrationsResponse> getOrderAdministrations(@Path("orgId") Integer orgId, @Query("orderAdministrationIds") String orderAdministrationIds);

    /**
     * adminRecordId and includeOptionalFields arrive as comma-joined strings; OrderTasksRequest
     * always sends taskDate as text from DateTimes.defaultFormatter.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/order-tasks")
    Call<OrderTasksResponse> getOrderTasks(@Path("orgId") Integer orgId, @Query("facId") Integer facId, @Query("shiftId") Integer shiftId, @Query("assignmentId") Integer assignmentId, @Query("taskDate") String taskDate, @Query("adminRecordId") String adminRecordId, @Query("includeOptionalFields") String includeOptionalFields);

    /**
     * The four task endpoints share this query list; their request classes pass the same
     * OrderQueryParams getters, so list values arrive comma-joined and instants as UTC text.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/supplement-tasks")
    Call<SupplementTasksResponse> getSupplementTasks(@Path("orgId") Integer orgId, @Query("patientId") Integer patientId, @Query("scheduleType") String scheduleType, @Query("shiftId") Integer shiftId, @Query("taskStatus") String taskStatus, @Query("documentationStatus") String documentationStatus, @Query("assignmentId") Integer assignmentId, @Query("taskDate") String taskDate, @Query("scheduledDate") String scheduledDate, @Query("scheduledStartDate") String scheduledStartDate, @Query("scheduledEndDate") String scheduledEndDate, @Query("reminderDate") String reminderDate, @Query("adminRecordId") String adminRecordId);

    /**
     * Same query list and filling as getSupplementTasks.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/other-order-tasks")
    Call<OtherOrderTasksResponse> getOtherOrderTasks(@Path("orgId") Integer orgId, @Query("patientId") Integer patientId, @Query("scheduleType") String scheduleType, @Query("shiftId") Integer shiftId, @Query("taskStatus") String taskStatus, @Query("documentationStatus") String documentationStatus, @Query("assignmentId") Integer assignmentId, @Query("taskDate") String taskDate, @Query("scheduledDate") String scheduledDate, @Query("scheduledStartDate") String scheduledStartDate, @Query("scheduledEndDate") String scheduledEndDate, @Query("reminderDate") String reminderDate, @Query("adminRecordId") String adminRecordId);

    /**
     * Same query list and filling as getSupplementTasks, for laboratory tasks.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/laboratory-tasks")
    Call<LaboratoryTasksResponse> getLaboratoryTasks(@Path("orgId") Integer orgId, @Query("patientId") Integer patientId, @Query("scheduleType") String scheduleType, @Query("shiftId") Integer shiftId, @Query("taskStatus") String taskStatus, @Query("documentationStatus") String documentationStatus, @Query("assignmentId") Integer assignmentId, @Query("taskDate") String taskDate, @Query("scheduledDate") String scheduledDate, @Query("scheduledStartDate") String scheduledStartDate, @Query("scheduledEndDate") String scheduledEndDate, @Query("reminderDate") String reminderDate, @Query("adminRecordId") String adminRecordId);

    /**
     * Same query list and filling as getSupplementTasks, for medication tasks.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/medication-tasks")
    Call<MedicationTasksResponse> getMedicationTasks(@Path("orgId") Integer orgId, @Query("patientId") Integer patientId, @Query("scheduleType") String scheduleType, @Query("shiftId") Integer shiftId, @Query("taskStatus") String taskStatus, @Query("documentationStatus") String documentationStatus, @Query("assignmentId") Integer assignmentId, @Query("taskDate") String taskDate, @Query("scheduledDate") String scheduledDate, @Query("scheduledStartDate") String scheduledStartDate, @Query("scheduledEndDate") String scheduledEndDate, @Query("reminderDate") String reminderDate, @Query("adminRecordId") String adminRecordId);

    /**
     * orderAdministrationHistoryId is a string path segment, URL-encoded by Retrofit.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/order-administration-histories/{orderAdministrationHistoryId}/service-documentations")
    Call<ServiceDocumentationsResponse> getServiceDocumentations(@Path("orgId") Integer orgId, @Path("orderAdministrationHistoryId") String orderAdministrationHistoryId);

    /**
     * PUT whose JSON body is the follow-up; FollowUpResponse holds only the status fields.
     */
    @PUT("/api/internal/preview1/orgs/{orgId}/order-administrations/{orderAdministrationId}/follow-up")
    Call<FollowUpResponse> updateFollowUp(@Path("orgId") Integer orgId, @Path("orderAdministrationId") Long orderAdministrationId, @Body ObservationFollowUp observationFollowUp);

    /**
     * PUT whose JSON body is the task record being struck out.
     */
    @PUT("/api/internal/preview1/orgs/{orgId}/order-administration-histories/{orderAdministrationHistoryId}/strikeout")
    Call<StrikeoutResponse> strikeOut(@Path("orgId") Integer orgId, @Path("orderAdministrationHistoryId") String orderAdministrationHistoryId, @Body TaskRecord taskRecord);

    /**
     * The body is a bare array of PharmacyOrder read as MedicationSuppliesResponse;
     * MedicationSuppliesRequest.parseResponse wraps it with the status fields.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/medication-order-supplies")
    Call<MedicationSuppliesResponse> getMedicationSupplies(@Path("orgId") Integer orgId, @Query("orderId") Integer orderId);
}
