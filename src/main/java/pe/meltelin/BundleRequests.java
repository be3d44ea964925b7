/*
 * Builds Retrofit calls for the two bundle endpoints and turns their replies into typed responses.
 * Each request class sets its call from the shared BundleApi proxy in its constructor. Its
 * parseResponse lets the ErrorPayloadHandler base produce a BaseResponse, copies that response's
 * requestId, statusCode and message into a new typed response, then attaches the raw BatchResponse
 * body as the bundle. The observation request also rewrites every sub-request of the batch it is
 * given before the call is built.
 */
package pe.meltelin;

import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;

import pe.network.BaseResponse;
import retrofit2.Response;
import pe.torvoza.ResidentManager;
import filters.api2.ApiClient;
import filters.api2.ErrorPayloadHandler;
import filters.batch.BatchRequest;
import filters.batch.BatchResponse;
import filters.batch.BatchSubRequest;

public class BundleRequests implements Serializable {

    /**
     * Created once when the class loads and shared by both request classes.
     */
    private static BundleApi api = ApiClient.instance.create(CEApplication.instance, BundleApi.class);

    public static BundleApi getApi() {
        return api;
    }

    public static class ObservationBundleRequest extends ErrorPayloadHandler<ObservationBundleRequest.ObservationBundleResponse, BatchResponse> {
        public ObservationBundleRequest(BatchRequest batch) {
            // Changes the caller's BatchRequest in place: every sub-request is set to POST
            // /observations, replacing any method or URL it already had.
            for (BatchSubRequest subRequest: batch.getRequests()) {
                // Add default methods to sub requests
                subRequest.setMethod("POST");
                subRequest.setRelativeUrl("/observations");
            }

            // ResidentManager.INSTANCE.timeoutSeconds fills the orgId path segment, the same value
            // OrgApiModels passes.
            setCall(getApi().fetchObservationsBundle(ResidentManager.INSTANCE.timeoutSeconds, batch));
        }

        public static class ObservationBundleResponse extends BaseResponse {

            /**
             * Holds the raw batch body; only parseResponse sets it, not JSON mapping.
             */
            public BatchResponse bundle;

            public BatchResponse getBundle() {
                return bundle;
            }

            public ObservationBundleResponse() {

            }
            /**
             * Copies the three BaseResponse fields so the status and error details from the base
             * parse survive in the typed response.
             */
            public ObservationBundleResponse(BaseResponse response) {
                this.requestId = response.requestId;
                this.statusCode = response.statusCode;
                this.message = response.message;
            }


        }

        @Override
        public BaseResponse parseResponse(Response callback) {
            ObservationBundleResponse response = new ObservationBundleResponse(super.parseResponse(callback));
            // Retrofit's body() is null for an unsuccessful HTTP reply, so bundle is then null
            // while the copied status fields remain.
            response.bundle = (BatchResponse) callback.body();
            return response;
        }
    }

    public static class OrderAdministrationBundleRequest extends ErrorPayloadHandler<OrderAdministrationBundleRequest.OrderAdministrationBundleResponse, BatchResponse> {

        public OrderAdministrationBundleRequest(BatchRequest batch) {
            // Unlike the observation request, this one sends the batch as given and leaves its
            // sub-requests untouched.
            setCall(getApi().fetchOrderAdministrationsBundle(ResidentManager.INSTANCE.timeoutSeconds, batch));
        }

        @Override
        public BaseResponse parseResponse(Response callback) {
            OrderAdministrationBundleResponse response = new OrderAdministrationBundleResponse(super.parseResponse(callback));
            response.bundle = (BatchResponse) callback.body();
            return response;
        }


        public static class OrderAdministrationBundleResponse extends BaseResponse {

            public BatchResponse bundle;

            public BatchResponse getBundle() {
                return bundle;
            }

            public OrderAdministrationBundleResponse() {
            }

            public OrderAdministrationBundleResponse(BaseResponse response) {
                this.requestId = response.requestId;
                this.statusCode = response.statusCode;
                this.message = response.message;
            }

        }

    }

}
