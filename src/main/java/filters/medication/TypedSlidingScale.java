/*
 * Pairs a type string with a sliding scale for Gson. Because SlidingScale does not override equals
 * or hashCode, two entries are equal only when they hold the same SlidingScale object, not merely
 * scales with matching ranges.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class TypedSlidingScale implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("slidingScale")
    private SlidingScale slidingScale;

    public SlidingScale getSlidingScale() {
        return slidingScale;
    }

    public String getType() {
        return type;
    }

    public void setSlidingScale(SlidingScale slidingScale) {
        this.slidingScale = slidingScale;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || TypedSlidingScale.class != o.getClass())
            return false;
        TypedSlidingScale that = (TypedSlidingScale) o;
        // When both scales are null, Objects.equals treats them as equal, so entries with matching
        // types and no scale are equal.
        return Objects.equals(type, that.type) &&
                Objects.equals(slidingScale, that.slidingScale);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, slidingScale);
    }
}
