/*
 * Wraps each order-related endpoint of OrderService in a request class whose constructor prepares
 * the Retrofit call and passes it to setCall, with a nested response type naming the JSON shape it
 * reads. All requests share one static service instance and pass
 * ResidentManager.INSTANCE.timeoutSeconds as the {orgId} path value. The task requests read their
 * query values from an OrderQueryParams, which OrderQueryBuilder fills, for example from selected
 * tasks and the shared ResidentManager filter state in buildFromTasks. The params getters turn
 * lists into comma-joined text and instants into UTC text, and return null for empty or unset
 * values, so Retrofit leaves those queries out.
 */
package pe.prirevex;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Instant;
import com.annimon.stream.operator.ObjMap;
import com.annimon.stream.iterator.LazyIterator;
import pe.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import retrofit2.Response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import pe.network.BaseResponse;
import app.documentation.ServiceDocumentation;
import pe.valsarex.AssignmentState;
import filters.medication.AdministrationCode;
import filters.medication.DrugProductInfo;
import filters.medication.MedicationTask;
import filters.medication.ObservationFollowUp;
import filters.medication.OrderAdministration;
import filters.medication.OrderAdministrationHistory;
import filters.medication.OrderBodySite;
import filters.medication.PharmacyOrder;
import filters.medication.Task2;
import filters.medication.TaskRecord;
import filters.api2.ApiClient;
import filters.api2.ErrorPayloadHandler;
import filters.api2.ErrorResponseHandler;
import pe.synevia.Details;
import pe.synevia.TaskSchedule;
import pe.torvoza.ResidentManager;
import pe.calnovan.DateTimes;

public class OrderQueries implements Serializable {

    /** The instant as the date-time DateTimes formats. */
    static pe.time.DateTime utc(Instant instant) {
        // toEpochMilli keeps millisecond precision only, so any sub-millisecond part of the
        // instant is dropped before formatting.
        return pe.time.DateTime.ofEpochMilli(instant.toEpochMilli());
    }
    /**
     * Built once when OrderQueries is initialized, reading CEApplication.instance at that moment;
     * every request class below builds its call through this one instance.
     */
    private static OrderService service = ApiClient.instance.create(CEApplication.instance, OrderService.class);

    public static OrderService getService() {
        return service;
    }

    /**
     * Fetches order administration histories for a facility, task date and shift; params stays
     * reachable on the request alongside the prepared call.
     */
    public static class AdministrationHistoriesRequest extends ErrorResponseHandler<AdministrationHistoriesRequest.AdministrationHistoriesResponse> {
        public OrderQueryBuilder.OrderQueryParams params;

        public AdministrationHistoriesRequest(OrderQueryBuilder.OrderQueryParams orderQueryParams) {
            this.params = orderQueryParams;
            // The params' facilityId fills the orderId query, includePRNFollowUps is always true,
            // and a null taskDate or shiftId is left out of the URL.
            setCall(OrderQueries.getService().getAdministrationHistories(ResidentManager.INSTANCE.timeoutSeconds, orderQueryParams.facilityId, Boolean.TRUE, orderQueryParams.getTaskDate(), orderQueryParams.shiftId));
        }

        public static class AdministrationHistoriesResponse extends BaseResponse {
            /**
             * Each response class here maps the JSON key data to its list field, while the status
             * fields come from BaseResponse.
             */
            @SerializedName("data")
            @Expose
            public List<OrderAdministrationHistory> histories;
        }
    }

    public static class BodySitesRequest extends ErrorResponseHandler<BodySitesRequest.BodySitesResponse> {

        public static class BodySitesResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<OrderBodySite> data;
        }

        /**
         * A null bodySiteType or includeInactive is dropped from the query rather than sent.
         */
        public BodySitesRequest(String bodySiteType, Boolean includeInactive) {
            setCall(OrderQueries.getService().getBodySites(ResidentManager.INSTANCE.timeoutSeconds, bodySiteType, includeInactive));
        }
    }

    public static class FollowUpRequest extends ErrorResponseHandler<FollowUpRequest.FollowUpResponse> {

        /**
         * No fields beyond BaseResponse, so only the status of the PUT is read back.
         */
        public static class FollowUpResponse extends BaseResponse {
        }

        public FollowUpRequest(Long orderAdministrationId, ObservationFollowUp observationFollowUp) {
            // Sends observationFollowUp as the JSON body of a PUT to the administration's
            // follow-up path.
            setCall(OrderQueries.getService().updateFollowUp(ResidentManager.INSTANCE.timeoutSeconds, orderAdministrationId, observationFollowUp));
        }
    }

    public static class DrugPackagesRequest extends ErrorResponseHandler<DrugPackagesRequest.DrugPackagesResponse> {

        public static class DrugPackagesResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<DrugProductInfo> items;
        }

        public DrugPackagesRequest(Integer facilityId, Integer drugProductId) {
            // facilityId and drugProductId go to the facId and drugProductId queries; either one
            // is omitted when null.
            setCall(OrderQueries.getService().getDrugPackages(ResidentManager.INSTANCE.timeoutSeconds, facilityId, drugProductId));
        }
    }

    public static class LaboratoryTasksRequest extends ErrorResponseHandler<LaboratoryTasksRequest.LaboratoryTasksResponse> {
        public OrderQueryBuilder.OrderQueryParams params;

        public static class LaboratoryTasksResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<MedicationTask> items;
        }

        public LaboratoryTasksRequest(OrderQueryBuilder.OrderQueryParams orderQueryParams) {
            this.params = orderQueryParams;
            // Maps params onto the shared task query list: patientId, shiftId and assignmentId go
            // as they are; taskStatus gets the joined adminRecordIds and adminRecordId the joined
            // taskStatuses; scheduledDate gets the scheduledStartDate field, scheduledStartDate
            // the scheduledEndDate field, and scheduledEndDate the scheduledDate field. For a
            // TIME_RANGE task from buildFromTasks the schedule's start therefore lands in the
            // scheduledStartDate query and its end in scheduledEndDate.
            setCall(OrderQueries.getService().getLaboratoryTasks(ResidentManager.INSTANCE.timeoutSeconds, orderQueryParams.patientId, orderQueryParams.getScheduleTypes(), orderQueryParams.shiftId, orderQueryParams.getTaskStatuses(), orderQueryParams.getDocumentationStatuses(), orderQueryParams.assignmentId, orderQueryParams.getTaskDate(), orderQueryParams.getScheduledStartDate(), orderQueryParams.getScheduledDate(), orderQueryParams.getScheduledEndDate(), orderQueryParams.getReminderDate(), orderQueryParams.getAdminRecordId()));
        }
    }

    public static class MedicationTasksRequest extends ErrorResponseHandler<MedicationTasksRequest.MedicationTasksResponse> {
        public OrderQueryBuilder.OrderQueryParams params;

        public static class MedicationTasksResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<MedicationTask> items;
        }

        public MedicationTasksRequest(OrderQueryBuilder.OrderQueryParams orderQueryParams) {
            this.params = orderQueryParams;
            // Same query mapping as LaboratoryTasksRequest, against the medication-tasks endpoint.
            setCall(OrderQueries.getService().getMedicationTasks(ResidentManager.INSTANCE.timeoutSeconds, orderQueryParams.patientId, orderQueryParams.getScheduleTypes(), orderQueryParams.shiftId, orderQueryParams.getTaskStatuses(), orderQueryParams.getDocumentationStatuses(), orderQueryParams.assignmentId, orderQueryParams.getTaskDate(), orderQueryParams.getScheduledStartDate(), orderQueryParams.getScheduledDate(), orderQueryParams.getScheduledEndDate(), orderQueryParams.getReminderDate(), orderQueryParams.getAdminRecordId()));
        }
    }

    public static class MedicationSuppliesRequest extends ErrorPayloadHandler<MedicationSuppliesRequest.MedicationSuppliesResult, MedicationSuppliesRequest.MedicationSuppliesResponse> {

        /**
         * Subclassing ArrayList<PharmacyOrder> gives the supplies endpoint a concrete body type
         * for a bare JSON list of orders, with no data wrapper.
         */
        public static class MedicationSuppliesResponse extends ArrayList<PharmacyOrder> {
        }

        /**
         * Combines the BaseResponse status fields produced by the parent handler with the order
         * list taken from the raw body.
         */
        public static class MedicationSuppliesResult extends BaseResponse {
            public MedicationSuppliesResponse medicationOrders;

            public List<PharmacyOrder> getMedicationOrders() {
                return this.medicationOrders;
            }

            /**
             * Copies only statusCode, message and error; medicationOrders stays null until
             * parseResponse assigns it.
             */
            public MedicationSuppliesResult(BaseResponse baseResponse) {
                this.statusCode = baseResponse.statusCode;
                this.message = baseResponse.message;
                this.error = baseResponse.error;
            }

            public MedicationSuppliesResult() {
            }
        }

        public MedicationSuppliesRequest(Integer orderId) {
            setCall(OrderQueries.getService().getMedicationSupplies(ResidentManager.INSTANCE.timeoutSeconds, orderId));
        }

        /**
         * Takes the status fields from the parent handler first, then stores response.body(). The cast
         * fails if response.body() is not a MedicationSuppliesResponse.
         */
        @Override
        public BaseResponse parseResponse(Response response) {
            MedicationSuppliesResult medicationSuppliesResult = new MedicationSuppliesResult(super.parseResponse(response));
            // Retrofit's body() is null for an unsuccessful response, so medicationOrders and
            // getMedicationOrders are null in that case.
            medicationSuppliesResult.medicationOrders = (MedicationSuppliesResponse) response.body();
            return medicationSuppliesResult;
        }
    }

    public static class OrderAdministrationsRequest extends ErrorResponseHandler<OrderAdministrationsRequest.OrderAdministrationsResponse> {

        public static class OrderAdministrationsResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<OrderAdministration> data;
        }

        /**
         * A single id is sent as its decimal text, e.g. 42 becomes orderAdministrationIds=42.
         */
        public OrderAdministrationsRequest(Long orderAdministrationId) {
            setCall(OrderQueries.getService().getOrderAdministrations(ResidentManager.INSTANCE.timeoutSeconds, String.valueOf(orderAdministrationId)));
        }

        public OrderAdministrationsRequest(List<Long> orderAdministrationIds) {
            // Ids are comma-joined in list order, e.g. [12, 34] becomes 12,34; an empty list sends
            // an empty string.
            setCall(OrderQueries.getService().getOrderAdministrations(ResidentManager.INSTANCE.timeoutSeconds, TextUtils.join(",", orderAdministrationIds)));
        }
    }

    public static class OrderTasksRequest extends ErrorResponseHandler<OrderTasksRequest.OrderTasksResponse> {
        public OrderQueryBuilder.OrderQueryParams params;

        /**
         * Each option is sent by its enum name, so patients is the only value
         * includeOptionalFields can carry.
         */
        public enum TaskOption {
            patients
        }

        public static class OrderTasksResponse extends BaseResponse {
            // Read as MedicationTask, the concrete order task (Gson cannot build the abstract Task2).
            @SerializedName("data")
            @Expose
            public List<MedicationTask> tasks;
            /**
             * Read from the top-level patients key, beside the data list.
             */
            @SerializedName("patients")
            @Expose
            public List<Details> patients;
        }

        public OrderTasksRequest(OrderQueryBuilder.OrderQueryParams orderQueryParams) {
            this.params = orderQueryParams;
            // orderId, which buildFromTasks fills with the visit's facility id, goes to the facId
            // query. Unlike getTaskDate, taskDate is formatted directly here, so it must be
            // non-null. taskStatuses goes out as adminRecordId and options as
            // includeOptionalFields, both joined without an empty check, so an empty list sends an
            // empty value instead of omitting it; one patients option sends
            // includeOptionalFields=patients.
            setCall(OrderQueries.getService().getOrderTasks(ResidentManager.INSTANCE.timeoutSeconds, orderQueryParams.orderId, orderQueryParams.shiftId, orderQueryParams.assignmentId, orderQueryParams.taskDate.format(DateTimes.defaultFormatter.formatter()), TextUtils.join(",", orderQueryParams.taskStatuses), TextUtils.join(",", orderQueryParams.options)));
        }
    }

    /**
     * Mutable builder around one OrderQueryParams; the with, set, apply and add methods change
     * params in place and return the builder for chaining.
     */
    public static class OrderQueryBuilder {
        public OrderQueryParams params = new OrderQueryParams();

        /** Asks for the tasks of these schedule types. */
        public OrderQueryBuilder withScheduleTypes(List<pe.synevia.TaskSchedule.ScheduleType> types) {
            // Appends each type's id to the existing list, so earlier ids and duplicates are kept;
            // setScheduleTypes replaces the list instead.
            for (pe.synevia.TaskSchedule.ScheduleType type : types) {
                params.scheduleTypes.add(type.getId());
            }
            return this;
        }

        /**
         * Inner class whose getters read OrderQueryBuilder.this.params rather than their own
         * fields, so they agree with this object only while it is still the builder's params. Each
         * getter returns null for an empty list or unset value, which drops that query from the
         * request.
         */
        public class OrderQueryParams {
            public Integer assignmentId;
            /**
             * Sent through getTaskStatuses as the taskStatus query.
             */
            public List<String> adminRecordIds = new ArrayList();
            public List<String> documentationStatuses = new ArrayList();
            public Integer facilityId;
            /**
             * Only OrderTasksRequest sends these, as includeOptionalFields.
             */
            public List<OrderTasksRequest.TaskOption> options = new ArrayList();
            /**
             * buildFromTasks and applyMedicationDefaults fill it with the visit's getFacId();
             * OrderTasksRequest sends it as facId.
             */
            public Integer orderId;
            public Integer patientId;
            /**
             * Sent only through getReminderDate; buildFromTasks sets it when building a reminder
             * query.
             */
            public Instant reminderDate;
            /**
             * Holds the window start in the TIME_RANGE and QSHIFT branches of buildFromTasks and
             * is sent as the scheduledStartDate query.
             */
            public Instant scheduledDate;
            /**
             * Holds the window end in those branches and is sent as the scheduledEndDate query.
             */
            public Instant scheduledEndDate;
            /**
             * Sent as the scheduledDate query; the SCHEDULED branch puts a dated task's instant
             * here.
             */
            public Instant scheduledStartDate;
            /**
             * Schedule type ids as returned by getId, not enum constants.
             */
            public List<String> scheduleTypes = new ArrayList();
            public Integer shiftId;
            /**
             * A date without time; formatted with DateTimes.defaultFormatter and no zone
             * conversion.
             */
            public LocalDate taskDate;
            /**
             * buildFromTasks and applyMedicationDefaults fill it with admin record ids as text; it
             * is sent as the adminRecordId query.
             */
            public List<String> taskStatuses = new ArrayList();

            public OrderQueryParams() {
            }

            /**
             * Joins taskStatuses, e.g. entries 5 and 8 give 5,8; an empty list gives null.
             */
            public String getAdminRecordId() {
                if (OrderQueryBuilder.this.params.taskStatuses.isEmpty()) {
                    return null;
                }
                return TextUtils.join(",", OrderQueryBuilder.this.params.taskStatuses);
            }

            /**
             * Null when empty, otherwise the statuses comma-joined in list order.
             */
            public String getDocumentationStatuses() {
                if (OrderQueryBuilder.this.params.documentationStatuses.isEmpty()) {
                    return null;
                }
                return TextUtils.join(",", OrderQueryBuilder.this.params.documentationStatuses);
            }

            /**
             * Formats the reminder instant in UTC through utc(); null stays null.
             */
            public String getReminderDate() {
                return OrderQueryBuilder.this.params.reminderDate != null ? DateTimes.formatInUtc(utc(OrderQueryBuilder.this.params.reminderDate)) : null;
            }

            /**
             * Null when no type ids were set, so the scheduleType query is omitted.
             */
            public String getScheduleTypes() {
                if (OrderQueryBuilder.this.params.scheduleTypes.isEmpty()) {
                    return null;
                }
                return TextUtils.join(",", OrderQueryBuilder.this.params.scheduleTypes);
            }

            /**
             * Returns the scheduledStartDate field as UTC text; request classes pass it as the
             * scheduledDate query.
             */
            public String getScheduledStartDate() {
                return OrderQueryBuilder.this.params.scheduledStartDate != null ? DateTimes.formatInUtc(utc(OrderQueryBuilder.this.params.scheduledStartDate)) : null;
            }

            /**
             * Reads the scheduledDate field, not scheduledEndDate; request classes pass it as the
             * scheduledEndDate query.
             */
            public String getScheduledEndDate() {
                return OrderQueryBuilder.this.params.scheduledDate != null ? DateTimes.formatInUtc(utc(OrderQueryBuilder.this.params.scheduledDate)) : null;
            }

            /**
             * Reads the scheduledEndDate field; request classes pass it as the scheduledStartDate
             * query.
             */
            public String getScheduledDate() {
                return OrderQueryBuilder.this.params.scheduledEndDate != null ? DateTimes.formatInUtc(utc(OrderQueryBuilder.this.params.scheduledEndDate)) : null;
            }

            /**
             * Null when taskDate is unset, otherwise the date text from
             * DateTimes.defaultFormatter.
             */
            public String getTaskDate() {
                return OrderQueryBuilder.this.params.taskDate != null ? OrderQueryBuilder.this.params.taskDate.format(DateTimes.defaultFormatter.formatter()) : null;
            }

            /**
             * Joins adminRecordIds, not taskStatuses; null when that list is empty.
             */
            public String getTaskStatuses() {
                if (OrderQueryBuilder.this.params.adminRecordIds.isEmpty()) {
                    return null;
                }
                return TextUtils.join(",", OrderQueryBuilder.this.params.adminRecordIds);
            }

            /**
             * Compares every field except reminderDate, using list equality for the lists, so two
             * params differing only in reminderDate are equal. An object of any subclass is never
             * equal to one of this exact class.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj == null || OrderQueryParams.class != obj.getClass()) {
                    return false;
                }
                OrderQueryParams orderQueryParams = (OrderQueryParams) obj;
                if (!Objects.equals(this.patientId, orderQueryParams.patientId) || !Objects.equals(this.orderId, orderQueryParams.orderId) || !Objects.equals(this.facilityId, orderQueryParams.facilityId) || !Objects.equals(this.shiftId, orderQueryParams.shiftId) || !Objects.equals(this.assignmentId, orderQueryParams.assignmentId) || !Objects.equals(this.taskDate, orderQueryParams.taskDate) || !Objects.equals(this.taskStatuses, orderQueryParams.taskStatuses) || !Objects.equals(this.scheduleTypes, orderQueryParams.scheduleTypes) || !Objects.equals(this.adminRecordIds, orderQueryParams.adminRecordIds) || !Objects.equals(this.documentationStatuses, orderQueryParams.documentationStatuses) || !Objects.equals(this.scheduledStartDate, orderQueryParams.scheduledStartDate) || !Objects.equals(this.scheduledEndDate, orderQueryParams.scheduledEndDate) || !Objects.equals(this.scheduledDate, orderQueryParams.scheduledDate) || !Objects.equals(this.options, orderQueryParams.options)) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Builds query params from the first task and the global filter state; the list must be
         * non-empty, since get(0) throws otherwise, and only the admin record ids are read from
         * every task. With forReminder the date filters chosen by the schedule branch are replaced
         * afterwards by a reminder query.
         */
        public static OrderQueryParams buildFromTasks(List<? extends Task2> list, boolean forReminder) {
            Task2 task2 = list.get(0);
            // filterState supplies facility, shift, assignment and today's date; its visit,
            // assignment and selectedSlot are dereferenced here and must be non-null.
            AssignmentState filterState = ResidentManager.INSTANCE.filterState;
            OrderQueryBuilder orderQueryBuilder = new OrderQueryBuilder();
            orderQueryBuilder.params.orderId = filterState.visit.getFacId();
            orderQueryBuilder.params.shiftId = filterState.assignment.getShiftId();
            // The documentation status filter comes from the active statuses of
            // Task2.statusFilter.
            orderQueryBuilder.params.documentationStatuses = Task2.statusFilter.getActiveStatusList();
            orderQueryBuilder.params.assignmentId = filterState.selectedSlot.getAssignmentId();
            // Sets patientId only when the first task's optional holds a value; otherwise it stays
            // null and the patientId query is omitted.
            orderQueryBuilder.applyIntegerValue(task2.getPatientId());
            // collect the distinct admin record ids of all given tasks
            Iterator source = new LazyIterator<>(list);
            // TaskDescriptionMapper turns each task into its admin record id as text.
            Iterator iterator = new ObjMap<>(source, TaskDescriptionMapper.INSTANCE);
            com.annimon.stream.Collector collector = com.annimon.stream.Collectors.toSet();
            Object container = collector.supplier().get();
            while (iterator.hasNext()) {
                collector.accumulator().accept(container, iterator.next());
            }
            Function finisher = collector.finisher();
            // A null finisher means the accumulated container is already the result. The set drops
            // duplicates, e.g. ids 5, 5, 8 become two entries, and its iteration order decides the
            // order of the joined query value.
            Set set = (Set) (finisher != null ? finisher.apply(container) : container);
            orderQueryBuilder.params.taskStatuses = new ArrayList<>(set);
            // A follow-up task takes its schedule type from its follow-up schedule.
            TaskSchedule schedule = task2.isFollowUp() ? task2.getFollowUpSchedule() : task2.getSchedule();
            // Branches on the ordinal: 0 asks for SCHEDULED, 1 for TIME_RANGE, 2 for ONE_TIME, 3
            // for QSHIFT, 4 for PRN, and any higher value for all five types with the assignment
            // defaults.
            int ordinal = schedule.getType().ordinal();
            if (ordinal == 0) {
                orderQueryBuilder.setScheduleTypes(Collections.singletonList(TaskSchedule.ScheduleType.SCHEDULED));
                // A dated SCHEDULED task filters by its instant, a follow-up by its due date; an
                // undated one falls back to today's taskDate.
                if (!schedule.isScheduledWithoutDate()) {
                    orderQueryBuilder.params.scheduledStartDate = task2.isFollowUp() ? task2.getDueDate() : task2.getSchedule().getScheduledDate().toInstant();
                } else {
                    orderQueryBuilder.params.taskDate = filterState.now;
                }
            } else if (ordinal != 1) {
                if (ordinal == 2) {
                    orderQueryBuilder.setScheduleTypes(Collections.singletonList(TaskSchedule.ScheduleType.ONE_TIME));
                    orderQueryBuilder.params.taskDate = filterState.now;
                } else if (ordinal == 3) {
                    orderQueryBuilder.setScheduleTypes(Collections.singletonList(TaskSchedule.ScheduleType.QSHIFT));
                    // The window is stored with its start in scheduledEndDate and its end in
                    // scheduledDate, and the request getters map them back, e.g. a window from
                    // 08:00 to 16:00 sends scheduledStartDate 08:00 and scheduledEndDate 16:00.
                    orderQueryBuilder.params.scheduledEndDate = task2.getSchedule().getScheduledStartDate().toInstant();
                    orderQueryBuilder.params.scheduledDate = task2.getSchedule().getScheduledEndDate().toInstant();
                } else if (ordinal != 4) {
                    // Ordinals from 5 up ask for all five schedule types.
                    orderQueryBuilder.setScheduleTypes(Arrays.asList(new TaskSchedule.ScheduleType[]{TaskSchedule.ScheduleType.SCHEDULED, TaskSchedule.ScheduleType.TIME_RANGE, TaskSchedule.ScheduleType.ONE_TIME, TaskSchedule.ScheduleType.QSHIFT, TaskSchedule.ScheduleType.PRN}));
                    // applyMedicationDefaults replaces taskStatuses with every admin record of the
                    // assignment, so the ids collected from the tasks are discarded in this
                    // branch.
                    orderQueryBuilder.applyMedicationDefaults(filterState);
                } else {
                    orderQueryBuilder.setScheduleTypes(Collections.singletonList(TaskSchedule.ScheduleType.PRN));
                    orderQueryBuilder.params.taskDate = filterState.now;
                }
            } else {
                // When isQShift() is true, QSHIFT is requested along with TIME_RANGE; the window
                // is stored the same way as in the QSHIFT branch.
                orderQueryBuilder.setScheduleTypes(task2.isQShift() ? Arrays.asList(new TaskSchedule.ScheduleType[]{TaskSchedule.ScheduleType.QSHIFT, TaskSchedule.ScheduleType.TIME_RANGE}) : Collections.singletonList(TaskSchedule.ScheduleType.TIME_RANGE));
                orderQueryBuilder.params.scheduledEndDate = task2.getSchedule().getScheduledStartDate().toInstant();
                orderQueryBuilder.params.scheduledDate = task2.getSchedule().getScheduledEndDate().toInstant();
            }
            // For reminders the schedule-specific dates are cleared, taskDate becomes today and
            // reminderDate the first task's due date, across every schedule type except PRN.
            if (forReminder) {
                orderQueryBuilder.params.scheduledEndDate = null;
                orderQueryBuilder.params.scheduledDate = null;
                orderQueryBuilder.params.scheduledStartDate = null;
                orderQueryBuilder.params.taskDate = filterState.now;
                orderQueryBuilder.params.reminderDate = task2.getDueDate();
                orderQueryBuilder.setScheduleTypes(Arrays.asList(new TaskSchedule.ScheduleType[]{TaskSchedule.ScheduleType.SCHEDULED, TaskSchedule.ScheduleType.TIME_RANGE, TaskSchedule.ScheduleType.ONE_TIME, TaskSchedule.ScheduleType.QSHIFT}));
            }
            // Returns the builder's params object itself.
            return orderQueryBuilder.params;
        }

        /**
         * Reads the optional's value field directly; an empty optional leaves patientId unchanged.
         */
        public OrderQueryBuilder applyIntegerValue(Optional<Integer> optional) {
            Integer num = (Integer) optional.value;
            if (num != null) {
                this.params.patientId = num;
            }
            return this;
        }

        /**
         * Fills facility, shift, assignment and today's date from the state, then replaces
         * taskStatuses with the text ids of all the assignment's admin records, in their order.
         */
        public OrderQueryBuilder applyMedicationDefaults(AssignmentState assignmentState) {
            this.params.orderId = assignmentState.visit.getFacId();
            this.params.shiftId = assignmentState.assignment.getShiftId();
            this.params.assignmentId = assignmentState.selectedSlot.getAssignmentId();
            this.params.taskDate = assignmentState.now;
            OrderQueryParams orderQueryParams = this.params;
            Stream stream = Stream.of(assignmentState.assignment.getAdminRecords());
            // ValueToString gives each record's id as text.
            Iterator it = new ObjMap<>(stream.iterator(), ValueToString.INSTANCE);
            ArrayList arrayList = new ArrayList();
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            orderQueryParams.taskStatuses = arrayList;
            return this;
        }

        /**
         * Replaces scheduleTypes with the ids of list, in list order.
         */
        public OrderQueryBuilder setScheduleTypes(List<TaskSchedule.ScheduleType> list) {
            OrderQueryParams orderQueryParams = this.params;
            // A null list throws NullPointerException before params changes.
            Objects.requireNonNull(list);
            Iterator source = new LazyIterator<>(list);
            Function function = (Function<TaskSchedule.ScheduleType, String>) TaskSchedule.ScheduleType::getId;
            Iterator it = new ObjMap<>(source, function);
            ArrayList arrayList = new ArrayList();
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            orderQueryParams.scheduleTypes = arrayList;
            return this;
        }

        /**
         * Appends without a duplicate check; each copy is sent again in includeOptionalFields.
         */
        public OrderQueryBuilder addOption(OrderTasksRequest.TaskOption taskOption) {
            this.params.options.add(taskOption);
            return this;
        }
    }

    public static class OtherOrderTasksRequest extends ErrorResponseHandler<OtherOrderTasksRequest.OtherOrderTasksResponse> {
        public OrderQueryBuilder.OrderQueryParams params;

        public static class OtherOrderTasksResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<MedicationTask> items;
        }

        public OtherOrderTasksRequest(OrderQueryBuilder.OrderQueryParams orderQueryParams) {
            this.params = orderQueryParams;
            // Same query mapping as LaboratoryTasksRequest, against the other-order-tasks
            // endpoint.
            setCall(OrderQueries.getService().getOtherOrderTasks(ResidentManager.INSTANCE.timeoutSeconds, orderQueryParams.patientId, orderQueryParams.getScheduleTypes(), orderQueryParams.shiftId, orderQueryParams.getTaskStatuses(), orderQueryParams.getDocumentationStatuses(), orderQueryParams.assignmentId, orderQueryParams.getTaskDate(), orderQueryParams.getScheduledStartDate(), orderQueryParams.getScheduledDate(), orderQueryParams.getScheduledEndDate(), orderQueryParams.getReminderDate(), orderQueryParams.getAdminRecordId()));
        }
    }

    public static class ResultCodesRequest extends ErrorResponseHandler<ResultCodesRequest.ResultCodesResponse> {
        public static class ResultCodesResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<AdministrationCode> items;
        }

        public ResultCodesRequest(Boolean isSystem, Boolean canUseForPartialAdministration, Boolean canApplyToAllAdministrations) {
            OrderService orderService = OrderQueries.getService();
            ResidentManager manager = ResidentManager.INSTANCE;
            // getLimit() fills the facId query and administrationWorkflow is passed as null, so
            // Retrofit leaves it out; null flags are dropped the same way.
            setCall(orderService.getResultCodes(manager.timeoutSeconds, manager.getLimit(), isSystem, canUseForPartialAdministration, canApplyToAllAdministrations, null));
        }
    }

    public static class ServiceDocumentationsRequest extends ErrorResponseHandler<ServiceDocumentationsRequest.ServiceDocumentationsResponse> {

        public static class ServiceDocumentationsResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<ServiceDocumentation> items;
        }

        public ServiceDocumentationsRequest(String orderAdministrationHistoryId) {
            // Retrofit URL-encodes the history id into the path segment as given.
            setCall(OrderQueries.getService().getServiceDocumentations(ResidentManager.INSTANCE.timeoutSeconds, orderAdministrationHistoryId));
        }
    }

    public static class StrikeoutRequest extends ErrorResponseHandler<StrikeoutRequest.StrikeoutResponse> {

        public static class StrikeoutResponse extends BaseResponse {
        }

        public StrikeoutRequest(String orderAdministrationHistoryId, TaskRecord taskRecord) {
            // PUTs taskRecord as the JSON body to the history's strikeout path; StrikeoutResponse
            // reads only the base status fields.
            setCall(OrderQueries.getService().strikeOut(ResidentManager.INSTANCE.timeoutSeconds, orderAdministrationHistoryId, taskRecord));
        }
    }

    public static class SupplementTasksRequest extends ErrorResponseHandler<SupplementTasksRequest.SupplementTasksResponse> {
        public OrderQueryBuilder.OrderQueryParams params;

        public static class SupplementTasksResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<MedicationTask> items;
        }

        public SupplementTasksRequest(OrderQueryBuilder.OrderQueryParams orderQueryParams) {
            this.params = orderQueryParams;
            // Same query mapping as LaboratoryTasksRequest, against the supplement-tasks endpoint.
            setCall(OrderQueries.getService().getSupplementTasks(ResidentManager.INSTANCE.timeoutSeconds, orderQueryParams.patientId, orderQueryParams.getScheduleTypes(), orderQueryParams.shiftId, orderQueryParams.getTaskStatuses(), orderQueryParams.getDocumentationStatuses(), orderQueryParams.assignmentId, orderQueryParams.getTaskDate(), orderQueryParams.getScheduledStartDate(), orderQueryParams.getScheduledDate(), orderQueryParams.getScheduledEndDate(), orderQueryParams.getReminderDate(), orderQueryParams.getAdminRecordId()));
        }
    }
}
