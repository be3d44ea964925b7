/*
 * Backs the resident profile screens by holding the selected resident, its instruction items and
 * one section list per patient, and pushing derived results through LiveData2 fields. refreshItems
 * keeps items matching searchQuery, then updateLists orders them via sortVisible and posts one
 * view to itemsLive and another to filteredLive. initSections builds the six sections before
 * resetSection and updateSection edit them in place. Every section method reads resident, so
 * setResident must come first, and sectionsLive must be assigned from outside. setResident fetches
 * missing patient details, which come back through onEventPatientDetail into detailLive.
 */
package pe.calsatia;

import com.norsatix.ceandroid.CEApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import pe.dalrara.ClinicalApi;
import filters.api2.AsyncTaskRunner;
import org.greenrobot.eventbus.Subscribe;
import pe.pelmefen.AlertQuery;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;
import filters.tasks.ActivePrnPredicate;
import filters.tasks.DurationTaskPredicate;
import filters.tasks.InstructionInfo;
import filters.tasks.PrnPredicate;
import filters.tasks.ScheduledOrPrnPredicate;
import filters.tasks.ScheduledPredicate;
import filters.tasks.TaskGroup;
import pe.stream.IteratorWrapper;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.evnovel.PeekIterator;
import pe.evnovel.SortedIterator;
import pe.lifecycle.LiveData2;
import pe.torvoza.ResidentManager;
import pe.selritix.Resident;
import filters.iteration.ListSource;
import filters.medication.Task2;
import pe.calnovan.AppUtils;

/**
 * View Model for the resident profile screens.
 */
public class CalsaTiaViewModel extends AsyncTaskRunner {
    public int selectedIndex;

    public final LiveData2<Object> refreshEventLive = new LiveData2<>();

    public final LiveData2<Object> errorEventLive = new LiveData2<>();

    public final LiveData2<Boolean> progressLive = new LiveData2<>();

    public final LiveData2<List<InstructionInfo>> itemsLive = new LiveData2<>();
    public boolean loading = false;
    public final LiveData2<List<InstructionInfo>> filteredLive = new LiveData2<>();

    public boolean refreshing = false;

    // The full data set of the resident's items
    public List<InstructionInfo> items = new ArrayList<>();

    // Current selected resident
    public Resident resident;

    public AlertQuery.QueryMode residentVisit;

    public final LiveData2<Integer> countLive = new LiveData2<>();

    public final LiveData2<Boolean> flagLive = new LiveData2<>();

    public String searchQuery;
    // Flag to show the view all state in the resident profile screen
    public boolean expanded = false;

    public boolean hasSearch = false;

    public boolean editAllowed = false;

    public boolean unscheduledTaskAllowed = false;

    /**
     * True once initSections has stored a non-empty list for the current resident's patient id; a
     * missing map entry counts as empty. resident must be non-null.
     */
    public boolean hasSections() {
        List<ProfileSection> sections = sectionsByPatient.get(resident.getPatientId());
        if (sections == null) sections = Collections.emptyList();
        return !sections.isEmpty();
    }

    /**
     * Copies from items only those accepted by ActivePrnPredicate into a new list. items itself is
     * left unchanged, and an empty items gives an empty list.
     */
    public List<InstructionInfo> getItems() {
        IteratorWrapper wrapper = IteratorWrapper.of(items);
        Iterator iterator = new FilterIterator<>(wrapper.iterator, ActivePrnPredicate.INSTANCE);
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /**
     * Clears the stored section's contents in place and returns that same object, so the change is
     * already visible in sectionsByPatient; the section type's index picks the list position.
     * Throws NullPointerException if initSections has not run for this patient.
     */
    public ProfileSection resetSection(CalsaTiaInfo sectionType) {
        ProfileSection section = sectionsByPatient.get(resident.getPatientId()).get(sectionType.getIndex());
        section.contents.clear();

        return section;
    }

    /**
     * Returns a new list holding the items accepted by DurationTaskPredicate or
     * ScheduledOrPrnPredicate, sorted by InstructionInfo.Comparators.byOrder. Null or empty input
     * yields an empty list, never null.
     */
    public final List<InstructionInfo> filterAndSort(List<InstructionInfo> items) {
        List<InstructionInfo> filtered = new ArrayList<>();
        if (!AppUtils.isNullOrEmpty(items)) {
            Objects.requireNonNull(items);
            ListSource source = new ListSource<>(items);
            Predicate predicate = Predicate.Util.or(DurationTaskPredicate.INSTANCE, ScheduledOrPrnPredicate.INSTANCE);
            Iterator iterator = new FilterIterator<>(source, predicate);
            filtered = new ArrayList<>();
            while (iterator.hasNext()) {
                filtered.add((InstructionInfo) iterator.next());
            }
            Collections.sort(filtered, InstructionInfo.Comparators.byOrder);
        }

        return filtered;
    }

    public boolean canShowItems() {
        // Needs an on-duty user (a ready assignment) and at least one item accepted by ActivePrnPredicate.
        boolean onDuty = ResidentManager.INSTANCE.filterState.isReady();
        return onDuty && !getItems().isEmpty();
    }

    public final void updateLists(List<InstructionInfo> items) {
        // sortVisible rejects null with NullPointerException, so updatedItems is never null below.
        // itemsLive receives the duration and scheduled-or-PRN view. filteredLive receives PRN
        // items and active PRN orders, sorted by priority.
        List<InstructionInfo> updatedItems = sortVisible(items);

        itemsLive.post(filterAndSort(updatedItems));
        // res stays empty when there are no items, so filteredLive still receives a value and
        // observers can clear the old list.
        List<InstructionInfo> res = new ArrayList<>();
        if (!AppUtils.isNullOrEmpty(updatedItems)) {
            ListSource prnSource = new ListSource<>(updatedItems);
            Iterator prnIterator = new FilterIterator<>(prnSource, PrnPredicate.INSTANCE);
            List<InstructionInfo> prns = new ArrayList<>();
            while (prnIterator.hasNext()) {
                prns.add((InstructionInfo) prnIterator.next());
            }

            ListSource taskSource = new ListSource<>(updatedItems);
            FilterIterator taskIterator = new FilterIterator<>(taskSource, ActivePrnPredicate.INSTANCE);
            // Each active PRN order is passed to Task2.resolve as it is collected.
            Consumer<Task2> resolve = Task2::resolve;
            PeekIterator resolvedTasks = new PeekIterator<>(taskIterator, resolve);
            List<InstructionInfo> tasks = new ArrayList<>();
            while (resolvedTasks.hasNext()) {
                tasks.add((InstructionInfo) resolvedTasks.next());
            }

            res.addAll(prns);
            res.addAll(tasks);
            // Collections.sort is stable, so items of equal priority keep their order of PRN items
            // first, then active PRN orders.
            Collections.sort(res, InstructionInfo.Comparators.byPriority);
        }

        filteredLive.post(res);
    }

    /**
     * Returns the standalone items in input order, followed by the order tasks. The tasks are cast
     * to Task2, prepared, sorted by schedule and regrouped by TaskGroup.reorderTasks, and the
     * available ones are then activated. The input list is not modified, but prepare and activate
     * change the tasks themselves. Null input throws NullPointerException.
     */
    public final List<InstructionInfo> sortVisible(List<InstructionInfo> items) {
        Objects.requireNonNull(items);
        ListSource source = new ListSource<>(items);
        Predicate<InstructionInfo> isStandalone = InstructionInfo::isStandalone;
        Iterator iterator = new FilterIterator<>(source, isStandalone);
        List<InstructionInfo> result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add((InstructionInfo) iterator.next());
        }

        ListSource taskSource = new ListSource<>(items);
        Predicate<InstructionInfo> isTask = InstructionInfo::isOrderTask;
        FilterIterator taskFilter = new FilterIterator<>(taskSource, isTask);
        MapIterator taskMapper = new MapIterator<>(taskFilter, ToEntityMapper.INSTANCE);
        Consumer<Task2> prepare = Task2::prepare;
        // prepare runs on each task as it is pulled out of taskMapper on its way into the
        // SortedIterator.
        PeekIterator preparedTasks = new PeekIterator<>(taskMapper, prepare);
        Comparator comparator = Task2.OrderItemComparators.bySchedule;
        List tasks = TaskGroup.reorderTasks(IteratorWrapper.of(new SortedIterator(preparedTasks, comparator)).toList());

        ListSource groupedSource = new ListSource<>(tasks);
        FilterIterator groupedFilter = new FilterIterator<>(groupedSource, isTask);
        MapIterator groupedMapper = new MapIterator<>(groupedFilter, ViewToEntityMapper.INSTANCE);
        Predicate<Task2> isAvailable = t -> Task2.isAvailable(t);
        Iterator currentTasks = new FilterIterator<>(groupedMapper, isAvailable);
        // Both mappers only cast, so activate() acts on the very objects held in tasks, which are
        // then appended to result.
        while (currentTasks.hasNext()) {
            ((Task2) currentTasks.next()).activate();
        }

        result.addAll(tasks);
        return result;
    }

    /**
     * Runs on an EventBus background thread, hence post instead of set. Responses tagged with
     * another id are dropped. A success posts the patient and a failure posts the response itself,
     * so detailLive observers must check which type they received.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventPatientDetail(ClinicalApi.PatientRequest.PatientResponse request) {
        if (request.isFor(getCancelable().activeId)) {
            if (request.isSuccess()) {
                detailLive.post(request.getPatient());
            } else {
                detailLive.post(request);
            }
        }
    }

    /**
     * Keeps the items whose name contains searchQuery, ignoring case, and hands them to
     * updateLists. searchQuery must be non-null whenever items is non-empty, because SearchFilter
     * lowercases it.
     */
    public void refreshItems() {
        IteratorWrapper wrapper = IteratorWrapper.of(items);
        SearchFilter filter = new SearchFilter(this);
        Iterator iterator = new FilterIterator<>(wrapper.iterator, filter);
        List<InstructionInfo> activeVisible = new ArrayList<>();
        while (iterator.hasNext()) {
            activeVisible.add((InstructionInfo) iterator.next());
        }

        List<InstructionInfo> result = activeVisible;
        updateLists(result);
    }

    /**
     * Sets the current resident and requests its details when they are missing.
     *
     * @param resident
     */
    public void setResident(Resident resident) {
        this.resident = resident;
        if (resident != null) {
            // A missing birth date is taken to mean the details are not loaded. A request is sent
            // only while detailLive.get() returns null, so a value already stored there stops
            // further requests.
            if (resident.getBirthDate() == null) {
                Integer ptId = resident.getPatientId();
                if (detailLive.get() == null) {
                    ClinicalApi.PatientRequest patientRequest = new ClinicalApi.PatientRequest(ptId, null);

                    // Tagging the request with activeId lets onEventPatientDetail match the
                    // response to this view model.
                    patientRequest.withContext(getCancelable().activeId).execute();
                }
            } else {
                // Only residents that already have a birth date are cached in residentsById, keyed
                // by patient id.
                residentsById.put(resident.getPatientId(), resident);
            }
        }
    }

    /**
     * Not created here: it must be assigned before initSections or updateSection run, or they
     * throw NullPointerException.
     */
    public LiveData2<List<ProfileSection>> sectionsLive;

    // Replaces a section and publishes the updated list
    public void updateSection(ProfileSection updatedSection) {
        List<ProfileSection> sections = sectionsByPatient.get(resident.getPatientId());
        sections.set(updatedSection.index, updatedSection);
        List<ProfileSection> sectionsUpdate = sectionsByPatient.get(resident.getPatientId());
        sectionsLive.post(sectionsUpdate);
    }

    public final Map<Integer, Resident> residentsById = new HashMap<>();
    public final Map<Integer, List<ProfileSection>> sectionsByPatient = new HashMap<>();
    public final List<Integer> itemIds = new ArrayList<>();

    /**
     * Marks the cancelable active so that its activeId can tag outgoing patient requests.
     */
    public CalsaTiaViewModel() {
        getCancelable().setActive(true);
    }

    /**
     * Initializes the profile resident sections with a title, delimiter
     * and initial content, and publishes them.
     */
    public void initSections() {
        ArrayList<ProfileSection> sections = new ArrayList<>();

        if (!hasSections()) {
            sections.add(new ProfileSection(CEApplication.instance, CalsaTiaInfo.CODE_STATUS));
            sections.add(new ProfileSection(CEApplication.instance, CalsaTiaInfo.ALLERGY_SEVERE));
            sections.add(new ProfileSection(CEApplication.instance, CalsaTiaInfo.ALLERGY_OTHER));
            sections.add(new ProfileSection(CEApplication.instance, CalsaTiaInfo.SPECIAL_INSTRUCTIONS));
            sections.add(new ProfileSection(CEApplication.instance, CalsaTiaInfo.INDIVIDUAL_SERVICE_PLAN));
            sections.add(new ProfileSection(CEApplication.instance, CalsaTiaInfo.DIET));

            sectionsByPatient.put(resident.getPatientId(), sections);

        }

        sectionsLive.set(sectionsByPatient.get(resident.getPatientId()));
    }

    /**
     * Holds the fetched patient on success or the failed response, and stays empty until a
     * matching response arrives.
     */
    public final LiveData2<Object> detailLive = new LiveData2<>();

}
