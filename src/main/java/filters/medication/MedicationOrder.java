/*
 * Holds one drug order as mapped by Gson on top of DrugOrderSummary: drug text, product id, flags,
 * detected alerts, dispensed supplies, body-site type, last PRN administration time and a barcode.
 * The two Boolean flag getters turn a missing value into false, and the last administration time
 * is stored as an Instant but exposed as a ZonedDateTime in the default zone. Scan matching runs
 * through anyDispensedSupplyMatches, which tests each dispensed supply against a list of scanned
 * strings. equals and hashCode look only at fields declared in this class.
 */
package filters.medication;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.Instant;
import com.annimon.stream.Stream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pe.calnovan.DateTimes;

public class MedicationOrder extends DrugOrderSummary {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("genericDrugName")
    @Expose
    private String genericDrugName;
    @SerializedName("drugProductId")
    @Expose
    private Integer drugProductId;
    @SerializedName("isControlledDrug")
    @Expose
    private Boolean controlledDrug;
    @SerializedName("isBodySiteDocumentationRequired")
    @Expose
    private Boolean bodySiteDocumentationRequired;

    public List<MedicationAlert> getDetectedIssues() {
        return detectedIssues;
    }

    public void setDetectedIssues(List<MedicationAlert> detectedIssues) {
        this.detectedIssues = detectedIssues;
    }

    /**
     * Starts as an empty list, but the setter can replace it with null.
     */
    @SerializedName("detectedIssues")

    @Expose
    private List<MedicationAlert> detectedIssues = new ArrayList<>();
    @SerializedName("dispensedSupplies")
    @Expose
    private List<MedicationSupply> dispensedSupplies = new ArrayList<>();


    /** The order id (see DrugOrderSummary.getOrderId). */
    public Integer getId() {
        return getOrderId();
    }

    /** The order's dispensed supplies (whose barcodes and Rx numbers a scan matches). */
    public List<MedicationSupply> getValue() {
        // Returns the field itself, so changing the returned list changes this order.
        return getDispensedSupplies();
    }

    public Integer getDrugProductId() {
        return drugProductId;
    }

    public void setDrugProductId(Integer drugProductId) {
        this.drugProductId = drugProductId;
    }

    public String getGenericDrugName() {
        return genericDrugName;
    }

    public void setGenericDrugName(String genericDrugName) {
        this.genericDrugName = genericDrugName;
    }

    public MedicationOrder() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getControlledDrug() {
        // A missing flag reads as false, but the stored null is kept, so equals treats null and
        // false as different.
        return (controlledDrug == null) ? false: controlledDrug;
    }

    public void setControlledDrug(Boolean controlledDrug) {
        this.controlledDrug = controlledDrug;
    }

    public Boolean getBodySiteDocumentationRequired() {
        // Same null-to-false rule as the controlled-drug flag.
        return (bodySiteDocumentationRequired == null) ? false:bodySiteDocumentationRequired;
    }

    public void setBodySiteDocumentationRequired(Boolean bodySiteDocumentationRequired) {
        this.bodySiteDocumentationRequired = bodySiteDocumentationRequired;
    }

    public List<MedicationSupply> getDispensedSupplies() {
        return dispensedSupplies;
    }

    public void setDispensedSupplies(List<MedicationSupply> dispensedSupplies) {
        this.dispensedSupplies = dispensedSupplies;
    }


   /**
    * Each constant is read from and written to JSON under its own name.
    */
   public enum BodySiteType {
        @SerializedName("STANDARD")STANDARD,
        @SerializedName("NEUPRO")NEUPRO,
        @SerializedName("EXELON")EXELON
    }

    @SerializedName("bodySiteType")
    @Expose
    private BodySiteType bodySiteType;

    public BodySiteType getBodySiteType() {
        return bodySiteType;
    }

    public void setBodySiteType(BodySiteType bodySiteType) {
        this.bodySiteType = bodySiteType;
    }


    @SerializedName("lastAdministrationDateForPRNTasks")
    @Expose
    private Instant lastAdministrationDate;

    @SerializedName("barcode")
    @Expose
    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public ZonedDateTime getLastAdministrationDate() {
        // A null instant stays null; otherwise the same moment is shown in the default zone.
        return lastAdministrationDate == null ? null : ZonedDateTime.ofInstant(lastAdministrationDate,
            DateTimes.defaultZone.id);
    }

    public void setLastAdministrationDate(ZonedDateTime lastAdministrationDate) {
        // The argument must not be null, since toInstant is called on it directly.
        this.lastAdministrationDate = lastAdministrationDate.toInstant();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MedicationOrder that = (MedicationOrder) o;
        // Every field listed here must match. State held in DrugOrderSummary, such as the order
        // id, is not compared, so two orders for different ids with equal fields are equal.
        return !(!Objects.equals(description, that.description) || !Objects.equals(genericDrugName,
            that.genericDrugName)
            || !Objects.equals(drugProductId, that.drugProductId) || !Objects.equals(controlledDrug,
            that.controlledDrug) || !Objects.equals(bodySiteDocumentationRequired,
            that.bodySiteDocumentationRequired)
            || !Objects.equals(detectedIssues, that.detectedIssues) || !Objects.equals(dispensedSupplies,
            that.dispensedSupplies)
            || bodySiteType != that.bodySiteType
            || !Objects.equals(lastAdministrationDate, that.lastAdministrationDate) ||
            !Objects.equals(barcode, that.barcode));
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal orders get equal hashes.
        return Objects.hash(description, genericDrugName, drugProductId, controlledDrug,
            bodySiteDocumentationRequired, detectedIssues, dispensedSupplies, bodySiteType,
            lastAdministrationDate, barcode);
    }

    public boolean anyDispensedSupplyMatches(final List<String> barcodeRxPairs) {
        // A null supply list is treated as empty, giving false. anyMatch stops at the first supply
        // accepted by the ListMatchFilter built from the given strings.
        return Stream.of(dispensedSupplies == null ? Collections.<MedicationSupply>emptyList() : dispensedSupplies)
            .anyMatch(new ListMatchFilter(barcodeRxPairs));
    }

    /**
     * Null barcode or Rx number is looked up as "". Example: list ["123"], supply with null
     * barcode and Rx "123": "" is not found, then "123" is, so the result is true.
     */
    public static boolean supplyMatches(final List<String> barcodeRxPairs, final MedicationSupply supply) {
        String barcode = supply.getBarcode();
        if (barcodeRxPairs.contains(barcode == null ? "" : barcode)) {
            return true;
        }
        String rxNumber = supply.getRxNumber();
        return barcodeRxPairs.contains(rxNumber == null ? "" : rxNumber);
    }
}
