package pe.prirevex;

import pe.ellazo.ApiService;
import pe.gb.a;
import pe.gb.f;
import pe.gb.p;
import pe.gb.s;
import pe.gb.t;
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

/**
 * The first argument of every method fills {orgId} in the path.
 */
@ApiService(type = 3)
public interface OrderService {
    @f("/api/internal/preview1/orgs/{orgId}/drug-packages")
    pe.eb.b<DrugPackagesResponse> getDrugPackages(@s("orgId") Integer orgId, @t("facId") Integer facId, @t("drugProductId") Integer drugProductId);

    /**
     * AdministrationHistoriesRequest always passes true for includePRNFollowUps.
     */
    @f("/api/internal/preview1/orgs/{orgId}/order-administration-histories")
    pe.eb.b<AdministrationHistoriesResponse> getAdministrationHistories(@s("orgId") Integer orgId, @t("orderId") Integer orderId, @t("includePRNFollowUps") Boolean includePRNFollowUps, @t("taskDate") String taskDate, @t("shiftId") Integer shiftId);

    @f("/api/internal/preview1/orgs/{orgId}/order-administration-body-sites")
    pe.eb.b<BodySitesResponse> getBodySites(@s("orgId") Integer orgId, @t("bodySiteType") String bodySiteType, @t("includeInactive") Boolean includeInactive);

    @f("/api/internal/preview1/orgs/{orgId}/order-administration-result-codes")
    pe.eb.b<ResultCodesResponse> getResultCodes(@s("orgId") Integer orgId, @t("facId") Integer facId, @t("isSystem") Boolean isSystem, @t("canUseForPartialAdministration") Boolean canUseForPartialAdministration, @t("canApplyToAllAdministrations") Boolean canApplyToAllAdministrations, @t("administrationWorkflow") String administrationWorkflow);

    /**
     * Takes a single id or a comma-separated list of ids.
     */
    @f("/api/internal/preview1/orgs/{orgId}/order-administrations")
    pe.eb.b<OrderAdministrationsResponse> getOrderAdministrations(@s("orgId") Integer orgId, @t("orderAdministrationIds") String orderAdministrationIds);

    /**
     * adminRecordId and includeOptionalFields take comma-joined lists. taskDate is text in
     * DateTimes.defaultFormatter.
     */
    @f("/api/internal/preview1/orgs/{orgId}/order-tasks")
    pe.eb.b<OrderTasksResponse> getOrderTasks(@s("orgId") Integer orgId, @t("facId") Integer facId, @t("shiftId") Integer shiftId, @t("assignmentId") Integer assignmentId, @t("taskDate") String taskDate, @t("adminRecordId") String adminRecordId, @t("includeOptionalFields") String includeOptionalFields);

    /**
     * The four task endpoints share this parameter list. Callers pass arguments by position and
     * most of them are String, so reordering parameters here shifts values without a compile
     * error.
     */
    @f("/api/internal/preview1/orgs/{orgId}/supplement-tasks")
    pe.eb.b<SupplementTasksResponse> getSupplementTasks(@s("orgId") Integer orgId, @t("patientId") Integer patientId, @t("scheduleType") String scheduleType, @t("shiftId") Integer shiftId, @t("taskStatus") String taskStatus, @t("documentationStatus") String documentationStatus, @t("assignmentId") Integer assignmentId, @t("taskDate") String taskDate, @t("scheduledDate") String scheduledDate, @t("scheduledStartDate") String scheduledStartDate, @t("scheduledEndDate") String scheduledEndDate, @t("reminderDate") String reminderDate, @t("adminRecordId") String adminRecordId);

    @f("/api/internal/preview1/orgs/{orgId}/other-order-tasks")
    pe.eb.b<OtherOrderTasksResponse> getOtherOrderTasks(@s("orgId") Integer orgId, @t("patientId") Integer patientId, @t("scheduleType") String scheduleType, @t("shiftId") Integer shiftId, @t("taskStatus") String taskStatus, @t("documentationStatus") String documentationStatus, @t("assignmentId") Integer assignmentId, @t("taskDate") String taskDate, @t("scheduledDate") String scheduledDate, @t("scheduledStartDate") String scheduledStartDate, @t("scheduledEndDate") String scheduledEndDate, @t("reminderDate") String reminderDate, @t("adminRecordId") String adminRecordId);

    @f("/api/internal/preview1/orgs/{orgId}/laboratory-tasks")
    pe.eb.b<LaboratoryTasksResponse> getLaboratoryTasks(@s("orgId") Integer orgId, @t("patientId") Integer patientId, @t("scheduleType") String scheduleType, @t("shiftId") Integer shiftId, @t("taskStatus") String taskStatus, @t("documentationStatus") String documentationStatus, @t("assignmentId") Integer assignmentId, @t("taskDate") String taskDate, @t("scheduledDate") String scheduledDate, @t("scheduledStartDate") String scheduledStartDate, @t("scheduledEndDate") String scheduledEndDate, @t("reminderDate") String reminderDate, @t("adminRecordId") String adminRecordId);

    @f("/api/internal/preview1/orgs/{orgId}/medication-tasks")
    pe.eb.b<MedicationTasksResponse> getMedicationTasks(@s("orgId") Integer orgId, @t("patientId") Integer patientId, @t("scheduleType") String scheduleType, @t("shiftId") Integer shiftId, @t("taskStatus") String taskStatus, @t("documentationStatus") String documentationStatus, @t("assignmentId") Integer assignmentId, @t("taskDate") String taskDate, @t("scheduledDate") String scheduledDate, @t("scheduledStartDate") String scheduledStartDate, @t("scheduledEndDate") String scheduledEndDate, @t("reminderDate") String reminderDate, @t("adminRecordId") String adminRecordId);

    /**
     * This history id is a String path segment, as in strikeOut. The follow-up call uses a Long
     * id.
     */
    @f("/api/internal/preview1/orgs/{orgId}/order-administration-histories/{orderAdministrationHistoryId}/service-documentations")
    pe.eb.b<ServiceDocumentationsResponse> getServiceDocumentations(@s("orgId") Integer orgId, @s("orderAdministrationHistoryId") String orderAdministrationHistoryId);

    /**
     * The response has no data fields; only status is read.
     */
    @p("/api/internal/preview1/orgs/{orgId}/order-administrations/{orderAdministrationId}/follow-up")
    pe.eb.b<FollowUpResponse> updateFollowUp(@s("orgId") Integer orgId, @s("orderAdministrationId") Long orderAdministrationId, @a ObservationFollowUp observationFollowUp);

    @p("/api/internal/preview1/orgs/{orgId}/order-administration-histories/{orderAdministrationHistoryId}/strikeout")
    pe.eb.b<StrikeoutResponse> strikeOut(@s("orgId") Integer orgId, @s("orderAdministrationHistoryId") String orderAdministrationHistoryId, @a TaskRecord taskRecord);

    /**
     * Returns a bare list rather than a BaseResponse. MedicationSuppliesRequest wraps it.
     */
    @f("/api/internal/preview1/orgs/{orgId}/medication-order-supplies")
    pe.eb.b<MedicationSuppliesResponse> getMedicationSupplies(@s("orgId") Integer orgId, @t("orderId") Integer orderId);
}
