/*
 * Collects shared answers (a standard response, a result code and a progress note) and applies
 * them to many service tasks or order administrations in one save. onCreate copies the fragment
 * arguments into a fragment-scoped DocumentationViewModel and into applyMode. onCreateView builds
 * the resident header and the adapter, loads service task details once and can add a result-code
 * pick list. buildApplyActions turns the answers in responseValues into queued Runnables, creates
 * a latch sized to the queue, and then runPendingActions runs them. The three EventBus handlers
 * handle only responses tagged with this owner's active id: they set RESULT_OK on success,
 * otherwise report the status, and then always call onStatusUpdate.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.greenrobot.eventbus.ThreadMode;

import filters.medication.AdministrationCode;
import filters.medication.CaseInsensitiveDescriptionComparator;
import filters.medication.ReportSettings;
import filters.medication.Task2;
import pe.w5.AnalyticsEvent;
import pe.w5.AppDynamicsTracker;
import pe.ralvolor.ControlType;
import pe.dorberel.CarePlanSettings;
import pe.dorberel.StandardResponse;
import app.databinding.AppBarFabBinding;
import pe.solrovan.PatientChartHeaderBaseBinding;
import pe.solrovan.StringIds;
import pe.taltevo.DocumentInstanceFilter;
import pe.taltevo.DocumentationItem;
import pe.taltevo.DocumentationViewModel;
import pe.taltevo.AwaitEntriesTask;
import pe.taltevo.ResponseType;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import filters.api.ApplyToAllRequests;
import filters.api.ServiceDocumentationRequests;
import filters.tasks.TaskGroup;
import pe.valbefen.ApplyToAllAdapter;
import pe.valbefen.ApplyToAllBackListener;
import pe.valbefen.ApplyToAllConfirmListener;
import pe.valbefen.ApplyToAllDeferredTask;
import pe.valbefen.ApplyToAllResultCallback;
import pe.valbefen.ApplyToAllResultCallback2;
import pe.valbefen.ApplyToAllSaveRunnable2;
import pe.valbefen.ApplyToAllSelectionCallback;
import pe.valbefen.ApplyToAllSubmitRunnable;
import pe.valbefen.ApplyToAllTask;
import pe.valbefen.ChartCodeDetailsMap;
import pe.valbefen.ChartCodeMap;
import pe.valbefen.ChartCodeSummaryMap;
import pe.valbefen.CodeMatchPredicate;
import pe.valbefen.ErrorStatusPredicate;
import pe.valbefen.ResultCodePredicate;
import pe.collect.CollectorBuilderUtil;
import pe.stream.Optional;
import pe.stream.IteratorWrapper;
import com.annimon.stream.function.Predicate;
import pe.torvoza.ResidentManager;
import app.documentation.QuestionResponse;
import app.documentation.ServiceDocumentation;
import filters.iteration.ListSource;
import java.util.Iterator;
import pe.evnovel.FilterIterator;
import pe.evnovel.SortedIterator;
import pe.garlania.OrderTaskViewModel;
import pe.synevia.AnswerOption;
import pe.synevia.QuestionRule;
import pe.synevia.QuestionTemplate;
import pe.synevia.ServiceTask;
import pe.fenbemex.TaskRepository;
import pe.selritix.Resident;
import pe.calsato.TaskGroupViewModel;
import pe.calnovan.AppUtils;
import androidx.databinding.DataBindingUtil;

public class ApplyToAllFragment extends CEBaseFragment {

    public static final int DEFAULT_INDEX = 0;

    public AppBarFabBinding binding;
    public PatientChartHeaderBaseBinding toolbarBinding;
    public DocumentationViewModel viewModel;
    public OrderTaskViewModel applyToAllViewModel;
    public ApplyToAllAdapter adapter;
    public List<StandardResponse> orders;

    /**
     * Items shown by the adapter; onCreateView adds the result-code pick list here when it is
     * built, and updateResultItem rewrites that entry in place.
     */
    public List<DocumentationItem> documentItems = new ArrayList<>();
    /**
     * Answers keyed by ResponseType keys; buildApplyActions reads the STANDARD_RESPONSE,
     * RESULT_CODE and PROGRESS_NOTE entries.
     */
    public Map<String, QuestionResponse> responseValues = new HashMap<>();

    public boolean saveInProgress = false;
    /**
     * Refilled by each buildApplyActions call and run in insertion order by runPendingActions; its
     * size is the latch count.
     */
    public List<Runnable> pendingActions = new ArrayList<>();
    /**
     * Stays NONE when the fragment has no arguments; it picks the analytics event and the timer
     * used during a save.
     */
    public ApplyMode applyMode = ApplyMode.NONE;

    /**
     * Registered on the adapter's chartResponsesData in onCreateView.
     */
    public Observer<Map<String, QuestionResponse>> responseObserver = new ApplyToAllResultCallback(this);

    /** Once every queued save has answered (the worker waited on the latch), wraps up on the main thread. */
    public void showApplyOptions() {
        activity.runOnUiThread(new pe.valbefen.ApplyToAllTrackingRunnable(this));
    }

    /** Closes the screen unless asked to stay; the save responses have set its result. */
    public void onApplyFinished(boolean stay) {
        if (!stay) {
            activity.finish();
        }
    }

    /**
     * viewModel.loading holds the DURATION_TYPE_SHIFT argument: true selects the shift wording,
     * and false or absent selects the time wording.
     */
    public final String getDurationTypeLabel() {
        return getString(viewModel.loading
                ? R.string.documentation_apply_to_all_dialog_content_duration_type_shift
                : R.string.documentation_apply_to_all_dialog_content_duration_type_time);
    }

    /**
     * The latch must already be sized to pendingActions before this runs, as buildApplyActions
     * does. The timer key comes from applyMode and is null for NONE.
     */
    public final void runPendingActions() {
        AppDynamicsTracker.startTimer2(applyMode.trackingComponent);
        activity.showLoading();
        IteratorWrapper actions = IteratorWrapper.of(pendingActions);
        // Each action runs on the calling thread; only the deferred task that follows goes to the
        // worker.
        while (actions.iterator.hasNext()) {
            ((Runnable) actions.iterator.next()).run();
        }
        postToWorker(new ApplyToAllDeferredTask(this));
    }

    public final void buildApplyActions() {
        // Clearing first keeps actions from an earlier confirm from running a second time.
        pendingActions.clear();

        if (responseValues.get(ResponseType.STANDARD_RESPONSE.getKey()) != null) {
            // The "resident not available" option queues one submit action; any other standard
            // response queues one ApplyToAllTask per active entry, so three active entries give
            // three actions.
            if (getString(R.string.standard_response_resident_not_available_value)
                    .equals(responseValues.get(ResponseType.STANDARD_RESPONSE.getKey()).getOptionText())) {
                pendingActions.add(new ApplyToAllSubmitRunnable(this));
            } else {
                for (ServiceTask entry : viewModel.getActiveEntries()) {
                    pendingActions.add(new ApplyToAllTask(this, entry));
                }
            }

            // GROUP_BY_RESIDENT sends the chosen option's value and text; every other mode sends
            // the resident event with no parameters.
            if (applyMode == ApplyMode.GROUP_BY_RESIDENT) {
                AnalyticsEvent.DocumentTaskApplyToAllGroupBy.track(new HashMap<String, Object>() {{
                    // The response cannot be null here because the enclosing check already read it
                    // as non-null.
                    QuestionResponse response = responseValues.get(ResponseType.STANDARD_RESPONSE.getKey());
                    put("standardResponse", String.valueOf(response.getOptionValue()));
                    put("standardResponseDesc", response.getOptionText());
                }});
            } else {
                AnalyticsEvent.DocumentTaskApplyToAllResident.track();
            }
        }

        // This branch is independent of the standard-response branch, so a single confirm can
        // queue actions from both.
        if (responseValues.containsKey(ResponseType.RESULT_CODE.getKey())) {
            QuestionResponse progressNote = responseValues.get(ResponseType.PROGRESS_NOTE.getKey());
            ReportSettings reportSettings = new ReportSettings();
            // Without a progress note an empty ReportSettings is passed along. With one, its text
            // is copied and it is marked as not a draft and kept off the 24-hour and shift
            // reports.
            if (progressNote != null) {
                reportSettings.setValue(progressNote.getValueString());
                reportSettings.setDraft(Boolean.FALSE);
                reportSettings.setShowOn24HourReport(Boolean.FALSE);
                reportSettings.setShowOnShiftReport(Boolean.FALSE);
            }
            AdministrationCode code = viewModel.resultFromMap(responseValues);

            // With no documents, a single save action is queued. Otherwise the tasks load
            // asynchronously and the method returns early, so createLatch and runPendingActions
            // below are not reached on that path.
            if (viewModel.getDocuments().isEmpty()) {
                pendingActions.add(new ApplyToAllSaveRunnable2(this, code, progressNote, reportSettings));
                // NONE matches no case and sends no analytics event.
                switch (applyMode) {
                    case RESIDENT:
                        AnalyticsEvent.DocumentOrderApplyToAllResident.track(new ChartCodeSummaryMap(this, code));
                        break;
                    case GROUP_BY_RESIDENT:
                        AnalyticsEvent.DocumentOrderApplyToAllGroupBy.track(new ChartCodeMap(this, code));
                        break;
                    case ORDER_TASK:
                        AnalyticsEvent.DocumentOrderApplyToAllMedPass.track(new ChartCodeDetailsMap(this, code));
                        break;
                }
            } else {
                activity.showLoading();
                applyToAllViewModel.applyToAll = true;
                applyToAllViewModel.loadTasks(getViewLifecycleOwner(), (List) viewModel.getDocuments())
                        .observe(getViewLifecycleOwner(), new ApplyToAllSelectionCallback(this, code, progressNote, reportSettings));
                return;
            }
        }

        // One count per queued action: for example, two standard-response tasks plus one
        // result-code save give a latch of 3.
        createLatch(pendingActions.size());
        runPendingActions();
    }

    /**
     * Requires exactly one item in documentItems to match ResultCodePredicate: none throws
     * NoSuchElementException and two or more throw IllegalStateException. The item takes the
     * answer's option value, or has its record reset when there is no answer.
     */
    public final void updateResultItem(Map<String, QuestionResponse> responses) {
        IteratorWrapper items = IteratorWrapper.of(documentItems);
        FilterIterator resultItems = new FilterIterator<>(items.iterator, ResultCodePredicate.INSTANCE);
        if (!resultItems.hasNext()) {
            throw new NoSuchElementException("Stream contains no element");
        }
        Object first = resultItems.next();
        if (resultItems.hasNext()) {
            throw new IllegalStateException("Stream contains more than one element");
        }
        DocumentationItem item = (DocumentationItem) first;
        int index = documentItems.indexOf(item);
        QuestionResponse answer = responses.get(ResponseType.RESULT_CODE.getKey());
        AdministrationCode selected = viewModel.resultFromRecord(answer);

        if (answer != null) {
            item.numericValue = answer.getOptionValue();
        } else {
            item.resetRecord(null);
        }
        // Removing and re-inserting the same object at its own index keeps its position in the
        // list.
        documentItems.remove(index);
        documentItems.add(index, item);

        // This changes the caller's map: the progress note is dropped whenever the selected code
        // does not require one.
        if (!responses.isEmpty() && !selected.isProgressNoteRequired()) {
            responses.remove(ResponseType.PROGRESS_NOTE.getKey());
        }
        adapter.setItems(documentItems);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);

        // Both view models are scoped to this fragment, not to the activity.
        viewModel = new ViewModelProvider(this).get(DocumentationViewModel.class);
        applyToAllViewModel = new ViewModelProvider(this).get(OrderTaskViewModel.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A TASK argument is read after TASK_GROUP, so when both are present the resident for
            // lockStatus comes from the TASK.
            if (arguments.containsKey(StringIds.TASK_GROUP)) {
                TaskGroupViewModel taskGroup = viewModel.form =
                        new TaskGroupViewModel((TaskGroup) arguments.getSerializable(StringIds.TASK_GROUP));
                viewModel.lockStatus = new Resident(taskGroup.getPrimaryTask().getResident());
            }
            if (arguments.containsKey(StringIds.SELECTED_IDS)) {
                String[] selectedIds = arguments.getStringArray(StringIds.SELECTED_IDS);
                // Copied into an ArrayList so that the list can be changed later.
                viewModel.excludedKeys = new ArrayList<>(Arrays.asList(selectedIds));
            }
            if (arguments.containsKey(StringIds.DURATION_TYPE_SHIFT)) {
                viewModel.loading = arguments.getBoolean(StringIds.DURATION_TYPE_SHIFT);
            }
            if (arguments.containsKey(StringIds.ORDER_ITEMS)) {
                // The passed order items replace, rather than extend, any existing pending items.
                viewModel.pendingItems.clear();
                viewModel.pendingItems.addAll((List) arguments.getSerializable(StringIds.ORDER_ITEMS));
            }
            if (arguments.containsKey(StringIds.TASK)) {
                Task2 task = viewModel.summary = (Task2) arguments.getSerializable(StringIds.TASK);
                viewModel.lockStatus = new Resident(task.getResident());
            }
            applyMode = (ApplyMode) arguments.getSerializable(StringIds.APPLY_MODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call; later calls return the same root view.
        if (binding == null) {
            binding = (AppBarFabBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_documentation_apply_to_all, container, false);
            toolbarBinding = (PatientChartHeaderBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.toolbar_header_resident_collapsed, binding.appBar, true);

            createProgressDialog();
            toolbarBinding.setPatientTask(viewModel.lockStatus);

            PccToolbar toolbar = toolbarBinding.toolbar;
            toolbar.setupWithActivity(activity, false, null, true, R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new ApplyToAllBackListener(this));

            setupResidentView(toolbarBinding.headerLayout, viewModel.lockStatus, null);

            adapter = new ApplyToAllAdapter((CEBaseActivity) getActivity());
            binding.fabScroll.setAdapter(adapter);
            adapter.chartResponsesData.observe(this, responseObserver);
            binding.fabScroll.setAdapter(adapter);

            orders = viewModel.getFilteredEntries();
            // Service task details are requested only when there are filtered orders and the view
            // model reports pending entries.
            if (!orders.isEmpty() && viewModel.hasPendingEntries()) {
                CarePlanSettings focus = ResidentManager.INSTANCE.filterState.visit.getCarePlan();
                // request the details of every service task once, then observe the result
                if (viewModel.entriesLiveData == null) {
                    // A non-null entriesLiveData marks the requests as already sent. The latch
                    // expects one answer per subtask, and AwaitEntriesTask is posted after every
                    // call has started.
                    viewModel.entriesLiveData = new MutableLiveData<>();
                    viewModel.initLatch(viewModel.form.getSubtasks().size());
                    for (ServiceTask serviceTask : viewModel.form.getSubtasks()) {
                        String taskId = serviceTask.getTaskId();
                        AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.serviceTaskDetails);
                        new TaskRepository.TaskDetailCall(taskId).withContext(viewModel.getCancelable().activeId).execute();
                    }
                    viewModel.post(new AwaitEntriesTask(viewModel));
                }
                viewModel.entriesLiveData.observe(this, new ApplyToAllResultCallback2(this, focus));
            }

            TaskGroupViewModel taskGroup = viewModel.form;
            // The result-code picker is shown when result codes exist and a task group item passes
            // DocumentInstanceFilter (an order task), or when order items were passed in.
            boolean hasResultCodes = (!ResidentManager.INSTANCE.getFilteredResidents().isEmpty()
                    && taskGroup != null
                    && IteratorWrapper.of(taskGroup.group.tasks).match(DocumentInstanceFilter.instance, 0))
                    || !viewModel.pendingItems.isEmpty();

            if (hasResultCodes) {
                DocumentationItem resultItem = null;
                // The pick list is required (1) under the same condition that triggers the detail
                // requests, and optional (0) otherwise.
                Integer required = !orders.isEmpty() && viewModel.hasPendingEntries() ? 1 : 0;
                List codes = ResidentManager.INSTANCE.getFilteredResidents();
                if (!AppUtils.isNullOrEmpty(codes)) {
                    ArrayList<AnswerOption> options = new ArrayList<>();
                    // Only codes that can apply to all administrations pass the filter. They are
                    // sorted by description ignoring case, and each option value is its position
                    // in that order: with codes "b", "A" and "c", where "b" cannot apply to all,
                    // the options are 0 "A" and 1 "c".
                    FilterIterator applicable = new FilterIterator<>(new ListSource<>(new ArrayList<>(codes)),
                            (Predicate<AdministrationCode>) AdministrationCode::getCanApplyToAllAdministrations);
                    Iterator sorted = new SortedIterator<>(applicable, CaseInsensitiveDescriptionComparator.INSTANCE);
                    int optionIndex = 0;
                    while (sorted.hasNext()) {
                        AdministrationCode code = (AdministrationCode) sorted.next();
                        options.add(new AnswerOption(Integer.valueOf(optionIndex), code.getDescription()));
                        optionIndex++;
                    }
                    // When no code passes the filter, no pick list item is created.
                    if (!options.isEmpty()) {
                        QuestionTemplate template = new QuestionTemplate(required,
                                CEApplication.instance.getString(R.string.documentation_apply_to_all_response_for_all_orders_title),
                                options);
                        resultItem = new DocumentationItem(template, ControlType.PICK_LIST);
                        resultItem.key = ResponseType.RESULT_CODE.getKey();
                    }
                }
                if (resultItem != null) {
                    documentItems.add(resultItem);
                }
                // The adapter receives the list even when no pick list item was added.
                adapter.setItems(documentItems);
            }

            binding.fabScroll.setFabIcon(R.drawable.ic_arrow_forward);
            binding.fabScroll.setOnFabClickListener(new ApplyToAllConfirmListener(this));
            binding.fabScroll.initialize();
        }
        // The root view of the binding that was inflated once above.
        return binding.l;
    }

    /**
     * Event handler for save applyToAll order administration
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSaveOrderAdministrationApplyToAll(ApplyToAllRequests.ApplyOrderAdministrationsRequest.ApplyOrderAdministrationsResponse event) {
        // Responses to requests sent by other owners are ignored.
        if (!event.isFrom(getOwner().activeId)) return;

        if (event.isSuccess()) {
            activity.setResult(Activity.RESULT_OK);
        } else {
            handleStatus(event);
        }
        // Runs after both success and failure.
        onStatusUpdate(event);
    }

    /**
     * Event handler for save service documentation
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSaveServiceDocumentation(ServiceDocumentationRequests.CreateServiceDocumentationRequest.CreateServiceDocumentationResponse event) {
        if (event.isFrom(getOwner().activeId)) {
            if (event.isSuccess()) {
                activity.setResult(Activity.RESULT_OK);
            } else {
                boolean fatal = false;
                ServiceDocumentation source = event.getHandler().getServiceDocumentation();
                // On a 400 status the failure is marked fatal if a question in error status also
                // matches one of the submitted responses, keyed by question id. A fatal failure
                // skips handleStatus but still reaches onStatusUpdate.
                if (event.statusCode == 400) {
                    try {
                        // The failed documentation is matched against the active entries; more
                        // than one match throws IllegalStateException, which is caught below.
                        FilterIterator matches = new FilterIterator<>(new ListSource<>(viewModel.getActiveEntries()), new CodeMatchPredicate(source));
                        Optional match;
                        if (matches.hasNext()) {
                            Object first = matches.next();
                            if (matches.hasNext()) {
                                throw new IllegalStateException("Stream contains more than one element");
                            }
                            match = new Optional<>(first);
                        } else {
                            match = Optional.EMPTY;
                        }
                        IteratorWrapper questions = IteratorWrapper.of(((ServiceTask) match.get()).getQuestionnaire().getQuestions());
                        FilterIterator errors = new FilterIterator<>(questions.iterator, ErrorStatusPredicate.INSTANCE);
                        Predicate answered = QuestionRule.matcher(
                                IteratorWrapper.of(source.getResponses()).collect(CollectorBuilderUtil.toMapByKey(QuestionResponse::getQuestionId)));
                        while (errors.hasNext()) {
                            if (answered.test(errors.next())) {
                                fatal = true;
                                break;
                            }
                        }
                    } catch (IllegalStateException | NoSuchElementException e) {
                        // no or more than one matching service task
                        // will go to default error message if not handled
                    }
                }
                if (!fatal) handleStatus(event);
            }
            onStatusUpdate(event);
        }
    }

    /**
     * Event handler for applyToAll service documentation
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSaveServiceDocumentationApplyToAll(ApplyToAllRequests.ApplyServiceDocumentationsRequest.ApplyServiceDocumentationsResponse event) {
        if (event.isFrom(getOwner().activeId)) {
            if (event.isSuccess()) {
                activity.setResult(Activity.RESULT_OK);
            } else {
                handleStatus(event);
            }
            onStatusUpdate(event);
        }
    }

    /**
     * Each mode names the timer that runPendingActions starts; NONE has none.
     */
    public enum ApplyMode {
        NONE(null),
        ORDER_TASK(AppDynamicsTracker.TimedEvent.orderTaskApplyToAllSave),
        GROUP_BY_RESIDENT(AppDynamicsTracker.TimedEvent.groupByResidentApplyToAllSave),
        RESIDENT(AppDynamicsTracker.TimedEvent.residentApplyToAllSave);

        public AppDynamicsTracker.TimedEvent trackingComponent;
        ApplyMode(AppDynamicsTracker.TimedEvent trackingComponent) {
            this.trackingComponent = trackingComponent;
        }
    }
}
