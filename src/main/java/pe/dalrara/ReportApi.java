/*
 * Requests for two report downloads, assessment and service plan, that return raw ResponseBody
 * streams. Marked with @Streaming, Retrofit hands back the body without first reading it fully
 * into memory, so callers read the bytes themselves. Both requests build their Call in the
 * constructor from one shared ReportApiService, and the value of
 * ResidentManager.INSTANCE.timeoutSeconds fills the orgId path segment. The empty response classes
 * carry only BaseResponse state for the ErrorPayloadHandler base class.
 */
package pe.dalrara;

import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;

import pe.network.ApiService;
import pe.network.BaseResponse;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import pe.torvoza.ResidentManager;
import filters.api2.ApiClient;
import filters.api2.ErrorPayloadHandler;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class ReportApi implements Serializable {

    /**
     * Created once when the class loads and shared by both requests.
     */
    private static ReportApiService reportService = ApiClient.instance.create(CEApplication.instance, ReportApiService.class);

    public static class AssessmentReportRequest extends ErrorPayloadHandler<AssessmentReportRequest.AssessmentReportResponse, ResponseBody> {

        public static class AssessmentReportResponse extends BaseResponse {
        }

        public AssessmentReportRequest(Integer num, Integer num2) {
            ReportApiService reportApiService = ReportApi.getReportService();
            ResidentManager residentManager = ResidentManager.INSTANCE;
            // Positional mapping: timeoutSeconds goes to orgId, getLimit() to facId, num to
            // patientId and num2 to templateAssessId.
            setCall(reportApiService.getAssessmentReport(residentManager.timeoutSeconds, residentManager.getLimit(), num, num2));
        }
    }

    public static class ServicePlanReportRequest extends ErrorPayloadHandler<ServicePlanReportRequest.ServicePlanReportResponse, ResponseBody> {

        public static class ServicePlanReportResponse extends BaseResponse {
        }

        public ServicePlanReportRequest(Integer num) {
            // num is the patient id; this report takes no facility or template argument.
            setCall(ReportApi.getReportService().getServicePlanReport(ResidentManager.INSTANCE.timeoutSeconds, num));
        }
    }

    @ApiService(type = 3)
    public interface ReportApiService {
        @GET("/api/internal/preview1/orgs/{orgId}/assessment-report")
        @Streaming

        Call<ResponseBody> getAssessmentReport(@Path("orgId") Integer num, @Query("facId") Integer num2, @Query("patientId") Integer num3, @Query("templateAssessId") Integer num4);

        @GET("/api/internal/preview1/orgs/{orgId}/service-plan-report")
        @Streaming

        Call<ResponseBody> getServicePlanReport(@Path("orgId") Integer num, @Query("patientId") Integer num2);
    }

    public static ReportApiService getReportService() {
        return reportService;
    }
}
