/*
 * Carries one set of vital-sign readings, each kept as free text under its JSON key, plus a note
 * that is not tied to any JSON key. There is no parsing, unit handling or range checking. A value
 * such as a blood pressure reading is stored and returned exactly as given, and an absent key
 * leaves its field null.
 */
package pe.dorberel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.f5.SkipField;

public class VitalSigns implements Serializable {
    /**
     * Readings are strings rather than numbers, so entries with units or separators, such as a
     * blood pressure with a slash, survive unchanged; any numeric use needs parsing by the caller.
     */
    @Expose @SerializedName("heartRate") private String heartRate;
    @Expose @SerializedName("bloodSugar") private String bloodSugar;
    @Expose @SerializedName("bloodPressure") private String bloodPressure;
    @Expose @SerializedName("weight") private String weight;
    @Expose @SerializedName("height") private String height;
    @Expose @SerializedName("temperature") private String temperature;
    @Expose @SerializedName("respirations") private String respirations;
    @Expose @SerializedName("oxygenSaturation") private String oxygenSaturation;

    @SkipField
    private String note;

    public String getNote() {
        return note;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public String getHeight() {
        return height;
    }

    public String getOxygenSaturation() {
        return oxygenSaturation;
    }

    public String getRespirations() {
        return respirations;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeight() {
        return weight;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setOxygenSaturation(String oxygenSaturation) {
        this.oxygenSaturation = oxygenSaturation;
    }

    public void setRespirations(String respirations) {
        this.respirations = respirations;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
