/*
 * Retrofit declarations for an organisation's service tasks: one GET lists tasks filtered by query
 * parameters, and the other fetches a single task by its id.
 */
package pe.fenbemex;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import pe.network.ApiService;

@ApiService(type = 3)
public interface TaskApi {
    /**
     * Retrofit leaves out any query parameter passed as null, so unset filters are not sent;
     * includeOptionalFields carries a comma-separated list of names.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/service-tasks")
    Call<TaskRepository.TaskListCall.TaskListResponse> listServiceTasks(
            @Path("orgId") Integer _orgId,
            @Query("facId") Integer _facId,
            @Query("taskDate") String _taskDate,
            @Query("shiftId") Integer _shiftId,
            @Query("taskPositionId") Integer _taskPositionId,
            @Query("assignmentId") Integer _assignmentId,
            @Query("unitId") Integer _unitId,
            @Query("patientId") Integer _patientId,
            @Query("scheduleType") String _scheduleType,
            @Query("includeOptionalFields") String _includeOptionalFields
    );

    /**
     * The response body is parsed straight into TaskDetail, which TaskDetailCall casts back when
     * it parses the response.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/service-tasks/{serviceTaskId}")
    Call<TaskRepository.TaskDetailCall.TaskDetail> getServiceTask(
            @Path("orgId") Integer _orgId,
            @Path("serviceTaskId") String _serviceTaskId
    );
}
