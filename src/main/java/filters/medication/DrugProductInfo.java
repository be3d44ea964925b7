/*
 * Gson-serialized product details holding a numeric product id, a package id and a list of image
 * ids, exposed through plain getters and setters.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrugProductInfo implements Serializable
{
    //region Fields
    @Expose
    @SerializedName("drugProductId")
    private Integer drugProductId;

    @Expose
    @SerializedName("drugImageIds")
    private List<String> drugImageIds;

    @Expose
    @SerializedName("drugPackageId")
    private String drugPackageId;
    //endregion


    //region Constructors
    public DrugProductInfo()
    {
        // The image list starts empty rather than null, so an object that never receives image ids
        // still returns a usable list.
        this.drugImageIds = new ArrayList<>();
    }
    //endregion


    //region Public Methods
    public List<String> getDrugImageIds()
    {
        return drugImageIds;
    }

    public String getDrugPackageId()
    {
        return drugPackageId;
    }

    public Integer getDrugProductId()
    {
        return drugProductId;
    }

    public void setDrugImageIds(List<String> drugImageIds)
    {
        // Stores the caller's list itself, so later changes to that list show through
        // getDrugImageIds.
        this.drugImageIds = drugImageIds;
    }

    public void setDrugPackageId(String drugPackageId)
    {
        this.drugPackageId = drugPackageId;
    }

    public void setDrugProductId(Integer drugProductId)
    {
        this.drugProductId = drugProductId;
    }
    //endregion
}
