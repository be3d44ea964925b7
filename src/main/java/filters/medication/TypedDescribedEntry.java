/*
 * A type and a description paired with last recorded values, serialized through Gson. Unlike
 * LastRecordedEntry, equality compares the raw type strings, so type strings that differ only in
 * case count as different.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class TypedDescribedEntry implements Serializable {

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("lastRecorded")
    private DatedValues lastRecorded;

    public String getDescription() {
        return description;
    }

    public DatedValues getLastRecorded() {
        return lastRecorded;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLastRecorded(DatedValues lastRecorded) {
        this.lastRecorded = lastRecorded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Compares against the class literal, so an instance of any subclass never equals a
        // TypedDescribedEntry.
        if (o == null || TypedDescribedEntry.class != o.getClass())
            return false;
        TypedDescribedEntry that = (TypedDescribedEntry) o;
        // Type, lastRecorded and description all take part, and hashCode hashes the same three
        // fields, so equal entries hash alike.
        return Objects.equals(type, that.type) &&
                Objects.equals(lastRecorded, that.lastRecorded) &&
                Objects.equals(description, that.description);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, lastRecorded, description);
    }
}
