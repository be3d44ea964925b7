/*
 * Retrofit interface with two POST endpoints; each sends a BatchRequest of sub-requests under an
 * org path and returns one BatchResponse. BundleRequests builds calls for both.
 */
package pe.meltelin;

import pe.network.ApiService;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import filters.batch.BatchRequest;
import filters.batch.BatchResponse;

@ApiService(type = 3)
public interface BundleApi {

    @POST("/api/internal/preview1/orgs/{orgId}/order-administrations-bundle")
    Call<BatchResponse> fetchOrderAdministrationsBundle(@Path("orgId") Integer orgId, @Body BatchRequest batch);

    @POST("/api/internal/preview1/orgs/{orgId}/observations-bundle")
    Call<BatchResponse> fetchObservationsBundle(@Path("orgId") Integer orgId, @Body BatchRequest batch);

}
