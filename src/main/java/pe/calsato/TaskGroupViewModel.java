/*
 * Adapts one TaskGroup into the strings, icons, colors and flags that a grouped task row shows.
 * Most values come from the group's first task (getPrimaryTask); the group type decides whether
 * titles and summaries count tasks, count residents or read that task's details. Several methods
 * chain annimon stream operators over group.tasks to pick out medication or service tasks, and
 * isAllCompleted together with findFirstSchedule decides which schedule the type label and the
 * schedule subtitle read. The constructors build entriesByKey once, so indexTasks must be called
 * again after group.tasks changes.
 */
package pe.calsato;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pe.valsarex.TerminologyLabels;
import pe.houses.HouseTask;
import androidx.core.content.ContextCompat;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.function.Predicate;
import filters.listeners.ItemLabelProvider;
import filters.medication.MedicationTask;
import pe.synevia.Details;
import pe.synevia.ServiceTask;
import pe.synevia.TaskSchedule;
import pe.synevia.TaskStatus;
import filters.tasks.InstructionInfo;
import filters.tasks.TaskCategory;
import filters.tasks.TaskGroup;
import pe.calnovan.AppUtils;
import pe.calnovan.DateTimes;

public class TaskGroupViewModel implements ItemLabelProvider, Serializable {

    public TaskGroup group;
    /**
     * Terminology used to word the counts in getSummary and getTitle; the one-argument constructor
     * keeps this default instance.
     */
    public TerminologyLabels labels = new TerminologyLabels();

    /**
     * Details per details key, filled by indexTasks.
     */
    public Map<Integer, Details> entriesByKey = new java.util.HashMap<>();

    public TaskGroupViewModel(TaskGroup group) {
        this.group = group;
        this.indexTasks();
    }

    public TaskGroupViewModel(TaskGroup group, TerminologyLabels labels) {
        this.group = group;
        this.labels = labels;
        this.indexTasks();
    }

    // end constructors

    @Override
    @Nullable
    public Comparable getSortKey() {
        return group.getSortKey();
    }


    /**
     * Rebuilds entriesByKey from group.tasks; a null group returns early and leaves the map as it
     * was. When several tasks give the same key, the earliest task in list order wins, because the
     * containsKey check skips every later one.
     */
    public final void indexTasks() {
        if (group == null) {
            return;
        }
        entriesByKey.clear();
        for (InstructionInfo tIt : group.tasks) {
            if (tIt.getDetailsKey().c() && tIt.getDetails().c()) {
                if (!entriesByKey.containsKey(tIt.getDetailsKey().a())) {
                    entriesByKey.put(tIt.getDetailsKey().a(), tIt.getDetails().a());
                }
            }
        }
    }

    /**
     * Picks a schedule the way getTypeLabel does, except that with no completed medication it
     * reads the last task rather than the first. It returns the schedule's end time only for
     * SCHEDULED and TIME_RANGE schedules, and returns empty when that time text equals the type
     * label; for example, a first task starting at 08:00 and a last task ending at 08:00 would
     * otherwise show 08:00 twice.
     */
    public String getScheduleSubtitle() {
        TaskSchedule schedule = null;

        // A true result means at least one medication task is completed, so findFirstSchedule
        // finds one and schedule comes from the earliest completed medication.
        if (isAllCompleted()) {
            schedule = findFirstSchedule();
        } else {
            schedule = group.tasks.get(group.tasks.size() - 1).getSchedule();
        }

        if (schedule.getType() != TaskSchedule.ScheduleType.SCHEDULED && schedule.getType() != TaskSchedule.ScheduleType.TIME_RANGE) {
            return "";
        }

        String time = schedule.getEndDate().format(DateTimes.timeFormat.formatter());

        if (getTypeLabel().equals(time)) {
            return "";
        }

        return time;
    }

    /**
     * Two view models are equal when their groups are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || TaskGroupViewModel.class != obj.getClass()) return false;

        TaskGroupViewModel o = (TaskGroupViewModel) obj;
        return group.equals(o.group);
    }

    /**
     * Hashes the group's task list rather than the group itself; a null list gives 0 through
     * Objects.hashCode.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(group.tasks);
    }

    /**
     * SCHEDULED and TIME_RANGE schedules give their start time. PRN gives the PRN or the PRN
     * follow-up text, chosen by the primary task's isFollowUp. Any other type gives its own
     * display text. The schedule is the original schedule of the earliest completed medication
     * task when one exists, otherwise the primary task's schedule.
     */
    public String getTypeLabel() {
        TaskSchedule schedule = null;

        if (isAllCompleted()) {
            schedule = findFirstSchedule();
        } else {
            schedule = getPrimaryTask().getSchedule();
        }

        if (schedule.getType() != TaskSchedule.ScheduleType.SCHEDULED && schedule.getType() != TaskSchedule.ScheduleType.TIME_RANGE) {
            if (schedule.getType() == TaskSchedule.ScheduleType.PRN) {
                return getPrimaryTask().isFollowUp() ? CEApplication.instance.getResources().getString(R.string.schedule_type_prn_fu) : CEApplication.instance.getResources().getString(R.string.schedule_type_prn);
            }

            return CEApplication.instance.getResources().getString(schedule.getType().getDisplayNameResource());
        }

        return schedule.getStartDate().format(DateTimes.timeFormat.formatter());
    }


    /**
     * Compares the group's sort key with key through AppUtils.integersEqual; a key that is not an
     * Integer throws ClassCastException at the cast.
     */
    @Override
    public boolean matchesKey(@Nullable Comparable key) {
        return (boolean) AppUtils.integersEqual(this.group.getSortKey(), (Integer) key);
    }

    /**
     * Returns a new list of the group's tasks that report isMedication, in task order, each cast
     * to MedicationTask; the operators are lazy, and the while loop pulls each element through
     * filter and map.
     */
    public List<MedicationTask> getTasks() {
        pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(this.group.tasks);
        Predicate medicationFilter = (Predicate<InstructionInfo>) InstructionInfo::isMedication;
        com.annimon.stream.operator.ObjFilter medications = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, medicationFilter);
        Iterator iterator = new com.annimon.stream.operator.ObjMap<>(medications, CastToTaskFunction3.INSTANCE);
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /**
     * Filters to medication, casts, keeps completed tasks, sorts them by getDateTime and takes the
     * first, which is the completed medication with the earliest date. For example, completed
     * doses at 10:00 and 08:00 give the 08:00 task's original schedule. Returns null when no
     * medication task is completed; getTypeLabel and getScheduleSubtitle call it only after
     * isAllCompleted returns true.
     */
    public TaskSchedule findFirstSchedule() {
        pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(group.tasks);
        Predicate medicationFilter = (Predicate<InstructionInfo>) InstructionInfo::isMedication;
        com.annimon.stream.operator.ObjFilter medications = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, medicationFilter);
        com.annimon.stream.operator.ObjMap mapped = new com.annimon.stream.operator.ObjMap<>(medications, CastToTaskFunction.INSTANCE);
        Predicate completedFilter = (Predicate<MedicationTask>) MedicationTask::isCompleted;
        com.annimon.stream.operator.ObjFilter completed = new com.annimon.stream.operator.ObjFilter<>(mapped, completedFilter);
        com.annimon.stream.function.Function dateKey = (com.annimon.stream.function.Function<MedicationTask, Comparable>) MedicationTask::getDateTime;
        Objects.requireNonNull(dateKey);
        ComparatorCompat byDate = ComparatorCompat.comparing(dateKey);
        // earliest completed medication task by date
        java.util.Iterator sorted = new com.annimon.stream.operator.ObjSorted(completed, byDate);
        // Only the head of the sorted sequence is used; an empty sequence yields the empty
        // optional, and then the method returns null.
        pe.stream.Optional earliest = sorted.hasNext() ? new pe.stream.Optional<>(sorted.next()) : pe.stream.Optional.EMPTY;

        if (earliest.isPresent()) {
            return ((MedicationTask) earliest.get()).getOriginalSchedule();
        }
        return null;
    }

    /**
     * Only non-TASKS groups show a description, taken from the primary task's details; a TASKS
     * group, or details whose c() is false, gives empty text.
     */
    public String getDescriptionText() {

        if (group.type != TaskGroup.GroupType.TASKS) {

            if (getPrimaryTask().getDetails().c()) {
                return getPrimaryTask().getDetails().a().getDescription();
            }
        }
        return "";
    }

    /**
     * For TASKS groups, gives the task count and a resident label, using the formatted label above
     * one. For example, 3 tasks give "3 " followed by getResidentLabelFormatted(), and 1 task uses
     * getResidentLabel(). Other groups use the summary from the primary task's details, or empty
     * text.
     */
    public String getSummary() {

        if (group.type == TaskGroup.GroupType.TASKS) {
            return group.tasks.size() + " "
                    + (group.tasks.size() > 1 ? labels.getResidentLabelFormatted() : labels.getResidentLabel());
        } else {
            if (getPrimaryTask().getDetails().c()) {
                return getPrimaryTask().getDetails().a().getSummary();
            }
        }

        return "";
    }

    /**
     * Returns null rather than empty text when there is no subtitle, because isSubtitleVisible
     * tests for null.
     */
    public String getSubtitle() {
        if (group.type != TaskGroup.GroupType.TASKS) {
            if (getPrimaryTask().getDetails().c() && getPrimaryTask().getDetails().a().hasSubtitle()) {
                return getPrimaryTask().getDetails().a().getSubtitle();
            }
        }

        return null;
    }

    /**
     * Returns a new list of the group's ServiceTask items in task order; IsSubtaskFilter passes
     * only ServiceTask instances, so the following cast cannot fail.
     */
    public List<ServiceTask> getSubtasks() {
        pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(group.tasks);
        com.annimon.stream.operator.ObjFilter subtasks = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, IsSubtaskFilter.INSTANCE);
        Iterator iterator = new com.annimon.stream.operator.ObjMap<>(subtasks, CastToSubtaskFunction.INSTANCE);
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /**
     * RESIDENTS groups always get the group icon. Otherwise the first task decides: a service task
     * gets its category icon, a medication gets the pill, and anything else gets the Other
     * category icon.
     */
    public Integer getIconRes() {
        if (this.group.type == TaskGroup.GroupType.RESIDENTS) {
            return R.drawable.ic_task_group;
        }

        int iconRes;

        if (this.group.getFirstTask().isServiceTask()) {
            final ServiceTask task = (ServiceTask) this.group.getFirstTask();
            iconRes = task.getCategory().getIcon();
        } else if (this.group.getFirstTask().isMedication()) {
            iconRes = R.drawable.ic_pill;
        } else {
            iconRes = TaskCategory.Other.getIcon();
        }

        return iconRes;
    }

    /**
     * @return   the title text for this cell
     */
    public String getTitle() {

        // RESIDENTS groups count tasks, for example "2 " followed by getTaskLabelFormatted(), with
        // getTaskLabel() for one task. HOUSE groups show the count followed by the grouped house
        // title. Any other group shows the primary task's name.
        if (this.group.type == TaskGroup.GroupType.RESIDENTS) {
            return this.group.tasks.size() + " " + (this.group.tasks.size() > 1 ? this.labels.getTaskLabelFormatted() : this.labels.getTaskLabel());
        } else if (this.group.type == TaskGroup.GroupType.HOUSE) {
            return this.group.tasks.size() + " " + CEApplication.instance.getResources().getString(R.string.todo_list_grouped_house_task_title);
        }

        return this.getPrimaryTask().getName();
    }

    /**
     * True when the stream helper finds tasks matching ActiveTaskFilter, that is, service tasks
     * that are due.
     */
    public boolean hasDueItems() {
        return pe.stream.IteratorWrapper.of(this.group.tasks).match(ActiveTaskFilter.INSTANCE, 0);
    }

    /**
     * Returns true when at least one medication task in the group is completed, and false when
     * none is or the group has no medication tasks.
     */
    public boolean isAllCompleted() {
        pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(this.group.tasks);
        Predicate medicationFilter = (Predicate<InstructionInfo>) InstructionInfo::isMedication;
        com.annimon.stream.operator.ObjFilter medications = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, medicationFilter);
        Iterator iterator = new com.annimon.stream.operator.ObjMap<>(medications, CastToTaskFunction2.INSTANCE);

        // true as soon as one medication task is completed
        while (iterator.hasNext()) {
            boolean done = ((MedicationTask) iterator.next()).isCompleted();
            if (done) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only non-TASKS groups can be flagged, and only through the primary task's details.
     */
    public boolean isFlagged() {
        if (group.type != TaskGroup.GroupType.TASKS) {
            if (getPrimaryTask().getDetails().c()) {
                return getPrimaryTask().getDetails().a().isFlagged();
            }
        }

        return false;
    }

    /**
     * Ignores id and returns the display text of the group's status.
     */
    @Override
    public String getLabel(int id) {
        return CEApplication.instance.getString(getStatus().getDisplayStringResource());
    }

    /**
     * The first task stands for the whole group in titles, icons, status, details and resident
     * data.
     */
    public InstructionInfo getPrimaryTask() {
        return group.getFirstTask();
    }

    /**
     * House tasks give their own label; any other task gives empty text.
     */
    public String getDetailText() {
        return (group.getFirstTask().isHouseTask()) ? ((HouseTask) group.getFirstTask()).getLabel() : "";
    }

    /**
     * Colors are matched by ordinal, not by name, so reordering or inserting TaskStatus constants
     * shifts them; ordinal 3 and any ordinal above 4 fall to grey.
     */
    public int getStatusColor(Context context) {
        int colorRes;
        // colors follow the declaration order of TaskStatus
        switch (getStatus().ordinal()) {
            case 0:
                colorRes = R.color.statusOverdue;
                break;
            case 1:
                colorRes = R.color.statusDueNow;
                break;
            case 2:
                colorRes = R.color.statusDueLater;
                break;
            case 4:
                colorRes = R.color.statusDocumented;
                break;
            default:
                colorRes = R.color.grey;
                break;
        }
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * A completed first task reports its completed status, otherwise its current status.
     */
    public TaskStatus getStatus() {
        return group.getFirstTask().isCompleted() ? group.getFirstTask().getCompletedStatus() : group.getFirstTask().getCurrentStatus();
    }

    // What the grouped resident and house rows bind (ResidentItemBinding, HouseResidentTaskBindingImpl):
    // the primary task, its icon, title and detail, and the resident it belongs to.
    public InstructionInfo getInstructionInfo() { return getPrimaryTask(); }

    public Integer getTaskIcon() { return getIconRes(); }

    public String getTaskName() { return getTitle(); }

    public String getDetail() { return getDetailText(); }

    public String getHouseExtraInfo() { return getDescriptionText(); }

    public int getColor(Context context) { return getStatusColor(context); }

    public boolean isDueVisible() { return hasDueItems(); }

    public boolean isSubtitleVisible() { return getSubtitle() != null; }

    public boolean isInfoIconVisible() { return isFlagged(); }

    /**
     * Null when the primary task's getResident() is empty; isOnLeave, getExtraInfo and getImageUrl
     * check for null before using it.
     */
    private Details resident() { return getPrimaryTask().getResident().orElse(null); }

    public boolean isOnLeave() { return resident() != null && resident().isOnLeave(); }

    /** The row's resident line: the resident, or for a TASKS group how many residents it holds (getSummary). */
    public String getResidentName() { return getSummary(); }

    /**
     * Null when the primary task has no resident.
     */
    public String getExtraInfo() { return resident() != null ? resident().getExtraInfo() : null; }

    public String getResidentExtraInfo() { return getSubtitle(); }

    /** The group's order tasks, in task order (GroupedTaskListFragment loads their med pass). */
    public List<pe.model.OrderTask> getOrderTasks() {
        List<pe.model.OrderTask> orderTasks = new ArrayList<>();
        for (InstructionInfo task : group.tasks) {
            // Only tasks that report isOrderTask are cast to OrderTask and kept.
            if (task.isOrderTask()) orderTasks.add((pe.model.OrderTask) task);
        }
        return orderTasks;
    }

    /** The resident's photo address; null (no photo) lets the rows show the group icon. */
    public String getImageUrl() { return resident() != null ? resident().getImageSrc() : null; }

    public String getResidentImage() { return getImageUrl(); }
}
