/*
 * Carries a task's shift id, strikeout reason id and task date as mapped by Gson, plus a note kept
 * only on the device. Through StrikeoutReasonHolder, the note and reason id can be set.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.f5.SkipField;
import app.documentation.StrikeoutReasonHolder;

public class TaskRecord implements Serializable, StrikeoutReasonHolder {
    @SerializedName("shiftId")
    @Expose
    private Integer shiftId;
    /**
     * Not read from JSON. setNote and getNote read and write it.
     */
    @SkipField
    private String displayText;
    @SerializedName("strikeoutReasonId")
    @Expose
    private Integer strikeoutReasonId;
    /**
     * Kept as the raw string from JSON; nothing here parses it.
     */
    @SerializedName("taskDate")
    @Expose
    private String taskDate;


    public TaskRecord() {
    }

    @Override
    public void setNote(String displayText) {
        this.displayText = displayText;
    }

    @Override
    public String getNote() {
        return this.displayText;
    }

    @Override
    public void setStrikeoutReasonId(Integer strikeoutReasonId) {
        this.strikeoutReasonId = strikeoutReasonId;
    }

    public Integer getStrikeoutReasonId() {
        return this.strikeoutReasonId;
    }

    public String getTaskDate() {
        return this.taskDate;
    }

    public void setTaskDate(String taskDate) {
        this.taskDate = taskDate;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }
}
