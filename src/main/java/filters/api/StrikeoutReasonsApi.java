package filters.api;

import pe.eb2.Call;
import filters.http.GET;
import filters.http.Path;
import filters.http.Query;
import filters.service.ApiService;

@ApiService(type = 3)
public interface StrikeoutReasonsApi {

    /**
     * The limit parameter goes out under the facId query name.
     */
    @GET("/api/internal/preview1/orgs/{orgId}/strikeout-reasons")
    Call<StrikeoutReasons.StrikeoutReasonsRequest.StrikeoutReasonsResponse> listStrikeoutReasons(
            @Path("orgId") Integer orgId, @Query("facId") Integer limit);
}
