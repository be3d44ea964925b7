package pe.rendarix;

import pe.ellazo.ApiService;
import pe.gb.o;
import pe.gb.s;
import filters.signature.SignatureRequest;

@ApiService(type = 3)
public interface SignatureApi {
    @o("/api/internal/preview1/orgs/{orgId}/me/signature/verify")
    pe.eb.b<SignatureService.VerifySignatureRequest.SignatureResponse> verifySignature(@s("orgId") Integer endpoint, @pe.gb.a SignatureRequest request);

    /**
     * Same endpoint as verifySignature; only the parsed response type differs, so the initials
     * field is read only here.
     */
    @o("/api/internal/preview1/orgs/{orgId}/me/signature/verify")
    pe.eb.b<SignatureService.VerifyInitialsRequest.InitialsResponse> verifySignatureInitials(@s("orgId") Integer endpoint, @pe.gb.a SignatureRequest request);
}
