/*
 * Builds the request that fetches strikeout reasons for an organisation. The service proxy is
 * created once at class load. Constructing StrikeoutReasonsRequest prepares the Call from two
 * ResidentManager values, and the reasons come back as the data list of the response.
 */
package filters.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.List;

import app.documentation.StrikeoutReason;
import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;
import pe.network.BaseResponse;
import pe.torvoza.ResidentManager;

public class StrikeoutReasons implements Serializable {

    private static StrikeoutReasonsApi api = ApiClient.instance.create(CEApplication.instance, StrikeoutReasonsApi.class);

    public static StrikeoutReasonsApi getApi() {
        return api;
    }

    public static class StrikeoutReasonsRequest extends ErrorResponseHandler<StrikeoutReasonsRequest.StrikeoutReasonsResponse> {

        public StrikeoutReasonsRequest() {
            StrikeoutReasonsApi reasonsApi = getApi();
            ResidentManager manager = ResidentManager.INSTANCE;
            // manager.getLimit() goes out as the facId query parameter, as the interface declares.
            setCall(reasonsApi.listStrikeoutReasons(manager.timeoutSeconds, manager.getLimit()));
        }

        public static class StrikeoutReasonsResponse extends BaseResponse {
            @Expose
            @SerializedName("data")
            public List<StrikeoutReason> data;
        }

    }
}
