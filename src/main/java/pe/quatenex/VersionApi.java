/*
 * Declares the Retrofit GET endpoint for application versions. It sends the application name and
 * version name as query parameters and decodes the body as VersionInfo.
 */
package pe.quatenex;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import pe.network.ApiService;

@ApiService(type = 0, url = "https://api.vendor.example/prod/")
public interface VersionApi {

    @GET("preview1/application-versions")
    Call<CompanionConfig.VersionLoader.VersionInfo> fetchVersions(
            @Query("applicationName") String applicationName,
            @Query("versionName") String versionName
    );

}
