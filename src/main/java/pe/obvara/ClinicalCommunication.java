/*
 * Holds one clinical communication for a patient as parsed from JSON, with its id, the patient id,
 * body text, the person who entered it and their position id, and its entry and expiry dates. Gson
 * fills the fields through their keys, and each accessor only reads or overwrites one field.
 */
package pe.obvara;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.time.DateTime;

/**
 * ClinicalCommunication
 * <p/>
 * Create instances of this class by parsing JSON into it.
 */
public class ClinicalCommunication implements Serializable {
    /**
     * With no equals or hashCode defined, two instances with the same id are still distinct in
     * sets and maps.
     */
    @SerializedName("clinicalCommunicationId")
    private Integer clinicalCommunicationId;

    @SerializedName("patientId") private Integer patientId;

    /**
     * Stored as given; nothing here hides or rejects a communication whose expiry date has passed.
     */
    @SerializedName("expiryDate") private DateTime expiryDate;

    @SerializedName("enteredBy") private String enteredBy;

    @SerializedName("enteredByPositionId") private Integer enteredByPositionId;

    @SerializedName("enteredDate") private DateTime enteredDate;

    @SerializedName("body") private String body;


    public String getBody() {
        return body;
    }

    public Integer getClinicalCommunicationId() {
        return clinicalCommunicationId;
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

    public Integer getPatientId() {
        return patientId;
    }

    public void setBody(String value) {
        this.body = value;
    }

    public void setClinicalCommunicationId(Integer value) {
        clinicalCommunicationId = value;
    }

    public void setEnteredBy(String value) {
        enteredBy = value;
    }

    public void setEnteredByPositionId(Integer value) {
        this.enteredByPositionId = value;
    }

    public void setEnteredDate(DateTime value) {
        this.enteredDate = value;
    }

    public void setExpiryDate(DateTime value) {
        expiryDate = value;
    }

    public void setPatientId(Integer value) {
        this.patientId = value;
    }
}
