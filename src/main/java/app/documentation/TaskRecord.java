package app.documentation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import filters.medication.ReportSettings;
import filters.medication.Task2;
import pe.stream.Optional;

/**
 * The body of an order-administrations apply-to-all request: one result code (and progress note)
 * recorded for each of the given order tasks of a resident in a shift.
 */
public class TaskRecord implements Serializable {

    @Expose @SerializedName("patientId") private Integer patientId;
    @Expose @SerializedName("shiftId") private Integer shiftId;
    @Expose @SerializedName("taskDate") private String taskDate;
    @Expose @SerializedName("resultCode") private String resultCode;
    @Expose @SerializedName("effectiveDate") private String effectiveDate;
    @Expose @SerializedName("progressNote") private ReportSettings progressNote;
    @Expose @SerializedName("orderTaskIds") private List<String> orderTaskIds = new ArrayList<>();

    /** Takes the ids of the order tasks (Task2 items; other items by their text). */
    public TaskRecord withOrderTasks(List<?> tasks) {
        orderTaskIds = new ArrayList<>();
        for (Object task : tasks) {
            orderTaskIds.add(task instanceof Task2 ? ((Task2) task).getTaskId() : String.valueOf(task));
        }
        return this;
    }

    /** Sets the resident only when the optional holds one. */
    public TaskRecord withPatientId(Optional<Integer> patientId) {
        if (patientId.value != null) {
            this.patientId = patientId.value;
        }
        return this;
    }

    public TaskRecord withShiftId(Integer shiftId) {
        this.shiftId = shiftId;
        return this;
    }

    public TaskRecord withTaskDate(String taskDate) {
        this.taskDate = taskDate;
        return this;
    }

    public TaskRecord withResultCode(String resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public TaskRecord withEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    public TaskRecord withProgressNote(ReportSettings progressNote) {
        this.progressNote = progressNote;
        return this;
    }

    public List<String> getOrderTaskIds() {
        return orderTaskIds;
    }

    public Integer getPatientId() {
        return patientId;
    }
}
