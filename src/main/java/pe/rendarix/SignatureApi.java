/*
 * Retrofit interface for signature verification: both methods POST a SignatureRequest body to the
 * same path with the integer argument filling orgId, and they differ only in the response type
 * parsed.
 */
package pe.rendarix;

import retrofit2.Call;

import pe.network.ApiService;
import retrofit2.http.POST;
import retrofit2.http.Path;
import filters.signature.SignatureRequest;

@ApiService(type = 3)
public interface SignatureApi {
    @POST("/api/internal/preview1/orgs/{orgId}/me/signature/verify")
    Call<SignatureService.VerifySignatureRequest.SignatureResponse> verifySignature(@Path("orgId") Integer endpoint, @retrofit2.http.Body SignatureRequest request);

    @POST("/api/internal/preview1/orgs/{orgId}/me/signature/verify")
    Call<SignatureService.VerifyInitialsRequest.InitialsResponse> verifySignatureInitials(@Path("orgId") Integer endpoint, @retrofit2.http.Body SignatureRequest request);
}
