/*
 * Lays out med pass tasks as a sectioned list. setOrderTasks groups tasks by TaskSortKey, orders
 * the sections, writes a TITLE row followed by the section's tasks sorted by `taskComparator`, and
 * dispatches a DiffUtil result from the old rows to the new ones. onBindViewHolder fills headers
 * and cards, attaching the listeners and the LiveData objects to each card. setFilters, from
 * DocumentationFilterHost, stores the completed batch responses, publishes them, and maps each
 * task id that matches a bundle request id to its row index in `titleIndexes`. Once setOrderTasks
 * has run, every card bind gives the card a fresh filter removal LiveData.
 */
package pe.meldeto;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.documentation.QuestionResponse;
import filters.batch.BatchSubResponse;
import pe.ralvolor.PairDiffCallback;
import filters.adapters.DocumentationFilterHost;
import pe.functional.Mapper;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.lifecycle.LiveData2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import pe.garlania.MedPassViewModel;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministration;
import filters.medication.Task2;
import pe.synevia.TaskSchedule;
import filters.iteration.ListSource;
import pe.collect.CollectorBuilderUtil;
import pe.stream.IteratorWrapper;
import pe.time.DateFormatter;
import pe.calnovan.AppUtils;
import pe.calnovan.DateTimes;
import pe.view.ViewUtils2;

public class MedPassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DocumentationFilterHost {

    public CEBaseActivity activity;
    public LiveData<Map<String, QuestionResponse>> supplementalAnswers;
    public LiveData2<Map<String, MedicationTask>> secondaryResponses;
    public List<MedicationTask> orderTasks = new ArrayList<>();
    /**
     * Each row pairs its type with a payload: a String title for TITLE and a MedicationTask for
     * ORDER_TASK. Binding casts the payload according to the type.
     */
    public List<Pair<RowType, Object>> items = new ArrayList<>();
    /**
     * Keyed by last order administration id; it feeds both the card binding and TaskSortKey's
     * administered flag.
     */
    public Map<Long, OrderAdministration> initialAdministrations = new HashMap<>();
    public List<BatchSubResponse> loadedTasks = new ArrayList<>();
    /**
     * Holds the `loadedTasks` list object itself, and is handed to every card as its request error
     * data.
     */
    public LiveData2<List<BatchSubResponse>> tasksLiveData = new LiveData2<>();
    /**
     * Carries `loadedTasks.size()`, set during card binds, and is exposed through getFilterCount.
     */
    public LiveData2<Integer> scrollPositionLiveData = new LiveData2<>();

    public Comparator<MedicationTask> taskComparator;

    public TaskClickListener clickListener;
    public MedPassCardView.OnButtonClickedListener buttonListener;
    public MedPassCardView.OnBarcodeTappedListener barcodeListener;
    /**
     * Set by setOrderTasks; this class never clears it, so once set, every later card bind
     * replaces that card's filter removal LiveData.
     */
    public boolean dataChanged = false;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    /**
     * Task id mapped to row index; the linked map keeps the order in which setFilters found the
     * rows, which is top to bottom.
     */
    public Map<String, Integer> titleIndexes = new LinkedHashMap<>();
    public View.OnClickListener headerClickListener;
    /**
     * Reset to -1 by each setFilters call.
     */
    public int focusIndex = -1;
    public MedPassViewModel viewModel;
    public boolean initialLoad = true;

    public MedPassAdapter(CEBaseActivity activity,
                          LiveData<Map<String, QuestionResponse>> supplementalAnswers,
                          LiveData2<Map<String, MedicationTask>> secondaryResponses,
                          MedPassCardView.OnButtonClickedListener buttonListener) {
        // The comparator and the header click listener both get this adapter when they are
        // created.
        this.taskComparator = new SortAwareComparator(this);
        this.headerClickListener = new ScrollPostClickListener(this);
        this.activity = activity;
        this.supplementalAnswers = supplementalAnswers;
        this.secondaryResponses = secondaryResponses;
        this.buttonListener = buttonListener;

        // Scoped to the activity, so it is the same MedPassViewModel instance the activity's other
        // users get; its `currentOrder` supplies titles for sections that are not administered.
        this.viewModel = new ViewModelProvider(activity).get(MedPassViewModel.class);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for TITLE and 1 for ORDER_TASK, the values onCreateViewHolder and
        // onBindViewHolder switch on.
        return items.get(position).first.viewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder vh;
        // View type 0 is a section header, any other type a med pass card
        if (viewType == 0) {
            view = LayoutInflater.from(activity).inflate(R.layout.list_grouping_section_header,
                    parent, false);
            vh = new SectionHeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.list_item_med_pass_card,
                    parent, false);
            vh = new MedPassViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cases depend on the values returned by RowType.viewType.
        switch (getItemViewType(position)) {
            case 0:
                SectionHeaderViewHolder shvh = (SectionHeaderViewHolder) holder;
                String title = (String) items.get(position).second;

                shvh.titleView.setText(title);
                break;
            case 1:
                MedPassViewHolder vh = (MedPassViewHolder) holder;
                MedicationTask task = (MedicationTask) items.get(position).second;

                if (this.buttonListener != null) {
                    vh.cardView.setOnButtonClickedListener(this.buttonListener);
                }

                if (this.barcodeListener != null) {
                    vh.cardView.setOnBarcodeTappedListener(this.barcodeListener);
                }
                if (clickListener != null) {
                    ViewUtils2.setOnClick(vh.cardView, new OpenTaskDetailListener(this, task));
                }

                vh.cardView.setOrderTaskDetail(activity, task);
                // An explicit null when there is no administration id keeps a recycled card from
                // showing the previous task's administration.
                if (task.getLastOrderAdministrationId() != null) {
                    vh.cardView.setInitialOrderAdministration(initialAdministrations.get(task.getLastOrderAdministrationId()));
                } else {
                    vh.cardView.setInitialOrderAdministration(null);
                }
                vh.cardView.setSupplementaryAnswerLiveData(supplementalAnswers);
                vh.cardView.setSecondaryResponseLiveData(secondaryResponses);
                vh.cardView.setRequestErrorLiveData(tasksLiveData);

                // After the task list was replaced, the card gets fresh filter removal data
                MedPassCardView cardView = vh.cardView;
                // Removes the observer this holder added on its previous bind, so each holder
                // keeps at most one.
                if (vh.filterRemovalObserver != null) {
                    cardView.filterRemovalLiveData.removeObserver(vh.filterRemovalObserver);
                }
                // The card's own observer is detached and the LiveData replaced, so values posted
                // for the earlier task list do not reach the card.
                if (dataChanged) {
                    cardView.filterRemovalLiveData.removeObserver(cardView.filterRemovalObserver);
                    cardView.filterRemovalLiveData = new LiveData2<>();
                }
                vh.filterRemovalObserver = new FilterRemovalObserver(this);
                // Tied to the activity's lifecycle, so it stops receiving once the activity is
                // destroyed.
                cardView.filterRemovalLiveData.observe(activity, vh.filterRemovalObserver);

                // Publish the number of loaded tasks
                if (!loadedTasks.isEmpty()) {
                    // Published on every card bind while loaded tasks exist; with 3 loaded tasks,
                    // each bind sets 3 again.
                    int offset = loadedTasks.size();
                    scrollPositionLiveData.setValue(offset);
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void setFilters(List<BatchSubResponse> completedTasks) {
        // The index map and focus are reset before rebuilding from the new responses.
        titleIndexes.clear();
        focusIndex = -1;
        loadedTasks.clear();
        loadedTasks.addAll(completedTasks);
        // Sets the same list object that was just refilled, so observers see the new contents.
        tasksLiveData.setValue(loadedTasks);
        // The bound cards still observe the LiveData that the list had when they were bound
        notifyDataSetChanged();
        // Bundle request ids are collected so they can be compared with task ids below.
        Mapper<BatchSubResponse, String> toBundleId = BatchSubResponse::getBundleRequestId;
        Iterator bundleIds = new MapIterator<>(new ListSource<>(completedTasks), toBundleId);
        final ArrayList loadedTaskIds = new ArrayList<>();
        while (bundleIds.hasNext()) {
            loadedTaskIds.add(bundleIds.next());
        }
        // Example: bundle ids "A" and "C" with rows [title, A, B, title, C] give {A=1, C=4}. The
        // indexes describe `items` as it stands during this call.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).first == RowType.ORDER_TASK) {
                Task2 task = (MedicationTask) items.get(i).second;
                if (loadedTaskIds.contains(task.getTaskId())) {
                    titleIndexes.put(task.getTaskId(), i);
                }
            }
        }
    }

    /**
     * Tasks in display order with header rows dropped.
     */
    public List<MedicationTask> getSortedTasks() {
        IteratorWrapper wrapper = IteratorWrapper.wrap(items);
        FilterIterator taskRows = new FilterIterator<>(wrapper.iterator, OrderTaskFilter.INSTANCE);
        Iterator iterator = new MapIterator<>(taskRows, PairSecondFunction.INSTANCE);
        ArrayList tasks = new ArrayList<>();
        while (iterator.hasNext()) {
            tasks.add(iterator.next());
        }
        return tasks;
    }

    public void setOrderTasks(List<MedicationTask> orderTasks) {
        // Marks that the next card binds must swap in fresh filter removal LiveData.
        dataChanged = true;
        this.orderTasks = orderTasks;

        List<Pair<RowType, Object>> newItems = new ArrayList<>();
        // A null list throws NullPointerException here, after `orderTasks` has already been
        // replaced.
        Objects.requireNonNull(orderTasks);
        // Group the tasks into sections by their sort key
        CollectorBuilderUtil.GroupingCollector collector =
                (CollectorBuilderUtil.GroupingCollector) CollectorBuilderUtil.groupingBy(new TaskDetailMapper(this));
        // Runs the grouping collector by hand: a container from the supplier, each task added
        // through the accumulator, then the finisher if one exists.
        Object container = collector.supplier.get();
        Iterator<MedicationTask> taskIterator = orderTasks.iterator();
        while (taskIterator.hasNext()) {
            collector.accumulator.accept(container, taskIterator.next());
        }
        Mapper finisher = collector.finisher;
        Map<TaskSortKey, List<MedicationTask>> sections =
                (Map<TaskSortKey, List<MedicationTask>>) (finisher != null ? finisher.apply(container) : container);
        List<TaskSortKey> sectionKeys = new ArrayList<>(sections.keySet());
        // Sections are ordered by TaskSortKey.compareTo.
        Collections.sort(sectionKeys);
        for (TaskSortKey sectionKey : sectionKeys) {
            final String sectionTitle;
            // Administered sections are titled with the key's time of day in the reminder string.
            if (sectionKey.isAdministered) {
                CharSequence timeText;
                timeText = sectionKey.sortDate.format(DateTimes.timeFormat);
                sectionTitle = activity.getString(R.string.med_pass_card_reminder_section_title,
                        timeText);
            } else {
                Task2 currentSchedule = viewModel.currentOrder;
                // Other sections use the current order's schedule time when the view model has
                // one, and otherwise the display name of the task held by the section key.
                if (currentSchedule != null) {
                    sectionTitle = MedicationTask.formatScheduleTime(currentSchedule.getSchedule());

                } else {
                    sectionTitle = sectionKey.task.getDisplayNameText();
                }
            }

            newItems.add(Pair.create(RowType.TITLE, sectionTitle));
            List<MedicationTask> section = sections.get(sectionKey);
            DecimalFormat decimalFormat = AppUtils.decimalFormat;
            // Guards against a missing section so the loop below has a list to sort.
            if (section == null) {
                section = Collections.emptyList();
            }
            for (MedicationTask task : IteratorWrapper.wrap(section).sorted(taskComparator)
                    .toList()) {
                newItems.add(Pair.create(RowType.ORDER_TASK, task));
            }
        }

        // The diff is computed from the old rows before they are overwritten, then the granular
        // changes are sent to this adapter.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new PairDiffCallback(items, newItems));
        items.clear();
        items.addAll(newItems);
        result.dispatchUpdatesTo(this);
    }

    /**
     * The adapter is only null-checked; the result depends solely on the task's schedule type.
     */
    public static boolean isOneTimeTask(MedPassAdapter adapter, MedicationTask task) {
        Objects.requireNonNull(adapter);
        // Throws if the task or its schedule is null.
        return task.getSchedule().getType() == TaskSchedule.ScheduleType.ONE_TIME;
    }

    @Override
    public View.OnClickListener getClickListener() {
        // The header click listener created in the constructor.
        return this.headerClickListener;
    }

    @Override
    public LiveData<Integer> getFilterCount() {
        // The filter count is the loaded-task count published during card binds.
        return this.scrollPositionLiveData;
    }

    public enum RowType {
        TITLE,
        ORDER_TASK;

        public int viewType() {
            if (this == TITLE) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    public class MedPassViewHolder extends RecyclerView.ViewHolder {

        public MedPassCardView cardView;
        /**
         * Observer this holder registered on its last bind, kept so the next bind can remove it.
         */
        public FilterRemovalObserver filterRemovalObserver;

        public MedPassViewHolder(@NonNull View itemView) {
            super(itemView);
            this.cardView = (MedPassCardView) itemView;
        }
    }

    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        public PccTextView titleView;

        public SectionHeaderViewHolder(View view) {
            super(view);
            // The header layout must contain a PccTextView with id `section_title`.
            this.titleView = (PccTextView) view.findViewById(R.id.section_title);
        }
    }

    /**
     * Section key of a task: sorted by date, then administered tasks first, then by display name.
     */
    public class TaskSortKey implements Comparable {

        public final MedicationTask task;
        public final DateFormatter sortDate;
        /**
         * Compared in equals only for keys that are not both one-time tasks.
         */
        public final TaskSchedule.ScheduleType taskType;
        public final boolean isAdministered;

        public TaskSortKey(MedicationTask task) {
            this.task = task;
            TaskSchedule taskSchedule = task.getSchedule();
            this.taskType = taskSchedule.getType();
            DateFormatter sortDate;
            // Date fallback order: scheduled date, then scheduled start date, then a value built
            // from the default zone alone.
            if (taskSchedule.getScheduledDate() != null) {
                sortDate = DateFormatter.of(taskSchedule.getScheduledDate());
            } else if (taskSchedule.getScheduledStartDate() != null) {
                sortDate = DateFormatter.of(taskSchedule.getScheduledStartDate());
            } else {
                sortDate = DateFormatter.of(DateTimes.defaultZone);
            }
            this.sortDate = sortDate;

            // Administered only for an apply task with a known initial administration under its
            // last administration id.
            this.isAdministered = task.isApplyTask()
                    && initialAdministrations.get(task.getLastOrderAdministrationId()) != null;
        }

        @Override
        public int compareTo(Object o) {
            TaskSortKey that = (TaskSortKey) o;

            // Ordered by date first. On equal dates, the administered key sorts first: with this
            // administered and that not, Boolean.compare(false, true) gives -1.
            int dateCompare = this.sortDate.compareTo(that.sortDate);
            if (dateCompare == 0) {
                dateCompare = Boolean.compare(that.isAdministered, this.isAdministered);
            }
            // Display names decide only when dates and flags are equal and this key is not
            // administered; two administered keys with the same date compare as 0.
            if (dateCompare == 0 && !this.isAdministered) {
                dateCompare = this.task.getDisplayNameText()
                        .compareTo(that.task.getDisplayNameText());
            }

            return dateCompare;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || TaskSortKey.class != o.getClass()) {
                return false;
            }
            TaskSortKey that = (TaskSortKey) o;
            // Two one-time tasks are equal whenever their administered flags match, whatever their
            // dates, so as grouping keys they form at most two groups.
            if (isOneTimeTask(MedPassAdapter.this, task) && isOneTimeTask(MedPassAdapter.this, that.task)) {
                return isAdministered == that.isAdministered;
            }
            // In every other case the flag, date and schedule type must all match, so a one-time
            // and a recurring task are never equal.
            return isAdministered == that.isAdministered
                    && sortDate.equals(that.sortDate)
                    && taskType == that.taskType;
        }

        @Override
        public int hashCode() {
            // One-time keys hash on the flag alone, matching the looser equality above.
            if (isOneTimeTask(MedPassAdapter.this, task)) {
                return Objects.hash(isAdministered);
            }
            return Objects.hash(sortDate, isAdministered);
        }
    }

    /**
     * Declares no methods; the adapter only checks whether one is set.
     */
    public interface TaskClickListener {
    }
}
