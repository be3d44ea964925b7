/*
 * Holds one allergy or intolerance record for a patient as Gson-mapped fields, and answers two
 * status questions about it. Values come only from the constructor or from Gson writing the fields
 * reflectively, because the class has no setters. isActive and isSevere compare stored strings
 * with class constants. isActive matches case exactly, while isSevere ignores case.
 */
package pe.selritix;

import org.threeten.bp.LocalDate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Allergy implements Serializable {

    /**
     * ACTIVE and SEVERE are the only constants the shown methods read. ACTIVE must match the
     * stored status exactly, while SEVERE is matched ignoring case.
     */
    private static final String ACTIVE = "active";
    private static final String SEVERE = "severe";


    private static final String MODERATE = "moderate";
    private static final String MINOR = "minor";

    private static final String UNKNOWN = "unknown";

    /**
     * Both ids are primitive ints, so a JSON object that omits them leaves 0 rather than null.
     */
    @SerializedName("allergyIntoleranceId")
    @Expose
    private int allergyIntoleranceId;
    @SerializedName("patientId")
    @Expose
    private int patientId;
    @SerializedName("allergen")
    @Expose
    private String allergen;
    @SerializedName("clinicalStatus")
    @Expose
    private String clinicalStatus;

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("category")
    @Expose
    private String category;

    /**
     * The onset and resolved dates are ThreeTenBP LocalDate values, so Gson needs a type adapter
     * for that class to read or write them.
     */
    @SerializedName("onsetDate")
    @Expose
    private LocalDate onsetDate;
    @SerializedName("resolvedDate")
    @Expose
    private LocalDate resolvedDate;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("severity")
    @Expose
    private String severity;
    @SerializedName("reactionType")
    @Expose
    private String reactionType;
    @SerializedName("reactionSubType")
    @Expose
    private String reactionSubType;
    @SerializedName("reactionNote")
    @Expose
    private String reactionNote;

    /**
     * Takes every field in declaration order and stores each as given, with no null or range
     * checks.
     */
    public Allergy(int allergyIntoleranceId, int patientId, String allergen, String clinicalStatus, String type, String category, LocalDate onsetDate, LocalDate resolvedDate, String createdBy, String severity, String reactionType, String reactionSubType, String reactionNote) {
        this.allergyIntoleranceId = allergyIntoleranceId;
        this.patientId = patientId;
        this.allergen = allergen;
        this.clinicalStatus = clinicalStatus;
        this.type = type;
        this.category = category;
        this.onsetDate = onsetDate;
        this.resolvedDate = resolvedDate;
        this.createdBy = createdBy;
        this.severity = severity;
        this.reactionType = reactionType;
        this.reactionSubType = reactionSubType;
        this.reactionNote = reactionNote;
    }


    public String getAllergen() {
        return allergen;
    }

    public int getAllergyIntoleranceId() {
        return allergyIntoleranceId;
    }

    public String getCategory() {
        return category;
    }

    public String getClinicalStatus() {
        return clinicalStatus;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public LocalDate getOnsetDate() {
        return onsetDate;
    }

    public int getPatientId() {
        return patientId;
    }

    public String getReactionNote() {
        return reactionNote;
    }

    public String getReactionSubType() {
        return reactionSubType;
    }

    public String getReactionType() {
        return reactionType;
    }

    public LocalDate getResolvedDate() {
        return resolvedDate;
    }

    public String getSeverity() {
        return severity;
    }

    public String getType() {
        return type;
    }

    /**
     * The string constant is the receiver, so a null status gives false instead of throwing. The
     * match is case-sensitive, so "Active" gives false.
     */
    public boolean isActive() {
        return ACTIVE.equals(getClinicalStatus());
    }

    /**
     * Ignores case, so "Severe" and "SEVERE" both give true, while a null severity gives false.
     */
    public boolean isSevere() {
        return SEVERE.equalsIgnoreCase(getSeverity());
    }
 }
