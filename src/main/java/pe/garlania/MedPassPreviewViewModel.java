/*
 * Builds the title/content rows of a med pass preview from the documented administration history
 * and publishes them through previewItems. It also receives the EventBus responses that load body
 * sites, progress notes, linked behaviors, service task detail, service documentations and
 * strikeout reasons. Each handler ignores responses whose id is not the current cancelable
 * activeId. The body site and progress note handlers count down the shared latch whether or not
 * their request succeeded. buildPreviewItems reads bodySites and progressNote, so its rows are
 * complete only once both have arrived, and medPassOrder and currentRecord must be set before it
 * runs.
 */
package pe.garlania;

import android.text.TextUtils;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pe.w5.AppDynamicsTracker;
import filters.api2.AsyncTaskRunner;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import filters.iteration.AbstractBufferedIterator;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.evnovel.SortedIterator;
import pe.torvoza.ResidentManager;
import filters.medication.AdministrationCode;
import filters.medication.DoseQuantity;
import filters.medication.OrderBodySite;
import pe.prirevex.OrderQueries;
import pe.prirevex.ProgressNoteQueries;
import filters.api.ServiceDocumentationRequests;
import pe.stream.IteratorWrapper;
import pe.stream.OptionalValue;
import pe.fenbemex.TaskRepository;
import pe.time.DateFormatter;
import pe.calnovan.DateTimes;
import pe.view.ViewUtils2;

public class MedPassPreviewViewModel extends AsyncTaskRunner {

    public pe.lifecycle.LiveData2<List<TitleContentPair>> previewItems;
    public filters.medication.MedicationTask currentRecord;
    public filters.medication.OrderAdministrationHistory medPassOrder;
    public List<filters.medication.OrderBodySite> bodySites = new ArrayList<>();
    public pe.synevia.ServiceTask serviceTask;
    public app.documentation.ServiceDocumentation linkedBehavior;
    public app.documentation.ServiceDocumentation pendingLinkedBehavior;
    public boolean hasPreviewData;
    public filters.medication.ClinicalNote progressNote;
    public boolean hasProgressNote;
    public pe.lifecycle.LiveData2<pe.synevia.ServiceTask> serviceTaskLiveData = new pe.lifecycle.LiveData2<>();

    public filters.medication.Task2 currentOrder;
    public pe.lifecycle.LiveData2<pe.network.BaseResponse> strikeoutReasonResult = new pe.lifecycle.LiveData2<>();
    public pe.lifecycle.LiveData2<List<app.documentation.StrikeoutReason>> strikeoutReasons;
    public pe.lifecycle.LiveData2<List<app.documentation.ServiceDocumentation>> serviceDocumentations;

    /**
     * Rows go in a fixed order: effective date first, then either the follow-up effectiveness
     * alone or the type, schedule, reason, observation, amount and body site rows, and last the
     * progress note when one was loaded.
     */
    public final void buildPreviewItems() {
        ArrayList<TitleContentPair> items = new ArrayList<>();

        String effectiveDate = DateFormatter.fromInstant(medPassOrder.getEffectiveDate(), DateTimes.defaultZone)
                .format(DateTimes.dateTimeFormat);

        items.add(new TitleContentPair(R.string.effective_date_and_time_title, effectiveDate));

        // Boolean.TRUE.equals treats a null flag as false, so an order with no follow-up value
        // takes the non-follow-up branch.
        if (Boolean.TRUE
                .equals(medPassOrder.isFollowUp())) {
            int effectivenessId = medPassOrder.getEffectiveness().getStringResId();

            items.add(new TitleContentPair(R.string.med_pass_preview_documented_effectiveness, effectivenessId));
        } else {

            if (Boolean.TRUE
                    .equals(medPassOrder.isApplied()) || Boolean.TRUE
                    .equals(medPassOrder.isRemoved())) {
                // Only reached when one of the two flags is TRUE; applied wins, otherwise the row
                // reads as a removal.
                int applicationTypeId = medPassOrder.isApplied()
                        ? R.string.med_pass_preview_documented_application
                        : R.string.med_pass_preview_documented_removal;

                items.add(new TitleContentPair(R.string.med_pass_preview_documented_type, applicationTypeId));
            }

            String schedule = medPassOrder.getScheduleDescription();

            items.add(new TitleContentPair(R.string.med_pass_preview_documented_schedule, schedule));

            String reason = ResidentManager.INSTANCE.resolveName(medPassOrder.getReasonCode());

            items.add(new TitleContentPair(R.string.med_pass_preview_documented_reason, reason));

            // A null answer leaves the row out; true gives the Yes text and false the No text.
            if (medPassOrder.getWasBehaviorObserved() != null) {
                int observedId = medPassOrder.getWasBehaviorObserved()
                        ? R.string.yes
                        : R.string.no;

                items.add(new TitleContentPair(R.string.behavior_question_observed, observedId));
            }

            DoseQuantity dose = medPassOrder.getDose();

            //  determine whether or not to show the amount administered
            DoseQuantity checkedDose = medPassOrder.getDose();
            boolean allowAmount = false;
            // The amount row needs a dose with an amount and a record without an order barcode. It
            // then shows when the record has no required observation, or when the reason code's
            // administration code equals ResidentManager's selectedResident. A barcoded record
            // never shows the amount, whatever its dose.
            if (checkedDose != null && checkedDose.getAmount() != null && !currentRecord.hasOrderBarcode()) {
                AdministrationCode code = ResidentManager.INSTANCE.getByKey(medPassOrder.getReasonCode());
                if (!currentRecord.hasRequiredObservation()
                        || code != null && code.equals(ResidentManager.INSTANCE.selectedResident)) {
                    allowAmount = true;
                }
            }

            if (allowAmount) {
                String amount = dose.getAmount()
                        .toString();

                StringBuilder quantity = new StringBuilder(amount);

                if (ViewUtils2.hasText(dose.getUnit())) {
                    quantity.append(" ")
                            .append(dose.getUnit());
                }

                // For an applied or removed order the matching description is appended after a
                // space, so amount 1 with unit "patch" becomes "1 patch" followed by the apply
                // text.
                if (Boolean.TRUE
                        .equals(medPassOrder.isApplied()) || Boolean.TRUE
                        .equals(medPassOrder.isRemoved())) {
                    quantity.append(" ")
                            .append(
                                    medPassOrder.isApplied()
                                            ? CEApplication.instance.getString(
                                            R.string.med_pass_preview_documented_apply_desc
                                    )
                                            : CEApplication.instance.getString(
                                            R.string.med_pass_preview_documented_remove_desc
                                    )
                            );
                }

                String takenStr = quantity.toString();

                items.add(new TitleContentPair(R.string.med_pass_preview_documented_amount_taken, takenStr));
            }

            // Body sites stored on the order take precedence, and only when it has none are its
            // body site ids matched against bodySites, which
            // onEventGetOrderAdministrationBodySites fills. Both paths sort descriptions
            // case-insensitively and join them one per line, so "arm" and "Abdomen" become
            // "Abdomen" then "arm".
            if (!medPassOrder.getBodySites()
                    .isEmpty()) {
                IteratorWrapper siteStream = IteratorWrapper.of(medPassOrder.getBodySites());
                MapIterator descriptions = new MapIterator<>(siteStream.iterator,
                        (Function<OrderBodySite, String>) OrderBodySite::getDescription);
                AbstractBufferedIterator sortedSites = new SortedIterator<>(descriptions,
                        (Comparator<String>) String::compareToIgnoreCase);
                List<Object> siteNames = new ArrayList<>();
                while (sortedSites.hasNext()) {
                    siteNames.add(sortedSites.next());
                }
                String sites = TextUtils.join("\n", siteNames);

                TitleContentPair bodySiteItem = new TitleContentPair(
                        R.string.med_pass_preview_documented_body_location,
                        sites
                );
                items.add(bodySiteItem);
            } else if (!medPassOrder.getBodySiteIds()
                    .isEmpty()) {
                // otherwise resolve the order's body site ids
                // against the loaded body sites

                IteratorWrapper siteStream = IteratorWrapper.of(bodySites);
                // Keeps loaded sites whose id the order lists; an id with no loaded site is
                // dropped, and with nothing loaded the row is still added with empty content.
                Iterator matchingSites = new FilterIterator<>(siteStream.iterator,
                        (Predicate<OrderBodySite>) b -> medPassOrder.getBodySiteIds()
                                .contains(b.getId()));
                MapIterator descriptions = new MapIterator<>(matchingSites,
                        (Function<OrderBodySite, String>) OrderBodySite::getDescription);
                AbstractBufferedIterator sortedSites = new SortedIterator<>(descriptions,
                        (Comparator<String>) String::compareToIgnoreCase);
                List<Object> siteNames = new ArrayList<>();
                while (sortedSites.hasNext()) {
                    siteNames.add(sortedSites.next());
                }
                String sites = TextUtils.join("\n", siteNames);

                TitleContentPair bodySiteItem = new TitleContentPair(
                        R.string.med_pass_preview_documented_body_location,
                        sites
                );
                items.add(bodySiteItem);
            }
        }

        //  add progress note to preview screen
        if (progressNote != null) {
            String noteContent = progressNote.getText();

            TitleContentPair progItem = new TitleContentPair(
                    R.string.med_pass_preview_documented_progress_note,
                    noteContent);
            items.add(progItem);
        }

        // postValue lets this publish from a background thread as well as the main one.
        this.previewItems.postValue(items);
    }

    /**
     * ThreadMode.ASYNC makes EventBus call this on a background thread, apart from the posting
     * thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrderAdministrationBodySites(OrderQueries.BodySitesRequest.BodySitesResponse response) {

        // A response for an earlier activeId returns before touching bodySites or the latch, so a
        // stale reply cannot release a waiter for the current request.
        if (!response.isFor(
                getCancelable()
                        .activeId
        )) {
            return;
        }

        // Sites are appended, not replaced, so bodySites also keeps sites from earlier accepted
        // responses.
        if (response.isSuccess()) {
            //  add body sites
            bodySites.addAll(response.data);
        }

        //  signal the latch to countdown
        latch.countDown();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetServiceDocumentationListLinkedToOrderAdministration(
            OrderQueries.ServiceDocumentationsRequest.ServiceDocumentationsResponse response
    ) {
        if (!response.isFor(
                getCancelable()
                        .activeId
        )) {
            return;
        }

        // A failed response posts nothing, so observers keep their previous list.
        if (response.isSuccess()) {

            serviceDocumentations.postValue(response.items);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetLinkBehaviorRecords(
            ServiceDocumentationRequests.BehaviorServiceDocumentationRequest.BehaviorServiceDocumentationResponse response
    ) {
        //check if request is cancelled
        if (!response.isFor(
                getCancelable()
                        .activeId
        )) {
            return;
        }

        // Looks for the returned record whose id equals pendingLinkedBehavior's id, so
        // pendingLinkedBehavior must be set before this response arrives; the first match wins.
        if (response.isSuccess()) {
            IteratorWrapper behaviorStream = IteratorWrapper.of(response.data);
            Iterator matches = new FilterIterator<>(behaviorStream.iterator,
                    (Predicate<app.documentation.ServiceDocumentation>) i -> i
                            .getId()
                            .equals(pendingLinkedBehavior.getId()));
            OptionalValue first;
            if (matches.hasNext()) {
                first = new OptionalValue<>(matches.next());
            } else {
                first = OptionalValue.EMPTY;
            }
            linkedBehavior = (app.documentation.ServiceDocumentation) first.get();

        }

        // onResponse runs for failed responses as well, after linkedBehavior has been updated on
        // success.
        onResponse(response);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetProgressNote(ProgressNoteQueries.ProgressNoteRequest.ProgressNoteResponse response) {
        //check if request is cancelled
        if (!response.isFor(
                getCancelable()
                        .activeId
        )) {
            return;
        }

        // A failed lookup leaves progressNote as it was, and the latch is still counted down so
        // the waiter is not held up.
        if (response.isSuccess()) {
            progressNote = response.getProgressNote();
        }
        //  signal the latch to countdown
        latch.countDown();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventStrikeoutReasonList(
            filters.api.StrikeoutReasons.StrikeoutReasonsRequest.StrikeoutReasonsResponse response
    ) {
        if (!response.isFor(
                getCancelable()
                        .activeId
        )) {
            return;
        }

        // The timer stops on both outcomes, so it measures the round trip and not only successes.
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.orderTaskStrikeoutReasons);

        // Success publishes the reasons; failure publishes the whole response on
        // strikeoutReasonResult, so observers of that LiveData see the error.
        if (response.isSuccess()) {
            strikeoutReasons.postValue(response.data);
        } else {
            strikeoutReasonResult.postValue(response);
        }
    }

    /**
     * Wraps currentOrder's resident key in a Resident, so currentOrder must be set first;
     * MedPassSnapshot captures this result.
     */
    public pe.selritix.Resident createTaskRecord() {
        return new pe.selritix.Resident(currentOrder.getResidentKey());
    }

    /**
     * Enabled at construction, since every handler filters responses against
     * getCancelable().activeId.
     */
    public MedPassPreviewViewModel() {
        getCancelable()
                .setActive(true);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetServiceTaskDetail(TaskRepository.TaskDetailCall.TaskDetailResponse response) {
        //check if request is cancelled
        if (!response.isFor(
                getCancelable()
                        .activeId
        )) {
            return;
        }

        if (response.isSuccess()) {
            serviceTask = response.getDetail();
            // The detail's residentDetails is replaced with currentOrder's resident key, or null
            // when the key is absent, so currentOrder must be set before this response arrives.
            serviceTask.residentDetails = currentOrder.getResidentKey().orElse(null);

        }

        // As in the behavior handler, onResponse runs whether or not the call succeeded.
        onResponse(response);
    }
}
