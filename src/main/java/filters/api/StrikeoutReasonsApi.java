/*
 * Retrofit declaration of the strikeout-reasons GET. The organisation fills the path, and the
 * second argument, named limit, is sent as the facId query parameter.
 */
package filters.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import pe.network.ApiService;

@ApiService(type = 3)
public interface StrikeoutReasonsApi {

    @GET("/api/internal/preview1/orgs/{orgId}/strikeout-reasons")
    Call<StrikeoutReasons.StrikeoutReasonsRequest.StrikeoutReasonsResponse> listStrikeoutReasons(
            @Path("orgId") Integer orgId, @Query("facId") Integer limit);
}
