/*
 * Builds a flat list of section title rows and task rows from medication tasks and binds them to
 * header and card views. setTasks makes three passes. First come unsupervised self-administration
 * tasks that are not pending or unconfirmed, then discontinued tasks, then the rest grouped by
 * status description under alphabetic headers. Each task placed in a section is removed from a
 * working copy so later passes skip it, and tasks inside a section follow
 * MedicationTask.defaultComparator. Clicks reach the OnTaskClickListener through
 * TaskClickListener.
 */
package pe.meldeto;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pe.collect.CollectorBuilderUtil;
import pe.stream.IteratorWrapper;
import pe.functional.Mapper;
import pe.evnovel.FilterIterator;
import pe.evnovel.SortedIterator;
import filters.medication.MedicationTask;
import filters.iteration.ListSource;
import pe.uiutil.ViewUtils;

public class GroupedMedPassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public CEBaseActivity activity;
    /**
     * Each row pairs its RowType with either a String title or a MedicationTask, and the type
     * decides the cast in onBindViewHolder.
     */
    public List<Pair<RowType, Object>> rows = new ArrayList<>();
    public OnTaskClickListener listener;

    public GroupedMedPassAdapter(CEBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // View types come from RowType: 0 for titles and 1 for tasks; onCreateViewHolder treats
        // any non-zero type as a task card.
        return rows.get(i).first.viewType();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int viewType = getItemViewType(i);

        switch (viewType) {
            case 1:
                MedicationTask task =
                        (MedicationTask) rows.get(i).second;

                TaskViewHolder vh = (TaskViewHolder) holder;
                vh.card.setOrderTaskDetail(activity, task);

                // A card bound while listener is null gets no click listener; TaskClickListener
                // reads the field again at click time.
                if (listener != null) {
                    ViewUtils.setClickListener(vh.card, new TaskClickListener(this, task));
                }
                break;
            case 0:
                TitleViewHolder vh1 = (TitleViewHolder) holder;
                // Titles are upper-cased with the English locale so the result does not depend on
                // the device locale.
                vh1.titleView.setText(((String) rows.get(i).second).toUpperCase(Locale.ENGLISH));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new TitleViewHolder(
                    LayoutInflater.from(activity).inflate(R.layout.list_grouping_section_header, viewGroup, false));
        }
        return new TaskViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.list_item_med_pass_card, viewGroup, false));
    }

    public void setTasks(List<MedicationTask> tasks) {
        rows.clear();

        // Works on a copy, so the removals below never change the caller's list.
        List<MedicationTask> mutableTasks = new ArrayList<>(tasks);
        IteratorWrapper<MedicationTask> tasksIterator = IteratorWrapper.of(mutableTasks);

        // Gathers unsupervised self-administration tasks, excluding pending or unconfirmed orders,
        // in default comparator order.
        Iterator<MedicationTask> selfAdminTasks = new SortedIterator<>(
                new FilterIterator<>(tasksIterator.iterator, OrderEligibilityFilter.INSTANCE),
                MedicationTask.defaultComparator);

        ArrayList<MedicationTask> selfAdminTasksList = new ArrayList<>();
        while (selfAdminTasks.hasNext()) {
            selfAdminTasksList.add(selfAdminTasks.next());
        }

        if (!selfAdminTasksList.isEmpty()) {
            String selfAdminTitle = CEApplication.instance.getResources().getString(R.string.med_pass_tab_other_self_admin_section).toUpperCase(Locale.ENGLISH);
            rows.add(Pair.create(RowType.TITLE, selfAdminTitle));
            for (MedicationTask task : selfAdminTasksList) {
                rows.add(Pair.create(RowType.ORDER_TASK, task));
                // Removing the task from the working copy keeps it out of the discontinued and
                // status sections; removal matches by equals.
                mutableTasks.remove(task);
            }
        }

        // These filters run over mutableTasks after the self-admin removals, so a discontinued
        // self-admin task appears only in the first section.
        ListSource<MedicationTask> cancelledTasksIterator = new ListSource<>(mutableTasks);
        Iterator<MedicationTask> cancelledTasksSorted = new SortedIterator<>(
                new FilterIterator<>(cancelledTasksIterator, DiscontinuedFilter.INSTANCE),
                MedicationTask.defaultComparator);

        ArrayList<MedicationTask> cancelledTasksList = new ArrayList<>();
        while (cancelledTasksSorted.hasNext()) {
            cancelledTasksList.add(cancelledTasksSorted.next());
        }

        if (!cancelledTasksList.isEmpty()) {
            // The section title is the first sorted task's status description, or a string
            // resource when that is null.
            String title = cancelledTasksList.get(0).getOrderSummary().getStatusDescription();
            if (title == null) {
                title = CEApplication.instance.getResources().getString(R.string.med_pass_tab_other_non_active_section);
            }

            rows.add(Pair.create(RowType.TITLE, title.toUpperCase(Locale.ENGLISH)));
            for (MedicationTask task : cancelledTasksList) {
                rows.add(Pair.create(RowType.ORDER_TASK, task));
                mutableTasks.remove(task);
            }
        }

        ListSource<MedicationTask> nonCancelledTasksIterator = new ListSource<>(mutableTasks);

        // Every discontinued task has been removed from mutableTasks by now, so this filter passes
        // all remaining tasks.
        Iterator<MedicationTask> onTaskIterator = new FilterIterator<>(nonCancelledTasksIterator, NotDiscontinuedFilter.INSTANCE);

        // group the remaining tasks by their order status description
        CollectorBuilderUtil.SimpleCollector collector =
                (CollectorBuilderUtil.SimpleCollector) CollectorBuilderUtil.groupingBy(StatusKeyFunction.INSTANCE);
        // Drives the collector by hand: a container from the supplier, one accumulator call per
        // task, then the finisher if there is one, giving a map from status description to tasks.
        Object container = collector.supplier.get();
        while (onTaskIterator.hasNext()) {
            Object task = onTaskIterator.next();
            collector.accumulator.accept(container, task);
        }
        Mapper finisher = collector.finisher;
        Map<String, List<MedicationTask>> groupedTasks =
                (Map<String, List<MedicationTask>>) (finisher != null ? finisher.apply(container) : container);

        // Keys sort in case-sensitive String order before being upper-cased; for example "active"
        // and "Held" end up ordered "Held", "active".
        ArrayList<String> sortedKeys = new ArrayList<>(groupedTasks.keySet());
        Collections.sort(sortedKeys);
        for (String header : sortedKeys) {
            rows.add(Pair.create(RowType.TITLE, header.toUpperCase(Locale.ENGLISH)));
            List<MedicationTask> tasksList = IteratorWrapper.of(groupedTasks.get(header))
                    .sorted(MedicationTask.defaultComparator)
                    .toList();

            for (MedicationTask task : tasksList) {
                rows.add(Pair.create(RowType.ORDER_TASK, task));
                mutableTasks.remove(task);
            }
        }

        // Every row is redrawn, because no per-row change information is kept.
        notifyDataSetChanged();
    }

    public enum RowType {
        TITLE, ORDER_TASK;

        /**
         * The default branch maps any constant other than TITLE to the task view type.
         */
        public int viewType() {
            switch (this) {
                case TITLE:
                    return 0;
                case ORDER_TASK:
                default:
                    return 1;
            }
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public PccTextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (PccTextView) itemView.findViewById(R.id.section_title);
        }
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public MedPassCardView card;

        public TaskViewHolder(View itemView) {
            super(itemView);
            card = (MedPassCardView) itemView;
        }
    }

    public interface OnTaskClickListener {
        void onTaskClick(MedicationTask task);
    }
}
