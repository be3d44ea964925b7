/*
 * Wraps the unscheduled-documentation POST in three parts: a proxy made once at class load, a
 * request whose constructor prepares the Call with the organisation value from ResidentManager,
 * and a response carrying the ids the server returns.
 */
package filters.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;

import app.documentation.ServiceDocumentation;
import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;
import pe.network.BaseResponse;
import pe.torvoza.ResidentManager;

public class UnscheduledServiceDocumentationRequests implements Serializable {
    private static UnscheduledServiceDocumentationApi api = ApiClient.instance.create(CEApplication.instance, UnscheduledServiceDocumentationApi.class);

    public static UnscheduledServiceDocumentationApi getApi() {
        return api;
    }

    public static class UnscheduledServiceDocumentationRequest extends ErrorResponseHandler<UnscheduledServiceDocumentationRequest.UnscheduledServiceDocumentationResponse> {

        public UnscheduledServiceDocumentationRequest(ServiceDocumentation serviceDocumentation) {

            setCall(getApi().createUnscheduledServiceDocumentation(ResidentManager.INSTANCE.timeoutSeconds, serviceDocumentation));
        }

        /**
         * Returns three ids: the new document id and its task id as strings, and the service
         * request id as an Integer. Gson leaves any of them null when its key is missing from the
         * JSON.
         */
        public static class UnscheduledServiceDocumentationResponse extends BaseResponse {
            @Expose
            @SerializedName("serviceDocumentationId")
            public String serviceDocumentationId;
            @Expose
            @SerializedName("serviceTaskId")
            public String serviceTaskId;
            @Expose
            @SerializedName("serviceRequestId")
            public Integer serviceRequestId;

        }
    }



}
