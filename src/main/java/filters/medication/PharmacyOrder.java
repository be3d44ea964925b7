/*
 * Gson-serialized pharmacy order that extends MedicationSupply with an order id, status text,
 * source, pharmacy name, package id, notes, image ids and three calendar dates for ordering,
 * receipt and dispensing. Every field is reached through a plain getter and setter that store and
 * return values as given, with no validation and no derived state.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class PharmacyOrder extends MedicationSupply
{
    //region Fields
    @Expose
    @SerializedName("orderId")
    private Integer orderId;

    @Expose
    @SerializedName("statusDescription")
    private String statusDescription;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("pharmacyName")
    private String pharmacyName;

    @Expose
    @SerializedName("drugPackageId")
    private String drugPackageId;

    /**
     * The three dates are threeten LocalDate values, so they carry no time of day or zone.
     */
    @Expose
    @SerializedName("orderDate")
    private LocalDate orderDate;

    @Expose
    @SerializedName("notesToPharmacy")
    private String notesToPharmacy;

    @Expose
    @SerializedName("receivedDate")
    private LocalDate receivedDate;

    @Expose
    @SerializedName("dispensedDate")
    private LocalDate dispensedDate;

    /**
     * Holds the list object passed to setDrugImageIds rather than a copy, so changes made through
     * either reference are shared.
     */
    @Expose
    @SerializedName("drugImageIds")
    private List<String> drugImageIds;
    //endregion


    //region Constructors
    public PharmacyOrder()
    {
        // Starting with an empty list keeps getDrugImageIds non-null for orders that never receive
        // image ids.
        this.drugImageIds = new ArrayList<>();
    }
    //endregion


    //region Public Accessors
    public void setDrugImageIds(List<String> drugImageIds)
    {
        this.drugImageIds = drugImageIds;
    }

    public void setDrugPackageId(String drugPackageId)
    {
        this.drugPackageId = drugPackageId;
    }

    public void setNotesToPharmacy(String notesToPharmacy)
    {
        this.notesToPharmacy = notesToPharmacy;
    }

    public void setOrderDate(LocalDate orderDate)
    {
        this.orderDate = orderDate;
    }

    public void setOrderId(Integer orderId)
    {
        this.orderId = orderId;
    }

    public void setPharmacyName(String pharmacyName)
    {
        this.pharmacyName = pharmacyName;
    }

    public void setReceivedDate(LocalDate receivedDate)
    {
        this.receivedDate = receivedDate;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public void setStatusDescription(String statusDescription)
    {
        this.statusDescription = statusDescription;
    }

    public LocalDate getDispensedDate()
    {
        return dispensedDate;
    }

    public List<String> getDrugImageIds()
    {
        return drugImageIds;
    }

    public String getDrugPackageId()
    {
        return drugPackageId;
    }

    public String getNotesToPharmacy()
    {
        return notesToPharmacy;
    }

    public LocalDate getOrderDate()
    {
        return orderDate;
    }

    public Integer getOrderId()
    {
        return orderId;
    }

    public String getPharmacyName()
    {
        return pharmacyName;
    }

    public LocalDate getReceivedDate()
    {
        return receivedDate;
    }

    public String getSource()
    {
        return source;
    }

    public String getStatusDescription()
    {
        return statusDescription;
    }

    public void setDispensedDate(LocalDate dispensedDate)
    {
        this.dispensedDate = dispensedDate;
    }
    //endregion
}
