/*
 * Shows one Material chip per CategoryFilterItem in items and turns the checked chips into a
 * filter over allTasks. applyFilters keeps the checked entries of items and maps each one to a
 * predicate through FilterPredicateFunction. It folds those predicates with CompositePredicate and
 * keeps the tasks of allTasks that pass. The result goes into both filteredTasks and
 * filteredTasksLiveData, which setItems also writes. computeCategories works the other way, from a
 * task list to the set of CategoryFilterItem entries that list gives rise to. Chip clicks go to
 * FilterChipClickListener, which holds this adapter; items and allTasks must be filled before
 * applyFilters gives a useful result.
 */
package filters.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import filters.adapters.CategoryFilterItem.Category;
import filters.collection.CompactSet;
import filters.function.CompositePredicate;
import com.annimon.stream.function.Predicate;
import filters.tasks.InstructionInfo;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.lifecycle.LiveData2;
import pe.synevia.TaskSchedule.ScheduleType;
import pe.stream.IteratorWrapper;
import pe.stream.OptionalValue;
import pe.valsarex.TerminologyLabels;
import pe.view.ViewUtils2;

public class CategoryFilterAdapter extends RecyclerView.Adapter {
    /**
     * Chips to show, one per entry; onBindViewHolder reads each entry's checked flag for the chip
     * and applyFilters reads it to pick predicates.
     */
    public List<CategoryFilterItem> items = new ArrayList<>();
    public CategoryFiltersView.OnFilterChangedListener categoryClickListener;
    /**
     * Source list for applyFilters; it is only read here, so callers must fill it before
     * filtering.
     */
    public List<InstructionInfo> allTasks = new ArrayList<>();
    /**
     * Always written together with filteredTasksLiveData, by setItems and applyFilters, so the two
     * hold the same tasks.
     */
    public List<InstructionInfo> filteredTasks = new ArrayList<>();
    public LiveData2<List<InstructionInfo>> filteredTasksLiveData = new LiveData2<>();
    public LiveData2<Integer> countLiveData = new LiveData2<>();
    /**
     * When set, it replaces the enum label of the TASKS chip; when null, the enum label stays.
     */
    public TerminologyLabels taskNameSource;

    public Integer selectedPosition = 0;

    public CategoryFilterAdapter() {
        // Stable ids come from getItemId, which returns the position, so an entry's id changes if
        // items is reordered.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_category_filter, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        CategoryFilterItem filterCateg = items.get(position);

        ((CategoryViewHolder) holder).chip.setChecked(filterCateg.checked);

        String name = filterCateg.category.getName();
        // Only the TASKS chip can take a different label, and only when taskNameSource is set;
        // every other chip shows its enum name.
        if (filterCateg.category == CategoryFilterItem.Category.TASKS) {
            if(taskNameSource != null)
                name = taskNameSource.getTaskLabel();
        }
        viewHolder.chip.setText(name);
        // The tag carries the bound entry, so the click listener can find which category was
        // tapped without looking up the position.
        viewHolder.chip.setTag(filterCateg);
        // A new listener is attached on each bind, so a recycled chip never keeps the listener
        // from its previous row.
        ViewUtils2.setOnClickListener(viewHolder.chip, new FilterChipClickListener(this));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public Chip chip;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            chip = itemView.findViewById(R.id.category_filter_chip);
        }
    }

    /**
     * Replaces the shown tasks directly, with no filtering and no change to allTasks or to the
     * chip states.
     */
    public final void setItems(List<InstructionInfo> data) {
        this.filteredTasks.clear();
        this.filteredTasks.addAll(data);
        // The LiveData gets the caller's list object, while filteredTasks holds its own copy of
        // the elements.
        this.filteredTasksLiveData.setValue(data);
    }

    public final void applyFilters() {
        // Lazy pipeline: items, then only the checked entries, then each of those mapped to its
        // predicate; nothing runs until the loop below pulls values.
        IteratorWrapper categoryItems = IteratorWrapper.from(items);
        Iterator checkedItems = new FilterIterator<>(categoryItems.iterator, CheckedItemPredicate.INSTANCE);
        Iterator predicates = new MapIterator<>(checkedItems, FilterPredicateFunction.INSTANCE);
        // combine the predicates of the selected categories into one
        boolean found = false;
        Object combined = null;
        // Left fold: the first predicate is taken as is and each later one is wrapped with the
        // result so far, so checked A, B, C gives CompositePredicate(CompositePredicate(A, B), C).
        while (predicates.hasNext()) {
            Object next = predicates.next();
            if (!found) {
                found = true;
                combined = next;
                continue;
            }
            combined = new CompositePredicate((Predicate) combined, (Predicate) next);
        }
        // Absent when no chip is checked, because found stays false.
        OptionalValue filterPredicate1 = found ? new OptionalValue<>(combined) : OptionalValue.ABSENT;

        Object defaultPredicate = AcceptAllPredicate.INSTANCE;
        Object value = filterPredicate1.value;
        // A null value falls back to AcceptAllPredicate, so with no chip checked every task of
        // allTasks passes.
        Predicate filterPredicate = (Predicate) (value != null ? value : defaultPredicate);

        IteratorWrapper tasks = IteratorWrapper.from(allTasks);
        // Tasks keep the order they have in allTasks.
        Iterator matchingTasks = new FilterIterator<>(tasks.iterator, filterPredicate);
        ArrayList filterItems = new ArrayList<>();
        while (matchingTasks.hasNext()) {
            filterItems.add(matchingTasks.next());
        }

        // filteredTasks gets a copy of the result, while the LiveData is given the new list
        // itself.
        this.filteredTasks.clear();
        this.filteredTasks.addAll(filterItems);
        this.filteredTasksLiveData.setValue(filterItems);
    }

    /**
     * Builds the categories found in underlying without touching items; duplicates collapse
     * because CategoryFilterItem equality depends on category alone.
     */
    public final Set<CategoryFilterItem> computeCategories(List<InstructionInfo> underlying) {
        Set<CategoryFilterItem> categoryFilters = new CompactSet<>(0);
        for (InstructionInfo taskInfo : underlying) {
            CategoryFilterItem categoryFilterItem = null;

            // Read once per task and used both for the PRN checks and for the timing switch below.
            ScheduleType type = taskInfo.getSchedule().getScheduleType();

            // An order always adds ORDERS and at most one of MAR, TAR or COVID, tested in that
            // order, so an order that matches both MAR and TAR yields only MAR.
            if (taskInfo.isOrder()) {
                categoryFilters.add(new CategoryFilterItem(Category.ORDERS));
                if (Category.MAR.getFilterPredicate().test(taskInfo)) {
                    categoryFilterItem = new CategoryFilterItem(Category.MAR);
                    categoryFilters.add(categoryFilterItem);
                } else if (Category.TAR.getFilterPredicate().test(taskInfo)) {
                    categoryFilterItem = new CategoryFilterItem(Category.TAR);
                    categoryFilters.add(categoryFilterItem);
                } else if (Category.COVID.getFilterPredicate().test(taskInfo)) {
                    categoryFilterItem = new CategoryFilterItem(Category.COVID);
                    categoryFilters.add(categoryFilterItem);
                }
                // A PRN order adds PRN_FU when it is a follow-up and PRN otherwise, never both for
                // the same task.
                if (type == ScheduleType.PRN) {
                    categoryFilterItem = new CategoryFilterItem(taskInfo.isPrnFollowUp() ? Category.PRN_FU : Category.PRN);
                    categoryFilters.add(categoryFilterItem);
                }
            } else if (taskInfo.isTask()) {
                // Tasks and house tasks add their type chip and, when PRN, the plain PRN chip;
                // PRN_FU only comes from orders.
                categoryFilters.add(new CategoryFilterItem(Category.TASKS));
                if (type == ScheduleType.PRN) {
                    categoryFilterItem = new CategoryFilterItem(Category.PRN);
                    categoryFilters.add(categoryFilterItem);
                }
            } else if (taskInfo.isHouseTask()) {
                categoryFilters.add(new CategoryFilterItem(Category.HOUSE_TASKS));
                if (type == ScheduleType.PRN) {
                    categoryFilterItem = new CategoryFilterItem(Category.PRN);
                    categoryFilters.add(categoryFilterItem);
                }
            } else if (taskInfo.getType() == InstructionInfo.Type.UNSCHEDULED_TASK) {
                // Reached only when the task is none of order, task or house task.
                categoryFilterItem = new CategoryFilterItem(Category.UNSCHEDULED);
                categoryFilters.add(categoryFilterItem);
            }

            // Reminder is checked apart from the type branches, so any kind of task can add it.
            if (taskInfo.isReminder()) {
                categoryFilters.add(new CategoryFilterItem(Category.REMINDER));
            }

            // Each task adds at most one timing chip: SCHEDULED gives TIME, TIME_RANGE and
            // DURATION both give RANGE, and PRN falls to default, so PRN chips come only from the
            // branches above.
            switch (type) {
                case SCHEDULED:
                    categoryFilterItem = new CategoryFilterItem(Category.TIME);
                    break;
                case TIME_RANGE:
                case DURATION:
                    categoryFilterItem = new CategoryFilterItem(Category.RANGE);
                    break;
                case ONE_TIME:
                    categoryFilterItem = new CategoryFilterItem(Category.ONE_TIME);
                    break;
                case QSHIFT:
                    categoryFilterItem = new CategoryFilterItem(Category.Q_SHIFT);
                    break;
                case UNSCHEDULED:
                    categoryFilterItem = new CategoryFilterItem(Category.UNSCHEDULED);
                    break;
                default:
                    categoryFilterItem = null;
                    break;
            }

            // The null check skips schedule types the switch does not map.
            if (categoryFilterItem != null) {
                categoryFilters.add(categoryFilterItem);
            }
        }

        // The three type chips survive only if at least two of TASKS, ORDERS and HOUSE_TASKS are
        // present; for example, tasks plus orders keeps both chips, but a list of orders alone
        // drops ORDERS and keeps MAR, TAR and the rest.
        boolean combinedMedTracker = categoryFilters.contains(new CategoryFilterItem(Category.TASKS))
                && categoryFilters.contains(new CategoryFilterItem(Category.ORDERS));

        boolean combinedTracker = categoryFilters.contains(new CategoryFilterItem(Category.TASKS))
                && categoryFilters.contains(new CategoryFilterItem(Category.HOUSE_TASKS));

        boolean combinedMedHouseTracker = categoryFilters.contains(new CategoryFilterItem(Category.ORDERS))
                && categoryFilters.contains(new CategoryFilterItem(Category.HOUSE_TASKS));

        if (!combinedMedTracker && !combinedTracker && !combinedMedHouseTracker) {
            // Removal works with fresh instances because equals and hashCode compare only the
            // category.
            categoryFilters.remove((new CategoryFilterItem(Category.TASKS)));
            categoryFilters.remove((new CategoryFilterItem(Category.ORDERS)));
            categoryFilters.remove((new CategoryFilterItem(Category.HOUSE_TASKS)));
        }
        return categoryFilters;
    }
}
