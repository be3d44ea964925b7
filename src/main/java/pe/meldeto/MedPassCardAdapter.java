/*
 * SectionedAdapter of medication task cards in which each task's section title is either a
 * reminder time or the task's display name. setItems copies the tasks and hands them to the base
 * class to rebuild rows. Task cards show title-only detail, carry their task as tag and share one
 * click listener, while header rows bind through the base holder with no listener.
 */
package pe.meldeto;

import android.content.Context;
import android.view.View;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pe.jalnenor.MedPassCardBinding;
import pe.time.DateFormatter;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministration;
import pe.synevia.TaskSchedule;
import pe.calnovan.DateTimes;
import pe.uiutil.ViewUtils;
import pe.meldeto.SectionedAdapter;

public class MedPassCardAdapter extends SectionedAdapter<MedicationTask> {

    public List<MedicationTask> tasks = new ArrayList<>();
    public Map<Long, OrderAdministration> reminders = new HashMap<>();
    public View.OnClickListener clickListener;

    public MedPassCardAdapter(Context context, View.OnClickListener clickListener) {
        super(context, R.layout.list_item_med_pass_card);
        headerLayoutId = R.layout.list_section_header_default;
        this.clickListener = clickListener;
    }

    @Override
    public void setItems(List<MedicationTask> items) {
        this.tasks.clear();
        this.tasks.addAll(items);
        // items points at the same list as tasks, so both fields see later changes.
        this.items = this.tasks;
        rebuildRows();
    }

    @Override
    public void onBindViewHolder(SectionedAdapter<MedicationTask>.ViewHolder holder, int i) {
        int viewType = getItemViewType(i);
        MedicationTask task = (MedicationTask) rows.get(i).item;

        switch (viewType) {
            case 0:
                MedPassCardBinding binding = (MedPassCardBinding) holder.binding;
                binding.medPassCard.setOrderTaskDetail(null, task);
                binding.medPassCard.setShowTitleDescriptionOnly(true);
                // Storing the task as the view tag lets a listener shared by all cards read the
                // task from the clicked view.
                binding.getRoot().setTag(task);
                ViewUtils.setClickListener(binding.getRoot(), clickListener);
                break;
            case 1:
                holder.bind(rows.get(i));
                // Passing null removes any click listener left on a recycled header view.
                ViewUtils.setClickListener(holder.binding.getRoot(), null);
                break;
        }
    }

    @Override
    public String getSectionTitle(MedicationTask task) {
        // The date comes from the scheduled date, else the scheduled start date, else the default
        // zone.
        DateFormatter zonedDate;
        TaskSchedule schedule = task.getSchedule();
        if (schedule.getScheduledDate() != null) {
            zonedDate = DateFormatter.of(schedule.getScheduledDate());
        } else if (schedule.getScheduledStartDate() != null) {
            zonedDate = DateFormatter.of(schedule.getScheduledStartDate());
        } else {
            zonedDate = DateFormatter.of(DateTimes.defaultZone);
        }

        // Example: a task with a reminder whose last administration id is a key in reminders gets
        // the reminder title built around its formatted time; any other task gets its display
        // name.
        boolean isReminderVisible = task.hasReminder() && reminders.get(task.getLastOrderAdministrationId()) != null;
        return isReminderVisible ? CEApplication.instance.getString(R.string.med_pass_card_reminder_section_title, zonedDate.format(DateTimes.timeFormat)) : task.getDisplayNameText();
    }
}
