/*
 * Groups assignments under a named assignment group read from JSON by Gson, and serves as a
 * pick-list entry keyed by the group id. findAssignment and getAssignments both stream the stored
 * list without changing it. findAssignment filters it with AssignmentIdPredicate and takes the
 * first hit. getAssignments sorts a copy by name with AssignmentNameComparator. The list starts
 * empty, so a group without an assignments key gives null lookups and an empty sorted list.
 */
package pe.fenlaren;

import com.annimon.stream.operator.ObjFilter;
import com.annimon.stream.operator.ObjSorted;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pe.stream.Optional;
import com.annimon.stream.Stream;
import filters.listeners.BooleanFlagHolder;
import pe.pririvio.PickListItem;
import pe.calnovan.AppUtils;

public class AssignmentGroup extends BooleanFlagHolder implements PickListItem<Integer>, Serializable {
    @Expose @SerializedName("assignmentGroupId") private Integer groupId;
    @Expose @SerializedName("assignmentGroupName") private String groupName;
    @Expose @SerializedName("assignments") private List<Assignment> assignments = new ArrayList<>();

    public Assignment findAssignment(int assignmentId) {
        Stream stream = Stream.of(this.assignments);
        AssignmentIdPredicate predicate = new AssignmentIdPredicate(assignmentId);
        // The filter runs lazily, so only assignments up to the first match are tested. Each
        // tested assignment must have a non-null id, since the predicate unboxes it. With ids 3
        // and 7, findAssignment(7) returns the second assignment and findAssignment(5) returns
        // null.
        Iterator iterator = new ObjFilter<>(stream.iterator(), predicate);
        Optional optional;
        if (iterator.hasNext()) {
            Object next = iterator.next();
            optional = Optional.of(next);
        } else {
            optional = Optional.empty();
        }
        return optional.isEmpty() ? null : (Assignment) optional.get();
    }

    public List<Assignment> getAssignments() {
        Stream stream = Stream.of(this.assignments);
        // Reading the field makes sure Assignment.Defaults is initialized
        int initialValue = Assignment.Defaults.initialValue;
        AssignmentNameComparator comparator = AssignmentNameComparator.INSTANCE;
        // Names are compared ignoring case, so Alpha, beta and Carl sort in that order; every name
        // must be non-null.
        Iterator iterator = new ObjSorted<>(stream.iterator(), comparator);
        ArrayList sortedAssignments = new ArrayList<>();
        while (iterator.hasNext()) {
            sortedAssignments.add(iterator.next());
        }
        // A new list on each call; reordering or editing it leaves the stored order untouched.
        return sortedAssignments;
    }

    public static boolean matchesAssignmentId(int assignmentId, Assignment assignment) {
        return assignment.getAssignmentId().intValue() == assignmentId;
    }

    @Override
    public String getDisplayText() {
        String name = this.groupName;
        String string = name == null ? "" : name;
        return string;
    }

    @Override
    public String getLabel(int position) {
        // Returns null for every position, where Assignment returns an empty string.
        return null;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public Integer getSortKey() {
        return this.groupId;
    }

    @Override
    public boolean matchesKey(Integer itemValue) {
        return AppUtils.integersEqual(itemValue, this.getSortKey());
    }

    public void setAssignments(List<Assignment> assignments) {
        this.assignments = assignments;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
