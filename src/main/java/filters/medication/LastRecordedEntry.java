/*
 * A type name paired with its last recorded values, serialized through Gson. Equality resolves
 * both type strings through LabTestType.of and compares the results, so entries whose strings map
 * to the same LabTestType can be equal.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import pe.garlania.LabTestType;

public class LastRecordedEntry implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("lastRecorded")
    private DatedValues lastRecorded;

    public DatedValues getLastRecorded() {
        return lastRecorded;
    }

    public String getType() {
        return type;
    }

    public void setLastRecorded(DatedValues lastRecorded) {
        this.lastRecorded = lastRecorded;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LastRecordedEntry.class != o.getClass()) {
            return false;
        }

        LastRecordedEntry that = (LastRecordedEntry) o;

        LabTestType thisType = LabTestType.of(type);
        LabTestType thatType = LabTestType.of(that.type);
        // If LabTestType.of gives null for either side, the entries are unequal even when their
        // type strings are identical; only the identity check above still returns true.
        if (thisType == null || thatType == null) {
            return false;
        }

        return thisType == thatType &&
                Objects.equals(lastRecorded, that.lastRecorded);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, lastRecorded);
    }
}
