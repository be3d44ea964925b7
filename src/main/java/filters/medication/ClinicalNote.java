/*
 * Holds a clinical note as exchanged through Gson: type, effective date, patient id, draft and
 * report flags, and a list of named sections. getText flattens the sections into display text by
 * taking each section's value in list order and joining the values with line breaks. The section
 * names are left out of that text.
 */
package filters.medication;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pe.stream.IteratorWrapper;
import com.annimon.stream.function.Function;
import pe.evnovel.MapIterator;
import pe.time.DateTime;

public class ClinicalNote implements Serializable {

    @Expose
    @SerializedName(value = "noteType")
    private String noteType;

    @Expose
    @SerializedName(value = "effectiveDate")
    private DateTime effectiveDate;

    @Expose
    @SerializedName(value = "sections")
    private List<NoteSection> sections;

    @Expose
    @SerializedName("patientId")
    private Integer patientId;

    /**
     * Serialized under the JSON key isDraft, while the Java field and its accessors use draft.
     */
    @Expose
    @SerializedName("isDraft")
    private Boolean draft;

    @Expose
    @SerializedName("showOn24HourReport")
    private Boolean showOn24HourReport;

    @Expose
    @SerializedName("showOnShiftReport")
    private Boolean showOnShiftReport;

    public String getText() {

        // collect the value of every section, one per line
        IteratorWrapper sectionStream = IteratorWrapper.of(getSections());
        Function<NoteSection, String> toValue = NoteSection::getValue;
        Iterator iterator = new MapIterator<>(sectionStream.iterator, toValue);
        // Values are collected in section order: for sections with values "BP stable" and "No
        // pain" the result is "BP stable\nNo pain", and an empty section list gives an empty
        // string.
        List<String> strings = new ArrayList<>();
        while (iterator.hasNext()) {
            // The raw Iterator yields Object, hence the cast; the cast holds because toValue
            // returns String.
            strings.add((String) iterator.next());
        }

        return TextUtils.join("\n", strings);
    }

    public Boolean getDraft() {
        return draft;
    }

    public DateTime getEffectiveDate() {
        return effectiveDate;
    }

    public String getNoteType() {
        return noteType;
    }

    public Integer getPatientId() {
        return patientId;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in getText.
     */
    public List<NoteSection> getSections() {
        return sections;
    }

    public Boolean getShowOn24HourReport() {
        return showOn24HourReport;
    }

    public Boolean getShowOnShiftReport() {
        return showOnShiftReport;
    }

    public void setDraft(Boolean draft) {
        this.draft = draft;
    }

    public void setEffectiveDate(DateTime effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setSections(List<NoteSection> sections) {
        this.sections = sections;
    }

    public void setShowOn24HourReport(Boolean showOn24HourReport) {
        this.showOn24HourReport = showOn24HourReport;
    }

    public void setShowOnShiftReport(Boolean showOnShiftReport) {
        this.showOnShiftReport = showOnShiftReport;
    }
}
