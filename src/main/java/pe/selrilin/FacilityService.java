/*
 * Retrofit interface for the facility endpoints. Path segments are filled from the @Path arguments
 * and the remaining arguments become query parameters.
 */
package pe.selrilin;

import retrofit2.Call;

import pe.network.ApiService;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@ApiService(type = 3)
public interface FacilityService {

  /**
   * The leading slash makes each path resolve from the server root, dropping any path part of the
   * base URL.
   */
  @GET("/api/internal/preview1/orgs/{orgId}/facs/{facId}")
  Call<FacilityApi.FacilityDetailRequest.FacilityDetail> getFacility(@Path("orgId") Integer orgId,
      @Path("facId") Integer facId, @Query("includeOptionalFields") String type);

  @GET("/api/internal/preview1/orgs/{orgId}/facs")
  Call<FacilityApi.FacilityListRequest.FacilityListResponse> getFacilities(@Path("orgId") Integer orgId,
      @Query("appEnabled") Integer appEnabled, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

  @GET("/api/internal/preview1/orgs/{orgId}/facs/{facId}/floors")
  Call<FacilityApi.FloorListRequest.FloorListResponse> getFloors(@Path("orgId") Integer orgId,
      @Path("facId") Integer facId, @Query("page") Integer page, @Query("pageSize") Integer pageSize);
}
