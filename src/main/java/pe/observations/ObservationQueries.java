/*
 * Fetches a resident's latest observations. ObservationsApi declares the Retrofit GET, and
 * ObservationsRequest builds that call through ApiClient in its constructor and hands it to
 * ErrorResponseHandler with setCall, so each request already holds its one call when it is made.
 * The body's data array is read into a list of Vitals.
 */
package pe.observations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.util.List;

import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;
import pe.network.ApiService;
import pe.network.BaseResponse;
import pe.pelronix.Vitals;
import pe.torvoza.ResidentManager;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The resident's latest observations (vital signs), which prefill the documentation questions. */
public class ObservationQueries {

    @ApiService(type = 3)
    public interface ObservationsApi {
        /**
         * orgId fills the path segment and patientId becomes the patientId query parameter;
         * Retrofit leaves out a query parameter whose value is null.
         */
        @GET("/api/internal/preview1/orgs/{orgId}/observations")
        Call<ObservationsRequest.ObservationsResponse> listObservations(@Path("orgId") Integer orgId, @Query("patientId") Integer patientId);
    }

    public static class ObservationsRequest extends ErrorResponseHandler<ObservationsRequest.ObservationsResponse> {

        public ObservationsRequest(Integer patientId) {
            // The call is built here, once, for this one patient.
            setCall(ApiClient.instance.create(CEApplication.instance, ObservationsApi.class).listObservations(ResidentManager.INSTANCE.timeoutSeconds, patientId));
        }

        public static class ObservationsResponse extends BaseResponse {
            /**
             * If the JSON has no data key, Gson leaves this list null rather than empty.
             */
            @Expose
            @SerializedName("data")
            public List<Vitals> data;
        }
    }
}
