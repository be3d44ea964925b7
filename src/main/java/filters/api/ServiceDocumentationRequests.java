/*
 * Builds prepared calls for the service-documentation endpoints. One proxy is created at class
 * load, and each nested request binds its Call in its constructor through setCall, so constructing
 * a request is all the setup needed before the inherited handler sends it. The two listing
 * requests turn a time window into UTC strings. When the window runs backwards they first roll the
 * end forward a day, then cap it at the current time in the visit's zone. The organisation path
 * value always comes from ResidentManager.INSTANCE.timeoutSeconds.
 */
package filters.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.List;

import pe.valsarex.AssignmentState;
import pe.stream.Optional;
import pe.calnovan.DateTimes;
import pe.format.DateFormatStyle;
import filters.tasks.InstructionInfo;
import app.documentation.ServiceDocumentation;
import app.documentation.StrikeoutRecord;
import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;
import filters.api2.ResponseWithHandler;
import filters.medication.OrderAdministrationHistory;
import pe.synevia.TaskSchedule;
import pe.network.BaseResponse;
import pe.torvoza.ResidentManager;
import org.threeten.bp.temporal.ChronoUnit;

import pe.time.DateFormatter;
import pe.time.DateTime;
import pe.time.LocalDate;
import org.threeten.bp.LocalTime;

public class ServiceDocumentationRequests implements Serializable {

    /**
     * Initialized with the class, so the application instance must exist when any request here is
     * first built.
     */
    private static ServiceDocumentationApi api = ApiClient.instance.create(CEApplication.instance, ServiceDocumentationApi.class);

    public static ServiceDocumentationApi getApi() {
        return api;
    }

    public static class ServiceDocumentationsRequest extends ErrorResponseHandler<ServiceDocumentationsRequest.ServiceDocumentationsResponse> {

        /**
         * Lists documents for one service request from startDate up to an end that is capped at
         * the current time.
         */
        public ServiceDocumentationsRequest(Integer serviceRequestId, DateTime startDate, DateTime endDate, boolean isDateSelect) {
            // With isDateSelect set, a start later than the end is read as an overnight window:
            // start 22:00 on day D and end 06:00 on day D becomes an end of 06:00 on D+1. Without
            // the flag the window is sent as given, even if reversed.
            if (isDateSelect && startDate.compareTo(endDate) > 0) {
                endDate = endDate.plus(1L, ChronoUnit.DAYS);
            }

            ResidentManager manager = ResidentManager.INSTANCE;
            // The current time is read from the shared filter state's visit, so that visit must be
            // set before this constructor runs.
            DateTime nowDate = manager.filterState.visit.getZoneId().toDateTime();
            DateTime effectiveEndTime;

            // Caps the end at the current time: for an end of 06:00 on D+1 and a current time of
            // 01:00 on D+1, the query ends at 01:00.
            if (endDate.isAfter(nowDate)) {
                effectiveEndTime = nowDate;
            } else {
                effectiveEndTime = endDate;
            }

            setCall(getApi().listServiceDocumentations(manager.timeoutSeconds, serviceRequestId, DateTimes.formatInUtc(startDate),
                    DateTimes.formatInUtc(effectiveEndTime)));
        }

        /**
         * Derives the window from the assignment's shift on the date state.now, rather than taking
         * explicit dates.
         */
        public ServiceDocumentationsRequest(InstructionInfo serviceRequest, AssignmentState state, boolean isDateSelect) {

            org.threeten.bp.LocalDate now = state.now;

            // assignment start and end times are combined with the date and converted to instants in the default zone
            LocalTime assignmentStart = state.assignment.getShiftStart();
            LocalTime assignmentEnd = state.assignment.getShiftEnd();
            DateFormatStyle format = DateTimes.defaultFormatter;
            // Start and end share the date state.now, so a shift that crosses midnight yields an
            // end earlier than its start until the roll below.
            DateTime startDate = DateFormatter.of(LocalDate.of(now, assignmentStart), DateTimes.defaultZone).toDateTime();
            DateTime endDate = DateFormatter.of(LocalDate.of(now, assignmentEnd), DateTimes.defaultZone).toDateTime();

            // For a DURATION schedule the window starts at the schedule's own start instant
            // instead of the shift start, while the end stays at the shift end.
            if (serviceRequest.getSchedule().getType() == TaskSchedule.ScheduleType.DURATION) {
                startDate = DateTime.ofEpochMilli(serviceRequest.getSchedule().getStartDate().toInstant().toEpochMilli());
            }

            // Same overnight roll as the other constructor, applied after any DURATION start has
            // been substituted, so an early schedule start does not trigger it.
            if (isDateSelect && startDate.isAfter(endDate)) {
                endDate = endDate.plus(1L, ChronoUnit.DAYS);
            }

            // limit the query to only return the documents up to now
            DateTime nowDate = state.visit.getZoneId().toDateTime();
            DateTime effectiveEndTime;
            // Unlike the first constructor, the current time comes from state.visit rather than
            // ResidentManager's filter state; the cap works the same way.
            if (endDate.isAfter(nowDate)) {
                effectiveEndTime = nowDate;
            } else {
                effectiveEndTime = endDate;
            }

            // The service request id comes from the InstructionInfo, and both bounds are formatted
            // in UTC whatever zone they were built in.
            setCall(getApi().listServiceDocumentations(ResidentManager.INSTANCE.timeoutSeconds, serviceRequest.getServiceRequestId(), DateTimes.formatInUtc(startDate), DateTimes.formatInUtc(effectiveEndTime)));
        }

        public static class ServiceDocumentationsResponse extends BaseResponse {
            /**
             * Documents arrive under the data key of the JSON reply.
             */
            @Expose
            @SerializedName("data")
            public List<ServiceDocumentation> data;
        }

    }

    public static class BehaviorServiceDocumentationRequest extends ErrorResponseHandler<BehaviorServiceDocumentationRequest.BehaviorServiceDocumentationResponse> {

        /**
         * An absent patient becomes a null query value, which Retrofit omits, so no patient filter
         * is sent. The times are passed through with no roll and no cap.
         */
        public BehaviorServiceDocumentationRequest(Optional<Integer> patientId, DateTime startTime, DateTime endTime) {
            ResidentManager manager = ResidentManager.INSTANCE;
            Integer id = null;

            if (patientId.isPresent()) {
                id = patientId.get();
            }

            setCall(getApi().listBehaviorServiceDocumentations(manager.timeoutSeconds, id, DateTimes.formatInUtc(startTime),
                    DateTimes.formatInUtc(endTime)));
        }

        public static class BehaviorServiceDocumentationResponse extends BaseResponse {
            @Expose
            @SerializedName("data")
            public List<ServiceDocumentation> data;
        }

    }

    public static class CreateServiceDocumentationRequest extends ErrorResponseHandler<CreateServiceDocumentationRequest.CreateServiceDocumentationResponse> {
        public CreateServiceDocumentationRequest(ServiceDocumentation serviceDocumentation) {
            // Kept on the request so the document that was sent can be read back through
            // getServiceDocumentation after the call.
            this.serviceDocumentation = serviceDocumentation;

            ResidentManager manager = ResidentManager.INSTANCE;
            setCall(getApi().createServiceDocumentation(manager.timeoutSeconds, serviceDocumentation));
        }

        private ServiceDocumentation serviceDocumentation;

        public ServiceDocumentation getServiceDocumentation() {
            return serviceDocumentation;
        }

        /**
         * Unlike the other responses, this one extends ResponseWithHandler parameterized by its
         * request type instead of BaseResponse.
         */
        public static class CreateServiceDocumentationResponse extends ResponseWithHandler<CreateServiceDocumentationRequest> {
            @Expose
            @SerializedName("serviceDocumentationId")
            public String serviceDocumentationId;
        }
    }

    public static class StrikeoutServiceDocumentationRequest extends ErrorResponseHandler<StrikeoutServiceDocumentationRequest.StrikeoutResponse> {
        /**
         * serviceDocId fills the path segment of the document to strike out, and the
         * StrikeoutRecord is the PUT body.
         */
        public StrikeoutServiceDocumentationRequest(String serviceDocId, StrikeoutRecord strikeoutRecord) {
            ResidentManager manager = ResidentManager.INSTANCE;
            setCall(getApi().strikeoutServiceDocumentation(manager.timeoutSeconds, serviceDocId, strikeoutRecord));
        }

        /**
         * Nothing beyond BaseResponse is read from the strikeout reply.
         */
        public static class StrikeoutResponse extends BaseResponse {

        }
    }

    public static class OrderAdministrationHistoriesRequest extends ErrorResponseHandler<OrderAdministrationHistoriesRequest.OrderAdministrationHistoriesResponse> {

        public OrderAdministrationHistoriesRequest(String taskId, Integer facilityId, Integer patientId, org.threeten.bp.LocalDate taskDate, Integer shiftId) {
            String strDate = null;
            // A null taskDate stays null, so the taskDate query parameter is left out. Otherwise
            // it is formatted with the shared default formatter, not in UTC.
            if (taskDate != null) {
                strDate = taskDate.format(DateTimes.defaultFormatter.formatter());
            }
            // taskId is sent as the serviceDocumentationId path segment.
            setCall(getApi().listOrderAdministrationHistories(ResidentManager.INSTANCE.timeoutSeconds, taskId, facilityId, patientId,
                    strDate, shiftId));
        }

        public static class OrderAdministrationHistoriesResponse extends BaseResponse {
            @Expose
            @SerializedName("data")
            public List<OrderAdministrationHistory> data;
        }
    }

}
