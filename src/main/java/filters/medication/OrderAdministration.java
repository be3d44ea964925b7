/*
 * Holds one medication administration in the form exchanged with the server through Gson, and
 * fills itself from a screen's question responses. populateFromResults is the main path: it copies
 * the response map into valuesByCode, then derives the result code, behavior entries, dose,
 * until-finished flag, body site ids, reminder, progress note and custom prompts from fixed
 * ResponseKey entries. Behavior entries share one list in which addBehavior keeps at most one
 * entry per BehaviorType, and getObservedBehavior and getLookbackBehavior read from it. Body sites
 * exist twice, as serialized ids and as transient site objects, and only setBodySites keeps the
 * two aligned.
 */
package filters.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.documentation.QuestionResponse;
import pe.f5.SkipField;
import com.annimon.stream.function.Function;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.garlania.ResponseKey;
import pe.torvoza.ResidentManager;
import filters.medpass.YesNoResponse;
import filters.iteration.ListSource;
import pe.time.DateTime;
import pe.calnovan.DateTimes;
import pe.view.ViewUtils2;
import pe.pelronix.Vitals;
import pe.stream.IteratorWrapper;

public class OrderAdministration implements Serializable {

    @Expose
    @SerializedName("orderAdministrationId")
    private Long orderAdministrationId;

    @Expose
    @SerializedName("orderTaskId")
    private String orderTaskId;

    @Expose
    @SerializedName("patientId")
    private Integer patientId;

    @Expose
    @SerializedName("status")
    private AdministrationStatus status;

    @Expose
    @SerializedName("orderId")
    private Integer orderId;

    @Expose
    @SerializedName("resultCode")
    private String resultCode;

    /**
     * The serialized form of the body sites; setBodySites rebuilds it from the site objects, while
     * setBodySiteIds and populateFromResults set it directly and leave bodySites as it was.
     */
    @Expose
    @SerializedName("orderAdministrationBodySiteIds")
    private List<Integer> bodySiteIds;

    @Expose
    @SerializedName("dose")
    private DoseQuantity dose;

    @Expose
    @SerializedName("effectiveDate")
    private String effectiveDate;

    @Expose
    @SerializedName("shouldScheduleNewTaskForUntilFinishedOrder")
    private Boolean shouldScheduleNewTaskForUntilFinishedOrder;

    /**
     * A newly constructed instance starts with true here; the setter can overwrite it with any
     * value, null included.
     */
    @Expose
    @SerializedName("shouldSkipDrugOverdoseCheck")
    private Boolean shouldSkipDrugOverdoseCheck = true;

    @Expose
    @SerializedName("clearReminder")
    private Boolean clearReminder;

    @Expose
    @SerializedName("reminder")
    private Integer reminder;

    @Expose
    @SerializedName("observations")
    private List<Vitals> observations;

    @Expose
    @SerializedName("standardPrompts")
    private Set<Vitals> standardPrompts;

    @Expose
    @SerializedName("customPrompts")
    private List<Vitals> customPrompts;

    @Expose
    @SerializedName("behaviorPrompts")
    private List<BehaviorEntry> behaviorPrompts;

    @Expose
    @SerializedName("progressNote")
    private ReportSettings progressNote;

    /**
     * resultText, bodySites and valuesByCode are transient, so Java serialization drops them and a
     * deserialized copy sees them as null; for this reason setBodySites, populateFromResults and
     * getValuesByCode recreate a missing field or guard against null.
     */
    @SkipField
    private transient String resultText;

    @SkipField // bodySiteIds should be used for API data transmission
    private transient List<OrderBodySite> bodySites;

    @SkipField
    private transient Map<String, QuestionResponse> valuesByCode = new HashMap<>();

    public Boolean getShouldSkipDrugOverdoseCheck() {
        return shouldSkipDrugOverdoseCheck;
    }

    public Set<Vitals> getStandardPrompts() {
        return standardPrompts;
    }

    public AdministrationStatus getStatus() {
        return status;
    }

    /**
     * Reads an unset clearReminder as false, while the other Boolean getters here return the raw
     * value, null included.
     */
    public boolean isClearReminder() {
        return Boolean.TRUE.equals(clearReminder);
    }

    public void setBehaviorPrompts(List<BehaviorEntry> behaviorPrompts) {
        this.behaviorPrompts = behaviorPrompts;
    }

    /**
     * Copies the given sites into the existing list, creating it when it is null, then rebuilds
     * bodySiteIds in the same order so both stay aligned; sites with ids 3 and 7 give [3, 7]. The
     * argument must not be null, since addAll and the loop dereference it, and a site with a null
     * id adds a null entry.
     */
    public void setBodySites(List<OrderBodySite> bodySites) {
        if (this.bodySites == null) {
            this.bodySites = new ArrayList<>();
        }

        this.bodySites.clear();
        this.bodySites.addAll(bodySites);

        this.bodySiteIds = new ArrayList<>();
        for (OrderBodySite bodySite : bodySites) {
            this.bodySiteIds.add(bodySite.getId());
        }
    }

    public void setClearReminder(Boolean clearReminder) {
        this.clearReminder = clearReminder;
    }

    public void setCustomPrompts(List<Vitals> customPrompts) {
        this.customPrompts = customPrompts;
    }

    public void setDose(DoseQuantity dose) {
        this.dose = dose;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * Stores the DateTime as the UTC string made by DateTimes.formatInUtc, the same string form
     * that setEffectiveDate takes and getScheduledTime parses back.
     */
    public void setEffectiveDateTime(DateTime effectiveDateTime) {
        this.effectiveDate = DateTimes.formatInUtc(effectiveDateTime);
    }

    public void setObservations(List<Vitals> observations) {
        this.observations = observations;
    }

    public void setBodySiteIds(List<Integer> bodySiteIds) {
        this.bodySiteIds = bodySiteIds;
    }

    public void setOrderAdministrationId(Long orderAdministrationId) {
        this.orderAdministrationId = orderAdministrationId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderTaskId(String orderTaskId) {
        this.orderTaskId = orderTaskId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setProgressNote(ReportSettings progressNote) {
        this.progressNote = progressNote;
    }

    public void setReminder(Integer reminder) {
        this.reminder = reminder;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void setShouldScheduleNewTaskForUntilFinishedOrder(Boolean shouldScheduleNewTaskForUntilFinishedOrder) {
        this.shouldScheduleNewTaskForUntilFinishedOrder = shouldScheduleNewTaskForUntilFinishedOrder;
    }

    public void addCustomPrompt(Vitals customPrompt) {
        if (customPrompts == null) {
            customPrompts = new ArrayList<>();
        }
        customPrompts.add(customPrompt);
    }

    public void setShouldSkipDrugOverdoseCheck(Boolean shouldSkipDrugOverdoseCheck) {
        this.shouldSkipDrugOverdoseCheck = shouldSkipDrugOverdoseCheck;
    }

    /**
     * Removes the first entry equal to the new observation by Vitals.equals before appending it,
     * so re-adding an equal observation replaces the old one and moves it to the end instead of
     * duplicating it.
     */
    public void addObservation(Vitals observation) {
        if (observations == null) {
            observations = new ArrayList<>();
        }
        this.observations.remove(observation);
        this.observations.add(observation);
    }

    public void setStandardPrompts(Set<Vitals> standardPrompts) {
        this.standardPrompts = standardPrompts;
    }

    /**
     * Backed by a HashSet, so a prompt equal to one already present is not added again, and the
     * set keeps no defined order.
     */
    public void addStandardPrompt(Vitals standardPrompt) {
        if (standardPrompts == null) {
            standardPrompts = new HashSet<>();
        }
        standardPrompts.add(standardPrompt);
    }

    public void setStatus(AdministrationStatus status) {
        this.status = status;
    }

    /**
     * Rebuilds the documented fields from a map of question responses keyed by ResponseKey
     * strings. Every section except the result code sets its field on each call, to null or by
     * removing a behavior entry when its answer is missing, so calling it again with fewer answers
     * clears values left from an earlier call. The result code section acts only when its key is
     * present, so an absent key leaves resultCode and resultText untouched.
     */
    public void populateFromResults(Map<String, QuestionResponse> values) {
        if (valuesByCode == null) {
            valuesByCode = new HashMap<>();
        }
        // Clearing before putAll makes valuesByCode an exact copy of this call's answers; the map
        // object itself is kept, so a holder of the map returned by getValuesByCode sees the new
        // contents.
        valuesByCode.clear();
        valuesByCode.putAll(values); // copy values

        if (values.containsKey(ResponseKey.RESULT_CODE.getKey())) {
            QuestionResponse resultCodeQR = values.get(ResponseKey.RESULT_CODE.getKey());
            // A non-blank option text is the code's display name:
            // ResidentManager.INSTANCE.findByName turns it into the AdministrationCode whose code
            // is stored, and the text itself is kept as resultText for getResultCodeDef; a blank
            // text clears both.
            if (resultCodeQR != null && (ViewUtils2.isNonBlank(resultCodeQR.getOptionText()))) {
                final AdministrationCode result = ResidentManager.INSTANCE.findByName(resultCodeQR.getOptionText());
                setResultCode(result.getCode()); // stash the result code
                setResultText(resultCodeQR.getOptionText()); // stash the result text, too
            } else {
                setResultCode(null);
                setResultText(null);
            }
        }

        final QuestionResponse linkedBehaviorQR = values.get(ResponseKey.LINKED_BEHAVIOR_RECORD.getKey());

        // The linked behavior answer is a comma-separated id list, so "12,15" becomes a
        // BEHAVIOR_LOOKBACK entry with ids ["12", "15"], kept as strings; an empty answer or no
        // answer removes any existing lookback entry.
        if(linkedBehaviorQR != null && !linkedBehaviorQR.getValueString().isEmpty()) {
            final String serviceDocIdsRaw = linkedBehaviorQR.getValueString(); // selected ids are comma-separated
            final String[] serviceDocIds = serviceDocIdsRaw.split(",");

            final BehaviorEntry be = new BehaviorEntry();
            be.setType(BehaviorType.BEHAVIOR_LOOKBACK);
            be.setRelatedServiceDocumentationIds(IteratorWrapper.of(serviceDocIds).toList());

            addBehavior(be);
        } else {
            removeBehaviorsOfType(BehaviorType.BEHAVIOR_LOOKBACK);
        }

        final QuestionResponse wasBehaviorObservedQR = values.get(ResponseKey.WAS_BEHAVIOR_OBSERVED.getKey());

        // Observed is true only when the option value equals YesNoResponse.YES's response; any
        // other value still records an entry with observed set to false, and only a missing answer
        // or option value removes the entry.
        if(wasBehaviorObservedQR != null && wasBehaviorObservedQR.getOptionValue() != null) {
            final int yesNoResponse = wasBehaviorObservedQR.getOptionValue();
            final BehaviorEntry be = new BehaviorEntry();
            be.setType(BehaviorType.BEHAVIOR_OBSERVED);
            be.setObserved(yesNoResponse == YesNoResponse.YES.getResponse());
            addBehavior(be);
        } else {
            removeBehaviorsOfType(BehaviorType.BEHAVIOR_OBSERVED);
        }

        QuestionResponse amountQR = values.get(ResponseKey.AMOUNT_TAKEN.getKey());
        // Any amount answer, whatever its value, yields a fresh DoseQuantity holding only
        // getValueDouble(); no answer clears the dose.
        if (amountQR != null) {
            final DoseQuantity doseQuantity = new DoseQuantity();
            doseQuantity.setQuantity(amountQR.getValueDouble());
            setDose(doseQuantity);
        } else {
            setDose(null);
        }

        final QuestionResponse untilFinishedQR = values.get(ResponseKey.UNTIL_FINISHED.getKey());
        // Matches the answer against two localized strings from the app resources: the more-doses
        // text sets TRUE, the last-dose text sets FALSE, and any other text or no answer leaves
        // null. The match therefore uses the strings of the current locale.
        if (untilFinishedQR != null && ViewUtils2.isNonBlank(untilFinishedQR.getOptionText())) {
            final String finishCondition = untilFinishedQR.getOptionText();
            if (finishCondition.equals(CEApplication.instance.getString(R.string.med_pass_until_finished_more_doses))) {
                setShouldScheduleNewTaskForUntilFinishedOrder(Boolean.TRUE);
            } else if (finishCondition.equals(CEApplication.instance.getString(R.string.med_pass_until_finished_last_dose))) {
                setShouldScheduleNewTaskForUntilFinishedOrder(Boolean.FALSE);
            } else {
                setShouldScheduleNewTaskForUntilFinishedOrder(null);
            }
        } else {
            setShouldScheduleNewTaskForUntilFinishedOrder(null);
        }

        QuestionResponse bodyLocationQR = values.get(ResponseKey.BODY_LOCATION.getKey());

        // Body sites arrive as comma-separated integer ids, so "3,7" becomes [3, 7] through
        // Integer.valueOf, which throws NumberFormatException on a non-numeric part; only the id
        // list is set, and bodySites keeps its previous objects.
        if (bodyLocationQR != null && ViewUtils2.isNonBlank(bodyLocationQR.getValueString())) {
            Iterator<Integer> souces = new MapIterator(IteratorWrapper.of(bodyLocationQR.getValueString().split(",")).iterator, (Function<String, Integer>) value -> {
                return Integer.valueOf(value);
            });

            ArrayList<Integer> ids = new ArrayList<>();

            while(souces.hasNext()) {
                ids.add(souces.next());
            }

            setBodySiteIds(ids);
        } else {
            setBodySiteIds(null);
        }

        QuestionResponse reminderQR = values.get(ResponseKey.ADMINISTRATION_REMINDER.getKey());
        if (reminderQR != null) {
            setReminder(reminderQR.getValueInteger());
        } else {
            setReminder(null);
        }

        QuestionResponse progressNoteQR = values.get(ResponseKey.PROGRESS_NOTE.getKey());

        // A non-blank note text becomes a new ReportSettings, marked as a draft when the
        // response's systolic value is set and non-zero; flagA and flagB carry the 24-hour report
        // and shift report choices.
        if (progressNoteQR != null && ViewUtils2.isNonBlank(progressNoteQR.getValueString())) {
            final String progressNoteText = progressNoteQR.getValueString();
            final ReportSettings stuff = new ReportSettings();
            stuff.setValue(progressNoteText);
            stuff.setDraft(progressNoteQR.getSystolicValue() != null && progressNoteQR.getSystolicValue() != 0);
            stuff.setShowOn24HourReport(progressNoteQR.getFlagA());
            stuff.setShowOnShiftReport(progressNoteQR.getFlagB());
            setProgressNote(stuff);
        } else {
            setProgressNote(null);
        }

        // reset custom prompts, then rebuild them from the "other" responses
        setCustomPrompts(null);

        // The entry set is copied into a list for ListSource to walk, and only entries that
        // OtherCategoryFilter accepts become custom prompts, in the map's iteration order.
        Iterator<Map.Entry<String, QuestionResponse>> resultCodeResponses = new FilterIterator<>(new ListSource<>(new ArrayList<>(values.entrySet())), OtherCategoryFilter.INSTANCE);
        while(resultCodeResponses.hasNext()) {
            Map.Entry<String, QuestionResponse> entry = resultCodeResponses.next();
            addOtherPrompt(entry);
        }
    }

    /**
     * Looks the code up by the stored text rather than by resultCode, so it finds something only
     * after populateFromResults or setResultText has set that text, which is transient and gone
     * after Java deserialization.
     */
    public AdministrationCode getResultCodeDef() {
        return ResidentManager.INSTANCE.findByName(resultText);
    }

    public static boolean isOtherKey(Map.Entry<String, QuestionResponse> v) {
        return ResponseKey.of(v.getKey()) == ResponseKey.OTHER;
    }

    /**
     * Builds one custom prompt whose type is the response key with any trailing question id
     * removed. For key "abc42" and question id 42, lastIndexOf finds "42" at 3, which equals 5 -
     * 2, so the type is "abc"; for "a42b" the id is not at the end and the whole key is kept. A
     * response with flagU set is marked not applicable and carries no value; otherwise its value
     * string becomes the prompt's single value.
     */
    private void addOtherPrompt(Map.Entry<String, QuestionResponse> v) {
        final Vitals otherPrompt = new Vitals();
        final Integer questionId = v.getValue().getQuestionId();
        final String questionCode = v.getKey();

        String questionTypeCode;
        if (questionId != null) {
            final String search = questionId.toString();
            int indexOf = questionCode.lastIndexOf(search);
            if (indexOf == questionCode.length() - search.length()) {
                // strip the trailing question id from the key
                questionTypeCode = questionCode.substring(0, indexOf);
            } else {
                questionTypeCode = questionCode;
            }
        } else {
            questionTypeCode = questionCode;
        }
        otherPrompt.setType(questionTypeCode);

        if (v.getValue().isFlagU()) {
            otherPrompt.setNotApplicable(true);
        } else {
            otherPrompt.setValues(Collections.singletonList(v.getValue().getValueString()));
        }

        addCustomPrompt(otherPrompt);
    }

    /**
     * Removing through the iterator lets matching entries be dropped during the walk without a
     * ConcurrentModificationException; a null list means there is nothing to remove.
     */
    private void removeBehaviorsOfType(final BehaviorType behaviorType) {
        if(behaviorPrompts == null) {
            return;
        }

        final Iterator<BehaviorEntry> behaviorIt = behaviorPrompts.iterator();
        while(behaviorIt.hasNext()) {
            final BehaviorEntry be = behaviorIt.next();
            if(be.getType() == behaviorType) {
                behaviorIt.remove();
            }
        }
    }

    /**
     * Creates the list on first use and drops any entry of the same type before appending, which
     * keeps at most one entry per BehaviorType and moves that type to the end of the list.
     */
    private void addBehavior(final BehaviorEntry be) {
        if(behaviorPrompts == null) {
            behaviorPrompts = new ArrayList<>();
        }

        //remove behaviors of that type because there should never be more than 1 of a specific type
        removeBehaviorsOfType(be.getType());

        behaviorPrompts.add(be);
    }

    /**
     * Returns the first BEHAVIOR_OBSERVED entry whose observed flag is set, or null when there is
     * none or the list is null or empty; getLookbackBehavior does the same for BEHAVIOR_LOOKBACK
     * entries with a non-null id list.
     */
    public BehaviorEntry getObservedBehavior() {
        if(behaviorPrompts == null || behaviorPrompts.isEmpty()) {
            return null;
        }

        final Iterator<BehaviorEntry> behaviorIt = behaviorPrompts.iterator();
        while(behaviorIt.hasNext()) {
            final BehaviorEntry be = behaviorIt.next();
            if(be.getType() == BehaviorType.BEHAVIOR_OBSERVED && be.getObserved() != null) {
                return be;
            }
        }

        return null;
    }

    public BehaviorEntry getLookbackBehavior() {
        if(behaviorPrompts == null || behaviorPrompts.isEmpty()) {
            return null;
        }

        final Iterator<BehaviorEntry> behaviorIt = behaviorPrompts.iterator();
        while(behaviorIt.hasNext()) {
            final BehaviorEntry be = behaviorIt.next();
            if(be.getType() == BehaviorType.BEHAVIOR_LOOKBACK && be.getRelatedServiceDocumentationIds() != null) {
                return be;
            }
        }

        return null;
    }

    public List<BehaviorEntry> getBehaviorPrompts() {
        return behaviorPrompts;
    }
    public List<OrderBodySite> getBodySites() {
        return bodySites;
    }

    public List<Vitals> getCustomPrompts() {
        return customPrompts;
    }

    public DoseQuantity getDose() {
        return dose;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    /** The time this administration is recorded for (its effective date) in the default zone; null when unset. */
    public pe.time.DateFormatter getScheduledTime() {
        return effectiveDate == null ? null : pe.time.DateFormatter.of(DateTime.parse(effectiveDate), DateTimes.defaultZone);
    }

    public List<Vitals> getObservations() {
        return observations;
    }

    public List<Integer> getBodySiteIds() {
        return bodySiteIds;
    }

    public Long getOrderAdministrationId() {
        return orderAdministrationId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderTaskId() {
        return orderTaskId;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public ReportSettings getProgressNote() {
        return progressNote;
    }

    /**
     * Never returns null: a deserialized copy, whose transient map is null, gets an immutable
     * empty map, while a live instance gets its own mutable map rather than a copy.
     */
    public Map<String, QuestionResponse> getValuesByCode() {
        return valuesByCode == null ? Collections.emptyMap() : valuesByCode;
    }

    public Integer getReminder() {
        return reminder;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultText() {
        return resultText;
    }

    /** The result (reason) code and its text, under the names the med pass screens use. */
    public String getReasonCode() {
        return getResultCode();
    }

    public void setReasonCode(String code) {
        setResultCode(code);
    }

    public String getReasonDescription() {
        return getResultText();
    }

    public void setReasonDescription(String text) {
        setResultText(text);
    }

    public Boolean getShouldScheduleNewTaskForUntilFinishedOrder() {
        return shouldScheduleNewTaskForUntilFinishedOrder;
    }

    /**
     * Compares every field, including the transient ones and behaviorPrompts; hashCode uses the
     * same fields except behaviorPrompts, which stays consistent because equal objects agree on
     * every hashed field. The fields are mutable, so changing one after the object is placed in a
     * hash-based collection changes its hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OrderAdministration.class != o.getClass()) return false;
        OrderAdministration that = (OrderAdministration) o;
        return Objects.equals(orderAdministrationId, that.orderAdministrationId) &&
                Objects.equals(orderTaskId, that.orderTaskId) &&
                Objects.equals(patientId, that.patientId) &&
                status == that.status &&
                Objects.equals(orderId, that.orderId) &&
                Objects.equals(resultCode, that.resultCode) &&
                Objects.equals(bodySiteIds, that.bodySiteIds) &&
                Objects.equals(dose, that.dose) &&
                Objects.equals(effectiveDate, that.effectiveDate) &&
                Objects.equals(shouldScheduleNewTaskForUntilFinishedOrder, that.shouldScheduleNewTaskForUntilFinishedOrder) &&
                Objects.equals(observations, that.observations) &&
                Objects.equals(standardPrompts, that.standardPrompts) &&
                Objects.equals(customPrompts, that.customPrompts) &&
                Objects.equals(progressNote, that.progressNote) &&
                Objects.equals(shouldSkipDrugOverdoseCheck, that.shouldSkipDrugOverdoseCheck) &&
                Objects.equals(resultText, that.resultText) &&
                Objects.equals(valuesByCode, that.valuesByCode) &&
                Objects.equals(bodySites, that.bodySites) &&
                Objects.equals(behaviorPrompts, that.behaviorPrompts);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderAdministrationId, orderTaskId, patientId, status, orderId, resultCode,
                bodySiteIds, dose, effectiveDate, shouldScheduleNewTaskForUntilFinishedOrder, observations,
                standardPrompts, customPrompts, progressNote, shouldSkipDrugOverdoseCheck, resultText, valuesByCode, bodySites);
    }


    /*
    Inner Type Definitions
     */

    public enum AdministrationStatus {
        /**
         * Each status is written to and read from JSON under its own constant name.
         */
        @SerializedName("YES")
        YES,
        @SerializedName("NO")
        NO,
        @SerializedName("PARTIAL")
        PARTIAL;
    }

    public Long getId() {
        return getOrderAdministrationId();
    }

    /** Nothing documented yet: neither a status nor a result code. */
    public boolean isPlaceholder() {
        return status == null && resultCode == null;
    }
}
