/*
 * Builds the Retrofit calls that list house tasks and fetch one house task by id, both on one
 * lazily created HouseTaskApi. Each call class sets its Retrofit call in its constructor, so
 * constructing a call is what first triggers getService. The list call keeps its query so two
 * calls can be compared field by field. The detail call rebuilds the superclass's parsed status
 * into its own response type, with the decoded body as the task.
 */
package pe.housetasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.util.List;

import filters.api2.ApiClient;
import filters.api2.ErrorPayloadHandler;
import filters.api2.ErrorResponseHandler;
import pe.houses.HouseTask;
import pe.network.ApiService;
import pe.network.BaseResponse;
import pe.torvoza.ResidentManager;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The house-task list and detail calls (like TaskRepository for service tasks). */
public class HouseTaskRepository {

    /**
     * Type 3 makes ApiClient build this interface against the Open API base URL.
     */
    @ApiService(type = 3)
    public interface HouseTaskApi {
        /**
         * The leading slash makes Retrofit resolve the path from the host of the base URL,
         * ignoring any path the base URL has.
         */
        @GET("/api/internal/preview1/orgs/{orgId}/house-tasks")
        Call<HouseTaskListCall.HouseTaskListResponse> listHouseTasks(@Path("orgId") Integer orgId, @Query("facId") Integer facId,
                @Query("zoneId") Integer zoneId, @Query("unitId") Integer unitId, @Query("assignmentId") Integer assignmentId,
                @Query("count") Integer count);

        @GET("/api/internal/preview1/orgs/{orgId}/house-tasks/{houseTaskId}")
        Call<HouseTask> getHouseTask(@Path("orgId") Integer orgId, @Path("houseTaskId") String houseTaskId);
    }

    private static HouseTaskApi service;

    /**
     * Synchronized so that concurrent first callers create a single service, which every later
     * call returns.
     */
    public static synchronized HouseTaskApi getService() {
        if (service == null) {
            service = ApiClient.instance.create(CEApplication.instance, HouseTaskApi.class);
        }
        return service;
    }

    public static class HouseTaskListCall extends ErrorResponseHandler<HouseTaskListCall.HouseTaskListResponse>
            implements filters.api2.RetrievalController.Validator<HouseTaskListCall> {

        /**
         * Kept so that isValid can compare this call's query with another call's query.
         */
        public final Params params;

        /** The to-do list's refresh tracker reuses the last response while the query stays the same. */
        @Override
        public boolean isValid(HouseTaskListCall other) {
            // A match needs all five fields equal, and Objects.equals treats two nulls as equal.
            // For example, facility 7 and unit 3 with limit 50 does not match the same query with
            // limit 100, and a null other never matches.
            return other != null && java.util.Objects.equals(params.facilityId, other.params.facilityId)
                    && java.util.Objects.equals(params.zoneId, other.params.zoneId) && java.util.Objects.equals(params.unitId, other.params.unitId)
                    && java.util.Objects.equals(params.assignmentId, other.params.assignmentId) && java.util.Objects.equals(params.limit, other.params.limit);
        }

        /** The query: facility, zone, unit or assignment, and the most tasks to list. */
        public static class Params {
            public Integer facilityId;
            public Integer zoneId;
            public Integer unitId;
            public Integer assignmentId;
            public Integer limit;
        }

        public static class ParamsBuilder {
            /**
             * Starts with every field null, which leaves those query parameters out of the
             * request.
             */
            public Params params = new Params();
        }

        /**
         * The task list is read from the body's "data" key.
         */
        public static class HouseTaskListResponse extends BaseResponse {
            @Expose
            @SerializedName("data")
            public List<HouseTask> items;
        }

        public HouseTaskListCall(Params params) {
            this.params = params;
            // The orgId path segment is filled from ResidentManager.INSTANCE.timeoutSeconds, and
            // Retrofit omits any query parameter whose value is null.
            setCall(getService().listHouseTasks(ResidentManager.INSTANCE.timeoutSeconds, params.facilityId, params.zoneId,
                    params.unitId, params.assignmentId, params.limit));
        }
    }

    /**
     * The endpoint's body decodes to a bare HouseTask, not to a response object, so parseResponse
     * has to wrap it.
     */
    public static class HouseTaskDetailCall extends ErrorPayloadHandler<HouseTaskDetailCall.HouseTaskDetailResponse, HouseTask> {

        public static class HouseTaskDetailResponse extends BaseResponse {
            public HouseTask task;

            public HouseTask getTask() {
                return task;
            }

            public HouseTask getResult() {
                return task;
            }
        }

        public HouseTaskDetailCall(String houseTaskId) {
            setCall(getService().getHouseTask(ResidentManager.INSTANCE.timeoutSeconds, houseTaskId));
        }

        @Override
        public BaseResponse parseResponse(Response response) {
            // Status, message and error details come from the superclass parse, and only the task
            // is taken from the body.
            BaseResponse base = super.parseResponse(response);
            HouseTaskDetailResponse result = new HouseTaskDetailResponse();
            result.statusCode = base.statusCode;
            result.message = base.message;
            result.error = base.error;
            result.errorDetail = base.errorDetail;
            // The cast holds because getHouseTask is declared as Call<HouseTask>. On an error
            // response Retrofit's body() is null, so task stays null.
            result.task = (HouseTask) response.body();
            return result;
        }
    }
}
