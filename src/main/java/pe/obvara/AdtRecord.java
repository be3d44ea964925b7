/*
 * Holds one ADT record as delivered in JSON. It carries payer details, origin and destination,
 * admission and discharge codes with their texts, and who entered the record and when. It also
 * holds the action taken and two parallel location sets, bed, room, floor and unit plus their
 * "additional" twins, each an Integer id beside a String description. Gson fills the private
 * fields directly through their @SerializedName keys, so parsing never goes through the setters,
 * and every field is a reference type, so a key missing from the JSON leaves that field null. The
 * getters and setters only read and overwrite single fields, with no validation.
 */
package pe.obvara;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.time.DateTime;

/**
 * AdtRecord
 * <p/>
 * Create instances of this class by parsing JSON into it.
 */
@SuppressWarnings("UnusedDeclaration")
public class AdtRecord implements Serializable{

    /**
     * Each key string equals its field name, and parsing depends on the annotation value, not the
     * Java name. Renaming a field is harmless, but editing a key breaks the mapping without any
     * error, because Gson skips unknown keys and the field just stays null.
     */
    @SerializedName("payerName") private String payerName;

    @SerializedName("payerType") private String payerType;

    @SerializedName("payerCode") private String payerCode;

    /**
     * Origin and destination each come as a value plus a separate type string; the two halves are
     * read independently and nothing here checks that they agree.
     */
    @SerializedName("origin") private String origin;

    @SerializedName("originType") private String originType;

    @SerializedName("destination") private String destination;

    @SerializedName("destinationType") private String destinationType;

    /**
     * Admission type and source each arrive twice, as a text and as a code; neither is derived
     * from the other, so they can disagree or one half can be null alone.
     */
    @SerializedName("admissionType") private String admissionType;

    @SerializedName("admissionTypeCode") private String admissionTypeCode;

    @SerializedName("admissionSource") private String admissionSource;

    @SerializedName("admissionSourceCode") private String admissionSourceCode;

    /**
     * Boolean rather than boolean, so it has three states, and null means the key was absent.
     * Unboxing it in a condition such as if (record.getQhsWaiver()) throws NullPointerException
     * for a record that lacked the key.
     */
    @SerializedName("qhsWaiver") private Boolean qhsWaiver;

    /**
     * Also a three-state Boolean, stored apart from outpatientStatus; nothing keeps the flag and
     * the status string consistent.
     */
    @SerializedName("outpatient") private Boolean outpatient;

    @SerializedName("outpatientStatus") private String outpatientStatus;

    /**
     * Discharge status is another text and code pair parsed from two separate keys.
     */
    @SerializedName("dischargeStatus") private String dischargeStatus;

    @SerializedName("dischargeStatusCode") private String dischargeStatusCode;

    /**
     * Unlike the other ids in this class this one is a String, so callers compare it with equals
     * rather than unboxing it.
     */
    @SerializedName("accessingEntityId") private String accessingEntityId;

    /**
     * One of four DateTime fields; each getter hands back the same object reference the parser or
     * setter stored, with no copy.
     */
    @SerializedName("stopBillingDate") private DateTime stopBillingDate;

    /**
     * The class defines no equals or hashCode, so two instances with the same adtRecordId are
     * still different objects in sets and maps.
     */
    @SerializedName("adtRecordId") private Integer adtRecordId;

    /**
     * Links the record to a patient by id only; no patient object is held here.
     */
    @SerializedName("patientId") private Integer patientId;

    /**
     * The person who entered the record, as a name string paired with the Integer position id two
     * fields below.
     */
    @SerializedName("enteredBy") private String enteredBy;

    @SerializedName("enteredByPositionId") private Integer enteredByPositionId;

    /**
     * Modified, effective and entered times are kept exactly as given; no ordering among them is
     * checked.
     */
    @SerializedName("modifiedDateTime") private DateTime modifiedDateTime;

    @SerializedName("effectiveDateTime") private DateTime effectiveDateTime;

    @SerializedName("enteredDate") private DateTime enteredDate;

    /**
     * actionType, actionCode and standardActionType are three independent strings, and none is
     * computed from another here.
     */
    @SerializedName("actionType") private String actionType;

    @SerializedName("actionCode") private String actionCode;

    @SerializedName("standardActionType") private String standardActionType;

    /**
     * The primary location is held as bed, room, floor and unit, each with a description and an id
     * parsed from separate keys. Either half of a pair may therefore be null on its own.
     */
    @SerializedName("bedDesc") private String bedDesc;

    @SerializedName("bedId") private Integer bedId;

    @SerializedName("roomDesc") private String roomDesc;

    @SerializedName("roomId") private Integer roomId;

    @SerializedName("floorDesc") private String floorDesc;

    @SerializedName("floorId") private Integer floorId;

    @SerializedName("unitId") private Integer unitId;

    @SerializedName("unitDesc") private String unitDesc;

    /**
     * A second location set that mirrors the primary one field for field. It is filled only from
     * its own additional* keys, so it is null throughout when the JSON has none of them.
     */
    @SerializedName("additionalBedDesc") private String additionalBedDesc;

    @SerializedName("additionalBedId") private Integer additionalBedId;

    @SerializedName("additionalRoomDesc") private String additionalRoomDesc;

    @SerializedName("additionalRoomId") private Integer additionalRoomId;

    @SerializedName("additionalFloorDesc") private String additionalFloorDesc;

    @SerializedName("additionalFloorId") private Integer additionalFloorId;

    @SerializedName("additionalUnitId") private Integer additionalUnitId;

    @SerializedName("additionalUnitDesc") private String additionalUnitDesc;


    public Integer getEnteredByPositionId() {
        return this.enteredByPositionId;
    }

    /**
     * Passing null restores the no-value state, the same as a record parsed without the outpatient
     * key.
     */
    public void setOutpatient(Boolean value) {
        this.outpatient = value;
    }

    public DateTime getEnteredDate() {
        return enteredDate;
    }

    public void setOutpatientStatus(String value) {
        this.outpatientStatus = value;
    }

    public String getFloorDesc() {
        return this.floorDesc;
    }

    public void setPatientId(Integer value) {
        this.patientId = value;
    }

    public Integer getFloorId() {
        return floorId;
    }

    public void setPayerCode(String value) {
        payerCode = value;
    }

    public DateTime getModifiedDateTime() {
        return this.modifiedDateTime;
    }

    public void setPayerName(String value) {
        payerName = value;
    }

    public String getOrigin() {
        return this.origin;
    }

    public void setPayerType(String value) {
        payerType = value;
    }

    public String getOriginType() {
        return this.originType;
    }

    public void setQhsWaiver(Boolean value) {
        qhsWaiver = value;
    }

    public Boolean getOutpatient() {
        return outpatient;
    }

    public void setRoomDesc(String value) {
        this.roomDesc = value;
    }

    public String getOutpatientStatus() {
        return this.outpatientStatus;
    }

    public void setRoomId(Integer value) {
        this.roomId = value;
    }

    public Integer getPatientId() {
        return this.patientId;
    }

    public void setStandardActionType(String value) {
        this.standardActionType = value;
    }

    public void setStopBillingDate(DateTime value) {
        stopBillingDate = value;
    }

    public String getPayerCode() {
        return payerCode;
    }

    public String getPayerName() {
        return this.payerName;
    }

    public void setUnitDesc(String value) {
        this.unitDesc = value;
    }

    public String getPayerType() {
        return this.payerType;
    }

    public void setUnitId(Integer value) {
        this.unitId = value;
    }

    /**
     * Returns the boxed flag, which is null when the key was absent; compare with
     * Boolean.TRUE.equals to avoid an unboxing NullPointerException.
     */
    public Boolean getQhsWaiver() {
        return qhsWaiver;
    }

    public String getRoomDesc() {
        return this.roomDesc;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public String getStandardActionType() {
        return this.standardActionType;
    }

    public DateTime getStopBillingDate() {
        return stopBillingDate;
    }

    public String getUnitDesc() {
        return this.unitDesc;
    }

    public Integer getUnitId() {
        return this.unitId;
    }

    public void setAccessingEntityId(String value) {
        this.accessingEntityId = value;
    }

    public void setActionCode(String value) {
        this.actionCode = value;
    }

    public void setActionType(String value) {
        this.actionType = value;
    }

    public void setAdditionalBedDesc(String value) {
        this.additionalBedDesc = value;
    }

    public void setAdditionalBedId(Integer value) {
        this.additionalBedId = value;
    }

    public String getAccessingEntityId() {
        return accessingEntityId;
    }

    public void setAdditionalFloorDesc(String value) {
        this.additionalFloorDesc = value;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setAdditionalFloorId(Integer value) {
        this.additionalFloorId = value;
    }

    public String getActionType() {
        return actionType;
    }

    public void setAdditionalRoomDesc(String value) {
        this.additionalRoomDesc = value;
    }

    public String getAdditionalBedDesc() {
        return additionalBedDesc;
    }

    public void setAdditionalRoomId(Integer value) {
        this.additionalRoomId = value;
    }

    public Integer getAdditionalBedId() {
        return additionalBedId;
    }

    public void setAdditionalUnitDesc(String value) {
        this.additionalUnitDesc = value;
    }

    public void setAdditionalUnitId(Integer value) {
        this.additionalUnitId = value;
    }

    public String getAdditionalFloorDesc() {
        return additionalFloorDesc;
    }

    public void setAdmissionSource(String value) {
        admissionSource = value;
    }

    public Integer getAdditionalFloorId() {
        return additionalFloorId;
    }

    public void setAdmissionSourceCode(String value) {
        admissionSourceCode = value;
    }

    public String getAdditionalRoomDesc() {
        return additionalRoomDesc;
    }

    public void setAdmissionType(String value) {
        admissionType = value;
    }

    public Integer getAdditionalRoomId() {
        return additionalRoomId;
    }

    public void setAdmissionTypeCode(String value) {
        admissionTypeCode = value;
    }

    public String getAdditionalUnitDesc() {
        return additionalUnitDesc;
    }

    public void setAdtRecordId(Integer value) {
        adtRecordId = value;
    }

    public Integer getAdditionalUnitId() {
        return additionalUnitId;
    }

    public void setBedDesc(String value) {
        this.bedDesc = value;
    }

    public String getAdmissionSource() {
        return admissionSource;
    }

    public void setBedId(Integer value) {
        this.bedId = value;
    }

    public String getAdmissionSourceCode() {
        return admissionSourceCode;
    }

    public void setDestination(String value) {
        destination = value;
    }

    public void setDestinationType(String value) {
        destinationType = value;
    }

    public String getAdmissionType() {
        return admissionType;
    }

    public void setDischargeStatus(String value) {
        dischargeStatus = value;
    }

    public String getAdmissionTypeCode() {
        return admissionTypeCode;
    }

    public void setDischargeStatusCode(String value) {
        dischargeStatusCode = value;
    }

    public Integer getAdtRecordId() {
        return adtRecordId;
    }

    public void setEffectiveDateTime(DateTime value) {
        this.effectiveDateTime = value;
    }

    public String getBedDesc() {
        return this.bedDesc;
    }

    public void setEnteredBy(String value) {
        this.enteredBy = value;
    }

    public Integer getBedId() {
        return this.bedId;
    }

    public void setEnteredByPositionId(Integer value) {
        this.enteredByPositionId = value;
    }

    public String getDestination() {
        return this.destination;
    }

    public void setEnteredDate(DateTime value) {
        this.enteredDate = value;
    }

    public String getDestinationType() {
        return this.destinationType;
    }

    public void setFloorDesc(String value) {
        this.floorDesc = value;
    }

    public String getDischargeStatus() {
        return dischargeStatus;
    }

    public void setFloorId(Integer value) {
        this.floorId = value;
    }

    public String getDischargeStatusCode() {
        return dischargeStatusCode;
    }

    public void setModifiedDateTime(DateTime value) {
        this.modifiedDateTime = value;
    }

    public DateTime getEffectiveDateTime() {
        return effectiveDateTime;
    }

    public void setOrigin(String value) {
        origin = value;
    }

    public String getEnteredBy() {
        return this.enteredBy;
    }

    public void setOriginType(String value) {
        originType = value;
    }
}
