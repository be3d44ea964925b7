/*
 * Shows and edits the documentation of a care task, meaning its question answers, effective date
 * and time taken, and either saves it, reopens it for editing or toggles its link state. onCreate
 * builds the DocumentationItemModel from the arguments and, for existing documentation, requests
 * the linked order administration histories. onCreateView inflates the layout, sets up the cards
 * and toolbar, and requests observations; the observations response then fills the adapter. In
 * editable mode the fab gathers rule messages for the answered questions into pendingMessages, and
 * processPendingDialogs works through them before verifying second signatures one by one and
 * saving. Server responses arrive as EventBus events that are ignored unless they match the
 * owner's activeId, and the ASYNC handlers hand their UI work to the UI thread through runnables.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.uicomponent.TimePickerDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;

import pe.w5.AnalyticsEvent;
import pe.w5.AppDynamicsTracker;
import pe.w5.PageType;
import pe.solrovan.StringIds;
import pe.solrovan.DocumentationBaseBinding;
import pe.solrovan.PatientTaskBaseBinding;
import pe.constants.RequestCodes;
import pe.solrovan.GeneratedIds;
import pe.calnovan.DateTimes;
import pe.ralvolor.DocumentationAdapter;
import pe.ralvolor.ErrorQuestionPredicate;
import pe.ralvolor.NarrativeBuilder;
import pe.ralvolor.NonEmptyDescriptionPredicate;
import pe.ralvolor.OptionalOptionMapper;
import filters.api.ServiceDocumentationRequests.CreateServiceDocumentationRequest;
import filters.api.ServiceDocumentationRequests.CreateServiceDocumentationRequest.CreateServiceDocumentationResponse;
import filters.api.ServiceDocumentationRequests.OrderAdministrationHistoriesRequest;
import filters.api.ServiceDocumentationRequests.OrderAdministrationHistoriesRequest.OrderAdministrationHistoriesResponse;
import filters.api.StrikeoutReasons.StrikeoutReasonsRequest.StrikeoutReasonsResponse;
import filters.api.UnscheduledServiceDocumentationRequests.UnscheduledServiceDocumentationRequest;
import filters.api.UnscheduledServiceDocumentationRequests.UnscheduledServiceDocumentationRequest.UnscheduledServiceDocumentationResponse;
import app.documentation.QuestionResponse;
import app.documentation.ServiceDocumentation;
import pe.valbefen.BackPressClickListener;
import pe.valbefen.DocumentTaskRunnable;
import pe.valbefen.DocumentationView;
import pe.valbefen.SelectedResidentPredicate;
import pe.valbefen.OrderLoadedTask;
import pe.valbefen.SelectedResidentFilterPredicate;
import pe.valbefen.PrimaryPredicate;
import pe.valbefen.ResponseItemMapper;
import pe.valbefen.ResponseMatchPredicate;
import pe.valbefen.SaveListDialogListener;
import pe.valbefen.SecondSignaturePredicate;
import pe.valbefen.SecondSignaturePredicate2;
import pe.valbefen.ServiceCancelListener;
import pe.valbefen.ServiceConfirmListener;
import pe.valbefen.ServiceDocumentationConfirmListener;
import pe.valbefen.ServiceDocumentationDialogListener;
import pe.valbefen.ServiceDocumentationResultCallback;
import pe.valbefen.ServiceDocumentationSaveRunnable;
import pe.valbefen.ServiceDocumentationStrikeoutClickListener;
import pe.valbefen.StandardResponsesClickListener;
import pe.valbefen.StrikeoutLauncher;
import androidx.lifecycle.Observer;
import filters.tasks.InstructionInfo;
import pe.stream.Optional;
import pe.stream.IteratorWrapper;
import pe.garlavio.FragmentArgs;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.observations.ObservationQueries.ObservationsRequest;
import pe.observations.ObservationQueries.ObservationsRequest.ObservationsResponse;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministrationHistory;
import filters.medication.Task2;
import pe.prirevex.OrderQueries.MedicationTasksRequest.MedicationTasksResponse;
import pe.prirevex.OrderQueries.OrderTasksRequest.OrderTasksResponse;
import filters.listeners.DateTimeDialogHelper;
import filters.prefs.AppPreferences;
import pe.torvoza.ResidentManager;
import pe.dorberel.StandardResponse;
import pe.valsarex.AssignmentState;
import pe.rendarix.SignatureService;
import pe.rendarix.SignatureService.VerifyInitialsRequest.InitialsResponse;
import pe.houses.HouseTask;
import pe.synevia.QuestionRule;
import pe.synevia.QuestionTemplate;
import pe.synevia.RuleLevel;
import pe.synevia.ServiceTask;
import pe.synevia.TaskSchedule;
import pe.taltevo.DocumentationItemModel;
import pe.taltevo.EditMode;
import pe.time.LocalDate;
import pe.time.DatePattern;
import pe.time.DateFormatter;

/**
 * The DocumentationView overrides getItemCount and getPosition return View visibility constants,
 * not counts or positions. The three cards and the fab all share the single onClick handler.
 */
public class ServiceDocumentationFragment extends CEBaseFragment implements DocumentationView, DateTimeDialogHelper.DateTimeSelectedListener, TimePickerDialogFragment.TimeSetListener,
                                                                            View.OnClickListener {

    /**
     * Used as the head index of both queues and as the id of the standard-responses question
     * template.
     */
    public static final int ZERO_INDEX = 0;

    /**
     * Created once in onCreateView; later onCreateView calls skip inflation while it is non-null
     * and return the same root.
     */
    public DocumentationBaseBinding binding;
    public PatientTaskBaseBinding headerBinding;

    public DocumentationAdapter adapter;

    /**
     * Built in onCreate from the task and edit mode arguments; it stays null when the fragment has
     * no arguments, and almost every method dereferences it.
     */
    public DocumentationItemModel viewModel;
    /**
     * Captured from ResidentManager.INSTANCE.filterState in onCreate; its range and visit supply
     * the date bounds and time zone.
     */
    public AssignmentState session;

    /**
     * When true, onTimeSet2 accepts 0 hours 0 minutes, and applyDefaultTime stores a task time of
     * 0.
     */
    public boolean useDefaultTime;
    /**
     * Read by isBackAllowed; cleared when an edit or strikeout screen returns RESULT_OK, just
     * before this screen closes.
     */
    public boolean hasUnsavedChanges;

    /**
     * Holds the first medication task matching the selected resident from the latest
     * MedicationTasksResponse.
     */
    public MedicationTask medicationTaskList;
    /**
     * Holds the first order task matching the selected resident, or null when none matches.
     */
    public Task2 orderTaskList;
    public OrderAdministrationHistory serviceTask;
    /**
     * Answers read by processPendingDialogs and submitDocumentation; an immutable empty list until
     * it is replaced.
     */
    public List<QuestionResponse> credentials = Collections.emptyList();

    /**
     * Rule messages queued by onClick; each processPendingDialogs call shows and removes only the
     * head.
     */
    public final List<QuestionRule> pendingMessages = new ArrayList<>();
    /**
     * Second-signature answers waiting to be verified, head first. Copy-on-write, so the for-each
     * over it in processPendingDialogs cannot throw ConcurrentModificationException if the list
     * changes meanwhile.
     */
    public final List<QuestionResponse> secondSignatureQueue = new CopyOnWriteArrayList<>();

    /**
     * Replaced in onCreate by the ARG_PAGE_TYPE argument, which becomes null when that key is
     * absent because Bundle.getSerializable returns null for missing keys.
     */
    public PageType serviceType = PageType.Unknown;

    /** Set when standard responses were applied to all questions (analytics: one task-level event). */
    public boolean applyToAll;

    /** Whether every answer is a standard response (set as the answers change). */
    public boolean confirmationRequired;

    /**
     * Plain setter for the flag above; nothing in this class reads the flag.
     */
    public void setConfirmationRequired(boolean required) {
        confirmationRequired = required;
    }

    /**
     * Delegates to hasCredential, so it is true exactly when the answer matches a standard
     * response of the current care plan.
     */
    public boolean isStandardResponse(QuestionResponse answer) {
        return hasCredential(answer);
    }

    /**
     * Every intent targets CEContainerActivity and names the fragment class in
     * "extra_fragment_class". Behavior tasks opened in EDITABLE mode use
     * BehaviorDocumentationFragment, and only that branch stores the page type. Existing
     * documentation is added only when non-null, so new documentation carries just the task and
     * mode.
     */
    public static Intent newIntent(android.content.Context context, InstructionInfo task, ServiceDocumentation serviceDocumentation, EditMode mode, PageType pageType) {
        Intent intent = new Intent(context, CEContainerActivity.class);
        Bundle arg;
        if(task.isBehaviorTask() && mode == EditMode.EDITABLE){
            intent.putExtra("extra_fragment_class", BehaviorDocumentationFragment.class);
            arg = new Bundle();
            arg.putSerializable(StringIds.TASK_DETAILS, task);
            if (serviceDocumentation != null) {
                arg.putSerializable(StringIds.SERVICE_DOCUMENTATION, serviceDocumentation);
            }
            arg.putSerializable(StringIds.EDIT_MODE, mode);
            arg.putSerializable(StringIds.ARG_PAGE_TYPE, pageType);
        }else {
            intent.putExtra("extra_fragment_class", ServiceDocumentationFragment.class);
            arg = new Bundle();
            arg.putSerializable(StringIds.TASK_DETAILS, task);
            if (serviceDocumentation != null) {
                arg.putSerializable(StringIds.SERVICE_DOCUMENTATION, serviceDocumentation);
            }
            arg.putSerializable(StringIds.EDIT_MODE, mode);
        }
        FragmentArgs.putArgsInIntent(intent, arg);
        return intent;
    }

    /**
     * Joins the date and time of the session range into one LocalDate. It is the earliest allowed
     * effective date in both the picker and onSelected.
     */
    public final LocalDate getCurrentDateTime() {
        return LocalDate.of(session.getRange().toLocalDate(), session.getRange().toLocalTime());
    }

    /**
     * Reads the standard responses from the live ResidentManager state, not from the session
     * snapshot, and tests them with a ResponseMatchPredicate built for this answer.
     */
    public final boolean hasCredential(final QuestionResponse answer) {
        return IteratorWrapper.of(ResidentManager.INSTANCE.filterState.visit.getCarePlan().getStandardResponses())
            .match(new ResponseMatchPredicate(answer), 0);
    }

    /**
     * In view-only mode the card needs both a recorded task time and a planned time. In other
     * modes the task must be documented and the mode must be neither link/unlink nor review.
     * Either way the care plan must have time tracking switched on.
     */
    public final boolean canEditTimeTaken() {
        final boolean isLinkedAnswerOfServiceTask;
        if (viewModel.isViewOnly()) {
            isLinkedAnswerOfServiceTask = viewModel.model.getTaskTime() != null && viewModel.task.getPlannedTime() != null;
        } else {
            isLinkedAnswerOfServiceTask = !viewModel.isLinkUnlink()
                && !viewModel.isReview()
                && viewModel.task.isDocumented();
        }

        return isLinkedAnswerOfServiceTask && session.visit.getCarePlan().getTimeTracking();
    }

    /**
     * Branches are tried in order: pending rule messages first, then second signatures on locked
     * tasks, then unscheduled saves for tasks that are neither locked nor required, then a normal
     * save. A single call takes only one of these paths.
     */
    public final void processPendingDialogs() {
        if (!pendingMessages.isEmpty()) {
            // ERROR rules get an OK-only dialog, and WARNING rules get acknowledge/cancel with a
            // ServiceCancelListener. Any other rule level shows nothing but is still dequeued.
            final QuestionRule rule = pendingMessages.get(ZERO_INDEX);
            if (rule.getRuleType() == RuleLevel.ERROR) {
                activity.showAlertDialog(getContext(), rule.getRuleType().getTypeStr(), rule.getNarrativeText(), getString(R.string.ok), null, null, null).show();
            } else if (rule.getRuleType() == RuleLevel.WARNING) {
                activity.showAlertDialog(getContext(), rule.getRuleType().getTypeStr()
                    , rule.getNarrativeText()
                    , getString(R.string.documentation_acknowledge)
                    , getString(R.string.cancel)
                    , new ServiceCancelListener(this)
                    , null).show();
            }

            // The head is removed right after its dialog is shown, not when it is dismissed, so
            // the next call moves on to the next message.
            pendingMessages.remove(ZERO_INDEX);
        } else if (viewModel.isLocked() && IteratorWrapper.of(credentials).match(SecondSignaturePredicate2.INSTANCE, 0)) {
            // The queue is rebuilt from credentials on each pass, so repeated calls do not pile up
            // duplicate entries.
            secondSignatureQueue.clear();
            final Iterator secondSignatures = new FilterIterator<>(IteratorWrapper.of(credentials).iterator, SecondSignaturePredicate.INSTANCE);
            final List collected = new ArrayList<>();
            while (secondSignatures.hasNext()) {
                collected.add(secondSignatures.next());
            }
            secondSignatureQueue.addAll(collected);
            // Second signatures are matched by getTextC against the signed-in username. The first
            // answer signed by the current user triggers a non-cancellable error, and the
            // verification chain is not started.
            final String ownUserName = ResidentManager.INSTANCE.counts.getUsername();
            boolean areDifferentBetweenThem = false;
            QuestionResponse ownSignature = null;
            // Check if any second signature belongs to the current user
            for (final QuestionResponse questionResponse : secondSignatureQueue) {
                if (ownUserName.equals(questionResponse.getTextC())) {
                    ownSignature = questionResponse;
                    break;
                }
            }
            if (ownSignature != null) {
                final AlertDialog errorDialog = activity.showAlertDialog(getContext(), getString(R.string.documentation_second_signature_credentials_error_title), getString(R.string.documentation_second_signature_own_credentials_error), getString(R.string.documentation_second_signature_error_ok), null,
                    new ServiceDocumentationConfirmListener(this, ownSignature), null);
                errorDialog.setCancelable(false);
                errorDialog.show();
            } else {
                // Check if second signatures are different between them
                final Map<String, List<QuestionResponse>> groupsOfResponses = (Map) IteratorWrapper.of(secondSignatureQueue).collect(pe.collect.CollectorBuilderUtil.groupingBy(QuestionResponse::getTextC));
                if (groupsOfResponses.size() == secondSignatureQueue.size()) {
                    areDifferentBetweenThem = true;
                } else {
                    for (final Map.Entry<String, List<QuestionResponse>> entry : groupsOfResponses.entrySet()) {
                        if (entry.getValue().size() > 1) {
                            final List<QuestionResponse> subList =
                                entry.getValue().subList(1, entry.getValue().size());
                            final AlertDialog errorDialog = activity.showAlertDialog(getContext(),
                                getString(R.string.documentation_second_signature_credentials_error_title), getString(R.string.documentation_second_signature_duplicated_credentials_error), getString(R.string.documentation_second_signature_error_ok), null,
                                new SaveListDialogListener(this, subList), null);
                            errorDialog.setCancelable(false);
                            errorDialog.show();
                            // Only the first duplicated group, in the map's iteration order, gets
                            // a dialog per call.
                            break;
                        }
                    }
                }
            }

            // Verification starts only when all second signatures are distinct; otherwise nothing
            // else runs until the dialog listener acts.
            if (areDifferentBetweenThem) {
                activity.showLoading();
                startNextSecondSignature();
            }
        } else if (!viewModel.isLocked() && !viewModel.isRequired()) {
            // Only pe.f7.ServiceTask tasks are saved as unscheduled documentation; for any other
            // task type this branch does nothing.
            if (viewModel.task instanceof pe.f7.ServiceTask) {
                final List<QuestionResponse> responses = credentials;
                // Shift id comes from the live ResidentManager state rather than from the session
                // field.
                final AssignmentState currentSession = ResidentManager.INSTANCE.filterState;
                viewModel.model.setTaskId(Integer.valueOf(viewModel.task.getTaskId()));
                viewModel.model.setPatientId(viewModel.createRequest().getPatientId());
                viewModel.model.setShiftId(currentSession.assignment.getShiftId());
                viewModel.model.setResponses(responses);
                activity.showLoading();
                // The response comes back through onEventSaveUnscheduledServiceDocumentation.
                new UnscheduledServiceDocumentationRequest(viewModel.model).withContext(getOwner().activeId).execute();
            }
        } else {
            // Reached for required tasks and for locked tasks without second signatures.
            submitDocumentation();
        }
    }

    /**
     * Writes the answers into the model and sends the create request. The timer started here is
     * stopped in onEventSaveServiceDocumentation. The request is tagged with activeId, so only
     * this owner's handler acts on the reply.
     */
    public final void submitDocumentation() {
        activity.showLoading();

        viewModel.applyEntries(credentials);

        AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.serviceTaskSave);
        //create service documentation
        new CreateServiceDocumentationRequest(viewModel.model).withContext(getOwner().activeId).execute();
    }

    public final void updateTimeTakenText() {
        // A missing task time falls back to the planned time before formatting.
        if (viewModel.model.getTaskTime() == null) {
            viewModel.model.setTaskTime(viewModel.task.getPlannedTime());
        }

        // getCount is split as minutes into hours and minutes, and both plural strings are joined.
        // Example: 135 gives 2 hours and 15 minutes.
        final int count = viewModel.getCount();
        final int remainingHours = count / 60;
        final int remainingMinutes = count % 60;

        binding.timeTakenCard.setSelectedResponse(
            getResources().getQuantityString(R.plurals.time_taken_hour_text, remainingHours, remainingHours)
            + getResources().getQuantityString(R.plurals.time_taken_minute_text, remainingMinutes, remainingMinutes)
        );
    }

    /**
     * The flag is always stored, but the model changes only when the time-taken card applies.
     */
    public final void applyDefaultTime(boolean timeTypeAny) {
        useDefaultTime = timeTypeAny;
        if (canEditTimeTaken()) {
            if (useDefaultTime) {
                viewModel.model.setTaskTime(0);
            } else {
                // Turning the default off restores the planned time only when no positive time is
                // set, so a time the user already chose is kept.
                if (viewModel.getCount() <= 0) {
                    viewModel.model.setTaskTime(viewModel.task.getPlannedTime());
                }
            }
            updateTimeTakenText();
        }
    }

    /**
     * The head answer's getTextC and getTextD are sent for verification. onVerifySecondSignature
     * removes the head and calls back here, so the save happens only after every queued signature
     * passes. An empty queue saves at once.
     */
    public final void startNextSecondSignature() {
        if (!secondSignatureQueue.isEmpty()) {
            QuestionResponse questionResponse = secondSignatureQueue.get(ZERO_INDEX);
            new SignatureService.VerifyInitialsRequest(questionResponse.getTextC(), questionResponse.getTextD()).withContext(getOwner().activeId).execute();
        } else {
            submitDocumentation();
        }
    }



    @Override public void onSelected(String tag, LocalDate dateSelected) {
        // Only the effective date-time picker's tag is handled; other tags are ignored.
        if ("picker_date_time".equals(tag)) {
            // Bounds match those given to the picker in hideProgress: not before the session range
            // and not after the visit's current time.
            if (dateSelected.isBefore(getCurrentDateTime()) || dateSelected.isAfter(session.visit.getCurrentTime().dateTime)) {
                activity.showAlertDialog(activity, getString(R.string.error_title)
                    , getString(R.string.effective_date_and_time_error_message)
                    , getString(R.string.ok), null, null, null).show();
            } else {
                DocumentationItemModel model = viewModel;
                // The picked local value is interpreted in the visit's time zone and stored as an
                // instant, then the card shows the model's display text.
                final pe.time.DateTime effectiveDateTime = pe.time.DateTime.from(DateFormatter.of(dateSelected, DatePattern.of(session.visit.getTimeZone())));
                model.model.setEffectiveDateTime(effectiveDateTime.toInstant());
                binding.effectiveDateCard.setSelectedResponse(viewModel.getDisplayText());
            }
        }

    }

    /**
     * Opens the effective date-time picker with the model's date preselected and the same bounds
     * that onSelected enforces, using 24-hour time when the preference is set. The selection
     * returns to onSelected with tag "picker_date_time".
     */
    @Override public void hideProgress() {
        final LocalDate currentDateTime = getCurrentDateTime();
        final LocalDate optionalLatestProgressDate = session.visit.getCurrentTime().dateTime;
        final DateTimeDialogHelper dateTimeDialogHelper = new DateTimeDialogHelper(activity, false, AppPreferences.isShowTimeIn24Hours());
        activity.getFragmentManager();
        dateTimeDialogHelper.show(this, "picker_date_time", LocalDate.of(viewModel.getDate().toLocalDate(), viewModel.getDate().toLocalTime()), currentDateTime, optionalLatestProgressDate);
    }

    /**
     * Opens the hour/minute picker prefilled from getCount, so 90 minutes shows 1 hour and 30
     * minutes. This fragment is set as target so the picker can report back through onTimeSet2.
     */
    @Override public void showProgress() {
        final int count = viewModel.getCount();
        final int hour = count / 60;
        final int minute = count % 60;

        TimePickerDialogFragment hourPickerDialogFragment = new TimePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("spinner_time_picker_hour", hour);
        args.putInt("spinner_time_picker_minute", minute);
        hourPickerDialogFragment.setArguments(args);
        hourPickerDialogFragment.setTargetFragment(this, 0);
        hourPickerDialogFragment.showDialog(getFragmentManager(), "spinner_time_picker_dialog");
    }

    @Override public int getItemCount() {
        // VISIBLE only when the documentation is unchanged and the mode is neither link/unlink nor
        // review; refresh uses the same condition.
        return !(viewModel.changed || viewModel.isLinkUnlink() || viewModel.isReview()) ? View.VISIBLE : View.GONE;
    }

    @Override public int getPosition() {
        // VISIBLE when the task has details and the mode is not link/unlink.
        return viewModel.task.hasDetails() && !viewModel.isLinkUnlink() ? View.VISIBLE : View.GONE;
    }

    @Override public void onTimeSet2(int hour, int min) {
        // 0:00 is rejected unless the default time is in use.
        if (hour == 0 && min == 0 && !useDefaultTime) {
            activity.showAlertDialog(activity, getString(R.string.error_title)
                , getString(R.string.time_taken_error_message)
                , getString(R.string.ok)
                , null
                , null
                , null)
                .show();
        } else {
            // Stored as total minutes; 1 hour 45 becomes 105.
            viewModel.model.setTaskTime((hour * 60) + min);
            updateTimeTakenText();
        }
    }

    /**
     * Does nothing in the states where the details control is hidden. The details fragment reports
     * back with DOCUMENTATION_TASK_DETAILS_REQUEST_ID, which onActivityResult handles.
     */
    @Override public void refresh() {
        if (viewModel.changed || viewModel.isLinkUnlink() || viewModel.isReview()) {
            return;
        }

        final Fragment fragment = new DocumentationTaskDetailsFragment();
        fragment.setTargetFragment(this, RequestCodes.DOCUMENTATION_TASK_DETAILS_REQUEST_ID);

        Bundle arg = new Bundle();
        arg.putSerializable(StringIds.EXTRA_HEADER, viewModel.task);

        FragmentArgs.putArgsInFragment(fragment, arg);

        activity.showFragment(fragment);
    }

    @Override public void onClick(View view) {
        // Behavior depends only on the edit mode; the clicked view is never inspected.
        if (viewModel.isEditable()) {
            DocumentationAdapter documentationAdapter = ((DocumentationAdapter) binding.fabScrollView.getAdapter());
            // Flattens the active adapter items into their rules through OptionalOptionMapper and
            // keeps the rules that match the current answers by id.
            final Iterator answeredRules = new FilterIterator<>(
                new pe.evnovel.FlatMapIterator(IteratorWrapper.of(documentationAdapter.dataHelper.activeItems).iterator, OptionalOptionMapper.INSTANCE),
                QuestionRule.matcher(documentationAdapter.answersById));
            final List mutableList = new ArrayList<>();
            while (answeredRules.hasNext()) {
                mutableList.add(answeredRules.next());
            }

            // Build the narrative text of every rule that has a description
            final Iterator describedRules = new FilterIterator<>(new filters.iteration.ListSource<>(mutableList), NonEmptyDescriptionPredicate.INSTANCE);
            final NarrativeBuilder narrativeBuilder = new NarrativeBuilder(documentationAdapter);
            while (describedRules.hasNext()) {
                narrativeBuilder.accept((QuestionRule) describedRules.next());
            }

            // Split the rules into errors and the rest
            final com.annimon.stream.Collector partitionCollector = com.annimon.stream.Collectors.partitioningBy(ErrorQuestionPredicate.INSTANCE);
            final Object container = partitionCollector.supplier().get();
            for (final Object rule : mutableList) {
                partitionCollector.accumulator().accept(container, rule);
            }
            final com.annimon.stream.function.Function finisher = partitionCollector.finisher();
            final Map errorItems = (Map) (finisher != null ? finisher.apply(container) : container);
            final List errors = (List) errorItems.get(Boolean.TRUE);
            List messages = (List) errorItems.get(Boolean.FALSE);
            // Only the first error is shown; without errors every other message is shown
            if (errors != null && !errors.isEmpty()) {
                messages = Collections.singletonList(errors.get(0));
            } else if (messages == null) {
                messages = Collections.emptyList();
            }
            // Cleared first so messages left from an earlier press are discarded.
            pendingMessages.clear();
            pendingMessages.addAll(messages);

            // With no messages queued, this goes straight to the signature or save branches.
            processPendingDialogs();
        } else if (viewModel.isViewOnly()) {
            // A view-only entry reopens itself as EDITABLE in a new screen. A ServiceTask has time
            // tracking switched off first. A RESULT_OK from that screen closes this one in
            // onActivityResult.
            InstructionInfo task = viewModel.task;
            if(task instanceof ServiceTask){
                ((ServiceTask)task).setRequiresTimeTracking(Boolean.FALSE);
            }
            Intent intent = newIntent(getActivity(), task, null, EditMode.EDITABLE, serviceType);
            startActivityForResult(intent, RequestCodes.DOCUMENTATION_EDIT_REQUEST_ID.intValue());
        } else if (viewModel.isLinkUnlink()) {
            // Toggles the controlled flag, returns the new value as EXTRA_CONTROLLED with
            // RESULT_OK, and leaves the screen.
            final boolean isControlled = !viewModel.model.isControlled();
            viewModel.model.setControlled(isControlled);

            Bundle bundle = new Bundle();
            bundle.putBoolean(StringIds.EXTRA_CONTROLLED, isControlled);
            Intent mIntent = new Intent();
            mIntent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, mIntent);
            activity.onBackPressed();
        }
    }

    /**
     * Marks the owner active before anything else. When there are no arguments, viewModel stays
     * null and later calls that use it fail.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);

        session = ResidentManager.INSTANCE.filterState;

        if (getArguments() != null) {
            InstructionInfo task = (InstructionInfo) getArguments().getSerializable(StringIds.TASK_DETAILS);
            EditMode mode = (EditMode) getArguments().getSerializable(StringIds.EDIT_MODE);
            viewModel = new DocumentationItemModel(task, mode);

            // Modes that show existing documentation take the model from the arguments instead of
            // preparing a new one.
            if (viewModel.isViewOnly() || viewModel.isLinkUnlink() || viewModel.isReview()) {
                ServiceDocumentation documentation = (ServiceDocumentation) getArguments().getSerializable(StringIds.SERVICE_DOCUMENTATION);
                // The VIEW_FROM_HISTORY flag sets changed, which hides the details control and the
                // new-entry fab.
                Boolean updated = (Boolean) getArguments().getSerializable(StringIds.VIEW_FROM_HISTORY);
                if (updated != null) {
                    viewModel.changed = updated;
                }
                viewModel.model = documentation;
                // Only non-required tasks ask for the linked order administration histories; the
                // reply arrives in onEventGetOrderAdminListLinkedToServiceDocumentation.
                if (!viewModel.isRequired()) {
                    activity.showLoading();
                    new OrderAdministrationHistoriesRequest(viewModel.model.getId(), session.visit.getFacId(), viewModel.createRequest().getPatientId(), session.now, this.session.assignment.getShiftId()).withContext(getOwner().activeId).execute();
                }
            }

            serviceType = (PageType) getArguments().getSerializable(StringIds.ARG_PAGE_TYPE);
            viewModel.fromTodoList = serviceType == PageType.TodoList;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = (DocumentationBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_service_documentation, container, false);

            // Time the service task history detail
            if(!isEnabled()){
                AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.serviceTaskHistoryDetail);
            }
            binding.taskDetailsCard.setOnClickListener(this);
            binding.effectiveDateCard.setOnClickListener(this);
            binding.timeTakenCard.setOnClickListener(this);

            binding.setDocumentation(viewModel);

            // The header is attached straight to the toolbar container. Required tasks are cast to
            // HouseTask and show its label instead of the patient task.
            headerBinding = (PatientTaskBaseBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_header_resident_documentation, binding.toolbarContainer, true);
            if (viewModel.isRequired()) {
                headerBinding.setChecked(Boolean.TRUE);
                headerBinding.setLabel(((HouseTask) viewModel.task).getLabel());
            } else {
                headerBinding.setPatientTask(viewModel.createRequest());
            }
            // The amber banner appears only for tasks timed in a future shift or at a future time;
            // the future-time text includes the care plan's allowed documentation period.
            if (viewModel.changed2 == InstructionInfo.Timing.FUTURE_SHIFT || viewModel.changed2 == InstructionInfo.Timing.FUTURE_TIME) {
                binding.warningBanner.setVisibility(View.VISIBLE);
                binding.warningBanner.setBannerColor(pe.resources.AppResources.getColor(requireContext(), R.color.amber));
                if (viewModel.changed2 == InstructionInfo.Timing.FUTURE_TIME) {
                    binding.warningBanner.setWarningTitle(getString(R.string.documentation_future_time_warning_banner_text, session.visit.getCarePlan().getAllowDocumentationPeriod().toString()));
                } else if (viewModel.changed2 == InstructionInfo.Timing.FUTURE_SHIFT) {
                    binding.warningBanner.setWarningTitle(getString(R.string.documentation_future_shift_warning_banner_text));
                }
                binding.warningBanner.setWarningIcon(R.drawable.ic_warning);
            }

            setupResidentView(headerBinding.container, viewModel.createRequest(), AnalyticsEvent.SelectResidentHeaderTask);

            createProgressDialog();

            headerBinding.toolbar.setupWithActivity(activity, false, null, true, isPopup ? R.drawable.ic_clear : R.drawable.ic_arrow_back);
            headerBinding.toolbar.setNavigationOnClickListener(new BackPressClickListener(this));
            if (viewModel != null) {
                // The strikeout button shows only for enabled tasks outside link/unlink and
                // review. In editable mode with standard responses, the same action button is
                // later relabelled and given the apply-to-all listener instead.
                final boolean shouldShowStrikeoutButton = viewModel.task.isEnabled() && !viewModel.isLinkUnlink() && !viewModel.isReview();
                headerBinding.toolbar.setActionButtonVisible(shouldShowStrikeoutButton);
                final PccTextView strikeoutButton = headerBinding.toolbar.actionButton;
                if (strikeoutButton != null) {
                    pe.view.ViewUtils2.setClickListener(strikeoutButton, new ServiceDocumentationStrikeoutClickListener(this));
                }
            }

            // The fab offers the opposite of the current state: unlink when controlled, link
            // otherwise.
            if (viewModel.isLinkUnlink()) {
                binding.fabScrollView.refresh();
                binding.fabScrollView.setFabIcon(viewModel.model.isControlled() ? R.drawable.ic_unlink : R.drawable.ic_link);
                binding.fabScrollView.setFabText(getString(viewModel.model.isControlled() ? R.string.link_behavior_unlink_option_text : R.string.link_behavior_link_option_text));
            }

            // Only new documentation is prepared here; the other modes already have their model
            // from onCreate.
            if (!viewModel.isViewOnly() && !viewModel.isLinkUnlink() && !viewModel.isReview()) {
                viewModel.prepareNewDocumentation();
            }

            binding.effectiveDateCard.card.setQuestionTitle(getString(R.string.effective_date_and_time_title));
            binding.effectiveDateCard.setSelectedResponse(viewModel.getDisplayText());
            binding.effectiveDateCard.responseView.setEnabled(viewModel.mode != EditMode.DISABLED);

            if (canEditTimeTaken()) {
                // The planned-time title adds an hours part only from 60 minutes up. Example: 75
                // gives 1 hour plus 15 minutes, and 45 gives just 45 minutes.
                final int plannedTime = viewModel.task.getPlannedTime();

                binding.timeTakenCard.card.setQuestionTitle(getString(R.string.time_taken_title));
                binding.timeTakenCard.card.setSecondaryQuestionTitle(getString(R.string.planned_time_planned_title)
                    + (plannedTime >= 60 ? getResources().getQuantityString(R.plurals.planned_time_taken_hour_title, plannedTime / 60, plannedTime / 60) : "")
                    + getResources().getQuantityString(R.plurals.planned_time_taken_minute_title, plannedTime % 60, plannedTime % 60));
                updateTimeTakenText();

                binding.timeTakenCard.responseView.setEnabled(viewModel.mode != EditMode.DISABLED);
            } else {
                binding.timeTakenCard.card.setVisibility(View.GONE);
            }

            createAdapter();

            final Integer patientId = viewModel.createRequest().getPatientId();

            // Required tasks build their items at once with no observations. Other tasks that take
            // observations fill the adapter when ObservationsResponse arrives.
            if (viewModel.isRequired()) {
                adapter.setItems(viewModel.buildItems(Collections.emptyList()));
                binding.fabScrollView.setAdapter(adapter);
            } else {
                if (!viewModel.task.isWithoutObservations()) {
                    activity.showLoading();
                    new ObservationsRequest(patientId).withContext(getOwner().activeId).execute();
                }
            }

            if (viewModel.isEditable()) {
                // observationsObserver is registered only in editable mode, tied to this
                // fragment's lifecycle.
                adapter.answersLiveData.observe(this, observationsObserver);
                binding.fabScrollView.collapseFab();
                if (!viewModel.isRequired()) {
                    // Standard responses are filtered by PrimaryPredicate for the task's
                    // recurrence and mapped into options of one template. Apply-to-all appears
                    // only when at least one option is left.
                    final boolean isRecurring = viewModel.task.getSchedule() != null && viewModel.task.getSchedule().isRecurring();
                    final List<StandardResponse> standardResponses = ResidentManager.INSTANCE.filterState.visit.getCarePlan().getStandardResponses();
                    final Iterator optionIterator = new com.annimon.stream.operator.ObjMap<>(
                        new FilterIterator<>(IteratorWrapper.of(standardResponses).iterator, new PrimaryPredicate(isRecurring)),
                        ResponseItemMapper.INSTANCE);
                    final List options = new ArrayList<>();
                    while (optionIterator.hasNext()) {
                        options.add(optionIterator.next());
                    }
                    final QuestionTemplate answerRule = new QuestionTemplate(ZERO_INDEX, getString(R.string.documentation_standard_responses_title), options);
                    if (!answerRule.getOptions().isEmpty()) {
                        headerBinding.toolbar.setActionButtonText(getString(R.string.bottomsheet_apply_to_all));
                        headerBinding.toolbar.setActionButtonVisible(true);
                        final PccTextView applyToAllButton = headerBinding.toolbar.actionButton;
                        if (applyToAllButton != null) {
                            pe.view.ViewUtils2.setClickListener(applyToAllButton, new StandardResponsesClickListener(this, answerRule));
                        }
                    }
                }
            } else {
                if (!viewModel.changed) {
                    // Only unchanged view-only PRN or QSHIFT entries outside review get a
                    // new-entry fab, which reopens the task as editable through onClick.
                    if (!viewModel.isRequired() && viewModel.isViewOnly()
                        && (viewModel.task.getTaskSchedule().getType() == TaskSchedule.ScheduleType.PRN
                            || viewModel.task.getTaskSchedule().getType() == TaskSchedule.ScheduleType.QSHIFT)
                        && !viewModel.isReview()) {
                        binding.fabScrollView.refresh();
                        binding.fabScrollView.setFabText(getString(R.string.new_entry));
                        binding.fabScrollView.setFabIcon(R.drawable.ic_add);
                    }
                }
            }
            binding.fabScrollView.setOnFabClickListener(this);
        }
        return binding.l;
    }

    /**
     * Delivered off the main thread. Keeps the first item matching SelectedResidentPredicate, and
     * calls onStatusUpdate on both success and failure.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC) public void onEventGetMedicationTaskList(MedicationTasksResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        if (event.isSuccess()) {
            final Iterator matchingTasks = new FilterIterator<>(IteratorWrapper.of(event.items).iterator, new SelectedResidentPredicate(this));
            final Optional firstTask;
            if (matchingTasks.hasNext()) {
                firstTask = new Optional<>(matchingTasks.next());
            } else {
                firstTask = Optional.EMPTY;
            }
            medicationTaskList = (MedicationTask) firstTask.get();
        } else {
            handleStatus(event);
        }

        onStatusUpdate(event);
    }

    /**
     * Runs on the main thread. The adapter is attached even after a failure, using an empty
     * observation list, so the questions still appear.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onEventGetObservations(ObservationsResponse event) {
        if (!event.matchesActivity(getOwner().activeId)) {
            return;
        }

        if (event.isSuccess()) {
            adapter.setItems(viewModel.buildItems(event.data));
        } else {
            adapter.setItems(viewModel.buildItems(Collections.emptyList()));
            handleStatus(event);
        }
        binding.fabScrollView.setAdapter(adapter);
        activity.hideLoading();

        // Stop timing the service task history detail
        if(!isEnabled()){
            AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.serviceTaskHistoryDetail);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC) public void onEventGetOrderAdminListLinkedToServiceDocumentation(OrderAdministrationHistoriesResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        // Runs on a background thread, so the result is handed to the UI thread through
        // OrderLoadedTask.
        activity.runOnUiThread(new OrderLoadedTask(this, event));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC) public void onEventGetOrderTasks(
        OrderTasksResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        // Keeps the first task matching SelectedResidentFilterPredicate, or null. A match is
        // tagged with this task's service task id as its supplement order.
        if (event.isSuccess()) {
            final Iterator matchingTasks = new FilterIterator<>(IteratorWrapper.of(event.tasks).iterator, new SelectedResidentFilterPredicate(this));
            final Optional firstTask;
            if (matchingTasks.hasNext()) {
                firstTask = new Optional<>(matchingTasks.next());
            } else {
                firstTask = Optional.EMPTY;
            }
            orderTaskList = (Task2) firstTask.orElse(null);
            if (orderTaskList != null) {
                orderTaskList.setSupplementOrder(viewModel.task.getServiceTaskId());
            }
        } else {
            handleStatus(event);
        }

        onStatusUpdate(event);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC) public void onEventSaveServiceDocumentation(CreateServiceDocumentationResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        // Stops the save timer started in submitDocumentation before the response reaches the UI
        // thread.
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.serviceTaskSave);
        activity.runOnUiThread(new ServiceDocumentationSaveRunnable(this, event));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC) public void onEventSaveUnscheduledServiceDocumentation(UnscheduledServiceDocumentationResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        // The unscheduled save result is handled on the UI thread by DocumentTaskRunnable.
        activity.runOnUiThread(new DocumentTaskRunnable(this, event));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventStrikeoutReasonList(StrikeoutReasonsResponse event) {
        if (!event.isFor(this.getOwner().activeId)) {
            return;
        }

        // Stops the strikeout-reasons timer and shows the reasons from the UI thread through
        // StrikeoutLauncher.
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.serviceTaskStrikeoutReasons);
        activity.runOnUiThread(new StrikeoutLauncher(this, event));
    }

    /**
     * Only a successful response that carries initials advances the queue. Any other
     * response leaves the head in place and shows a dialog that cannot be cancelled.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onVerifySecondSignature(InitialsResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        if (!event.isSuccess() || event.isInitialsEmpty()) {
            activity.hideLoading();
            final AlertDialog errorDialog = activity.showAlertDialog(getContext(),
                getString(R.string.documentation_second_signature_credentials_error_title),
                getString(R.string.documentation_second_signature_server_error),
                getString(R.string.documentation_second_signature_error_ok),
                null,
                new ServiceConfirmListener(this),
                null);
            errorDialog.setCancelable(false);
            errorDialog.show();
        } else {
            // The verified initials are set on the head answer before it is removed. Loading stays
            // visible while the next check or the save runs, and is hidden here only on failure.
            secondSignatureQueue.get(ZERO_INDEX).setInitials(event.initials);
            secondSignatureQueue.remove(ZERO_INDEX);
            startNextSecondSignature();
        }

    }

    /**
     * Registered on the adapter's answers only in editable mode; the callback receives answers
     * keyed by question id.
     */
    @SuppressWarnings("unchecked")
    public final Observer<Map<Integer, QuestionResponse>> observationsObserver = new ServiceDocumentationResultCallback(this);

    public void createAdapter() {
        // Assumes the host activity is a CEBaseActivity.
        adapter = new DocumentationAdapter((CEBaseActivity) getActivity());
    }

    @Override public boolean isEnabled() {
        return viewModel.isEditable();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful edit or strikeout means the work was saved elsewhere, so unsaved changes
        // are cleared before closing, and isBackAllowed does not prompt.
        if ((requestCode == RequestCodes.DOCUMENTATION_EDIT_REQUEST_ID.intValue() || requestCode == GeneratedIds.STRIKEOUT_REASONS_REQUEST.intValue()) && resultCode == Activity.RESULT_OK) {
            hasUnsavedChanges = false;
            activity.onBackPressed();
        } else if (requestCode == RequestCodes.CONFIRM_ANSWER_RESPONSE.intValue() && resultCode == Activity.RESULT_OK) {
            // A confirmed answer arrives as EXTRA_SELECTED_RESPONSE and is saved into the adapter;
            // the RESULT_OK intent is expected to carry extras.
            QuestionResponse answer = (QuestionResponse) data.getExtras().getSerializable(StringIds.EXTRA_SELECTED_RESPONSE);
            adapter.saveItem(answer);
        } else if (requestCode == RequestCodes.DOCUMENTATION_TASK_DETAILS_REQUEST_ID.intValue() && resultCode == 18) {
            if (viewModel.isViewOnly()) {
                headerBinding.toolbar.setActionButtonVisible(false);
            }
        }
    }

    @Override public boolean isBackAllowed() {
        // With unsaved changes it shows the confirmation dialog, handled by
        // ServiceDocumentationDialogListener, and returns true; otherwise it returns false.
        if (hasUnsavedChanges) {
            activity.showAlertDialog(getContext(), getString(R.string.documentation_unsaved_changes_dialog_title),
                getString(R.string.documentation_unsaved_changes_dialog_message),
                getString(R.string.ok), getString(R.string.cancel),
                new ServiceDocumentationDialogListener(this), null).show();
            return true;
        }

        return false;
    }

}
