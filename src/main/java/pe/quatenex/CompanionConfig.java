/*
 * Fetches version information for the companion app over HTTP. VersionLoader builds a Retrofit
 * call through the shared VersionApi service, passing the fixed application key and a version name
 * from the caller. When the response arrives, parseResponse wraps the base status fields in a
 * VersionResponse and attaches the VersionInfo body.
 */
package pe.quatenex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;

import filters.api2.ApiClient;
import retrofit2.Response;
import pe.network.BaseResponse;
import pe.network.BodyRequest;

public class CompanionConfig implements Serializable {

    /**
     * Sent as the applicationName query parameter on every version lookup.
     */
    private static final String companionKey = "COMPANION_ANDROID";
    /**
     * Built once when the class loads, from whatever CEApplication.instance holds at that moment,
     * and shared by every VersionLoader.
     */
    private static VersionApi service = ApiClient.instance.create(CEApplication.instance, VersionApi.class);

    public static VersionApi getService() {
        return service;
    }

    public static class VersionLoader extends BodyRequest<BaseResponse, VersionLoader.VersionInfo> {

        @Override
        public int getType() {
            // Matches the type value declared on VersionApi's @ApiService annotation.
            return 0;
        }

        @Override
        public BaseResponse parseResponse(Response response) {
            // Copies code, message and details from the base parse and then attaches the typed
            // body. response.body() must hold a VersionInfo, or the cast throws ClassCastException.
            VersionResponse versionResponse = new VersionResponse(super.parseResponse(response));
            versionResponse.versionInfo = (VersionInfo) response.body();
            return versionResponse;
        }

        public VersionLoader(String versionName) {
            // The query is fixed when the loader is built, so a different version name needs a new
            // VersionLoader.
            setCall(CompanionConfig.getService().fetchVersions(companionKey, versionName));
        }

        public static class VersionInfo implements Serializable {

            /**
             * All fields are boxed types, so a key missing from the JSON leaves its field null
             * rather than 0 or false.
             */
            @Expose
            @SerializedName("applicationId")
            public Integer applicationId;

            @Expose
            @SerializedName("versionId")
            public Integer versionId;

            @Expose
            @SerializedName("versionName")
            public String versionName;

            @Expose
            @SerializedName("compatible")
            public Boolean compatible;

            @Expose
            @SerializedName("current")
            public Boolean current;
        }

        public static class VersionResponse extends BaseResponse {
            public VersionInfo versionInfo;

            /**
             * Copies only the status fields; versionInfo stays null until parseResponse sets it.
             */
            public VersionResponse(BaseResponse response) {
                this.statusCode = response.statusCode;
                this.message = response.message;
                this.errorDetail = response.errorDetail;
            }
        }
    }
}
