/*
 * Background view model that gathers documentation input for a resident's tasks and assembles the
 * TaskRecord request. Task details arrive through the EventBus handler, which adds successful
 * results to entries and counts down latch for each response tied to the active request;
 * AwaitEntriesTask waits on that latch before it publishes entries. When form is set, the selected
 * tasks of its group supply the order tasks and the resident id; otherwise pendingItems and
 * summary do. The shift, date and care-plan responses come from the shared ResidentManager state
 * held in repository.
 */
package pe.taltevo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import pe.dorberel.StandardResponse;
import filters.api2.AsyncTaskRunner;
import filters.tasks.InstructionInfo;
import pe.torvoza.ResidentManager;
import filters.medication.AdministrationCode;
import filters.medication.MedicationTask;
import filters.medication.ReportSettings;
import filters.medication.Task2;
import pe.synevia.ServiceTask;
import app.documentation.QuestionResponse;
import app.documentation.TaskRecord;
import pe.selritix.Resident;
import pe.fenbemex.TaskRepository;
import pe.valsarex.AssignmentState;
import pe.calsato.TaskGroupViewModel;
import pe.calnovan.DateTimes;

public class DocumentationViewModel extends AsyncTaskRunner {
    /**
     * When non-null, the selected tasks of its group drive buildRequest and getDocuments, and its
     * tasks drive hasPendingEntries.
     */
    public TaskGroupViewModel form;
    public androidx.lifecycle.MutableLiveData<List<ServiceTask>> entriesLiveData;
    public Task2 summary;
    public Resident lockStatus;
    /**
     * Null means getFilteredEntries does no filtering; when set, only the responses whose code is
     * in this list are kept.
     */
    public List<String> excludedKeys = null;
    public boolean loading = false;
    /**
     * Order tasks sent by buildRequest when form is null.
     */
    public List<MedicationTask> pendingItems = new ArrayList<>();
    /**
     * Task details collected from events; additions happen under synchronized(this).
     */
    public List<ServiceTask> entries;
    /**
     * Shared ResidentManager filter state, captured once at construction.
     */
    public AssignmentState repository;

    public DocumentationViewModel() {
        getCancelable().setActive(true);
        this.entries = new ArrayList<>();
        this.repository = ResidentManager.INSTANCE.filterState;
    }

    /**
     * Fills formRequest in two phases: first the order tasks and patient id, then the shift id,
     * the task date from repository.now, the result code, the createSignature date and the
     * progress note. It returns formRequest itself.
     */
    public TaskRecord buildRequest(String effective, ReportSettings reportSetting) {
        TaskRecord formRequest = new TaskRecord();
        TaskGroupViewModel form = this.form;
        TaskRecord orderRequest;
        pe.stream.Optional<Integer> residentId;
        if (form != null) {
            pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(form.group.tasks);
            com.annimon.stream.function.Predicate filter = (com.annimon.stream.function.Predicate<InstructionInfo>) InstructionInfo::isSelected;
            com.annimon.stream.operator.ObjFilter filtered = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, filter);
            DocumentMapper mapper = DocumentMapper.instance;
            // Selected tasks are cast to Task2 by DocumentMapper, so a selected task of another
            // type throws ClassCastException.
            Iterator iterator = new com.annimon.stream.operator.ObjMap<>(filtered, mapper);
            ArrayList items = new ArrayList<>();
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
            orderRequest = formRequest.withOrderTasks(items);
            // The resident id comes from the group's first task, whether or not that task is
            // selected.
            residentId = this.form.group.getFirstTask().getResidentId();
        } else {
            orderRequest = formRequest.withOrderTasks(pendingItems);
            // Without a form, summary must be non-null.
            residentId = summary.getResidentId();
        }
        orderRequest.withPatientId(residentId);
        formRequest
                .withShiftId(repository.assignment.getShiftId())
                .withTaskDate(repository.now.format(DateTimes.defaultFormatter.formatter()))
                .withResultCode(effective)
                .withEffectiveDate(createSignature())
                .withProgressNote(reportSetting);
        return formRequest;
    }

    /**
     * Takes the epoch milliseconds of DateFormatter.of(utcZone).toDateTime(), adds
     * DateTimes.startMillis, rebuilds a date-time in the UTC zone and formats it with formatInUtc.
     */
    public final String createSignature() {
        pe.time.DatePattern zone = DateTimes.utcZone;
        return DateTimes.formatInUtc(pe.time.DateTime.from(pe.time.DateFormatter.of(
                pe.time.DateTime.ofEpochMilli(pe.time.DateFormatter.of(zone).toDateTime().toEpochMilli() + DateTimes.startMillis), zone)));
    }

    /**
     * Same selection as buildRequest, but mapped with ProgressNoteMapper; with no form the result
     * is the immutable empty list.
     */
    public List<Task2> getDocuments() {
        TaskGroupViewModel form = this.form;
        List documents;
        if (form != null) {
            pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(form.group.tasks);
            com.annimon.stream.function.Predicate filter = (com.annimon.stream.function.Predicate<InstructionInfo>) InstructionInfo::isSelected;
            com.annimon.stream.operator.ObjFilter filtered = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, filter);
            ProgressNoteMapper mapper = ProgressNoteMapper.instance;
            Iterator iterator = new com.annimon.stream.operator.ObjMap<>(filtered, mapper);
            ArrayList items = new ArrayList<>();
            documents = items;
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        } else {
            documents = Collections.emptyList();
        }
        return documents;
    }

    /**
     * With a null excludedKeys the care plan's list is returned as obtained; otherwise the result
     * is a new list of the matching responses, in original order.
     */
    public List<StandardResponse> getFilteredEntries() {
        List filteredEntries = ResidentManager.INSTANCE.filterState.visit.getCarePlan().getStandardResponses();
        if (this.excludedKeys != null) {
            ExcludedItemFilter filter = new ExcludedItemFilter(this);
            pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(filteredEntries);
            Iterator iterator = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, filter);
            ArrayList items = new ArrayList<>();
            filteredEntries = items;
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        }

        return filteredEntries;
    }

    public AdministrationCode resultFromRecord(QuestionResponse record) {
        AdministrationCode administrationCode = null;
        // Gives null for a null record or null option text, with no lookup.
        if (!(record == null || record.getOptionText() == null)) {
            administrationCode = ResidentManager.INSTANCE.findByName(record.getOptionText());
        }
        return administrationCode;
    }

    public boolean hasPendingEntries() {
        TaskGroupViewModel form = this.form;
        // Runs the stream match with mode 0 over the group's tasks using ResponseEntryFilter,
        // which tests for ServiceTask; with no form the result is false.
        return form != null
                && pe.stream.IteratorWrapper.of(form.group.tasks)
                .match(ResponseEntryFilter.instance, 0);
    }

    /**
     * A copy of entries without the tasks that have questionnaire items; for example, entries [A,
     * B] where only B has them give [A].
     */
    public List<ServiceTask> getActiveEntries() {
        ArrayList activeTasks = new ArrayList<>(entries);
        for (ServiceTask task : entries) {
            if (task.hasQuestionnaireItems()) {
                activeTasks.remove(task);
            }
        }
        return activeTasks;
    }

    public AdministrationCode resultFromMap(Map<String, QuestionResponse> record) {
        AdministrationCode administrationCode = null;
        // Looks up the result_code key; a null map, an empty map or a missing key all give null.
        if (!(record == null || record.isEmpty())) {
            administrationCode =
                    resultFromRecord(record.get(ResponseType.RESULT_CODE.getKey()));
        }
        return administrationCode;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetServiceTaskDetail(TaskRepository.TaskDetailCall.TaskDetailResponse response) {
        // Responses for other request ids are ignored and do not touch the latch.
        if (response.isFor(getCancelable().activeId)) {
            if (response.isSuccessful()) {
                // With ASYNC delivery, responses can arrive on several threads at once, so
                // additions are locked.
                synchronized (this) {
                    entries.add(response.getDetail());
                }
            }
            // Counted down for failures as well, so the waiter is released once every response has
            // arrived, even if some failed.
            latch.countDown();
        }
    }

    /**
     * False once any chosen task is excluded: the apply-to-all request then names the remaining
     * service tasks one by one (it always does while this stays false).
     */
    public boolean applyToAllTasks = false;

    /** The standard responses offered for apply to all (the care plan's, narrowed by excludedKeys). */
    public List<StandardResponse> getStandardResponses() {
        return getFilteredEntries();
    }
}
