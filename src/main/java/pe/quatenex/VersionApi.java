package pe.quatenex;

import pe.eb2.b;
import pe.gb.f;
import pe.gb.t;
import pe.network.ApiService;

/**
 * Declares the version endpoint. VersionLoader passes the call from fetchVersions to setCall.
 */
@ApiService(type = 0, url = "https://api.vendor.example/prod/")
public interface VersionApi {

    @f("preview1/application-versions")
    b<CompanionConfig.VersionLoader.VersionInfo> fetchVersions(
            @t("applicationName") String applicationName,
            @t("versionName") String versionName
    );

}
