/*
 * Looks up an org by its code through the shared OrgApi and reads the org's id, code, root URL,
 * environment name, enabled flag and timestamp from the JSON. hasPayload depends only on orgId, so
 * a body that has other fields but no orgId still counts as empty. The request also overrides
 * getType to return 0.
 */
package pe.evtato;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;

import pe.network.BaseResponse;
import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;

public class OrgService implements Serializable {
    private static OrgApi orgApi = ApiClient.instance.create(CEApplication.instance, OrgApi.class);

    public static class OrgRequest extends ErrorResponseHandler<OrgRequest.OrgResponse> {

        public static class OrgResponse extends BaseResponse {
            @Expose
            @SerializedName("enabled")
            public Boolean enabled;
            @Expose
            @SerializedName("environmentName")
            public String environmentName;

            @Expose
            @SerializedName("orgCode")
            public String orgCode;
            @Expose
            @SerializedName("orgId")
            public Integer orgId;
            @Expose
            @SerializedName("rootURL")
            public String rootUrl;
            @Expose
            @SerializedName("timestamp")
            public Long timestamp;

            @Override
            public boolean hasPayload() {
                // For example, a reply with rootURL set but orgId missing returns false.
                return this.orgId != null;
            }

        }

        @Override
        public int getType() {
            return 0;
        }

        public OrgRequest(String str) {
            // str fills {orgCode}, and the relative path resolves against the client's base URL.
            setCall(OrgService.getOrgApi().getOrg(str));
        }
    }

    public static OrgApi getOrgApi() {
        return orgApi;
    }
}
