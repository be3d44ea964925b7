/*
 * Gson-serialized summary of a drug order: its id, status and status text, category,
 * administration record id and diagnostic barcode flag. The nested OrderStatus and OrderCategory
 * enums map JSON strings to constants. The class adds two derived checks: a null-tolerant barcode
 * flag and a test for the pending or unconfirmed statuses.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrugOrderSummary implements Serializable
{
    /**
     * Each JSON name equals the constant's own name, and the annotation keeps the wire name fixed
     * even if a constant is renamed.
     */
    public enum OrderStatus
    {
        @SerializedName("ACTIVE")
        ACTIVE,

        @SerializedName("ONHOLD")
        ONHOLD,

        @SerializedName("COMPLETED")
        COMPLETED,

        @SerializedName("DISCONTINUED")
        DISCONTINUED,

        @SerializedName("UNCONFIRMED")
        UNCONFIRMED,

        @SerializedName("PENDING_REVIEW")
        PENDING_REVIEW,

        @SerializedName("PENDING_SIGNATURE")
        PENDING_SIGNATURE,

        @SerializedName("PENDING_MARK_TO_SIGN")
        PENDING_MARK_TO_SIGN
    }

    /**
     * Pairs each JSON category name with a human-readable label, e.g. ENTERAL_FEED reads as
     * "Enteral Feed".
     */
    public enum OrderCategory
    {
        @SerializedName("MEDICATION")
        MEDICATION("Medication"),

        @SerializedName("DIAGNOSTIC")
        DIAGNOSTIC("Diagnostic"),

        @SerializedName("LABORATORY")
        LABORATORY("Laboratory"),

        @SerializedName("SUPPLEMENT")
        SUPPLEMENT("Supplement"),

        @SerializedName("ENTERAL_FEED")
        ENTERAL_FEED("Enteral Feed"),

        @SerializedName("OTHER")
        OTHER("Other");

        /**
         * Set once by the constructor and only read afterwards.
         */
        private String displayName;

        OrderCategory(String displayName)
        {
            this.displayName = displayName;
        }

        public String getDisplayName()
        {
            return this.displayName;
        }
    }

    // Fields
    @Expose
    @SerializedName("orderId")
    private Integer orderId;

    @Expose
    @SerializedName("statusDescription")
    private String statusDescription;

    @Expose
    @SerializedName("status")
    private DrugOrderSummary.OrderStatus status;

    @Expose
    @SerializedName("category")
    private OrderCategory category;

    @Expose
    @SerializedName("adminRecordId")
    private Integer adminRecordId;

    /**
     * Nullable, and read only through hasDiagnosticBarcode.
     */
    @Expose
    @SerializedName("hasDiagnosticBarcode")
    private Boolean hasDiagnosticBarcode;

    public Integer getAdminRecordId()
    {
        return adminRecordId;
    }

    public OrderCategory getCategory() { return category; }

    public Integer getOrderId()
    {
        return orderId;
    }

    public OrderStatus getStatus()
    {
        return status;
    }

    public String getStatusDescription()
    {
        return statusDescription;
    }

    public Boolean hasDiagnosticBarcode()
    {
        // Boolean.TRUE.equals turns both null and false into false, so the returned Boolean is
        // never null.
        return Boolean.TRUE.equals(hasDiagnosticBarcode);
    }

    public boolean isPendingOrUnconfirmed()
    {
        // True for four of the eight statuses; ACTIVE, ONHOLD, COMPLETED, DISCONTINUED and a null
        // status all give false.
        return status == OrderStatus.UNCONFIRMED || status == OrderStatus.PENDING_REVIEW || status == OrderStatus.PENDING_SIGNATURE || status == OrderStatus.PENDING_MARK_TO_SIGN;
    }

    public void setAdminRecordId(Integer adminRecordId)
    {
        this.adminRecordId = adminRecordId;
    }

    public void setCategory(OrderCategory category) { this.category = category; }

    public void setOrderId(Integer newOrderId)
    {
        this.orderId = newOrderId;
    }

    public void setStatus(OrderStatus status)
    {
        this.status = status;
    }

    public void setStatusDescription(String statusDescription)
    {
        this.statusDescription = statusDescription;
    }
}
