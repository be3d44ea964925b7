/*
 * Holds one bulletin parsed from JSON, with its id, body text, the person who entered it and their
 * position id, and its entry and expiry dates. Gson writes the fields through their
 * @SerializedName keys, and each accessor only reads or overwrites one field.
 */
package pe.obvara;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.time.DateTime;

public class Bulletin implements Serializable {
    @SerializedName("bulletinId") private Integer bulletinId;

    /**
     * The expiry date is kept as given; nothing here compares it with the current time, so an
     * expired bulletin still parses and reads normally.
     */
    @SerializedName("expiryDate") private DateTime expiryDate;

    @SerializedName("enteredBy") private String enteredBy;

    @SerializedName("enteredByPositionId") private Integer enteredByPositionId;

    @SerializedName("enteredDate") private DateTime enteredDate;

    @SerializedName("body") private String body;

    public String getBody() {
        return body;
    }

    public Integer getBulletinId() {
        return bulletinId;
    }


    public String getEnteredBy() {
        return enteredBy;
    }

    public Integer getEnteredByPositionId() {
        return enteredByPositionId;
    }

    public DateTime getEnteredDate() {
        return enteredDate;
    }

    public DateTime getExpiryDate() {
        return expiryDate;
    }


    public void setBody(String value) {
        this.body = value;
    }

    public void setBulletinId(Integer value) {
        this.bulletinId = value;
    }

    public void setEnteredBy(String value) {
        this.enteredBy = value;
    }

    public void setEnteredByPositionId(Integer value) {
        this.enteredByPositionId = value;
    }

    public void setEnteredDate(DateTime value) {
        this.enteredDate = value;
    }

    public void setExpiryDate(DateTime value) {
        this.expiryDate = value;
    }
}
