/*
 * Groups four request wrappers for medication alerts, each built on ErrorResponseHandler around
 * one call from the shared MedicationAlertApi. Each wrapper's constructor asks the API for its
 * call and hands it to setCall. It passes ResidentManager.INSTANCE.timeoutSeconds as the first
 * argument and the order or task id as the second. Each nested response type maps the JSON "data"
 * array to a typed list. Black-box, interaction and allergy alerts are looked up by an int order
 * id, overdose alerts by a String order task id.
 */
package pe.bribeno;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.List;

import pe.network.BaseResponse;
import pe.jalnoza.MedicationOrderSupply;
import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;
import pe.torvoza.ResidentManager;

public class AlertServices implements Serializable {

    /**
     * Created once when the class loads, from ApiClient.instance and CEApplication.instance, so
     * both must already exist the first time any wrapper here is used; every wrapper shares this
     * one proxy.
     */
    private static MedicationAlertApi api = ApiClient.instance.create(CEApplication.instance, MedicationAlertApi.class);

    /**
     * getAlertApi and getMedicationAlertApi return the same static proxy, so the wrappers may use
     * either.
     */
    public static MedicationAlertApi getAlertApi() {
        return api;
    }

    public static MedicationAlertApi getMedicationAlertApi() { return api; }

    public static class BlackBoxAlerts extends ErrorResponseHandler<BlackBoxAlerts.BlackBoxAlertResponse> {
        public BlackBoxAlerts(int orderId) {
            setCall(getMedicationAlertApi().fetchBlackBoxAlerts(ResidentManager.INSTANCE.timeoutSeconds, orderId));
        }

        public static class BlackBoxAlertResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<MedicationOrderSupply> data;
        }
    }

    public static class InteractionAlerts extends ErrorResponseHandler<InteractionAlerts.InteractionAlertResponse> {

        public InteractionAlerts(int orderId) {
            setCall(getAlertApi().fetchInteractionAlerts(ResidentManager.INSTANCE.timeoutSeconds, orderId));
        }

        public static class InteractionAlertResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<pe.ixvidex.MedicationOrderAlert> data;
        }
    }

    public static class AllergyAlerts extends ErrorResponseHandler<AllergyAlerts.AllergyAlertResponse> {

        public AllergyAlerts(int orderId) {
            setCall(getAlertApi().fetchAllergyAlerts(ResidentManager.INSTANCE.timeoutSeconds, orderId));
        }

        public static class AllergyAlertResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<pe.alrilix.MedicationOrderAlert> data;
        }
    }

    public static class OverdoseAlerts extends ErrorResponseHandler<OverdoseAlerts.OverdoseAlertResponse> {

        public OverdoseAlerts(String orderTaskId) {
            setCall(getAlertApi().fetchOverdoseAlerts(ResidentManager.INSTANCE.timeoutSeconds, orderTaskId));
        }

        public static class OverdoseAlertResponse extends BaseResponse {
            @SerializedName("data")
            @Expose
            public List<pe.zalrino.MedicationOrderAlert> data;
        }
    }

}
