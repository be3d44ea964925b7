/*
 * Gson-serialized dose made of a free-text quantity, a unit, an optional range, and taken and
 * remaining amounts. parseQuantity splits the quantity text into a leading number and a trailing
 * unit, and writes that unit back into unitOfMeasure as a side effect, so calling it or getAmount
 * can change what getUnitOfMeasure and getUnit return. Equality and hashing cover all five fields.
 */
package filters.medication;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class DoseQuantity implements Serializable
{
    //region Fields
    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("unitOfMeasure")
    private String unitOfMeasure;

    @Expose
    @SerializedName("range")
    private DosageRange range;

    @Expose
    @SerializedName("quantityTaken")
    private Double quantityTaken;

    @Expose
    @SerializedName("quantityRemaining")
    private Double quantityRemaining;
    //endregion


    //region Public Methods
    public Double parseQuantity()
    {
        // No quantity text yields null and leaves the unit untouched.
        if (quantity == null)
        {
            return null;
        }

        // Splits on single spaces, so "2.5 mg" gives ["2.5", "mg"]; leading or repeated spaces
        // produce empty tokens.
        String[] arr = quantity.split(" ");
        // Only input made solely of spaces, such as " ", splits to an empty array, because
        // String.split drops trailing empty tokens.
        if (arr.length < 1)
        {
            return null;
        }

        if (arr.length > 1)
        {
            // Everything after the first token becomes the unit, so "2.5 mg tablets" sets it to
            // "mg tablets" before the number is parsed.
            unitOfMeasure = TextUtils.join(" ", Arrays.copyOfRange(arr, 1, arr.length));
        }

        String doseJustValue = arr[0];

        try
        {
            // An empty or lone-dot first token is rejected; with " 5 mg" the first token is empty,
            // so the result is null while the unit becomes "5 mg".
            if (TextUtils.isEmpty(doseJustValue) || ".".equals(doseJustValue))
            {
                throw new Exception();
            }

            // Non-numeric text such as "two" throws NumberFormatException, which the catch
            // swallows so the method returns null.
            return Double.parseDouble(doseJustValue);
        }
        catch (Exception ignored)
        {
        }

        return null;
    }

    public Double getQuantityRemaining()
    {
        return quantityRemaining;
    }

    public Double getQuantityTaken()
    {
        return quantityTaken;
    }

    public DosageRange getRange()
    {
        return range;
    }

    public String getUnitOfMeasure()
    {
        // Callers get an empty string, never null.
        return unitOfMeasure == null ? "" : unitOfMeasure;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        DoseQuantity that = (DoseQuantity)o;
        return Objects.equals(quantity, that.quantity) &&
            Objects.equals(quantityTaken, that.quantityTaken) &&
            Objects.equals(quantityRemaining, that.quantityRemaining) &&
            Objects.equals(unitOfMeasure, that.unitOfMeasure) &&
            Objects.equals(range, that.range);
    }

    public void setQuantity(Double quantity)
    {
        // Stores the textual form, e.g. 2.0 becomes "2.0", which parseQuantity can read back; a
        // null argument throws NullPointerException.
        this.quantity = quantity.toString();
    }

    public void setQuantityRemaining(Double quantityRemaining)
    {
        this.quantityRemaining = quantityRemaining;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(quantity, quantityTaken, quantityRemaining, unitOfMeasure, range);
    }

    public void setQuantityTaken(Double quantityTaken)
    {
        this.quantityTaken = quantityTaken;
    }

    public void setRange(DosageRange range)
    {
        this.range = range;
    }

    public void setUnitOfMeasure(String unitOfMeasure)
    {
        this.unitOfMeasure = unitOfMeasure;
    }
    //endregion

    /** The quantity as a number (see parseQuantity). */
    public Double getAmount()
    {
        // Runs parseQuantity on every call, including its overwrite of unitOfMeasure.
        return parseQuantity();
    }

    public String getUnit()
    {
        return getUnitOfMeasure();
    }
}
