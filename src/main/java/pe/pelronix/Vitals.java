/*
 * Vital-sign or lab observation exchanged as JSON through Gson, where only @Expose fields are
 * mapped. populate fills it from a QuestionResponse: control types that VitalSignType recognises
 * become a full vital reading, and all others become a lab entry with a values list. toSource
 * turns a record back into a QuestionResponse, and indexByType keys a list of records by
 * QuestionType. Identity rests on observationId alone.
 */
package pe.pelronix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.documentation.QuestionResponse;
import pe.synevia.QuestionType;
import pe.f5.SkipField;
import pe.garlania.LabTestType;
import pe.garlania.VitalSignType;
import pe.calnovan.DateTimes;
import pe.view.ViewUtils2;
import pe.time.DateFormatter;
import pe.time.DateTime;

public class Vitals implements Serializable {

    /**
     * Sole key for equals and hashCode.
     */
    @Expose
    @SerializedName("observationId")
    private Integer observationId;

    @Expose
    @SerializedName("patientId")
    private Integer patientId;

    @Expose
    @SerializedName("type")
    private String type;

    @SkipField
    private transient boolean valid;

    /**
     *  This is used to indicate that the object has been converted from a QuestionResponse response.
     *  This is used to avoid adjusting the case on the vitalsign type of they came from server only.
     */
    @SkipField
    private transient boolean converted = false;
    /**
     * The value of the observation, stored as a string.
     */
    @Expose
    @SerializedName("value")
    private String value;

    /**
     * The diastolic value for blood pressure vital signs.
     */
    @Expose
    @SerializedName("diastolicValue")
    private Integer diastolicValue;

    /**
     * The systolic value for blood pressure vital signs.
     */
    @Expose
    @SerializedName("systolicValue")
    private Integer systolicValue;

    @Expose
    @SerializedName("unit")
    private String unit;

    @Expose
    @SerializedName("method")
    private String method;

    @Expose
    @SerializedName("recordedDate")
    private String recordedDate;

    @Expose
    @SerializedName("recordedBy")
    private String recordedBy;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("deviceName")
    private String deviceName;

    /**
     * Serialized as isNotApplicable. populate sets it to true for controlled responses and then
     * leaves the reading fields untouched.
     */
    @Expose
    @SerializedName("isNotApplicable")
    private Boolean notApplicable;

    /**
     * The five integer fields from here through consolability are copied one-to-one from the
     * QuestionResponse getters in populateFromSource; toSource does not read them.
     */
    @Expose
    @SerializedName("breathing")
    private Integer breathing;

    @Expose
    @SerializedName("negativeVocalization")
    private Integer negativeVocalization;

    @Expose
    @SerializedName("facialExpression")
    private Integer facialExpression;

    @Expose
    @SerializedName("bodyLanguage")
    private Integer bodyLanguage;

    @Expose
    @SerializedName("consolability")
    private Integer consolability;

    /**
     * This value is initialized to hold the vital sign that may contain two values.
     */
    @Expose
    @SerializedName("values")
    private List<String> values;


    /**
     * Parses the stored recordedDate and formats it in the default zone with the shared date-time
     * format.
     */
    public String getDisplayDate() {
        return DateFormatter.of(DateTime.parse(recordedDate), DateTimes.defaultZone).format(DateTimes.dateTimeFormat);
    }

    /**
     * Fills out all vitals for the specified root response.
     */
    private void populateFromSource(Integer patientId, QuestionResponse rootResponse) {
        // Must be set before setType below, since setType capitalises only converted records.
        converted = true;
        setType(VitalSignType.of(rootResponse.getControlType()).getKey());
        // A controlled response sets only the type and notApplicable, so the patient, value and
        // date fields keep whatever they held before.
        if (rootResponse.isControlled()) {
            setNotApplicable(true);
        }
        else {
            setPatientId(patientId);
            // Device id and name are fixed strings for every record built here.
            setDeviceId("Android");
            setDeviceName("Companion");
            setValue(rootResponse.getResponseAsString(rootResponse.getControlType()));
            setMethod(rootResponse.getOptionText());
            setDiastolicValue(rootResponse.getDiastolicValue());
            setSystolicValue(rootResponse.getSystolicValue());
            setUnit(ViewUtils2.unitOf(rootResponse.getControlType()));
            // The recorded date is the conversion time in UTC, not a time taken from the response.
            setRecordedDate(DateTimes.formatInUtc(DateTimes.now().toDateTime()));
            setBreathing(rootResponse.getBreathing());
            setNegativeVocalization(rootResponse.getNegativeVocalization());
            setFacialExpression(rootResponse.getFacialExpression());
            setBodyLanguage(rootResponse.getBodyLanguage());
            setConsolability(rootResponse.getConsolability());
        }
    }

    /**
     * Builds an EnumMap from each record's parsed type. When two records share a type, the later
     * one wins; an empty list gives an empty map.
     */
    public static Map<QuestionType, Vitals> indexByType(List<Vitals> vitals) {
        Map<QuestionType, Vitals> vitalsMap = new EnumMap<>(QuestionType.class);
        for (Vitals vital : vitals) {
            vitalsMap.put(QuestionType.parse(vital.getType()), vital);
        }
        return vitalsMap;
    }


    private void populateValues(QuestionResponse response) {
        // Uses the question text as the type. converted is not set on this path, so the text is
        // kept as given.
        setType(response.getQuestionText());
        if (response.isControlled()) {
            setNotApplicable(true);
        }
        else {
            // Any earlier values list is replaced with a new one.
            values = new ArrayList<>();
            // getQuestionText must be non-null here, or the equals call throws.
            if (response.getQuestionText().equals(LabTestType.PTINR2.getTypeStr())) {
                // PT/INR entries store two strings, primary then secondary; every other entry
                // stores exactly one.
                values.add(response.getPrimaryValue().toString());
                values.add(response.getSecondaryValue().toString());
            }
            else {
                // A numeric value is preferred; the string value is used only when there is no
                // double.
                if (response.getValueDouble() == null) {
                    values.add(response.getValueString());
                }
                else {
                    values.add(response.getValueDouble().toString());
                }
            }
        }
    }

    public List<String> getValues() {
        return values;
    }

    public boolean isValid() {
        return valid;
    }

    public void setBodyLanguage(Integer bodyLanguage) {
        this.bodyLanguage = bodyLanguage;
    }

    public void setBreathing(Integer breathing) {
        this.breathing = breathing;
    }

    public void setConsolability(Integer consolability) {
        this.consolability = consolability;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDiastolicValue(Integer diastolicValue) {
        this.diastolicValue = diastolicValue;
    }

    public void setFacialExpression(Integer facialExpression) {
        this.facialExpression = facialExpression;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNegativeVocalization(Integer negativeVocalization) {
        this.negativeVocalization = negativeVocalization;
    }

    public void setNotApplicable(Boolean notApplicable) {
        this.notApplicable = notApplicable;
    }

    public void setObservationId(Integer observationId) {
        this.observationId = observationId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setRecordedBy(String recordedBy) {
        this.recordedBy = recordedBy;
    }

    public void setRecordedDate(String recordedDate) {
        this.recordedDate = recordedDate;
    }

    public void setSystolicValue(Integer systolicValue) {
        this.systolicValue = systolicValue;
    }

    /**
     * Non-empty types of converted records are capitalised, so "abc" becomes "Abc"; an empty or
     * null type is stored unchanged. Locale.ENGLISH keeps the upper-casing independent of the
     * device locale.
     */
    public void setType(String type) {
        // Types of converted records get their first letter upper-cased.
        this.type = !ViewUtils2.isNotEmpty(type) || !converted ?  type : type.substring(0, 1).toUpperCase(Locale.ENGLISH) + type.substring(1);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    /**
     * Converts this vital record to a QuestionResponse response.
     */
    public QuestionResponse toSource(Integer residentId) {
        // The returned response carries the resident id, the control type parsed from type, and
        // the method as option text when one is set.
        QuestionResponse rootResponse = new QuestionResponse(residentId);
        rootResponse.setControlType(QuestionType.parse(getType()));

        // for all:
        if (method != null) {
            rootResponse.setOptionText(method);
        }

        // Dispatch on the ordinal of the control type.
        switch (rootResponse.getControlType().ordinal()) {
            // This branch copies only the two blood-pressure numbers; value is not read.
            case 5:
                rootResponse.setDiastolicValue(diastolicValue);
                rootResponse.setSystolicValue(systolicValue);

                break;

            case 10:
            // These types take value as a whole number. It is parsed as a double and truncated, so
            // "72.9" gives 72; value must be non-null and numeric here, or Double.valueOf throws.
            case 12:
            case 13:
                rootResponse.setValueInteger(Double.valueOf(value).intValue());
                break;

            default:
                // Other types copy value as a double only when it is present, so a missing value
                // leaves the response without one.
                if (value != null) {
                    rootResponse.setValueDouble(Double.valueOf(value));
                }
                break;
        }

        return rootResponse;
    }

    public Integer getBodyLanguage() {
        return bodyLanguage;
    }

    public Integer getBreathing() {
        return breathing;
    }

    public Integer getConsolability() {
        return consolability;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // A record without an observationId equals only itself, even when every other field
        // matches.
        if (observationId == null) {
            // can't compare
            return false;
        }

        if (obj == null || Vitals.class != obj.getClass()) {
            return false;
        }

        Vitals v = (Vitals) obj;

        // Records with the same observationId are equal whatever their readings; hashCode uses the
        // same single field.
        return observationId.equals(v.observationId);
    }

    public Integer getDiastolicValue() {
        return diastolicValue;
    }

    public Integer getFacialExpression() {
        return facialExpression;
    }

    @Override
    public int hashCode() {
        return Objects.hash(observationId);
    }

    /**
     * Builds the text shown for a reading: systolic 120, diastolic 80 and unit "mmHg" give "120/80
     * mmHg", and value "98.6" with unit "F" gives "98.6 F".
     */
    public String getDisplayValue() {
        QuestionType type = QuestionType.parse(getType());
        StringBuilder label = new StringBuilder();

        if (type == QuestionType.BLOOD_PRESSURE) {
            label.append(ViewUtils2.toText(getSystolicValue()));
            label.append("/");
            label.append(ViewUtils2.toText(getDiastolicValue()));

            // The unit and its leading space are added only when the unit is non-empty.
            if (ViewUtils2.isNotEmpty(getUnit())) {
                label.append(" ");
                label.append(getUnit());
            }
        }
        else if (type != QuestionType.UNKNOWN) {
            label.append(getValue());

            if (ViewUtils2.isNotEmpty(getUnit())) {
                label.append(" ");
                label.append(getUnit());
            }
        }

        // An UNKNOWN type gives an empty string.
        return label.toString();
    }

    public String getMethod() {
        return method;
    }

    public Integer getNegativeVocalization() {
        return negativeVocalization;
    }

    public Boolean getNotApplicable() {
        return notApplicable;
    }

    public Integer getObservationId() {
        return observationId;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public String getRecordedBy() {
        return recordedBy;
    }

    public String getRecordedDate() {
        return recordedDate;
    }

    public Integer getSystolicValue() {
        return systolicValue;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    /**
     * The path depends on whether VitalSignType recognises the response's control type.
     */
    public void populate(Integer patientId, QuestionResponse rootResponse) {
        if (VitalSignType.of(rootResponse.getControlType()) != VitalSignType.UNKNOWN) {
            populateFromSource(patientId, rootResponse);
        } else {
            populateValues(rootResponse);
        }
    }
    /** No reading: no value, no values and no blood pressure. */
    public boolean isBlank() {
        // Whitespace-only value text counts as blank, but a values list holding even one empty
        // string does not; a blank record needs both blood-pressure numbers null.
        return (value == null || value.trim().isEmpty()) && (values == null || values.isEmpty())
                && systolicValue == null && diastolicValue == null;
    }

}
