/*
 * Holds a care plan's description, status and directive lines as mapped by Gson. It can join the
 * directives into one multi-line text and report whether the status marks the plan active.
 */
package pe.selritix;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarePlan implements Serializable {

    private final static String ACTIVE = "active";

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Each entry is one directive, and getDirectivesText shows each on its own line.
     */
    @SerializedName("directives")
    @Expose
    private List<String> directives;

    public String getDescription() {
        return description;
    }

    public List<String> getDirectives() {
        return directives;
    }

    /**
     * Joins the entries with newlines, so ["Turn every 2h", "Elevate legs"] becomes two lines. The
     * list must be non-null, because joining a null list throws.
     */
    public String getDirectivesText() {
        return TextUtils.join("\n", directives);
    }


    public String getStatus() {
        return status;
    }

    /**
     * Exact, case-sensitive match, so a null or differently cased status gives false.
     */
    public boolean isActive() {
        return ACTIVE.equals(getStatus());
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectives(List<String> directives) {
        this.directives = directives;
    }


    public void setStatus(String status) {
        this.status = status;
    }

}
