/*
 * Gson model of a facility's order administration settings: progress note rules, signature text,
 * drug image and barcode scanning flags, a barcode pattern and the allowed supplementary
 * documentation responses. Three flag getters, for drug images and both barcode scans, turn null
 * into false, while the other flag getters return the raw Boolean, possibly null. isLastRecorded,
 * isNewValue and isNotApplicable each test whether one constant is in the allowed-response list.
 */
package pe.dorberel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderAdministrationConfiguration implements Serializable {

    public enum DocumentationResponse {
        /**
         * Constants map to identical JSON strings. An unknown string becomes null, which the list
         * then holds as a null element.
         */
        @SerializedName("LAST_RECORDED")
        LAST_RECORDED,
        @SerializedName("NOT_APPLICABLE")
        NOT_APPLICABLE,
        @SerializedName("NEW_VALUE")
        NEW_VALUE
    }

    /**
     * The JSON key spells "for" in lower case, unlike the field name, so keep the annotation when
     * renaming.
     */
    @Expose
    @SerializedName("requireProgressNoteforPRN")
    private Boolean requireProgressNoteForPrn;

    @Expose
    @SerializedName("shouldAutoPopulateProgressNote")
    private Boolean shouldAutoPopulateProgressNote;

    @Expose
    @SerializedName("signature")
    private String signature;

    @Expose
    @SerializedName("hasDrugImages")
    private Boolean hasDrugImages;

    @Expose
    @SerializedName("hasResidentBarcodeScanning")
    private Boolean hasResidentBarcodeScanning;

    @Expose
    @SerializedName("hasOrderAdministrationBarcodeScanning")
    private Boolean hasOrderAdministrationBarcodeScanning;

    /**
     * Stored as raw text, and nothing here compiles or checks the pattern.
     */
    @Expose
    @SerializedName("orderAdministrationBarcodeRegex")
    private String orderAdministrationBarcodeRegex;

    @Expose
    @SerializedName("usePharmacyDirections")
    private Boolean usePharmacyDirections;

    @Expose
    @SerializedName("showProgressNoteOnShiftReport")
    private Boolean showProgressNoteOnShiftReport;

    @Expose
    @SerializedName("showProgressNoteOn24HourReport")
    private Boolean showProgressNoteOn24HourReport;

    /**
     * Starts empty so the three membership checks return false when JSON omits the key. An
     * explicit JSON null or a null setter argument makes those checks throw NullPointerException.
     */
    @Expose
    @SerializedName("allowedSupplementaryDocumentationResponses")
    private List<DocumentationResponse> allowedSupplementaryDocumentationResponses = new ArrayList<>();

    public void setUsePharmacyDirections(Boolean usePharmacyDirections) {
        this.usePharmacyDirections = usePharmacyDirections;
    }

    public List<DocumentationResponse> getAllowedSupplementaryDocumentationResponses() {
        return allowedSupplementaryDocumentationResponses;
    }

    public Boolean getHasDrugImages() {
        // Boolean.TRUE.equals maps both null and false to false, so a missing hasDrugImages reads
        // as false and this getter never returns null.
        return Boolean.TRUE.equals(hasDrugImages);
    }

    public Boolean getHasOrderAdministrationBarcodeScanning() {
        // Like getHasDrugImages, a missing value reads as false.
        return Boolean.TRUE.equals(hasOrderAdministrationBarcodeScanning);
    }

    /**
     * Gives the same answer as isScanEnabled, but boxed.
     */
    public Boolean getHasResidentBarcodeScanning() {
        return Boolean.TRUE.equals(hasResidentBarcodeScanning);
    }

    public String getOrderAdministrationBarcodeRegex() {
        return orderAdministrationBarcodeRegex;
    }

    /**
     * Returns the raw wrapper, which is null when JSON omits the key, so unboxing it directly can
     * throw.
     */
    public Boolean getRequireProgressNoteForPrn() {
        return requireProgressNoteForPrn;
    }

    public Boolean getShouldAutoPopulateProgressNote() {
        return shouldAutoPopulateProgressNote;
    }

    public Boolean getShowProgressNoteOn24HourReport() {
        return showProgressNoteOn24HourReport;
    }

    public Boolean getShowProgressNoteOnShiftReport() {
        return showProgressNoteOnShiftReport;
    }

    public String getSignature() {
        return signature;
    }

    public Boolean getUsePharmacyDirections() {
        return usePharmacyDirections;
    }

    public boolean isLastRecorded() {
        // A plain membership test, so duplicates in the list change nothing.
        return getAllowedSupplementaryDocumentationResponses().contains(DocumentationResponse.LAST_RECORDED);
    }

    public boolean isNewValue() {
        return getAllowedSupplementaryDocumentationResponses().contains(DocumentationResponse.NEW_VALUE);
    }

    public boolean isNotApplicable() {
        return getAllowedSupplementaryDocumentationResponses().contains(DocumentationResponse.NOT_APPLICABLE);
    }

    public void setAllowedSupplementaryDocumentationResponses(List<DocumentationResponse> allowedSupplementaryDocumentationResponses) {
        this.allowedSupplementaryDocumentationResponses = allowedSupplementaryDocumentationResponses;
    }

    public void setHasDrugImages(Boolean hasDrugImages) {
        this.hasDrugImages = hasDrugImages;
    }

    public void setHasOrderAdministrationBarcodeScanning(Boolean hasOrderAdministrationBarcodeScanning) {
        this.hasOrderAdministrationBarcodeScanning = hasOrderAdministrationBarcodeScanning;
    }

    public void setHasResidentBarcodeScanning(Boolean hasResidentBarcodeScanning) {
        this.hasResidentBarcodeScanning = hasResidentBarcodeScanning;
    }

    public void setOrderAdministrationBarcodeRegex(String orderAdministrationBarcodeRegex) {
        this.orderAdministrationBarcodeRegex = orderAdministrationBarcodeRegex;
    }

    public void setRequireProgressNoteForPrn(Boolean requireProgressNoteForPrn) {
        this.requireProgressNoteForPrn = requireProgressNoteForPrn;
    }

    public void setShouldAutoPopulateProgressNote(Boolean shouldAutoPopulateProgressNote) {
        this.shouldAutoPopulateProgressNote = shouldAutoPopulateProgressNote;
    }

    public void setShowProgressNoteOn24HourReport(Boolean showProgressNoteOn24HourReport) {
        this.showProgressNoteOn24HourReport = showProgressNoteOn24HourReport;
    }

    public void setShowProgressNoteOnShiftReport(Boolean showProgressNoteOnShiftReport) {
        this.showProgressNoteOnShiftReport = showProgressNoteOnShiftReport;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /** Whether residents may be found by scanning their barcode. */
    public boolean isScanEnabled() { return Boolean.TRUE.equals(hasResidentBarcodeScanning); }
}
