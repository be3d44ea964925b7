/*
 * Gson-mapped clinical configuration holding a progress note setting, weight scale type names and
 * vital sign units, with plain getters and setters. @Expose marks each field for a Gson instance
 * that requires it, and Serializable allows Java serialization of the whole object.
 */
package pe.dorberel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClinicalSettings implements Serializable {

    @SerializedName("progressNote")
    @Expose
    private ProgressNote progressNote;

    @SerializedName("weightScaleTypes")
    @Expose
    private List<String> weightScaleTypes = null;

    @SerializedName("units")
    @Expose
    private VitalSigns units;

    public ProgressNote getProgressNote() {
        return progressNote;
    }

    public VitalSigns getUnits() {
        return units;
    }

    public List<String> getWeightScaleTypes() {
        return weightScaleTypes;
    }

    public void setProgressNote(ProgressNote progressNote) {
        this.progressNote = progressNote;
    }

    public void setUnits(VitalSigns units) {
        this.units = units;
    }

    public void setWeightScaleTypes(List<String> weightScaleTypes) {
        this.weightScaleTypes = weightScaleTypes;
    }

}
