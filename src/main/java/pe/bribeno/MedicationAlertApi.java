/*
 * Declares the Retrofit GET endpoints behind AlertServices: three read alerts of a medication
 * order and one reads overdose alerts of a medication task, each with the org id and the order or
 * task id filled into the path.
 */
package pe.bribeno;

import pe.network.ApiService;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Call;

@ApiService(type = 3)
public interface MedicationAlertApi {

    @GET("api/internal/preview1/orgs/{orgId}/medication-orders/{orderId}/black-box-alerts")
    Call<AlertServices.BlackBoxAlerts.BlackBoxAlertResponse> fetchBlackBoxAlerts
            (@Path("orgId") Integer orgId, @Path("orderId") Integer orderId);

    @GET("api/internal/preview1/orgs/{orgId}/medication-orders/{orderId}/interaction-alerts")
    Call<AlertServices.InteractionAlerts.InteractionAlertResponse> fetchInteractionAlerts
            (@Path("orgId") Integer orgId, @Path("orderId") Integer orderId);

    @GET("api/internal/preview1/orgs/{orgId}/medication-orders/{orderId}/allergy-alerts")
    Call<AlertServices.AllergyAlerts.AllergyAlertResponse> fetchAllergyAlerts
            (@Path("orgId") Integer orgId, @Path("orderId") Integer orderId);

    /**
     * This path uses medication-tasks and a String id, which Retrofit URL-encodes when
     * substituting it into the path.
     */
    @GET("api/internal/preview1/orgs/{orgId}/medication-tasks/{orderTaskId}/overdose-alerts")
    Call<AlertServices.OverdoseAlerts.OverdoseAlertResponse> fetchOverdoseAlerts
            (@Path("orgId") Integer orgId, @Path("orderTaskId") String orderTaskId);

}
