package filters.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.List;

import app.documentation.TaskAssignment;
import app.documentation.TaskRecord;
import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;
import pe.network.BaseResponse;
import pe.torvoza.ResidentManager;

/**
 * Builds ready-to-send requests for the two apply-to-all endpoints. One service proxy is created
 * at class load from the shared ApiClient. Each nested request's constructor immediately binds its
 * Call through setCall, taking the organisation path value from ResidentManager. The nested
 * responses add a list of returned ids to BaseResponse.
 */
public class ApplyToAllRequests implements Serializable {

    /**
     * Created during class initialization, so CEApplication.instance must already be set before
     * anything touches this class.
     */
    private static ApplyToAllApi api = ApiClient.instance.create(CEApplication.instance, ApplyToAllApi.class);

    public static ApplyToAllApi getApi() {
        return api;
    }

    public static class ApplyServiceDocumentationsRequest
            extends ErrorResponseHandler<ApplyServiceDocumentationsRequest.ApplyServiceDocumentationsResponse> {
        public ApplyServiceDocumentationsRequest(TaskAssignment assignment) {
            // ResidentManager.INSTANCE.timeoutSeconds is the value that fills the orgId path
            // segment.
            setCall(getApi().applyServiceDocumentationsToAll(ResidentManager.INSTANCE.timeoutSeconds, assignment));
        }

        public static class ApplyServiceDocumentationsResponse extends BaseResponse {
            /**
             * Filled from the serviceDocumentationIds key of the JSON reply.
             */
            @Expose
            @SerializedName("serviceDocumentationIds")
            public List<String> serviceDocumentationIds;
        }
    }

    public static class ApplyOrderAdministrationsRequest
            extends ErrorResponseHandler<ApplyOrderAdministrationsRequest.ApplyOrderAdministrationsResponse> {
        public ApplyOrderAdministrationsRequest(TaskRecord taskRecord) {
            setCall(getApi().applyOrderAdministrationsToAll(ResidentManager.INSTANCE.timeoutSeconds, taskRecord));
        }

        public static class ApplyOrderAdministrationsResponse extends BaseResponse {
            /**
             * Filled from the orderAdministrationIds key of the JSON reply.
             */
            @Expose
            @SerializedName("orderAdministrationIds")
            public List<String> orderAdministrationIds;
        }
    }
}
