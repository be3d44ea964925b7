/*
 * One row of the updates list. A row is either a data row built from an ADT record, bulletin,
 * clinical communication or alert, or one of three shared marker rows: updates above, no more
 * updates, or loading. Each source constructor copies its values into the same set of generic
 * fields and sets type, so readers see one shape whatever the source. Rows sort newest first by
 * date. Equality and hashing cover nearly every field, including selected, section and details, so
 * selecting a row or attaching details changes how it compares.
 */
package app.updates;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.Objects;

import pe.obvara.AdtRecord;
import pe.obvara.Bulletin;
import pe.obvara.ClinicalAlert;
import pe.obvara.ClinicalCommunication;
import pe.obvara.EventType;
import pe.evvelor.FilterValue;
import pe.torvoza.ResidentManager;
import pe.view.ViewUtils2;
import pe.synevia.Details;
import pe.u5.Describable;
import pe.time.DateTime;

public class UpdateItem implements Comparable, Serializable, Describable {
    public Integer encounterId;
    public Integer patientId;
    public EventType type;
    public String title;
    public String description;
    public DateTime date;
    public String subtitle;
    /**
     * Each source constructor sets this to the entered-by position id. lookupName turns such an id
     * into a display name.
     */
    public Integer sortKey;
    public DateTime secondaryDate;
    public DateTime endDate;
    /**
     * Only the alert constructor sets this, and it is true when the alert is cleared.
     */
    public boolean flagged;
    public String note;
    /**
     * The alert constructor fills sequence, extra and count with the cleared-by position id, the
     * cleared date and the progress note id.
     */
    public Integer sequence;
    public DateTime extra;
    public Integer count;
    public boolean selected = false;

    /**
     * Only the Section constructor changes this default.
     */
    public Section section = Section.DATA_SECTION;

    public boolean active;
    public boolean expanded;
    /**
     * No constructor sets this field. RefreshTask and LoadDetailsTask assign it, and ChangedFilter
     * compares it against the cached map.
     */
    public Details details;

    /**
     * These are single shared instances, so a field set on one of them is seen wherever that
     * marker appears.
     */
    public static final UpdateItem updatesAboveItem = new UpdateItem(Section.UPDATES_ABOVE_SECTION);
    public static final UpdateItem noMoreUpdatesItem = new UpdateItem(Section.NO_MORE_UPDATES_SECTION);
    public static final UpdateItem loadingItem = new UpdateItem(Section.LOADING_SECTION);

    public enum Section {
        DATA_SECTION,
        UPDATES_ABOVE_SECTION,
        NO_MORE_UPDATES_SECTION,
        LOADING_SECTION
    }

    public UpdateItem(AdtRecord record) {
        this.encounterId = record.getAdtRecordId();
        this.patientId = record.getPatientId();
        this.type = EventType.ADT;
        // The title is the record's action type unless ViewUtils2 reports it empty, in which case
        // a fixed ADT title resource is used.
        this.title = ViewUtils2.isNotEmpty(record.getActionType()) ? record.getActionType() : CEApplication.instance.getString(R.string.update_event_card_title_adt);
        this.subtitle = record.getEnteredBy();
        this.sortKey = record.getEnteredByPositionId();
        this.date = record.getEnteredDate();
        this.secondaryDate = record.getEffectiveDateTime();
    }

    /**
     * Bulletins get no patientId, so PendingFilter and ChangedFilter never match them.
     */
    public UpdateItem(Bulletin bulletin) {
        this.encounterId = bulletin.getBulletinId();
        this.type = EventType.BULLETIN;
        // The resident profile's name is formatted into the bulletin type's title resource.
        this.title = String.format(CEApplication.instance.getString(this.type.getTitleRes()), ResidentManager.INSTANCE.getProfile().getName());
        this.description = bulletin.getBody();
        this.subtitle = bulletin.getEnteredBy();
        this.sortKey = bulletin.getEnteredByPositionId();
        this.date = bulletin.getEnteredDate();
        this.endDate = bulletin.getExpiryDate();
    }

    public UpdateItem(ClinicalCommunication communication) {
        this.encounterId = communication.getClinicalCommunicationId();
        this.patientId = communication.getPatientId();
        this.type = EventType.CLINICAL_COMMUNICATION;
        this.title = CEApplication.instance.getString(this.type.getTitleRes());
        this.description = communication.getBody();
        this.subtitle = communication.getEnteredBy();
        this.sortKey = communication.getEnteredByPositionId();
        this.date = communication.getEnteredDate();
        this.endDate = communication.getExpiryDate();
    }

    public UpdateItem(ClinicalAlert alert) {
        this.encounterId = alert.getCommunicationId();
        this.patientId = alert.getPatientId();
        this.type = EventType.ALERT;
        this.title = CEApplication.instance.getString(this.type.getTitleRes());
        this.description = alert.getDescription();
        this.subtitle = alert.getEnteredBy();
        this.sortKey = alert.getEnteredByPositionId();
        this.date = alert.getEnteredDate();
        this.secondaryDate = alert.getEffectiveDate();
        this.flagged = alert.getIsCleared();
        this.note = alert.getClearedBy();
        this.sequence = alert.getClearedByPositionId();
        this.extra = alert.getClearedDate();
        this.count = alert.getProgressNoteId();
    }

    /**
     * Marker rows get encounterId 0; type, date and every other field stay at their defaults.
     */
    public UpdateItem(Section section) {
        this.encounterId = 0;
        this.section = section;
    }

    public boolean hasContent() {
        // ADT rows never have content; every other type needs a description that ViewUtils2
        // reports as non-empty.
        return type != EventType.ADT && ViewUtils2.isNotEmpty(description);
    }

    /**
     * Returns "" for a null id and also for an id with no matching position, so callers never
     * receive null.
     */
    public final String lookupName(Integer id) {
        if (id == null) return "";
        FilterValue value = ResidentManager.INSTANCE.filterState.findPositionById(id);
        return value != null ? value.getDisplayName() : "";
    }

    @Override
    public String describe() {
        // Joins four texts with single spaces, with null treated as "". For example, title "Alert"
        // with the rest null gives "Alert" followed by three spaces.
        return (title != null ? title : "") + " " +
               (description != null ? description : "") + " " +
               (subtitle != null ? subtitle : "") + " " +
               (note != null ? note : "");
    }

    // Newest first.
    @Override
    public int compareTo(Object o) {
        // The arguments are reversed to sort newest first. If this date is earlier than o's, the
        // result is positive, so this row sorts after o. Both dates must be non-null.
        return ((UpdateItem) o).date.compareTo(date);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so an instance of a subclass never equals an UpdateItem.
        if (o == null || UpdateItem.class != o.getClass()) return false;
        UpdateItem that = (UpdateItem) o;
        // patientId, active and expanded are left out, so rows that differ only in those fields
        // are equal.
        return flagged == that.flagged && selected == that.selected && Objects.equals(encounterId, that.encounterId) &&
                type == that.type && Objects.equals(title, that.title) &&
                Objects.equals(description, that.description) && Objects.equals(date, that.date) && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(sortKey, that.sortKey) && Objects.equals(secondaryDate, that.secondaryDate) && Objects.equals(endDate, that.endDate)
                && Objects.equals(note, that.note) && Objects.equals(sequence, that.sequence) && Objects.equals(extra, that.extra)
                && Objects.equals(count, that.count) && Objects.equals(details, that.details) && section == that.section;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal rows always hash alike.
        return Objects.hash(encounterId, type, title, description, date, subtitle, sortKey, secondaryDate, endDate, flagged, note, sequence, extra, count,
                selected, section, details);
    }
}
