/*
 * Resident entry with an id, an active flag, a selected flag and the AnswerOption it wraps.
 */
package filters.listeners;

import java.util.Objects;

import pe.synevia.AnswerOption;

public class ResidentRecord {

    public int id;

    public boolean active;

    public boolean selected;

    public AnswerOption resident;


    public ResidentRecord(int id, AnswerOption resident) {
        this.id = id;
        // New records start inactive; selected keeps its default of false.
        this.active = false;
        this.resident = resident;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || ResidentRecord.class != object.getClass()) return false;
        ResidentRecord record = (ResidentRecord) object;

        // Selected is left out of equality, so toggling it keeps two records equal. Active is part
        // of it, so changing active on a record already in a hash set changes its hash.
        return id == record.id &&
                active == record.active &&
                Objects.equals(resident, record.resident);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, active, resident);
    }
}
