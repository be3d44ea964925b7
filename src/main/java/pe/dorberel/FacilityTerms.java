/*
 * Gson model of a facility's terms for patient, facility, task, kardex and intervention, each a
 * plain string with a getter and a setter. Every field is null until JSON or a setter supplies it,
 * and no default is substituted, so display code must handle null.
 */
package pe.dorberel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FacilityTerms implements Serializable {

    @Expose
    @SerializedName("patient")
    private String patient;

    @Expose
    @SerializedName("facility")
    private String facility;

    @Expose
    @SerializedName("task")
    private String task;

    @Expose
    @SerializedName("kardex")
    private String kardex;

    @Expose
    @SerializedName("intervention")
    private String intervention;

    public String getFacility() {
        return facility;
    }

    public String getIntervention() {
        return intervention;
    }

    public String getKardex() {
        return kardex;
    }

    public String getPatient() {
        return patient;
    }

    public String getTask() {
        return task;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public void setIntervention(String intervention) {
        this.intervention = intervention;
    }

    public void setKardex(String kardex) {
        this.kardex = kardex;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public void setTask(String task) {
        this.task = task;
    }

}
