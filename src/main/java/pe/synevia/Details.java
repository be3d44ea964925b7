package pe.synevia;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.Comparator;

import pe.selritix.Resident;

/**
 * A resident as listed with tasks, alerts and in the residents list (an entry of "patients" in the
 * API), plus the highest task status shown on its row.
 */
public class Details implements Serializable, filters.listeners.ItemLabelProvider<Integer>, pe.u5.Describable {

    /** Where a resident was picked in the residents screen. */
    public enum SelectionSource {
        BY_LOCATION, BY_NAME
    }

    public interface Ordering {
        /** By last name, then first name, ignoring case; a missing name sorts first. */
        Comparator<Details> DEFAULT = (a, b) -> {
            int c = String.CASE_INSENSITIVE_ORDER.compare(text(a.lastName), text(b.lastName));
            return c != 0 ? c : String.CASE_INSENSITIVE_ORDER.compare(text(a.firstName), text(b.firstName));
        };
    }

    public interface RuleListComparators {
        Comparator<Details> BY_NAME = Ordering.DEFAULT;
        /** By location text (unit, room, bed), then by name. */
        Comparator<Details> BY_LOCATION = (a, b) -> {
            int c = String.CASE_INSENSITIVE_ORDER.compare(a.getExtraInfo(), b.getExtraInfo());
            return c != 0 ? c : Ordering.DEFAULT.compare(a, b);
        };
    }

    @Expose @SerializedName("patientId") private Integer patientId;
    @Expose @SerializedName("facId") private Integer facId;
    @Expose @SerializedName("firstName") private String firstName;
    @Expose @SerializedName("lastName") private String lastName;
    @Expose @SerializedName("floorDesc") private String floorDesc;
    @Expose @SerializedName("floorId") private Integer floorId;
    @Expose @SerializedName("unitId") private Integer unitId;
    @Expose @SerializedName("unitDesc") private String unitDesc;
    @Expose @SerializedName("roomDesc") private String roomDesc;
    @Expose @SerializedName("bedDesc") private String bedDesc;
    @Expose @SerializedName("assignmentId") private Integer assignmentId;
    @Expose @SerializedName("medicalRecordNumber") private String medicalRecordNumber;
    @Expose @SerializedName("hasPhoto") private Boolean hasPhoto;
    @Expose @SerializedName("isOnLeave") private Boolean onLeave;

    /** Highest status of the resident's tasks; set by the lists, not in the JSON. */
    private transient TaskStatus status = TaskStatus.UNKNOWN;

    public Details() {
    }

    /** A row for the given resident profile (its name, location and flags), or an empty row. */
    public Details(pe.stream.Optional<Resident> resident) {
        if (resident.value != null) onResidentLoaded(resident.value);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public Integer getId() { return patientId; }

    public Integer getPatientId() { return patientId; }

    public Integer getTaskId() { return patientId; }

    public Integer getClientId() { return patientId; }

    public Integer getFacId() { return facId; }

    public Integer getUnitId() { return unitId; }

    public Integer getAssignmentId() { return assignmentId; }

    public String getFirstName() { return firstName; }

    public String getLastName() { return lastName; }

    public String getFloorDesc() { return floorDesc; }

    public Integer getFloorId() { return floorId; }

    public String getUnitDesc() { return unitDesc; }

    public String getRoomDesc() { return roomDesc; }

    public String getBedDesc() { return bedDesc; }

    /** "Last, First", the name the lists show and sort by. */
    public String getName() { return text(lastName) + ", " + text(firstName); }

    public String getResidentName() { return getName(); }

    /** The text a search by name looks in. */
    @Override
    public String describe() { return getName(); }

    /** The name shown on an update card (the labels name no part of it). */
    public String getDisplayName(pe.valsarex.TerminologyLabels labels) { return getName(); }

    /** The code on the resident's barcode: the medical record number, else the patient id as text. */
    public String getLabel() {
        return medicalRecordNumber != null ? medicalRecordNumber : String.valueOf(patientId);
    }

    /** The location "unit, room-bed" with the parts that are known. */
    public String getExtraInfo() {
        StringBuilder b = new StringBuilder(text(unitDesc));
        if (roomDesc != null) b.append(b.length() > 0 ? ", " : "").append(roomDesc);
        if (bedDesc != null) b.append(roomDesc != null ? "-" : "").append(bedDesc);
        return b.toString();
    }

    /** The photo address, or null when the resident has none. */
    public String getImageSrc() {
        Resident resident = new Resident(pe.stream.Optional.of(this));
        return resident.getPhotoUrl();
    }

    public boolean hasPhoto() { return Boolean.TRUE.equals(hasPhoto); }

    public Boolean isOnLeave() { return Boolean.TRUE.equals(onLeave); }

    public Boolean getOnLeave() { return isOnLeave(); }

    public int getBackgroundColor(Context context) {
        return ContextCompat.getColor(context, isOnLeave() ? R.color.lightGreyBackground : R.color.white);
    }

    public TaskStatus getStatus() { return status; }

    public void setStatus(TaskStatus status) { this.status = status; }

    /** Takes the name, location and flags of a freshly loaded resident profile. */
    public void onResidentLoaded(Resident resident) {
        facId = resident.getFacId();
        patientId = resident.getPatientId();
        firstName = resident.getFirstName();
        lastName = resident.getLastName();
        unitDesc = resident.getUnitDesc();
        roomDesc = resident.getRoomDesc();
        bedDesc = resident.getBedDesc();
        hasPhoto = resident.hasPhoto();
        onLeave = resident.isOnLeave();
    }

    @Override
    public Integer getSortKey() { return patientId; }

    @Override
    public boolean matchesKey(Integer key) { return patientId != null && patientId.equals(key); }

    /** The section a row goes under in the by-name list: the last name's first letter. */
    @Override
    public String getLabel(int i) {
        String name = text(lastName);
        return name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }

    /** Forgets the task status shown on the row, so the next list load sets it anew. */
    public void reload() {
        status = TaskStatus.UNKNOWN;
    }

    // What the grouped to-do rows show of the resident (pe.calsato.TaskGroupViewModel).
    public Integer getResidentId() { return patientId; }

    public String getDescription() { return getExtraInfo(); }

    public String getSummary() { return getName(); }

    public boolean hasSubtitle() { return !getExtraInfo().isEmpty(); }

    public String getSubtitle() { return getExtraInfo(); }

    /** Flagged: on leave (the row shows its info icon). */
    public boolean isFlagged() { return isOnLeave(); }
}
