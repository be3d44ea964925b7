/*
 * Retrofit interface for the internal preview1 endpoints under one org, marked with ApiService
 * type 3 like ReportApiService. Each method's first argument fills {orgId}. Four methods return
 * JSON wrappers that extend BaseResponse, while getPatient returns the record directly, and
 * PatientRequest wraps it.
 */
package pe.dalrara;

import pe.network.ApiService;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

@ApiService(type = 3)

public interface ClinicalApiService {
    @GET("/api/internal/preview1/orgs/{orgId}/allergyintolerances")

    Call<ClinicalApi.AllergyRequest.AllergyResponse> getAllergyIntolerances(@Path("orgId") Integer num, @Query("patientId") Integer num2, @Query("pageSize") Integer num3);

    /**
     * patientIds is one comma-separated string, not a repeated query parameter.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/care-plan-kardexes")

    Call<ClinicalApi.CarePlanKardexRequest.CarePlanKardexResponse> getCarePlanKardexes(@Path("orgId") Integer num, @Query("facId") Integer num2, @Query("patientIds") String str, @Query("itemPositionId") Integer num3, @Query("shouldIncludeTasks") Boolean bool);

    @GET("/api/internal/preview1/orgs/{orgId}/advance-directives-consents")

    Call<ClinicalApi.AdvanceDirectivesRequest.AdvanceDirectivesResponse> getAdvanceDirectives(@Path("orgId") Integer num, @Query("patientId") Integer num2, @Query("pageSize") Integer num3);

    /**
     * Here patientId is a path segment, whereas the other endpoints take it as a query parameter.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/patients/{patientId}")

    Call<ClinicalApi.PatientRequest.PatientRecord> getPatient(@Path("orgId") Integer num, @Path("patientId") Integer num2, @Query("includeOptionalFields") String str);

    @GET("/api/internal/preview1/orgs/{orgId}/nutrition-orders")

    Call<ClinicalApi.NutritionOrdersRequest.NutritionOrdersResponse> getNutritionOrders(@Path("orgId") Integer num, @Query("patientId") Integer num2);
}
