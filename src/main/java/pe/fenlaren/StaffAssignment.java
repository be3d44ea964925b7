/*
 * Describes a staff member's assignment for one shift: position, shift name and hours, assignment
 * group, access flag, order administration workflow, admin records and roles, all read from JSON
 * by Gson. As a pick-list entry it is keyed by shift id and shows its hours and shift name through
 * a string resource. Shift times are LocalTime values, parsed by HmmLocalTimeTypeAdapter when read
 * from JSON or by DateTimes.hmmFormatter in the String setters. getAdminRecordMap builds its
 * lookup from ResidentManager's shared filter state rather than from this object and caches the
 * result.
 */
package pe.fenlaren;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.util.datetimeadapters.HmmLocalTimeTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pe.f5.SkipField;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import pe.torvoza.ResidentManager;
import filters.listeners.BooleanFlagHolder;
import pe.pririvio.PickListItem;
import pe.calnovan.AppUtils;
import pe.calnovan.DateTimes;
import org.threeten.bp.LocalTime;

public class StaffAssignment extends BooleanFlagHolder implements PickListItem<Integer>, Serializable {
    @Expose @SerializedName("staffAssignmentId") private Integer staffAssignmentId;
    @Expose @SerializedName("positionId") private Integer positionId;
    @Expose @SerializedName("positionName") private String positionName;
    @Expose @SerializedName("shiftId") private Integer shiftId;
    @Expose @SerializedName("shiftName") private String shiftName;
    /**
     * The adapter converts the JSON text to and from LocalTime; setShiftStart(String) and
     * setShiftEnd(String) parse with DateTimes.hmmFormatter instead.
     */
    @Expose @JsonAdapter(HmmLocalTimeTypeAdapter.class) @SerializedName("shiftStart") private LocalTime shiftStart;
    @Expose @JsonAdapter(HmmLocalTimeTypeAdapter.class) @SerializedName("shiftEnd") private LocalTime shiftEnd;
    @Expose @SerializedName("assignmentGroup") private AssignmentGroup assignmentGroup;
    @Expose @SerializedName("hasAccessToAllServiceTasks") private Boolean hasAccessToAllServiceTasks;
    @Expose @SerializedName("orderAdministrationWorkflow") private WorkflowType orderAdministrationWorkflow;
    /**
     * Cache for getAdminRecordMap; it stays null until the first call and is never reset.
     */
    @SkipField private Map<Integer, AdminRecord> adminRecordMap;
    /**
     * Starts as an empty list, so hasAdminRecords gives false while it is unset; setAdminRecords
     * may still store null.
     */
    @Expose @SerializedName("adminRecords") private List<AdminRecord> adminRecords = new ArrayList();
    /** The roles the user holds in this assignment (change password is offered only with some). */
    @Expose @SerializedName("roles") private List<String> roles;

    /**
     * Returns the stored list, which is null when the roles key was absent.
     */
    public List<String> getRoles() { return roles; }

    @Override
    public String getDisplayText() {
        // Both times are formatted with DateTimes.timeFormat and fill the resource's first two
        // arguments, with the shift name as the third; a null start or end throws
        // NullPointerException.
        return CEApplication.instance.getString(R.string.change_filters_shift_desc, new Object[]{this.shiftStart.format(DateTimes.timeFormat.formatter()), this.shiftEnd.format(DateTimes.timeFormat.formatter()), this.shiftName});
    }

    /**
     * Built once from the admin records of the current assignment (ResidentManager's filter
     * state), not from this assignment's adminRecords, and cached from then on. Later changes to that source, or calls to
     * setAdminRecords, never rebuild the map. The check is unsynchronized, so simultaneous first
     * calls may each build a map.
     */
    public Map<Integer, AdminRecord> getAdminRecordMap() {
        if(this.adminRecordMap == null) {
            // Each record maps from its id to itself through AdminRecordFunction.
            // ResidentManager.INSTANCE.filterState.assignment must be set before the first call,
            // since its records are read here.
            this.adminRecordMap = (Map<Integer, AdminRecord>) Stream.of(ResidentManager.INSTANCE.filterState.assignment.getAdminRecords()).collect(Collectors.toMap(AdminRecord::getAdminRecordId, AdminRecordFunction.INSTANCE));
        }

        return this.adminRecordMap;
    }

    public static AdminRecord asAdminRecord(AdminRecord adminRecord) {
        return adminRecord;
    }

    public static LocalTime shiftStartOf(StaffAssignment staffAssignment) {
        // Static accessor used by ShiftStartComparator.
        return staffAssignment.shiftStart;
    }

    public boolean isOvernightShift() {
        // A shift whose end is earlier than its start crosses midnight: a 22:00 start with a 06:00
        // end gives true, while 07:00 to 15:00 and equal times give false.
        return this.getShiftEnd().isBefore(this.getShiftStart());
    }

    public void setAdminRecords(List<AdminRecord> adminRecords) {
        this.adminRecords = adminRecords;
    }

    public void setAssignmentGroup(AssignmentGroup assignmentGroup) {
        this.assignmentGroup = assignmentGroup;
    }

    public void setHasAccessToAllServiceTasks(Boolean hasAccessToAllServiceTasks) {
        this.hasAccessToAllServiceTasks = hasAccessToAllServiceTasks;
    }

    public void setOrderAdministrationWorkflow(WorkflowType orderAdministrationWorkflow) {
        this.orderAdministrationWorkflow = orderAdministrationWorkflow;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setShiftEnd(String shiftEnd) {
        // Text the formatter does not accept throws DateTimeParseException before the assignment,
        // so the old end time stays in place.
        this.shiftEnd = DateTimes.hmmFormatter.formatter().parse(shiftEnd, LocalTime.FROM);
    }

    public void setShiftEnd(LocalTime shiftEnd) {
        this.shiftEnd = shiftEnd;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public void setShiftStart(String shiftStart) {
        // Same parsing as setShiftEnd(String): a bad string throws and leaves the start unchanged.
        this.shiftStart = DateTimes.hmmFormatter.formatter().parse(shiftStart, LocalTime.FROM);
    }

    public void setShiftStart(LocalTime shiftStart) {
        this.shiftStart = shiftStart;
    }

    public void setStaffAssignmentId(Integer staffAssignmentId) {
        this.staffAssignmentId = staffAssignmentId;
    }

    @Override
    public String getLabel(int position) {
        return "";
    }

    public List<AdminRecord> getAdminRecords() {
        return adminRecords;
    }

    public AssignmentGroup getAssignmentGroup() {
        return assignmentGroup;
    }

    @Override
    public Integer getSortKey() {
        // The pick list keys by shift id, so two assignments on the same shift match the same key.
        return this.shiftId;
    }

    public WorkflowType getOrderAdministrationWorkflow() {
        return orderAdministrationWorkflow;
    }

    public Integer getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public LocalTime getShiftEnd() {
        return shiftEnd;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public LocalTime getShiftStart() {
        return shiftStart;
    }

    public Integer getStaffAssignmentId() {
        return staffAssignmentId;
    }

    public Boolean getHasAccessToAllServiceTasks() {
        return hasAccessToAllServiceTasks;
    }

    public boolean hasAdminRecords() {
        // Checks only this object's adminRecords, while getAdminRecordMap reads ResidentManager's
        // filter state, so the two can disagree.
        return !AppUtils.isNullOrEmpty(adminRecords);
    }

    @Override
    public boolean matchesKey(Integer itemValue) {
        return AppUtils.integersEqual(itemValue, this.getSortKey());
    }

    public static enum WorkflowType {
        /**
         * The JSON name, constant name and altTypeStr differ: INDIVIDUAL_ADMINISTRATION reads as
         * ADMINISTRATION with altTypeStr ADMINISTRATION, and
         * INDIVIDUAL_OBSERVATION_WITH_ORDER_DETAILS reads as OBSERVATION_INDIVIDUAL.
         */
        @SerializedName("INDIVIDUAL_ADMINISTRATION") ADMINISTRATION("ADMINISTRATION"),
        @SerializedName("OBSERVATION_GROUP") OBSERVATION_GROUP("OBSERVATION_GROUP"),
        @SerializedName("INDIVIDUAL_OBSERVATION_WITH_ORDER_DETAILS") OBSERVATION_INDIVIDUAL("OBSERVATION_INDIVIDUAL");

        private String altTypeStr;

        private WorkflowType(String altTypeStr) {
            this.altTypeStr = altTypeStr;
        }

        public String getAltTypeStr() {
            return this.altTypeStr;
        }
    }

    public static interface Defaults {
        int initialValue = computeInitialValue();

        static int computeInitialValue() {
            return 0;
        }
    }

    /** The shift name, as the settings rows show it. */
    public String getName() { return shiftName; }

    /** The zone the assignment covers: its assignment group. */
    public Integer getZoneId() {
        // Null when there is no assignment group; the group's own id may also be null.
        return assignmentGroup == null ? null : assignmentGroup.getGroupId();
    }
}
