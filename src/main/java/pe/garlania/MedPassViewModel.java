/*
 * Holds the med pass screen's state: task lists split across tabs, pending answers keyed by task,
 * vitals cached by lower-case type, and administration records with an id index, each published
 * through LiveData2 fields. It reads batch save responses, removing succeeded ids and using
 * showDialogs to decide whether server errors run the given action. It also builds the post-error
 * dialog. getProgressNoteType derives the signature requirement from the visit configuration.
 * onCleared and resetState empty the shared maps and lists.
 */
package pe.garlania;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.norsatix.ceandroid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import pe.w5.PageType;
import filters.model.AuthenticationType;
import filters.batch.BatchResponse;
import filters.batch.BatchSubResponse;
import androidx.lifecycle.ViewModel;
import pe.torvoza.ResidentManager;
import filters.medication.AdministrationCode;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import pe.selritix.Resident;
import filters.signature.SignatureRequest;
import pe.stream.IteratorWrapper;
import pe.stream.OptionalValue;
import pe.time.DateFormatter;
import pe.time.DateTime;
import pe.view.ViewUtils2;
import pe.calnovan.AppUtils;
import pe.calnovan.DateTimes;
import pe.pelronix.Vitals;

public class MedPassViewModel extends ViewModel {

    public pe.lifecycle.LiveData2<List<MedicationTask>> progressNoteRecords = new pe.lifecycle.LiveData2<>(java.util.Collections.emptyList());  // the cart publishes its pending answers before its list
    public pe.lifecycle.LiveData2<List<MedicationTask>> pendingRecords = new pe.lifecycle.LiveData2<>();
    public final pe.lifecycle.LiveData2<List<MedicationTask>> completedRecords = new pe.lifecycle.LiveData2<>();

    public pe.lifecycle.LiveData2<Integer> countLiveData = new pe.lifecycle.LiveData2<>();
    public pe.lifecycle.LiveData2<Integer> errorCountLiveData = new pe.lifecycle.LiveData2<>();
    public final pe.lifecycle.LiveData2<Integer> pendingCountLiveData = new pe.lifecycle.LiveData2<>();
    public final pe.lifecycle.LiveData2<List<filters.medication.OrderAdministration>> recordsLiveData = new pe.lifecycle.LiveData2<>();

    public List<filters.medication.OrderAdministration> recordList;
    public final Map<String, app.documentation.QuestionResponse> cachedLinks = new HashMap<>();
    public OptionalValue<pe.synevia.Details> details = OptionalValue.EMPTY; // nothing sets it: the resident comes from currentOrder
    public pe.lifecycle.LiveData2<Map<String, filters.medication.MedicationTask>> pendingLiveData;
    public Map<String, filters.medication.MedicationTask> pendingByKey;
    public pe.lifecycle.LiveData2<filters.medication.ObservationFollowUp> selectedRecordLiveData;
    public Map<String, app.documentation.QuestionResponse> cachedLinkMap;
    public Map<String, Vitals> cachedAdministrations;
    public pe.lifecycle.LiveData2<List<Vitals>> administrationsLiveData;
    /**
     * Rebuilt by updateRecords from recordList; a later record with an id already seen replaces
     * the earlier one.
     */
    public final Map<Long, filters.medication.OrderAdministration> recordsById = new HashMap<>();

    public Map<String, Map<String, String>> headerCache;

    /** The follow-up tab's lists; the med pass screen gives each task fresh ones. */
    public pe.lifecycle.LiveData2<List<MedicationTask>> administrations = new pe.lifecycle.LiveData2<>();
    public pe.lifecycle.LiveData2<List<MedicationTask>> followUpOrders = new pe.lifecycle.LiveData2<>();
    /** Set when answers or administrations differ from what was loaded; back then asks first. */
    public boolean observationsChanged;
    public boolean administrationsChanged;
    /** Set after a failed bundle, so the retry sends every pending task again. */
    public boolean includeAllOnRetry;
    /**
     * Starts as NoOpRunnable.INSTANCE, so it is not null until reassigned.
     */
    public Runnable onRetry = NoOpRunnable.INSTANCE;

    /**
     * Toggled by validateAndRun: while true, a 5xx sub-response counts as a post error that runs
     * the action. After such a run it is false, and the next 5xx counts as a local error instead.
     */
    public boolean showDialogs = true;
    public PageType status = PageType.Unknown;

    public Task2 currentOrder;
    public DateTime currentTask;
    public boolean isLoading;
    public boolean isSaving;

    /**
     * Formats currentTask in the default zone; with no currentTask the result is an empty string
     * rather than null.
     */
    public String getDisplayName() {
        if (getFormattedTimestamp() == null) {
            return "";
        }
        return getFormattedTimestamp().format(DateTimes.dateTimeFormat);
    }

    /**
     * A password or two-factor method for order administrations always gives ORDER_ADMINISTRATION. Otherwise
     * PROGRESS_NOTE applies only when the progress note method is password or two-factor and the pending
     * tasks pass the HasPlanFilter check. Null means no signature is needed.
     */
    public SignatureRequest.SignatureRequirement getProgressNoteType() {
        final String signType = ResidentManager.INSTANCE.filterState
                .visit.getOrderAdministrationConfiguration()
                .getSignature();

        if (AuthenticationType.PASSWORD.getValue()
                .equalsIgnoreCase(signType) || AuthenticationType.TWO_FACTOR.getValue()
                .equalsIgnoreCase(signType)) {
            return SignatureRequest.SignatureRequirement.ORDER_ADMINISTRATION;
        }

        String unitSignType = ResidentManager.INSTANCE.filterState
                .visit.getClinicalConfiguration()
                .getProgressNote()
                .getSignature();

        boolean isMultiEntry = AuthenticationType.PASSWORD.getValue()
                .equalsIgnoreCase(unitSignType) || AuthenticationType.TWO_FACTOR.getValue()
                .equalsIgnoreCase(unitSignType);

        if (
                isMultiEntry && IteratorWrapper.of(pendingByKey.values())
                        .match(HasPlanFilter.INSTANCE, 0)
        ) {
            return SignatureRequest.SignatureRequirement.PROGRESS_NOTE;
        }

        //  by default, no progress note signature is required
        return null;
    }

    /**
     * Null when currentTask is unset, which getDisplayName relies on.
     */
    public DateFormatter getFormattedTimestamp() {

        if (currentTask == null) {
            return null;
        }

        return DateFormatter.fromInstant(
                currentTask,
                DateTimes.defaultZone
        );
    }

    /**
     * Creates the maps and LiveData not initialized at their declarations, so every map, list and
     * LiveData field is non-null after construction.
     */
    public MedPassViewModel() {
        pendingLiveData = new pe.lifecycle.LiveData2<>();
        pendingByKey = new HashMap<>();
        selectedRecordLiveData = new pe.lifecycle.LiveData2<>();
        cachedLinkMap = new HashMap<>();
        recordList = new ArrayList<>();
        cachedAdministrations = new HashMap<>();
        administrationsLiveData = new pe.lifecycle.LiveData2<>();
        headerCache = new HashMap<>();
    }

    /**
     * Fills in a missing reason description from the administration code of the record's reason
     * code, changing the caller's records. It then replaces recordList, posts a copy so later
     * edits to recordList do not reach observers, and rebuilds recordsById. A record with a reason
     * code and an empty description gets that code's description; one with no code or an existing
     * description is left alone.
     */
    public void updateRecords(List<filters.medication.OrderAdministration> records) {
        this.recordList.clear();

        for (filters.medication.OrderAdministration record : records) {

            if (ViewUtils2.hasText(record.getReasonCode()) && TextUtils.isEmpty(record.getReasonDescription())) {
                AdministrationCode code = ResidentManager.INSTANCE.getByKey(
                        record.getReasonCode()
                );

                if (code != null) {
                    record.setReasonDescription(code.getDescription());
                }
            }
        }

        this.recordList.addAll(records);
        this.recordsLiveData.postValue(new ArrayList<>(recordList));

        this.recordsById.clear();

        for (filters.medication.OrderAdministration record : recordList) {
            this.recordsById.put(record.getId(), record);
        }
    }

    /**
     * Each 200 or 201 sub-response removes its id from idSet. Status 5 throws; 500 to 999 are post
     * errors only while showDialogs is true; anything else is a local error. Returns FALSE on any
     * local error, otherwise null after running action when a post error occurred, otherwise TRUE.
     * With showDialogs true, 201 and 503 remove the first id, run action, set showDialogs false
     * and return null; a repeat with 503 then returns FALSE and sets showDialogs back to true.
     */
    public Boolean validateAndRun(Set<String> idSet, BatchResponse response, Runnable action)
            throws LoadException {
        boolean hasLocalError = false;

        boolean hasPostError = false;

        for (BatchSubResponse sub : response.getResponses()) {

            //  check if one request succeeds
            if (isSuccessCode(sub)) {
                //  remove id in question
                idSet.remove(sub.getId());
            } else {
                DecimalFormat decimalFormat = AppUtils.DECIMAL_FORMAT;

                //  a status code of 5 aborts the whole batch
                if (sub.getStatusCode() == 5) {
                    throw new LoadException();
                } else if (sub.getStatusCode() / 500 == 1 && showDialogs) {
                    //  CHECK IF THERE IS A POST ERROR
                    hasPostError = true;
                } else {
                    hasLocalError = true;
                }
            }
        }

        // A local error outranks post errors: the action is not run and dialogs are re-enabled.
        if (hasLocalError) {
            showDialogs = true;
            return Boolean.FALSE;
        } else if (hasPostError) {
            showDialogs = false;
            action.run();

            return null;
        } else {
            showDialogs = true;
            return Boolean.TRUE;
        }
    }

    /**
     * Does nothing without a selectedResident code. Otherwise the task is reset, dropped from
     * pendingByKey, answered YES with that code's reason, and stored again under the same key,
     * which also posts pendingLiveData.
     */
    public void applyReferenceValue(filters.medication.MedicationTask task) {
        AdministrationCode code = ResidentManager.INSTANCE.selectedResident;

        if (code != null) {
            task.reset();

            //  remove instance from pending list
            pendingByKey.remove(task.getKey());

            task.setPromptAnswer(filters.medication.MedicationTask.PromptAnswer.YES);

            filters.medication.OrderAdministration record = task.getAdministration();
            record.setReasonCode(code.getCode());
            record.setReasonDescription(code.getDescription());

            putOrderRecord(task.getKey(), task);
        }
    }

    /**
     * Only 200 and 201 count; any other code, other 2xx codes included, is a failure for
     * validateAndRun.
     */
    public boolean isSuccessCode(BatchSubResponse sub) {

        return sub.getStatusCode() == 200 || sub.getStatusCode() == 201;
    }

    /**
     * The message combines plural-aware counts for all items and failed items. With displayClose a
     * single OK button uses DismissClickListener; otherwise Cancel uses DismissOnClickListener and
     * Retry uses a RunAndDismissListener wrapping action.
     */
    public void showPostErrorDialog(
            Context context, int total, int failed,
            boolean displayClose, Runnable action
    ) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                context, R.style.MaterialDialogStyle
        );
        builder.setTitle(R.string.med_pass_post_error_dialog_title);

        Resources resources = context.getResources();

        String totalItems = resources
                .getQuantityString(
                        R.plurals.med_pass_post_error_dialog_item, total, total
                );

        String failedItems = resources
                .getQuantityString(
                        R.plurals.med_pass_post_error_dialog_item, failed, failed
                );

        String continueStr = context.getString(
                displayClose
                        ? R.string.med_pass_post_error_dialog_message_validation
                        : R.string.med_pass_post_error_dialog_message_action
        );

        String message = context.getString(R.string.med_pass_post_error_dialog_message,
                totalItems, failedItems, continueStr
        );

        builder.setMessage(message);

        // Not cancelable, so the user must press one of the buttons.
        builder.setCancelable(false);

        int positiveStr;
        DialogInterface.OnClickListener positive;

        if (displayClose) {
            positiveStr = R.string.med_pass_post_error_dialog_ok;
            positive = DismissClickListener.INSTANCE;
        } else {
            builder.setNegativeButton(R.string.med_pass_post_error_dialog_cancel,
                    DismissOnClickListener.INSTANCE
            );

            positiveStr = R.string.med_pass_post_error_dialog_retry;
            positive = new RunAndDismissListener(action);
        }

        builder.setPositiveButton(positiveStr, positive)
                .create()
                .show();
    }

    /**
     * Drops currentOrder and details, clears the caches through resetState, then sets the tab
     * lists, records, counts, pending map and administrations back to empty or zero.
     */
    @Override
    public void onCleared() {
        currentOrder = null;
        details = OptionalValue.EMPTY;
        resetState();
        progressNoteRecords.setValue(Collections.emptyList());
        completedRecords.setValue(Collections.emptyList());
        pendingRecords.setValue(Collections.emptyList());
        recordsLiveData.setValue(Collections.emptyList());
        countLiveData.setValue(0);
        errorCountLiveData.setValue(0);
        pendingLiveData.setValue(Collections.emptyMap());
        administrationsLiveData.setValue(Collections.emptyList());
    }

    /**
     * Empties the shared caches and clears the loading and saving flags; LiveData values are not
     * touched here.
     */
    public void resetState() {
        cachedLinks.clear();
        pendingByKey.clear();
        recordList.clear();
        cachedAdministrations.clear();
        isLoading = false;
        isSaving = false;
    }

    /**
     * Uses details when present, otherwise currentOrder's resident key, so currentOrder must then
     * be set.
     */
    public Resident createWorkflowRecord() {
        return details.isPresent()
                ? new Resident(details)
                : new Resident(currentOrder.getResidentKey());
    }

    /**
     * Each reading is marked valid and cached under its type lower-cased with Locale.ENGLISH, so
     * keys do not change with the device locale. A later reading of the same type replaces an
     * earlier one. The whole list, not the cache, is then posted.
     */
    public void addAdministrations(List<Vitals> list) {

        for (Vitals administration : list) {
            administration.setValid(true);
            cachedAdministrations.put(
                    administration.getType()
                            .toLowerCase(Locale.ENGLISH), administration
            );
        }

        administrationsLiveData.postValue(list);
    }

    /**
     * Posts the map itself, not a copy, so observers also see later changes to pendingByKey.
     */
    public void putOrderRecord(String orderId, MedicationTask task) {
        pendingByKey.put(orderId, task);

        //  immediately notify that the
        //  pending items dictionary has been modified
        pendingLiveData.postValue(pendingByKey);
    }

    /**
     * Caches one reading under its lower-case name; administrationsLiveData is not posted.
     */
    public void putVital(Vitals vital) {
        cachedAdministrations.put(vital.getType().toLowerCase(Locale.ENGLISH), vital);
    }

    /**
     * The reading stays in the cache marked invalid rather than being removed.
     */
    public void markInactive(Vitals administration) {
        administration.setValid(false);

        cachedAdministrations.put(
                administration.getType()
                        .toLowerCase(Locale.ENGLISH), administration
        );
    }

    /** The scheduled tasks feed the active tab (progressNoteRecords). */
    public void setScheduledTasks(List<MedicationTask> tasks) {
        progressNoteRecords.postValue(tasks);
    }

    /** The pending tasks feed the pending tab (completedRecords). */
    public void setPendingTasks(List<MedicationTask> tasks) {
        completedRecords.postValue(tasks);
    }

    /** The documented tasks feed the follow-up tab (administrations). */
    public void setDocumentedTasks(List<MedicationTask> tasks) {
        administrations.postValue(tasks);
    }

    /**
     * Pending or unconfirmed tasks go to completedRecords, as setPendingTasks also does, and all
     * others go to pendingRecords; both lists are posted even when empty.
     */
    public void partitionRecords(List<MedicationTask> monthData) {
        List<MedicationTask> completed = new ArrayList<>();
        List<MedicationTask> nonConfirmed = new ArrayList<>();

        for (MedicationTask task : monthData) {

            if (task.getStatusInfo()
                    .isPendingOrUnconfirmed()) {
                completed.add(task);
            } else {
                // Everything not pending or unconfirmed goes to pendingRecords (the Other tab).
                nonConfirmed.add(task);
            }
        }

        completedRecords.postValue(completed);
        pendingRecords.postValue(nonConfirmed);
    }
}
