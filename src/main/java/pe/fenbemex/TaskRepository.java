/*
 * Wraps TaskApi's service-task endpoints in call objects. TaskListCall turns a TaskListParams
 * value, which TaskListParamsBuilder can fill from an AssignmentState, into a list request, and
 * can tell whether another call asks for the same data. TaskDetailCall fetches one task by id and
 * wraps its body in a TaskDetailResponse. Both share a single static TaskApi created when the
 * class loads, and both fill the orgId path segment from ResidentManager.INSTANCE.timeoutSeconds.
 */
package pe.fenbemex;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import filters.api2.ApiClient;
import filters.api2.ErrorPayloadHandler;
import filters.api2.ErrorResponseHandler;
import filters.api2.RetrievalController;
import pe.valsarex.AssignmentState;
import org.threeten.bp.LocalDate;
import pe.calnovan.DateTimes;
import retrofit2.Response;
import pe.network.BaseResponse;
import pe.torvoza.ResidentManager;
import pe.synevia.Details;
import pe.synevia.ServiceTask;

public class TaskRepository implements Serializable {
    /**
     * Created once at class initialisation from the application instance and shared by every call.
     */
    private static TaskApi service = ApiClient.instance.create(CEApplication.instance, TaskApi.class);
    public static TaskApi getService() {
        return service;
    }
    public static class TaskListCall extends ErrorResponseHandler<TaskListCall.TaskListResponse> implements RetrievalController.Validator<TaskListCall> {
        public TaskListParamsBuilder.TaskListParams params;
        public TaskListCall(TaskListParamsBuilder.TaskListParams _params) {
            params = _params;
            // Builds the request at construction, so params must already hold taskStatus, which is
            // formatted with DateTimes.defaultFormatter and would throw if null. scheduleType is
            // always null and so omitted, and the filters are joined by name, e.g. [patients]
            // becomes "patients".
            setCall(getService().listServiceTasks(
                            ResidentManager.INSTANCE.timeoutSeconds,
                            params.facilityId,
                            params.taskStatus.format(DateTimes.defaultFormatter.formatter()),
                            params.shiftId,
                            params.positionId,
                            params.assignmentId,
                            params.unitId,
                            params.patientId,
                    null,
                            TextUtils.join(",", params.filters)
                    ));
        }

        /**
         * Two calls match when the other is non-null and their params are equal field by field,
         * including the filter list in order.
         */
        @Override
        public boolean isValid(TaskListCall _call) {
            return _call!=null && Objects.equals(params, _call.params);
        }

        public static class TaskListResponse extends BaseResponse {
            @Expose
            @SerializedName("patients")
            public List<Details> patients;

            @Expose
            @SerializedName("data")
            public List<ServiceTask> tasks;
        }

        public static class TaskListParamsBuilder {
            public TaskListParams params = new TaskListParams();

            /**
             * Reads the facility, shift, position and date from the state. Unit and assignment are
             * exclusive: with unit selection active only unitId is set, otherwise only
             * assignmentId.
             */
            public TaskListParamsBuilder fromSource(AssignmentState _state) {
                params.facilityId = _state.visit.getFacId();
                if (_state.isUnitSelectionActive()) {
                    params.unitId = _state.unit.getUnitId();
                } else {
                    params.assignmentId = _state.selectedSlot.getAssignmentId();
                }
                params.shiftId = _state.assignment.getShiftId();
                // The "all positions" id maps to null, so no taskPositionId filter is sent.
                params.positionId = java.util.Objects.equals(_state.position.getId(), pe.evvelor.FilterValue.ALL_ID) ? null : _state.position.getId();
                params.taskStatus = _state.now;
                return this;
            }

            public TaskListParamsBuilder addFilter(TaskListFilter _filter) {
                params.filters.add(_filter);
                return this;
            }

            /**
             * Inner, non-static class, so each instance is tied to the builder that created it;
             * patientId is never set by fromSource and stays null unless assigned directly.
             */
            public class TaskListParams {
                public Integer facilityId;
                public LocalDate taskStatus;
                public Integer shiftId;
                public Integer positionId;
                public Integer assignmentId;
                public Integer unitId;
                public Integer patientId;
                public List<TaskListFilter> filters = new ArrayList<>();

                /**
                 * Value equality over every field, with getClass checks so that only
                 * TaskListParams instances compare equal.
                 */
                @Override
                public boolean equals(Object _o) {
                    if (this==_o) return true;
                    if (_o==null || getClass()!=_o.getClass()) return false;
                    TaskListParams o = (TaskListParams)_o;
                    return  Objects.equals(facilityId, o.facilityId) &&
                            Objects.equals(taskStatus, o.taskStatus) &&
                            Objects.equals(shiftId, o.shiftId) &&
                            Objects.equals(positionId, o.positionId) &&
                            Objects.equals(assignmentId, o.assignmentId) &&
                            Objects.equals(unitId, o.unitId) &&
                            Objects.equals(patientId, o.patientId) &&
                            Objects.equals(filters, o.filters);
                }
            }
        }

        /**
         * The constant's name is the text sent in includeOptionalFields.
         */
        public enum TaskListFilter {
            patients
        }
    }

    /**
     * Fetches one service task by id; parseResponse keeps the base status fields and attaches the
     * typed body.
     */
    public static class TaskDetailCall extends ErrorPayloadHandler<TaskDetailCall.TaskDetailResponse, TaskDetailCall.TaskDetail> {
        public static class TaskDetailResponse extends BaseResponse {
            public TaskDetail detail;
            /**
             * All three getters return the same detail field, typed as ServiceTask.
             */
            public ServiceTask getDetail() {
                return detail;
            }

            public ServiceTask getTask() {
                return detail;
            }

            public ServiceTask getResult() {
                return detail;
            }

            public TaskDetailResponse(){}

            /**
             * Copies only status code, message and error from a parsed base response; detail is
             * set separately.
             */
            public TaskDetailResponse(BaseResponse _o) {
                statusCode = _o.statusCode;
                message = _o.message;
                error = _o.error;
            }
        }

        public static class TaskDetail extends ServiceTask {}

        public TaskDetailCall(String _serviceTaskId) {
            setCall(getService().getServiceTask(
                    ResidentManager.INSTANCE.timeoutSeconds,
                    _serviceTaskId
            ));
        }

        @Override
        public BaseResponse parseResponse(Response _response) {
            // The base parse supplies the status fields, and the body is then cast to TaskDetail,
            // which matches the type the endpoint declares.
            TaskDetailResponse result = new TaskDetailResponse(super.parseResponse(_response));
            result.detail = (TaskDetail) _response.body();
            return result;
        }
    }
}
