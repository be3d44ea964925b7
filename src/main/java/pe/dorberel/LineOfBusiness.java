/*
 * Gson model of a facility's line of business as a short and a long description, both strings that
 * stay null when JSON omits them.
 */
package pe.dorberel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LineOfBusiness implements Serializable {

    @Expose
    @SerializedName("shortDesc")
    private String shortDesc;

    @Expose
    @SerializedName("longDesc")
    private String longDesc;

    public String getLongDesc() {
        return longDesc;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

}
