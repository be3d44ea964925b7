/*
 * Sends alert communications for a resident one at a time and collects the failures. alertQueue
 * holds the alerts, and its head is the one whose response is awaited. Each response event on the
 * async bus either resends the head once or removes it, records a failure in responsesByCode keyed
 * by alert template id, sends the next head and forwards the response to onResponse.
 * dismissedCodes limits each code to one retry. After a run, buildErrorDialog reads
 * responsesByCode to describe the failures and flag the failed alerts, and reset clears that
 * state.
 */
package pe.bratenix;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.greenrobot.eventbus.ThreadMode;

import filters.model.Alert;
import filters.model.AlertRequest;
import pe.network.BaseResponse;
import pe.fennonix.OrgApiModels.CommunicationRequest;
import androidx.lifecycle.MutableLiveData;
import org.greenrobot.eventbus.Subscribe;
import com.annimon.stream.function.Predicate;
import pe.torvoza.ResidentManager;
import filters.listeners.BooleanFlagHolder;
import androidx.appcompat.app.AlertDialog;
import filters.api2.AsyncTaskRunner;
import com.annimon.stream.operator.ObjFilter;
import com.annimon.stream.operator.ObjMap;
import pe.selritix.Resident;
import com.annimon.stream.Stream;
import pe.view.ViewUtils2;
import pe.calnovan.DateTimes;

public class AlertsViewModel extends AsyncTaskRunner {
    public String accountId;
    /**
     * The event handler removes the head only after a final, non-retried response, so the head is
     * always the alert whose request is in flight.
     */
    public Queue<Alert> alertQueue = new LinkedList<>();
    /**
     * reset posts null here, and LoadCompletionTask posts true when no failure was recorded.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public Resident patient;
    public List<Alert> alerts = new ArrayList<>();
    /**
     * This also assigns defaultDate, so both start from the filter range read at construction;
     * isWithinRange recomputes its lower bound instead of reading defaultDate.
     */
    public pe.time.LocalDate currentDate = this.defaultDate = getDefaultDate();
    /**
     * Holds template ids that have already been retried once; Integer.MIN_VALUE is the key used
     * when a response arrives with an empty queue.
     */
    public List<Integer> dismissedCodes = new ArrayList<>();
    /**
     * Failed responses keyed by template id; a repeated id overwrites, so size() counts distinct
     * failed ids.
     */
    public Map<Integer, CommunicationRequest.CommunicationResponse> responsesByCode = new HashMap<>();

    public AlertsViewModel() {
        getCancelable().setActive(true);
    }

    public pe.time.LocalDate defaultDate;

    public pe.time.LocalDate getDefaultDate() {
        // Combines the date part and the time part of the filter range into one value.
        return pe.time.LocalDate.of(ResidentManager.INSTANCE.filterState.getRange().toLocalDate(), ResidentManager.INSTANCE.filterState.getRange().toLocalTime());
    }

    /**
     * Clears only the failure state; alertQueue and alerts are left as they are.
     */
    public void reset() {
        this.responsesByCode.clear();
        this.loadingState.postValue(null);
        this.dismissedCodes.clear();
    }

    public pe.time.DateTime getCurrentDateTime() {
        pe.time.LocalDate localDate = this.currentDate;
        if (localDate == null) {
            return null;
        }
        // A null currentDate gives a null timestamp, and sendAlert passes that into the request.
        return pe.time.DateFormatter.of(localDate, DateTimes.defaultZone).toDateTime();
    }

    public List<Alert> filterAlerts() {
        Stream<Alert> stream = Stream.of(this.alerts);
        // Keeps only alerts whose isActive is true, in their original order.
        Predicate<Alert> predicate = BooleanFlagHolder::isActive;
        Iterator<Alert> iterator = new ObjFilter<>(stream.iterator(), predicate);
        ArrayList<Alert> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    public String formatCurrentDate() {
        pe.time.LocalDate localDate = this.currentDate;
        // Returns an empty string instead of failing when no date is set.
        return localDate == null ? "" : localDate.format(DateTimes.dateTimeFormat);
    }

    public int getAlertCount() {
        // Recomputes the filter on each call, so the count follows changes to the active flags.
        return ((ArrayList) filterAlerts()).size();
    }

    /** True when the date is neither after today nor before the default date. */
    public Boolean isWithinRange(pe.time.LocalDate localDate) {
        return Boolean.valueOf((localDate.isAfter(getTodayDate()) || localDate.isBefore(getDefaultDate())) ? false : true);
    }

    public boolean shouldSendAlert() {
        // Requires a non-empty accountId and a currentDate inside the range; the handler checks
        // this only before its empty-queue fallback request.
        return ViewUtils2.isNotEmpty(this.accountId) && isWithinRange(this.currentDate).booleanValue();
    }

    public final void sendAlert(Alert alert) {
        // The request is tagged with the cancelable's activeId, which the event handler matches
        // against; patient must already be set.
        new CommunicationRequest(new AlertRequest(this.patient.getPatientId(), alert, getCurrentDateTime())).withContext(getCancelable().activeId).execute();
    }

    /**
     * Builds the message from two plural phrases, one counting i and one counting
     * responsesByCode.size(), plus a validation or retry sentence chosen by hasServerErrors.
     */
    public final AlertDialog.Builder buildErrorDialog(AlertDialog.Builder alertDialogBuilder, int i) {
        boolean hasServerErrors = hasServerErrors();
        AlertDialog.Builder titledBuilder = alertDialogBuilder.setTitle(R.string.alerts_error_handling_dialog_title);
        titledBuilder.setMessage(CEApplication.instance.getString(R.string.alerts_error_handling_dialog_message, CEApplication.instance.getResources().getQuantityString(R.plurals.alerts_error_handling_dialog_items, i, Integer.valueOf(i)), CEApplication.instance.getResources().getQuantityString(R.plurals.alerts_error_handling_dialog_items, this.responsesByCode.size(), Integer.valueOf(this.responsesByCode.size())), CEApplication.instance.getString(hasServerErrors ? R.string.alerts_error_handling_dialog_message_validation : R.string.alerts_error_handling_dialog_message_retry)));
        // When there are client errors the dialog has only an OK button; otherwise it has only
        // Cancel. Both listeners just dismiss.
        if (hasServerErrors) {
            alertDialogBuilder.setPositiveButton(R.string.alerts_error_handling_dialog_action_ok, OkDialogListener.INSTANCE);
        } else {
            alertDialogBuilder.setNegativeButton(R.string.alerts_error_handling_dialog_action_cancel, CancelDialogListener.INSTANCE);
        }
        // Mark each selected alert whose request failed
        Stream stream = Stream.of(this.responsesByCode.values());
        // Maps each stored response to the alert that the event handler placed in its
        // communication field.
        Iterator iterator = new ObjMap<>(stream.iterator(), AlertItemMapper.INSTANCE);
        ArrayList failedAlerts = new ArrayList<>();
        while (iterator.hasNext()) {
            failedAlerts.add(iterator.next());
        }
        List<Alert> filterAlerts = filterAlerts();
        for (Alert alert : filterAlerts) {
            // Matches using contains, that is Alert.equals, and clears the flag on alerts that did
            // not fail, so rebuilding the dialog refreshes every flag.
            alert.setFailed(failedAlerts.contains(alert));
        }
        return alertDialogBuilder;
    }

    public boolean hasServerErrors() {
        // Match kind 0: true if any failed response is a client error
        return Stream.of(this.responsesByCode.values()).anyMatch(this::isClientError);
    }

    /**
     * A 4xx in either statusCode or errorDetail.code counts; for example, statusCode 500 with
     * errorDetail.code 422 returns true. errorDetail is read only when statusCode is outside
     * 400–499, and null returns false.
     */
    public final boolean isClientError(BaseResponse baseResponse) {
        if (baseResponse != null) {
            int i = baseResponse.statusCode;
            if (i < 400 || i >= 500) {
                int i2 = baseResponse.errorDetail.code;
                if (i2 < 400 || i2 >= 500) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public boolean hasFailed(BaseResponse response) {
        // Only a non-null response without a payload counts as failed.
        return response != null && !response.hasPayload();
    }

    public pe.time.LocalDate getTodayDate() {
        return pe.calnovan.DateTimes.now().date;
    }

    /**
     * Retries a failed request once per alert; otherwise records a failure,
     * sends the next queued alert and publishes the response.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventPostCommunicationAlerts(CommunicationRequest.CommunicationResponse communicationResponse) {
        // Responses tagged with any other activeId are ignored entirely.
        if (communicationResponse.isFor(getCancelable().activeId)) {
            Alert peek = this.alertQueue.peek();
            // With an empty queue the code becomes Integer.MIN_VALUE, so those responses share one
            // retry slot and one failure key.
            Integer code = peek == null ? Integer.MIN_VALUE : peek.getAlertTemplateId().intValue();
            // Retries only when there is no payload, no client error and no earlier retry for the
            // code. For example, a 503 for template 7 retries the first time, and a second 503 for
            // 7 is final.
            boolean shouldRetry = (communicationResponse.hasPayload() || isClientError(communicationResponse) || this.dismissedCodes.contains(code)) ? false : true;
            if (shouldRetry) {
                // Recorded before resending, so the next failure for this code takes the final
                // branch.
                this.dismissedCodes.add(code);
                if (code.intValue() == Integer.MIN_VALUE) {
                    if (shouldSendAlert()) {
                        // With no queued alert, the fallback sends an account-level request using
                        // accountId instead of an alert, and only when shouldSendAlert passes.
                        new CommunicationRequest(new AlertRequest(this.patient.getPatientId(), this.accountId, getCurrentDateTime())).withContext(getCancelable().activeId).execute();
                    }
                } else {
                    // The head stays queued so its next response is matched to the same alert.
                    sendAlert(peek);
                }
            } else {
                if (!this.alertQueue.isEmpty()) {
                    // peek already refers to this same head, so removing it keeps peek valid for
                    // the failure record.
                    peek = this.alertQueue.remove();
                }
                if (!communicationResponse.hasPayload()) {
                    // Attaches the alert so buildErrorDialog can map the failure back to it; the
                    // alert is null when the queue was empty.
                    communicationResponse.communication = peek;
                    this.responsesByCode.put(code, communicationResponse);
                }
                if (!this.alertQueue.isEmpty()) {
                    // Sending the new head continues the chain until the queue is empty.
                    sendAlert(this.alertQueue.peek());
                }
                // Every final response is forwarded here, whether it succeeded or failed.
                onResponse(communicationResponse);
            }
        }
    }
}
