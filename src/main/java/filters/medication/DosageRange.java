/*
 * One band of a sliding scale: a numeric from/to range with the dose and directions that apply
 * inside it. containsValue tests whether a reading falls in the band, and equality covers the
 * bounds, the dose and the directions.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DosageRange implements Serializable {

    @Expose
    @SerializedName("directions")
    private String directions;

    @Expose
    @SerializedName("doseToAdminister")
    private String doseToAdminister;

    @Expose
    @SerializedName("from")
    private Double from;

    @Expose
    @SerializedName("to")
    private Double to;

    public DosageRange(double from, double to) {
        super();
        this.from = from;
        this.to = to;
    }

    /**
     * The no-argument constructor leaves every field null; Gson can fill the fields after
     * construction.
     */
    public DosageRange() {
        super();
    }

    /**
     * Both ends are inclusive and any null gives false. With from 150 and to 200, readings 150 and
     * 200 match and 201 does not, and a range whose from exceeds its to matches nothing.
     */
    public boolean containsValue(Double bloodSugar) {
        return bloodSugar != null && this.from != null && this.to != null && this.from <= bloodSugar && this.to >= bloodSugar;
    }

    public String getDirections() {
        return directions;
    }

    public String getDoseToAdminister() {
        return doseToAdminister;
    }

    public Double getFrom() {
        return from;
    }

    public Double getTo() {
        return to;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || DosageRange.class != o.getClass())
            return false;
        DosageRange that = (DosageRange) o;
        // The Double bounds are compared with Objects.equals, which uses Double.equals, so 0.0 and
        // -0.0 count as different.
        return Objects.equals(from, that.from) &&
                Objects.equals(to, that.to) &&
                Objects.equals(doseToAdminister, that.doseToAdminister) &&
                Objects.equals(directions, that.directions);
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public void setDoseToAdminister(String doseToAdminister) {
        this.doseToAdminister = doseToAdminister;
    }

    @Override
    public int hashCode() {
        return Objects.hash(from, to, doseToAdminister, directions);
    }

    public void setFrom(Double from) {
        this.from = from;
    }

    public void setTo(Double to) {
        this.to = to;
    }
}
