/*
 * Describes one administration record type: a numeric id, a name and a short description, read
 * from JSON by Gson. StaffAssignment keeps a list of these and also indexes them by id in its
 * admin record map.
 */
package pe.fenlaren;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdminRecord implements Serializable {
    /**
     * Boxed, so it is null when the key is absent; it serves as the key of StaffAssignment's admin
     * record map.
     */
    @Expose @SerializedName("adminRecordId") private Integer adminRecordId;
    @Expose @SerializedName("adminRecordName") private String adminRecordName;
    @Expose @SerializedName("adminRecordShortDesc") private String adminRecordShortDesc;

    public Integer getAdminRecordId() {
        return adminRecordId;
    }

    public String getAdminRecordName() {
        return adminRecordName;
    }

    public String getAdminRecordShortDesc() {
        return adminRecordShortDesc;
    }

    public void setAdminRecordId(Integer adminRecordId) {
        this.adminRecordId = adminRecordId;
    }

    public void setAdminRecordName(String adminRecordName) {
        this.adminRecordName = adminRecordName;
    }

    public void setAdminRecordShortDesc(String adminRecordShortDesc) {
        this.adminRecordShortDesc = adminRecordShortDesc;
    }
}
