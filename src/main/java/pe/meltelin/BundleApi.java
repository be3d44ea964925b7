package pe.meltelin;

import pe.e5.ApiService;
import pe.eb2.Call;
import pe.gb.Body;
import pe.gb.POST;
import pe.gb.Path;
import filters.batch.BatchRequest;
import filters.batch.BatchResponse;

/**
 * Both endpoints take a batch of sub-requests in the body and answer with a matching batch
 * response.
 */
@ApiService(type = 3)
public interface BundleApi {

    @POST("/api/internal/preview1/orgs/{orgId}/order-administrations-bundle")
    Call<BatchResponse> fetchOrderAdministrationsBundle(@Path("orgId") Integer orgId, @Body BatchRequest batch);

    @POST("/api/internal/preview1/orgs/{orgId}/observations-bundle")
    Call<BatchResponse> fetchObservationsBundle(@Path("orgId") Integer orgId, @Body BatchRequest batch);

}
