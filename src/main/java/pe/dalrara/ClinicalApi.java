/*
 * Retrofit request wrappers for a resident's clinical data: allergies, advance directives, care
 * plan kardexes, nutrition orders and the patient record. Each nested request builds its Call in
 * the constructor from one shared ClinicalApiService and hands it to its handler base class
 * through setCall. The value of ResidentManager.INSTANCE.timeoutSeconds fills the orgId path
 * segment on every endpoint. The response classes extend BaseResponse, and Gson fills their
 * annotated fields from the JSON keys "data", "paging" and "outliers". Only PatientRequest parses
 * the body by hand, because that endpoint returns the record without a wrapper.
 */
package pe.dalrara;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.List;

import pe.network.BaseResponse;
import pe.torvoza.ResidentManager;
import filters.api2.ApiClient;
import filters.api2.ErrorPayloadHandler;
import filters.api2.ErrorResponseHandler;
import pe.obvara.Paging;
import pe.selritix.Allergy;
import pe.selritix.CareItem;
import pe.selritix.CarePlan;
import pe.selritix.DietProfile;
import pe.selritix.Resident;
import retrofit2.Response;

public class ClinicalApi implements Serializable {

    /**
     * Created once when the class loads, using the application instance; every request here shares
     * it.
     */
    private static ClinicalApiService clinicalApi = ApiClient.instance.create(CEApplication.instance, ClinicalApiService.class);

    public static class AdvanceDirectivesRequest extends ErrorResponseHandler<AdvanceDirectivesRequest.AdvanceDirectivesResponse> {
        /**
         * Sent as the pageSize query parameter, and no page index is passed, so the response's
         * paging field describes what came back.
         */
        private static final int DEFAULT_PAGE_SIZE = 200;

        public static class AdvanceDirectivesResponse extends BaseResponse {
            @Expose
            @SerializedName("data")
            public List<CarePlan> directives;
            @Expose
            @SerializedName("paging")
            public Paging paging;
        }

        public AdvanceDirectivesRequest(Integer num) {
            // num is the patient id query parameter.
            setCall(ClinicalApi.getClinicalApi().getAdvanceDirectives(ResidentManager.INSTANCE.timeoutSeconds, num, DEFAULT_PAGE_SIZE));
        }
    }

    public static class AllergyRequest extends ErrorResponseHandler<AllergyRequest.AllergyResponse> {
        private static final int DEFAULT_PAGE_SIZE = 200;

        public static class AllergyResponse extends BaseResponse {
            @Expose
            @SerializedName("data")
            public List<Allergy> allergies;
            @Expose
            @SerializedName("outliers")
            public String outliers;
            @Expose
            @SerializedName("paging")
            public Paging paging;
        }

        /**
         * Same shape as the advance directives request: num is the patient id, and pageSize is
         * 200.
         */
        public AllergyRequest(Integer num) {
            setCall(ClinicalApi.getClinicalApi().getAllergyIntolerances(ResidentManager.INSTANCE.timeoutSeconds, num, DEFAULT_PAGE_SIZE));
        }
    }

    public static class CarePlanKardexRequest extends ErrorResponseHandler<CarePlanKardexRequest.CarePlanKardexResponse> {

        public static class CarePlanKardexResponse extends BaseResponse {
            @Expose
            @SerializedName("data")
            public List<CareItem> items;
        }

        /**
         * The patient id list is joined with commas, so [12, 34] is sent as "12,34"; num is facId,
         * num2 is itemPositionId and bool is shouldIncludeTasks.
         */
        public CarePlanKardexRequest(Integer num, List<Integer> list, Integer num2, Boolean bool) {
            setCall(ClinicalApi.getClinicalApi().getCarePlanKardexes(ResidentManager.INSTANCE.timeoutSeconds, num, TextUtils.join(",", list), num2, bool));
        }

        public CarePlanKardexRequest(Integer num, Integer num2) {
            // Single-patient form: num2 becomes the patientIds text, itemPositionId is null so
            // Retrofit leaves it out, and tasks are always included.
            setCall(ClinicalApi.getClinicalApi().getCarePlanKardexes(ResidentManager.INSTANCE.timeoutSeconds, num, Integer.toString(num2.intValue()), null, Boolean.TRUE));
        }
    }

    public static class NutritionOrdersRequest extends ErrorResponseHandler<NutritionOrdersRequest.NutritionOrdersResponse> {

        public static class NutritionOrdersResponse extends BaseResponse {
            @Expose
            @SerializedName("data")
            public List<DietProfile> orders;
        }

        public NutritionOrdersRequest(Integer num) {
            // Sends only the patient id, with no page size.
            setCall(ClinicalApi.getClinicalApi().getNutritionOrders(ResidentManager.INSTANCE.timeoutSeconds, num));
        }
    }

    /**
     * The second type argument is the raw body type, because getPatient returns a bare
     * PatientRecord instead of a BaseResponse wrapper.
     */
    public static class PatientRequest extends ErrorPayloadHandler<PatientRequest.PatientResponse, PatientRequest.PatientRecord> {

        public static class PatientRecord extends Resident {
        }

        public static class PatientResponse extends BaseResponse {
            /**
             * Not a Gson field; parseResponse fills it from the body.
             */
            public PatientRecord patient;

            public PatientResponse() {
            }

            /** Copies the error state of a generic response. */
            public PatientResponse(BaseResponse baseResponse) {
                // Copies only error, message and statusCode; the patient field stays null until
                // parseResponse sets it.
                this.error = baseResponse.error;
                this.message = baseResponse.message;
                this.statusCode = baseResponse.statusCode;
            }

            public Resident getPatient() {
                return this.patient;
            }
        }

        @Override
        public BaseResponse parseResponse(Response response) {
            // Error fields come from the generic parse. The record is then cast from response.body(),
            // which must hold a PatientRecord or be null.
            PatientResponse patientResponse = new PatientResponse(super.parseResponse(response));
            patientResponse.patient = (PatientRecord) response.body();
            return patientResponse;
        }

        public PatientRequest(Integer num, String str) {
            // num is the patientId path segment, and str is passed unchanged as
            // includeOptionalFields.
            setCall(ClinicalApi.getClinicalApi().getPatient(ResidentManager.INSTANCE.timeoutSeconds, num, str));
        }
    }

    public static ClinicalApiService getClinicalApi() {
        return clinicalApi;
    }
}
