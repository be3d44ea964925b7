/*
 * A described sliding scale made of dosage ranges, each of which can be checked with
 * DosageRange.containsValue.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SlidingScale implements Serializable {

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Starts as an empty list, so a new scale has no ranges rather than null. getRanges returns
     * this list itself, so callers share it.
     */
    @Expose
    @SerializedName("ranges")
    private List<DosageRange> ranges = new ArrayList<>();

    public String getDescription() {
        return description;
    }

    public List<DosageRange> getRanges() {
        return ranges;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRanges(List<DosageRange> ranges) {
        this.ranges = ranges;
    }
}
