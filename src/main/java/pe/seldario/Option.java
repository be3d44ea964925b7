/*
 * Gson-mapped data holder for one option: each field is bound to a JSON key by @SerializedName and
 * taken part in serialization through @Expose, and the getters and setters read and write the
 * fields with no checks. It implements Serializable, so an instance can be written out whole.
 */
package pe.seldario;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Option implements Serializable {

    /**
     * Stays null when the JSON has no externalLinkId key, since the field is a boxed Integer.
     */
    @SerializedName("externalLinkId")
    @Expose
    private Integer externalLinkId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The JSON key isActive is read into active; like the other boolean fields it stays false when
     * the key is absent.
     */
    @SerializedName("isActive")
    @Expose
    private boolean active;
    @SerializedName("applicableToCareGivers")
    @Expose
    private boolean applicableToCareGivers;
    @SerializedName("isHidden")
    @Expose
    private boolean hidden;

    public Integer getExternalLinkId() {
        return externalLinkId;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isApplicableToCareGivers() {
        return applicableToCareGivers;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    public void setApplicableToCareGivers(boolean applicableToCareGivers) {
        this.applicableToCareGivers = applicableToCareGivers;
    }

    public void setExternalLinkId(Integer externalLinkId) {
        this.externalLinkId = externalLinkId;
    }


    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }


    public void setName(String name) {
        this.name = name;
    }
}
