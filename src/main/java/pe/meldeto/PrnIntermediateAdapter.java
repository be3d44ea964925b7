/*
 * SectionedAdapter of task cards whose section headers show a task status label followed by how
 * many tasks share that task's category. setItems copies the tasks and lets the base class rebuild
 * rows. Task rows get their task as tag and the shared click listener, and header rows bind
 * through the base holder without one.
 */
package pe.meldeto;

import android.content.Context;
import android.view.View;

import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.List;

import pe.stream.IteratorWrapper;
import pe.evnovel.FilterIterator;
import filters.medication.MedicationTask;
import app.databinding.PrnCardBinding;
import pe.synevia.TaskStatus;
import pe.uiutil.ViewUtils;
import pe.meldeto.SectionedAdapter;

public class PrnIntermediateAdapter extends SectionedAdapter<MedicationTask> {

    public List<MedicationTask> tasks = new ArrayList<>();
    public View.OnClickListener clickListener;

    public PrnIntermediateAdapter(Context context, View.OnClickListener clickListener) {
        super(context, R.layout.list_item_prn_intermediate);
        headerLayoutId = R.layout.list_section_header_prn_intermediate;
        this.clickListener = clickListener;
    }

    @Override
    public void setItems(List<MedicationTask> items) {
        this.tasks.clear();
        this.tasks.addAll(items);
        // items shares the tasks list, so the count in getSectionTitle sees the same tasks the
        // rows were built from.
        this.items = this.tasks;
        rebuildRows();
    }

    @Override
    public void onBindViewHolder(SectionedAdapter<MedicationTask>.ViewHolder holder, int i) {
        int viewType = getItemViewType(i);
        MedicationTask task = (MedicationTask) rows.get(i).item;
        switch (viewType) {
            case 0:
                PrnCardBinding binding = (PrnCardBinding) holder.binding;
                binding.prnCard.setOrderTaskDetail(task);
                binding.getRoot().setTag(task);
                ViewUtils.setClickListener(binding.getRoot(), clickListener);
                break;
            case 1:
                holder.bind(rows.get(i));
                ViewUtils.setClickListener(holder.binding.getRoot(), null);
                break;
        }
    }

    @Override
    public String getSectionTitle(MedicationTask task) {
        // The label index comes from the inherited itemIndex field, not from the argument.
        TaskStatus taskStatus = TaskStatus.of(task.getLabel(itemIndex));
        String statusText = context.getString(taskStatus.getDisplayStringResource());

        IteratorWrapper<MedicationTask> allTasks = IteratorWrapper.of(tasks);
        // Each title scans the whole task list; for example, if three tasks share this task's
        // category, the title is the status text followed by " (3)".
        FilterIterator<MedicationTask> sameCategory = new FilterIterator<>(allTasks.iterator, new SameCategoryFilter(task));
        List<MedicationTask> matching = new ArrayList<>();
        while (sameCategory.hasNext()) {
            matching.add(sameCategory.next());
        }

        return statusText + " (" + matching.size() + ")";
    }
}
