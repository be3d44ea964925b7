/*
 * Drives the follow-up documentation tab of a medication pass: it shows the effective date/time
 * card, the follow-up cards and a save button, then sends the follow-up to the server. Its state
 * lives in the activity-scoped MedPassViewModel and OrderTaskViewModel, and it reaches the
 * fragment through the LiveData observers registered in onCreateView. The save path runs through
 * postPainLevelFollowup. That method either sends a pain-level observation bundle first or calls
 * postFollowupDocumentation directly. Bundle and follow-up responses arrive as event-bus events
 * filtered by the owner's active id, and a failure leads to the error dialog, an automatic retry
 * or the failed-items banner.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.ThreadMode;

import pe.meldeto.FilterableDocumentationAdapter;
import pe.meldeto.FollowupCardAdapter;
import pe.w5.AnalyticsEvent;
import filters.api2.ApiError;
import filters.batch.BatchRequest;
import filters.batch.BatchResponse;
import filters.batch.BatchSubRequest;
import filters.batch.BatchSubResponse;
import pe.meltelin.BundleRequests.ObservationBundleRequest;
import pe.solrovan.GeneratedIds;
import androidx.databinding.DataBindingUtil;
import filters.listeners.DateTimeDialogHelper;
import pe.valbefen.DocumentationView;
import org.greenrobot.eventbus.Subscribe;
import filters.adapters.DocumentationFilterHost;
import com.annimon.stream.function.Function;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import filters.medpass.BarcodeCardClickListener;
import filters.medpass.FollowupCardActionHandler;
import filters.medpass.FollowupClickListener;
import filters.medpass.FollowupListObserver;
import filters.medpass.FollowupTabDataConsumer;
import filters.medpass.FollowupTabObserver;
import filters.medpass.FollowupTabRefreshTask2;
import filters.medpass.FollowupTabRefresher;
import filters.medpass.FollowupTabRunnable;
import filters.medpass.FollowupTabSelectionConsumer;
import filters.medpass.MedPassFollowupLoadRunnable;
import filters.medpass.MedPassFollowupResultConsumer;
import filters.medpass.MedPassWarningsBinding;
import filters.medpass.PainLevelErrorRunnable;
import filters.medpass.PainLevelMapConsumer;
import filters.medpass.StatusCode400Predicate;
import filters.medication.MedicationTask;
import filters.medication.ObservationFollowUp;
import pe.prirevex.OrderQueries.AdministrationHistoriesRequest;
import pe.prirevex.OrderQueries.FollowUpRequest;
import filters.prefs.AppPreferences;
import app.documentation.QuestionResponse;
import pe.torvoza.ResidentManager;
import pe.valsarex.AssignmentState;
import filters.iteration.ListSource;
import com.annimon.stream.Collectors;
import pe.time.DateFormatter;
import pe.time.DatePattern;
import pe.time.DateTime;
import pe.time.LocalDate;
import pe.uiutil.ViewUtils;
import pe.calnovan.DateTimes;
import pe.garlania.LoadException;
import pe.garlania.MedPassViewModel;
import pe.garlania.OrderTaskViewModel;
import pe.garlania.VitalSignType;
import pe.pelronix.Vitals;

public class MedPassFollowupTabFragment extends CEBaseFragment implements DocumentationView,
        DateTimeDialogHelper.DateTimeSelectedListener, FollowupCardAdapter.FollowupClickListener {
    public FilterableDocumentationAdapter followupAdapter;
    public FollowupCardAdapter cardAdapter;
    public ObservationFollowUp followupDocumentation;
    public MedPassWarningsBinding binding;
    public MedPassViewModel medPassViewModel;
    public OrderTaskViewModel sharedViewModel;
    public AssignmentState assignmentState;
    /**
     * Supplies the last order administration id that postFollowupDocumentation attaches the
     * follow-up to, so it must be non-null by the time a document is posted.
     */
    public MedicationTask medicationTask;
    /** Set once the user confirmed discarding the follow-up. */
    public boolean confirmedDiscard;
    /**
     * Gates the automatic retry of postFollowupDocumentation after a 5xx follow-up response; when
     * false, such errors go to the error dialog instead.
     */
    public boolean pendingSaveAllowed = true;
    /**
     * Holds bundle request ids, which are vital-sign keys. postPainLevelFollowup sends a
     * sub-request only when its key is in this set, and onEventPostObservationsBundle skips these
     * ids when caching returned values. It is a copy-on-write set because that handler reads it on
     * an event-bus background thread.
     */
    public Set<String> administeredOrderIds = new CopyOnWriteArraySet<>();
    public static final int DEFAULT_INT = 0;
    public boolean hasSecondaryUnknown = false;

    /**
     * Watches the documentation adapter's cache of question responses by key and is registered
     * once, in onCreateView.
     */
    public Observer<Map<String, QuestionResponse>> observationsObserver = new PainLevelMapConsumer(this);

    public Observer<ObservationFollowUp> followupObserver = new MedPassFollowupResultConsumer(this);

    public FollowupCardAdapter.FollowupListener followupListener = new FollowupCardActionHandler(this);

    public View.OnClickListener fabClickListener = new FollowupClickListener(this);

    /**
     * Enables the save button exactly when a follow-up document is present and disables it when
     * there is none. Both the stored flag and the setter are written so the scroll view's field
     * and its visible state agree.
     */
    public final void updateFab() {
        ObservationFollowUp followupDocumentation = this.followupDocumentation;
        boolean isValid = true;

        if (followupDocumentation != null) {
            if (this.hasSecondaryUnknown) {
                getString(R.string.followup_secondary_unknown).equals(this.followupDocumentation.getFollowUpResult());
            }
        } else {
            isValid = false;
        }

        FabNestedScrollView fabScrollView = binding.fabScrollView;
        fabScrollView.fabEnabled = isValid;
        fabScrollView.setFabEnabled(isValid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so the @Subscribe handlers below receive the request responses.
        getOwner().setActive(true);
        // Visit context that supplies the current time and time zone used to check and convert the
        // chosen effective date.
        assignmentState = ResidentManager.INSTANCE.filterState;
        CEBaseActivity activity = this.activity;
        // Both view models are scoped to the host activity, so this tab shares their state with
        // MedPassFragment and its other tabs.
        medPassViewModel = new ViewModelProvider(activity).get(MedPassViewModel.class);
        sharedViewModel = new ViewModelProvider(this.activity).get(OrderTaskViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated only once. When the view is recreated, the existing root is
        // returned and no observer is registered a second time.
        if (binding == null) {
            binding = (MedPassWarningsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_followup_tab,
                    container, false);
            binding.emptyState.setHost(this);
            // Orders that the shared view model treats as deferred get an amber banner warning
            // that they belong to a future shift.
            if (sharedViewModel.isDeferredTask(medPassViewModel.currentOrder)) {
                binding.alertsWarningView.setVisibility(View.VISIBLE);
                binding.alertsWarningView.setBannerColor(pe.resources.AppResources.getColor(requireContext(), R.color.amber));
                binding.alertsWarningView.setWarningTitle(getString(R.string.med_pass_future_shift_warning_banner_text));
                binding.alertsWarningView.setWarningIcon(R.drawable.ic_warning);
            }
            createProgressDialog();

            // The effective time defaults to the moment the view is first built; onSelected
            // replaces it when the user picks a valid time.
            medPassViewModel.currentTask = DateTime.now();
            binding.emptyState.cardLayout.setQuestionTitle(getString(R.string.effective_date_and_time_title));
            binding.emptyState.setText(medPassViewModel.getDisplayName());

            binding.fabScrollView.hideFab();
            binding.fabScrollView.setFabIcon(R.drawable.ic_save);

            // Each adapter is created once and guarded separately. The card adapter is handed the
            // documentation adapter's cache, so followupAdapter must exist before it.
            if (followupAdapter == null) {
                followupAdapter = new FilterableDocumentationAdapter((CEBaseActivity) getActivity());

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                binding.warningsRecyclerView.setLayoutManager(layoutManager);
                binding.warningsRecyclerView.setAdapter(followupAdapter);

                // The observer is bound to the fragment rather than its view lifecycle, so it
                // stays registered until the fragment itself is destroyed.
                followupAdapter.documentCacheLiveData.observe(this, observationsObserver);
            }

            if (cardAdapter == null) {
                cardAdapter = new FollowupCardAdapter(activity, followupAdapter.documentCacheLiveData, followupListener);
                binding.fabScrollView.setAdapter(cardAdapter);

                medPassViewModel.recordsLiveData.observe(this, new FollowupTabObserver(this));
                medPassViewModel.selectedRecordLiveData.observe(this, followupObserver);

                cardAdapter.itemClickListener = this;
                cardAdapter.barcodeListener = new BarcodeCardClickListener(this);
            }

            binding.fabScrollView.setOnFabClickListener(fabClickListener);
            // The administrations LiveData also feeds hideProgress, which reads the scheduled time
            // of its first entry.
            medPassViewModel.administrations.observe(this, new FollowupTabDataConsumer(this));
            medPassViewModel.administrationsLiveData.observe(this, new FollowupListObserver(this));
        }

        return binding.root;
    }

    @Override
    public void refresh() {
        // intentionally blank
    }

    @Override
    public void showProgress() {
        // intentionally blank
    }

    /**
     * These are fixed answers to the DocumentationView contract: no items, position zero, and
     * always enabled.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Registers the unsaved-changes message while data is loading or a follow-up document exists.
     * It clears the message only when neither holds; for example, isLoading false with no document
     * calls unregisterTitle.
     */
    public final void handleBackNavigation() {
        if ((!medPassViewModel.isLoading) && followupDocumentation == null) {
            unregisterTitle();
        } else {
            registerTitle(getString(R.string.documentation_unsaved_changes_dialog_message));
        }
    }

    /**
     * Opens the effective date/time picker instead of hiding a spinner. It passes the current
     * timestamp, the scheduled time of the first loaded administration and the visit's current
     * time. The scheduled time is null when nothing is loaded, and a loaded list must not be empty
     * because get(0) is read.
     */
    @Override
    public void hideProgress() {
        LocalDate currentDateTime = assignmentState.visit.getCurrentTime().dateTime;
        LocalDate scheduledDate = medPassViewModel.administrations.getValue() != null
                ? medPassViewModel.administrations.getValue().get(0).getAdministration().getScheduledTime().dateTime
                : null;

        DateTimeDialogHelper dateTimePickerHelper = new DateTimeDialogHelper(activity, false,
                AppPreferences.isShowTimeIn24Hours());
        activity.getFragmentManager();
        dateTimePickerHelper.show(this, "picker_date_time", medPassViewModel.getFormattedTimestamp().dateTime,
                scheduledDate, currentDateTime);
    }

    @Override
    public void onSelected(String tag, LocalDate result) {
        // Only the picker opened by hideProgress uses this tag; results for other tags are
        // ignored.
        if ("picker_date_time".equals(tag)) {
            // Times before the visit's current time are rejected with an alert and leave
            // currentTask unchanged. For example, picking 09:00 while the visit clock reads 10:00
            // shows the error.
            if (result.isBefore(assignmentState.visit.getCurrentTime().dateTime)) {
                activity.showAlertDialog(activity, getString(R.string.error_title),
                        getString(R.string.effective_date_and_time_error_message),
                        getString(R.string.ok),
                        null,
                        null,
                        null).show();
            } else {
                binding.emptyState.setText(
                        medPassViewModel.getFormattedTimestamp().format(DateTimes.dateTimeFormat));
                // The picked date is formatted in the visit's time zone before it becomes the
                // effective time, and the label is then refreshed from the view model's display
                // name.
                medPassViewModel.currentTask = DateTime.from(DateFormatter.of(result,
                        DatePattern.of(assignmentState.visit.getTimeZone())));
                binding.emptyState.setText(medPassViewModel.getDisplayName());
            }
        }
    }

    /**
     * Undoes what showOrderErrors changed: a save area made INVISIBLE becomes visible again and
     * the failure banner is hidden. A GONE scroll view is left as it is.
     */
    public final void resetWarningBanner() {
        if (binding.fabScrollView.getVisibility() == View.INVISIBLE) {
            binding.fabScrollView.setVisibility(View.VISIBLE);
        }

        binding.warningView.setVisibility(View.GONE);
    }

    /**
     * Sends the follow-up document with its effective date in UTC, first copying in a cached
     * pain-level vital if there is one. Without a document, only the banner reset and the loading
     * indicator happen.
     */
    public final void postFollowupDocumentation() {
        resetWarningBanner();
        activity.showLoading();

        if (followupDocumentation != null) {
            followupDocumentation.setEffectiveDate(DateTimes.formatInUtc(medPassViewModel.currentTask));
            // The key is lowercased with Locale.ENGLISH so the lookup does not change with the
            // device language.
            Vitals vitals = medPassViewModel.cachedAdministrations.get(VitalSignType.PAIN_LEVEL.getKey().toLowerCase(Locale.ENGLISH));
            if (vitals != null) {
                followupDocumentation.setPainLevel(vitals.getValue());
            }

            FollowUpRequest request = new FollowUpRequest(medicationTask.getLastOrderAdministrationId(),
                    followupDocumentation);
            // Tagging the request with the owner's active id is what lets
            // onEventPutOrderAdministrationFollowup accept the matching response.
            request.withContext(getOwner().activeId).send();
        }
    }

    /**
     * Builds a pain-level observation from the cached answer and stores it as the current vital.
     * The bundle is sent only when its key is in administeredOrderIds; otherwise the follow-up is
     * posted at once. Both paths reach postFollowupDocumentation when they succeed.
     */
    public final void postPainLevelFollowup() {
        resetWarningBanner();
        activity.showLoading();

        Map<String, QuestionResponse> links = medPassViewModel.cachedLinks;

        BatchRequest batch = BatchRequest.createBatch();
        List<BatchSubRequest> subRequests = new ArrayList<>();
        Gson gson = new Gson();

        VitalSignType painLevelType = VitalSignType.PAIN_LEVEL;
        QuestionResponse painLevelLink = links.get(painLevelType.getKey());
        Vitals painLevelObs = new Vitals();
        painLevelObs.populate(medPassViewModel.createWorkflowRecord().getPatientId(), painLevelLink);
        // Clearing first drops vitals cached by earlier saves before the new pain level is stored.
        medPassViewModel.cachedAdministrations.clear();
        medPassViewModel.putVital(painLevelObs);
        BatchSubRequest subRequest = new BatchSubRequest();
        // The vital-sign key doubles as the sub-request id, which is how both the send check and
        // the response loop match against administeredOrderIds.
        subRequest.setBundleRequestId(painLevelType.getKey());
        subRequest.setBody(gson.toJson(painLevelObs));

        if (administeredOrderIds.contains(subRequest.getBundleRequestId())) {
            subRequests.add(subRequest);
        }

        if (!subRequests.isEmpty()) {
            batch.setRequests(subRequests);

            ObservationBundleRequest request = new ObservationBundleRequest(batch);
            request.withContext(getOwner().activeId).send();
        } else {
            postFollowupDocumentation();
        }
    }

    /**
     * Runs on an event-bus background thread, so the follow-up post and the error UI are moved
     * onto the UI thread with runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventPostObservationsBundle(ObservationBundleRequest.ObservationBundleResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        if (event.isSuccessful()) {
            final Gson gson = new Gson();
            final BatchResponse response = event.bundle;

            try {
                // validateAndRun may return null, in which case nothing further is shown. True
                // continues with the follow-up, and false shows the per-item errors.
                final Boolean result = medPassViewModel.validateAndRun(administeredOrderIds, response,
                        new FollowupTabRefresher(this));
                List<BatchSubResponse> subResponses = response.getResponses();
                // Values returned for ids outside administeredOrderIds are stored as new vitals
                // typed by the response id.
                for (BatchSubResponse subResponse : subResponses) {
                    if (!administeredOrderIds.contains(subResponse.getId())) {
                        Vitals success = gson.fromJson(subResponse.getBody(), Vitals.class);
                        Vitals painLevelObs = new Vitals();
                        painLevelObs.setType(subResponse.getId());
                        painLevelObs.setValue(success.getValue());
                        medPassViewModel.putVital(painLevelObs);
                    }
                }

                if (result != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result) {
                                postFollowupDocumentation();
                            } else {
                                // Passing zero as the not-documented count makes every distinct
                                // returned id count as an error in the dialog and the banner.
                                showOrderErrors(0, response.getResponses(),
                                        new FollowupTabRefresher(MedPassFollowupTabFragment.this), followupAdapter);
                            }
                        }
                    });
                }
            } catch (LoadException e) {
                // A LoadException only ends the loading state and shows no dialog.
                stopLoading();
            }
        } else {
            // Following the argument order used by showOrderErrors, this reports 0 undocumented, 1
            // error and no 400 flag for a failed bundle call.
            activity.runOnUiThread(() -> medPassViewModel.showPostErrorDialog(getContext(), 0, 1, false,
                    new FollowupTabRefresher(this)));
        }
    }

    /**
     * Runs on the main thread, so the loading indicator can be hidden directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPutOrderAdministrationFollowup(FollowUpRequest.FollowUpResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        activity.hideLoading();

        if (event.isSuccessful()) {
            // UI work is posted to the main thread.
            ViewUtils.postToMain(new FollowupTabRunnable(this));
            AnalyticsEvent.DocumentPRNFollowUp.track();
        } else {
            final ApiError error = (ApiError) event.error;
            // A server detail that equals the pain-level message string gets its own handling
            // instead of the generic dialog.
            if (getString(R.string.prn_followup_pain_level_needs_documented).equals(error.getDetail())) {
                ViewUtils.postToMain(new PainLevelErrorRunnable(this));
            } else {
                // Integer division makes codes 500 to 999 yield 1. For example, 503/500 = 1 allows
                // a retry, while 404/500 = 0 and 400/500 = 0 fall through to the dialog.
                Integer statusCode = event.statusCode;
                // Server errors are retried once the view model allows it
                if (statusCode.intValue() / 500 == 1 && medPassViewModel.showDialogs && pendingSaveAllowed) {
                    postFollowupDocumentation();
                } else {
                    // A 400 status is passed in the same position where showOrderErrors passes its
                    // unretriable flag.
                    medPassViewModel.showPostErrorDialog(
                            getContext(),
                            0, 1, event.statusCode == 400,
                            new FollowupTabRefreshTask2(this));
                }
            }
        }
    }

    /**
     * Shows the post-error dialog for a batch and, when any item failed with status 400, replaces
     * the save button with a banner and filters the list down to the failed items. responseCount
     * is the number of distinct sub-response ids, so ids a, b, b give 2; with
     * orderObsNotDocumentedCount 0, the dialog reports 2 errors. The host passed in must be a
     * FilterableDocumentationAdapter because it is cast to one.
     */
    public final void showOrderErrors(int orderObsNotDocumentedCount, List<BatchSubResponse> responses,
                                      Runnable runnable, DocumentationFilterHost documentationFilterHost) {
        Objects.requireNonNull(responses);
        ListSource responseSource = new ListSource<>(responses);
        Function idFunction = (Function<BatchSubResponse, String>) BatchSubResponse::getId;
        MapIterator idIterator = new MapIterator<>(responseSource, idFunction);
        com.annimon.stream.Collector collector = Collectors.toSet();
        Object container = collector.supplier().get();
        while (idIterator.hasNext()) {
            collector.accumulator().accept(container, idIterator.next());
        }
        Function finisher = collector.finisher();
        int responseCount = ((Set) (finisher != null ? finisher.apply(container) : container)).size();

        boolean hasUnretriableErrors = false;
        for (BatchSubResponse response : responses) {
            // One 400 item is enough; a batch with only other failing statuses keeps the save
            // button and the unfiltered list.
            if (response.getStatusCode().intValue() == 400) {
                hasUnretriableErrors = true;
                break;
            }
        }

        medPassViewModel.showPostErrorDialog(getContext(),
                orderObsNotDocumentedCount, responseCount - orderObsNotDocumentedCount,
                hasUnretriableErrors, runnable);
        int numErrors = responseCount - orderObsNotDocumentedCount;

        if (hasUnretriableErrors) {
            binding.fabScrollView.hideFab();

            // INVISIBLE keeps the layout space, and resetWarningBanner restores visibility only
            // from INVISIBLE.
            if (binding.fabScrollView.getVisibility() == View.VISIBLE) {
                binding.fabScrollView.setVisibility(View.INVISIBLE);
            }

            binding.warningView.setVisibility(View.VISIBLE);
            binding.warningView.setWarningTitle(getResources().getQuantityString(
                    R.plurals.med_pass_post_error_banner_text,
                    numErrors));

            FilterIterator failedIterator = new FilterIterator<>(new ListSource<>(responses),
                    new StatusCode400Predicate(medPassViewModel));
            ArrayList failedResponses = new ArrayList<>();
            while (failedIterator.hasNext()) {
                failedResponses.add(failedIterator.next());
            }

            FilterableDocumentationAdapter followupAdapter = (FilterableDocumentationAdapter)
                    documentationFilterHost;
            followupAdapter.setFilters(failedResponses);
            // Earlier observers are removed so that repeated errors do not stack one more
            // selection consumer each time.
            followupAdapter.filterCountLiveData.removeObservers(getViewLifecycleOwner());
            followupAdapter.filterCountLiveData.observe(getViewLifecycleOwner(), new FollowupTabSelectionConsumer(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A completed follow-up screen also closes this one with RESULT_OK.
        if (requestCode == GeneratedIds.FOLLOWUP_REQUEST.intValue() && resultCode == Activity.RESULT_OK) {
            finishWithResult(Activity.RESULT_OK, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrderAdministrationHistory(AdministrationHistoriesRequest.AdministrationHistoriesResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        // The history is handled on the UI thread because this handler runs on an event-bus
        // background thread.
        activity.runOnUiThread(new MedPassFollowupLoadRunnable(this, event));
    }
}
