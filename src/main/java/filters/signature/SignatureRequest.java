/*
 * Serializable body for a signature submission; both constructors read the facility id from
 * ResidentManager.getLimit() when the object is built.
 */
package filters.signature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.torvoza.ResidentManager;

public class SignatureRequest implements Serializable
{
    @SerializedName("signatureRequiredFor")
    @Expose
    private SignatureRequirement signatureRequiredFor;
    @SerializedName("resourceId")
    @Expose
    private Integer resourceId;
    @SerializedName("facId")
    @Expose
    private Integer facilityId;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("signature")
    @Expose
    private String signature;

    /**
     * Leaves username null; neither constructor assigns resourceId, so it stays null in both.
     */
    public SignatureRequest(final SignatureRequirement signatureRequiredFor, final String signature) {
        this.facilityId = ResidentManager.INSTANCE.getLimit();
        this.signatureRequiredFor = signatureRequiredFor;
        this.signature = signature;
    }

    /**
     * Always asks for SECOND_SIGNATURE and records in username whose signature it is.
     */
    public SignatureRequest(final String username, final String signature) {
        this.facilityId = ResidentManager.INSTANCE.getLimit();
        this.signatureRequiredFor = SignatureRequirement.SECOND_SIGNATURE;
        this.username = username;
        this.signature = signature;
    }

    public enum SignatureRequirement
    {
        ORDER_ADMINISTRATION,
        PROGRESS_NOTE,
        SECOND_SIGNATURE
    }
}
