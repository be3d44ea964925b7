/*
 * Per-question view state for documentation screens: wraps a QuestionTemplate (entry) and the
 * saved QuestionResponse (record), along with UI flags, range data and display values. It is built
 * either from an existing response, which makes it view-only, or from a template plus control
 * type, which makes it editable. Most derived behavior follows the template's QuestionType: the
 * keyboard type, header text and upper limit switch on its ordinal, while units and digits come
 * from ViewUtils2. Equality, hashing and key matching all use the question id, while ordering uses
 * sortOrder.
 */
package pe.taltevo;

import android.text.TextUtils;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pe.dorberel.StandardResponse;
import pe.ralvolor.ControlType;
import pe.garlania.ResponseKey;
import pe.torvoza.ResidentManager;
import filters.medication.DatedValues;
import filters.medication.DosageRange;
import filters.medication.MedicationOrder;
import pe.synevia.AnswerOption;
import pe.synevia.QuestionRule;
import pe.synevia.QuestionTemplate;
import pe.synevia.QuestionType;
import app.documentation.QuestionResponse;
import app.documentation.ResponseGroup;
import filters.listeners.ItemLabelProvider;
import pe.view.ViewUtils2;
import pe.calnovan.AppUtils;
import pe.pelronix.Vitals;

public class DocumentationItem implements ItemLabelProvider, Comparable, Serializable {
    /**
     * Template whose question type drives the keyboard type, header text, limits and units.
     */
    public QuestionTemplate entry;
    public EditMode mode;
    /**
     * Current response; it is null after resetRecord or updateRecord is given null, and methods
     * that read it directly need it non-null.
     */
    public QuestionResponse record;
    /**
     * Both option lists start empty rather than null.
     */
    public List<QuestionRule> options = new ArrayList<>();
    public List<QuestionRule> selectedOptions = new ArrayList<>();

    /**
     * Set together by updateRecord; both are null when there is no record, or when the record's
     * isFlagU or isControlled is true.
     */
    public Integer numericValue;
    public String displayText;
    public boolean visible = true;
    public boolean changed = false;
    public boolean hidden;
    public boolean dirty;
    public boolean saved;
    public boolean required;
    public RecordsViewModel.YesNo selectedAnswer;
    public String key;
    public String label;
    public ControlType painType;
    public DatedValues validator;
    public Vitals formatter;
    public DosageRange range;
    public double scaleValue;
    public pe.time.DateTime timestamp;
    public QuestionResponse previousRecord;
    public List<StandardResponse> pickItems = new ArrayList<>();
    public MedicationOrder.BodySiteType dialogState;
    /**
     * Used by compareTo and getNumberedText; it must be set on both items before they are sorted,
     * or unboxing throws NullPointerException.
     */
    public Integer sortOrder;
    /** Medication pass amounts: the amount still to give, the amount offered by default, and whether the dose range excludes its minimum. */
    public double remainingAmount;
    public String defaultAmount;
    public boolean minExclusive;
    /** Supplementary vital-sign items (med pass): editable, shown with their label, and marked as a vital sign. */
    public boolean editable;
    public boolean showLabel;
    public boolean vitalSign;

    /**
     * Derives the template from the response itself, and starts the item as VIEW_ONLY.
     */
    public DocumentationItem(QuestionResponse response) {
        record = response;
        entry = new QuestionTemplate(response);
        painType = ControlType.of(response.getControlType());
        mode = EditMode.VIEW_ONLY;
    }

    /**
     * Template-based item for new input; it starts as EDITABLE and has no record until one is
     * assigned.
     */
    public DocumentationItem(QuestionTemplate entry, ControlType pain) {
        this.entry = entry;
        painType = pain;
        mode = EditMode.EDITABLE;
    }

    /**
     * True only when range and both of its bounds are non-null; getRangeMax and the non-hidden
     * path of getRangeMin need this to hold.
     */
    public boolean hasCompleteRange() {
        return range != null
                && range.getFrom() != null
                && range.getTo() != null;
    }

    /**
     * When hidden is true this returns 0.0 without touching range, so it works with a null range;
     * otherwise range and its lower bound must be non-null.
     */
    public double getRangeMin() {
        return hidden ? 0.0 : range.getFrom().doubleValue();
    }

    public double getRangeMax() {
        return range.getTo();
    }

    /**
     * Unlike updateRecord, this leaves displayText and numericValue as they were.
     */
    public void resetRecord(QuestionResponse response) {
        record = response;
        if (record == null) {
            selectedAnswer = null;
        }
    }

    public void updateRecord(QuestionResponse response) {
        record = response;
        if (record == null) {
            selectedAnswer = null;
        }
        // Display values are cleared for a missing, flagged-U or controlled record; otherwise the
        // text is rendered for this item's question type.
        if (record == null || record.isFlagU() || record.isControlled()) {
            displayText = null;
            numericValue = null;
        } else {
            displayText = response.getResponseAsString(getType());
            numericValue = response.getOptionValue();
        }
    }

    @Override
    public int compareTo(Object obj) {
        DocumentationItem other = (DocumentationItem) obj;
        // Ascending by sortOrder, e.g. items with orders 2 and 5 compare as negative.
        return sortOrder.compareTo(other.sortOrder);
    }

    /**
     * Returns 0 for question types at ordinals 5, 10, 12 and 13, and 2 for every other type; for
     * example, a type at ordinal 4 gives 2.
     */
    public int getKeyboardType() {
        int ordinal = entry.getQuestionType().ordinal();
        return ordinal != 5 && ordinal != 10 && ordinal != 12 && ordinal != 13 ? 2 : 0;
    }

    /**
     * Question types without a pick-list header get an empty string, not null.
     */
    public String getHeaderText() {
        switch (entry.getQuestionType().ordinal()) {
            case 5:
                return CEApplication.instance.getString(R.string.documentation_pick_list_header_position);
            case 7:
            case 9:
                return CEApplication.instance.getString(R.string.documentation_pick_list_header_method);
            case 10:
            case 17:
                return CEApplication.instance.getString(R.string.documentation_pick_list_header_scale);
            case 16:
                return CEApplication.instance.getString(R.string.documentation_pick_list_header_route);
            default:
                return "";
        }
    }

    /**
     * Keeps only the options that have sub-options, in template order; the result is empty when
     * none do.
     */
    public List<AnswerOption> getOptionChoices() {
        ArrayList items = new ArrayList();
        for (AnswerOption option : getOptions()) {
            if (option.hasSubOptions()) {
                items.add(option);
            }
        }
        return items;
    }

    /**
     * Narrative text is the only type with no helper (null); pain level has its own helper, and
     * every other type gets the default.
     */
    public String getHelperText() {
        if (entry.getQuestionType() == QuestionType.PAIN_LEVEL) {
            return CEApplication.instance.getString(R.string.documentation_pain_level_helper_text);
        }
        if (entry.getQuestionType() == QuestionType.NARRATIVE_TEXT) {
            return null;
        }
        return CEApplication.instance.getString(R.string.documentation_default_helper_text);
    }

    // The limit depends on the position of the question type in QuestionType.
    public double getUpperLimit() {
        QuestionType type = entry.getQuestionType();
        Integer length = entry.getMaxLength();
        switch (type.ordinal()) {
            case 4:
                // The limit is the largest number with maxLength digits: maxLength 3 gives 10^3 −
                // 1 = 999, and with no maxLength it falls back to 99999.
                return length != null
                        ? Math.pow(10.0d, length.intValue()) - 1.0d
                        : 99999.0d;
            case 5:
            case 12:
            case 13:
                return 999.0d;
            case 6:
                return 9999.0d;
            case 9:
                return 100.0d;
            case 10:
                return 10.0d;
            case 17:
            case 22:
                return 999999.0d;
            default:
                return 99999.0d;
        }
    }

    public String getUnits() {
        return ViewUtils2.getUnits(entry.getQuestionType());
    }

    public int getFormatDigits() {
        return ViewUtils2.getFormatDigits(entry.getQuestionType(), entry.getMaxLength());
    }

    /**
     * For example, sortOrder 3 and text Weight give "3. Weight"; with a null sortOrder the text is
     * returned bare.
     */
    public String getNumberedText() {
        String text = entry.getQuestionText();
        return sortOrder != null
                ? sortOrder + ". " + text
                : text;
    }

    /**
     * Starts from the record's raw response and appends units only when units exist, the match
     * over the care plan's standard responses with MatchesItemPredicate is false, and the response
     * is not the not-required string; the record must be non-null.
     */
    public String buildDisplayText() {
        StringBuilder d = new StringBuilder();
        d.append(record.getResponse());
        if (!TextUtils.isEmpty(getUnits())
                && !pe.stream.IteratorWrapper
                .of(ResidentManager.INSTANCE.filterState.visit.getCarePlan().getStandardResponses())
                .match(new MatchesItemPredicate(record), 0)
                && !CEApplication.instance
                .getResources()
                .getString(R.string.documentation_not_required_response)
                .equals(record.getResponse())) {
            // Oxygen saturation gets its units with no space between, other types with one space,
            // e.g. "98" plus units versus "98 " plus units.
            if (record.getControlType() != QuestionType.OXYGEN_SATURATION) {
                d.append(" ");
            }
            d.append(getUnits());
        }
        return d.toString();
    }

    public QuestionType getType() {
        return entry.getQuestionType();
    }

    @Override
    public String getLabel(int index) {
        return "";
    }

    /**
     * A null ResponseKey leaves the current key unchanged.
     */
    public void applyKey(ResponseKey k) {
        if (k == null) {
            return;
        }
        key = k.getKey();
    }

    /**
     * Creates the record's multi-response list on first use and stores it on the record, so
     * callers can add to the list returned.
     */
    public List<ResponseGroup> getRecordChildren() {
        if (record.getMultiResponses() == null) {
            record.setMultiResponses(new ArrayList<>());
        }
        return record.getMultiResponses();
    }

    public Integer getEntryId() {
        return entry.getQuestionId();
    }

    public List<AnswerOption> getOptions() {
        return entry.getOptions();
    }

    public boolean hasPickItems() {
        return !pickItems.isEmpty();
    }

    public boolean isEditable() {
        return mode == EditMode.EDITABLE;
    }

    /**
     * Hashes only the question id, matching equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{entry.getQuestionId()});
    }

    @Override
    public boolean matchesKey(Comparable comparable) {
        // Throws ClassCastException unless the comparable is an Integer; it is compared with the
        // question id.
        Integer integer = (Integer) comparable;
        return AppUtils.integersEqual(getSortKey(), integer);
    }

    @Override
    public Integer getSortKey() {
        return entry.getQuestionId();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two items for the same question are equal even when their responses differ.
        return Objects.equals(getEntryId(), ((DocumentationItem) obj).getEntryId());
    }

    /**
     * For CUSTOM_PROMPT the question id is appended, e.g. key "cp" and id 42 give "cp42"; a null
     * key becomes "null42" by string concatenation.
     */
    public String getResolvedKey() {
        if (entry != null && entry.getQuestionType() == QuestionType.CUSTOM_PROMPT) {
            return key + entry.getQuestionId();
        }
        return key;
    }

    public interface Defaults {
        static int defaultValue() {
            return 0;
        }
        public int DEFAULT_VALUE = defaultValue();
    }

    /** The behavior options picked on the secondary screen: the entry's options (each marks itself selected). */
    public List<AnswerOption> getSecondaryOptions() {
        return getOptions();
    }

    /** Medication pass supplementary items: can be edited / may be left empty. */
    public boolean enabled;
    public boolean optional;

    /** Medication pass: the item's key from its ResponseKey; whether the amount is being edited; the response groups shown. */
    public void setKey(pe.garlania.ResponseKey responseKey) {
        // Unlike applyKey there is no null check here, so a null responseKey throws
        // NullPointerException.
        key = responseKey.getKey();
    }

    public boolean isEditing;
    public List<app.documentation.ResponseGroup> responses;
    /** Alert cards (ResidentAlertReviewFragment, ResidentCustomAlertFragment): shown read-only, without the response actions, not collapsible. */
    public boolean readOnly, visibleActions = true, collapsible = true;
}
