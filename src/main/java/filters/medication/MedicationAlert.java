/*
 * An alert or warning attached to a medication, with its category and a free-text detail, read and
 * written through Gson. Equality and hashing cover type, category and detail.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class MedicationAlert implements Serializable {

    @Expose
    @SerializedName("type")
    private AlertType type;

    @Expose
    @SerializedName("category")
    private WarningCategory category;

    @Expose
    @SerializedName("detail")
    private String detail;

    public WarningCategory getCategory() {
        return category;
    }

    public String getDetail() {
        return detail;
    }

    public AlertType getType() {
        return type;
    }

    public void setCategory(WarningCategory category) {
        this.category = category;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setType(AlertType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || MedicationAlert.class != o.getClass())
            return false;
        MedicationAlert that = (MedicationAlert) o;
        // Both enums are compared by identity and detail through Objects.equals, so two alerts
        // with the same type and category and a null detail are equal.
        return type == that.type &&
                category == that.category &&
                Objects.equals(detail, that.detail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, category, detail);
    }

    /**
     * Returns exactly what getType returns; both names reach the same field.
     */
    public AlertType getAlertType() {
        return getType();
    }
}
