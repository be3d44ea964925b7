/*
 * Represents one assignment as a pick-list entry. Gson fills the id and name, getDisplayText and
 * the no-argument getLabel supply the shown text, and getSortKey with matchesKey identify the
 * entry by its id. allAssignments builds a synthetic entry named "All Assignments". Other classes
 * read the constant in Defaults before sorting.
 */
package pe.fenlaren;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import filters.listeners.BooleanFlagHolder;
import pe.pririvio.PickListItem;
import pe.calnovan.AppUtils;

public class Assignment extends BooleanFlagHolder implements PickListItem<Integer>, Serializable {
    @Expose @SerializedName("assignmentId") private Integer assignmentId;
    @Expose @SerializedName("assignmentName") private String assignmentName;

    public static Assignment allAssignments() {
        // Returns a new object on each call, so callers should compare it by key: its id is -1,
        // and matchesKey(-1) is true for it.
        Assignment assignment = new Assignment();
        assignment.setAssignmentId(Integer.valueOf(-1));
        assignment.setAssignmentName("All Assignments");
        return assignment;
    }

    @Override
    public String getDisplayText() {
        String name = this.assignmentName;
        // A missing name shows as an empty string, never null.
        String string = name == null ? "" : name;
        return string;
    }

    @Override
    public String getLabel(int position) {
        // Gives an empty label for every position; the position argument is ignored.
        return "";
    }

    public Integer getAssignmentId() {
        return assignmentId;
    }

    public String getAssignmentName() {
        return assignmentName;
    }

    @Override
    public Integer getSortKey() {
        return this.assignmentId;
    }

    @Override
    public boolean matchesKey(Integer itemValue) {
        return AppUtils.integersEqual(itemValue, this.getSortKey());
    }

    public void setAssignmentId(Integer assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAssignmentName(String assignmentName) {
        this.assignmentName = assignmentName;
    }

    public static interface Defaults {
        int initialValue = computeInitialValue();

        static int computeInitialValue() {
            return 0;
        }
    }

    /** The assignment name, as the settings rows show it. */
    public String getLabel() { return getDisplayText(); }
}
