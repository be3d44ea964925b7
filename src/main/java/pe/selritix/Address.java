/*
 * Holds a postal address as plain mutable string fields that Gson fills from, and writes to, JSON.
 * Resident uses it as its previous address. Every getter returns the stored value unchanged, null
 * included, and nothing is checked or normalised.
 */
package pe.selritix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {

    /**
     * The JSON keys addressLine1 and addressLine2 map to the shorter Java names line1 and line2.
     * Renaming a Java field is safe, but changing a SerializedName value breaks parsing of
     * existing payloads.
     */
    @SerializedName("addressLine1")
    @Expose
    private String line1;
    @SerializedName("addressLine2")
    @Expose
    private String line2;
    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("county")
    @Expose
    private String county;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * State is kept separate from county, so a payload may carry both, either or neither.
     */
    @SerializedName("state")
    @Expose
    private String state;

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCounty() {
        return county;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }
}
