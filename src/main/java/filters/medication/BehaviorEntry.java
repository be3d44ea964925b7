/*
 * A Gson- and Java-serializable record of one behavior observation: its type, whether it was
 * observed, and the ids of related service documentation. Equality and hashing cover all three
 * fields, so entries can be compared or kept in hash sets by value.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class BehaviorEntry implements Serializable {

    @Expose
    @SerializedName("type")
    private BehaviorType type;

    @Expose
    @SerializedName("isObserved")
    private Boolean observed;

    @Expose
    @SerializedName("relatedServiceDocumentationIds")
    private List<String> relatedServiceDocumentationIds;

    public Boolean getObserved() {
        return observed;
    }

    public List<String> getRelatedServiceDocumentationIds() {
        return relatedServiceDocumentationIds;
    }

    public BehaviorType getType() {
        return type;
    }

    public void setObserved(Boolean observed) {
        this.observed = observed;
    }

    public void setRelatedServiceDocumentationIds(List<String> relatedServiceDocumentationIds) {
        this.relatedServiceDocumentationIds = relatedServiceDocumentationIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing against the class literal means an instance of any subclass never equals a
        // BehaviorEntry.
        if (o == null || BehaviorEntry.class != o.getClass())
            return false;
        BehaviorEntry that = (BehaviorEntry) o;
        // The enum type is compared by identity; the Boolean and the list go through
        // Objects.equals, so two nulls match and lists match element by element in order.
        return type == that.type &&
                Objects.equals(observed, that.observed) &&
                Objects.equals(relatedServiceDocumentationIds, that.relatedServiceDocumentationIds);
    }

    public void setType(BehaviorType type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, observed, relatedServiceDocumentationIds);
    }
}
