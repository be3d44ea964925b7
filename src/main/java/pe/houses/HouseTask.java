package pe.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pe.synevia.ServiceTask;

/** A task for the house (a unit or the facility) rather than for one resident ("house-tasks" in the API). */
public class HouseTask extends ServiceTask {

    @Expose
    @SerializedName("houseTaskId")
    private String houseTaskId;

    public String getHouseTaskId() {
        return houseTaskId;
    }

    @Override
    public String getTaskId() {
        return houseTaskId;
    }

    @Override
    public boolean isHouseTask() {
        return true;
    }

    /** The label the documentation screens show in place of a resident. */
    public String getLabel() {
        return getDescription();
    }

    public String getRequiredLabel() {
        return getLabel();
    }
}
