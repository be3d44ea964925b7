/*
 * Wraps the signature verification calls. A single SignatureApi is created from ApiClient when the
 * class loads, and each nested request class builds its Retrofit call in its constructor and hands
 * it to ErrorResponseHandler through setCall.
 */
package pe.rendarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;

import pe.network.BaseResponse;
import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;
import filters.signature.SignatureRequest;
import pe.torvoza.ResidentManager;
import pe.view.ViewUtils2;

public class SignatureService implements Serializable {
    private static SignatureApi api = ApiClient.instance.create(CEApplication.instance, SignatureApi.class);

    public static SignatureApi getApi() {
        return api;
    }

    public static class VerifySignatureRequest extends ErrorResponseHandler<VerifySignatureRequest.SignatureResponse> {

        public VerifySignatureRequest(SignatureRequest.SignatureRequirement type, String value) {
            // The orgId path segment is filled with ResidentManager.INSTANCE.timeoutSeconds, read
            // at construction time.
            setCall(SignatureService.getApi().verifySignature(ResidentManager.INSTANCE.timeoutSeconds, new SignatureRequest(type, value)));
        }

        public static class SignatureResponse extends BaseResponse {

        }
    }

    public static class VerifyInitialsRequest extends ErrorResponseHandler<VerifyInitialsRequest.InitialsResponse> {

        public VerifyInitialsRequest(String type, String value) {
            // Same endpoint as verifySignature, but the reply is parsed as InitialsResponse so the
            // returned initials field is kept.
            setCall(SignatureService.getApi().verifySignatureInitials(ResidentManager.INSTANCE.timeoutSeconds, new SignatureRequest(type, value)));
        }


        public static class InitialsResponse extends BaseResponse {

            @Expose
            @SerializedName("initials")
            public String initials;

            /**
             * True when the server sent no initials, as judged by ViewUtils2.isEmpty.
             */
            public boolean isInitialsEmpty() {
                return ViewUtils2.isEmpty(initials);
            }
        }
    }
}
