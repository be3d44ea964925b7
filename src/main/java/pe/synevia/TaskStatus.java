/*
 * Lists the statuses a task can have, each with its string form and an Android display string
 * resource; declaration order doubles as a ranking, with OVERDUE first and UNKNOWN last.
 */
package pe.synevia;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.R;

import java.util.Map;

public enum TaskStatus {
    @SerializedName("OVERDUE") OVERDUE("OVERDUE", R.string.task_status_overdue),
    @SerializedName("DUE_NOW") DUE_NOW("DUE_NOW", R.string.task_status_due_now),
    @SerializedName("DUE_LATER") DUE_LATER("DUE_LATER", R.string.task_status_due_later),
    @SerializedName("AS_NEEDED") AS_NEEDED("AS_NEEDED", R.string.task_status_as_needed),
    @SerializedName("DOCUMENTED") DOCUMENTED("DOCUMENTED", R.string.task_status_documented),
    @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN", R.string.task_status_unknown);

    private final String statusStr;
    private int displayStringResource;

    TaskStatus(String statusName, int displayResId) {
        statusStr = statusName;
        displayStringResource = displayResId;
    }

    // Lookup of statuses by their status string
    private static Map<String, TaskStatus> map = Stream.of(values())
            .collect(Collectors.toMap(status -> ((TaskStatus) status).statusStr));

    /**
     * Any string that is not one of the status strings gives UNKNOWN.
     */
    public static TaskStatus of(String str) {
        if (map.containsKey(str)) {
            return map.get(str);
        } else {
            return UNKNOWN;
        }
    }

    public int getDisplayStringResource() {
        return displayStringResource;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public boolean isHigherThan(TaskStatus other) {
        if (other == null) return false;
        // Earlier constants rank higher: OVERDUE.isHigherThan(DUE_NOW) is true because 1 > 0, and
        // a status is never higher than itself or than null.
        return other.ordinal() > this.ordinal();
    }

    public boolean isLowerThan(TaskStatus other) {
        if (other == null) return false;
        // The mirror of isHigherThan, so DOCUMENTED.isLowerThan(DUE_NOW) is true because 1 < 4;
        // null again gives false.
        return other.ordinal() < this.ordinal();
    }
}
