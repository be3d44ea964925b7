/*
 * Pairs a Category with a checked flag for the filter chips. Equality, hashing and ordering look
 * only at the category, so a set holds one entry per category whatever its flag, and sorting
 * follows enum declaration order. The nested Category enum gives each chip its label and the
 * predicate that applyFilters and computeCategories test tasks against. It also offers static
 * checks that express the same rules as the predicate classes.
 */
package filters.adapters;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.Objects;

import com.annimon.stream.function.Predicate;
import filters.tasks.InstructionInfo;
import filters.medication.MedicationTask;
import pe.synevia.TaskSchedule.ScheduleType;

public class CategoryFilterItem implements Comparable {

    public Category category;
    public boolean checked;

    /**
     * Each label is read from string resources through CEApplication.instance when the enum class
     * first loads, so the application instance must exist by then and a label does not change
     * afterwards.
     */
    public enum Category {
        /**
         * TASKS, ORDERS, REMINDER and PRN_FU test InstructionInfo methods directly; the other
         * constants use singleton predicate classes.
         */
        TASKS(CEApplication.instance.getString(R.string.category_filter_tasks), InstructionInfo::isTask),
        ORDERS(CEApplication.instance.getString(R.string.category_filter_orders), InstructionInfo::isOrder),
        COVID(CEApplication.instance.getString(R.string.category_filter_covid), LabFilter.INSTANCE),
        MAR(CEApplication.instance.getString(R.string.category_filter_mar), MarFilter.INSTANCE),
        TAR(CEApplication.instance.getString(R.string.category_filter_tar), TarFilter.INSTANCE),
        REMINDER(CEApplication.instance.getString(R.string.category_filter_reminder), InstructionInfo::isReminder),
        TIME(CEApplication.instance.getString(R.string.category_filter_time), ScheduledFilter.INSTANCE),
        Q_SHIFT(CEApplication.instance.getString(R.string.category_filter_qshift), QShiftFilter.INSTANCE),
        PRN(CEApplication.instance.getString(R.string.category_filter_prn), PrnFilter.INSTANCE),
        PRN_FU(CEApplication.instance.getString(R.string.category_filter_prn_fu), InstructionInfo::isPrnFollowUp),
        /**
         * The RANGE chip covers the schedule types TIME_RANGE and DURATION, matching how
         * computeCategories maps them.
         */
        RANGE(CEApplication.instance.getString(R.string.category_filter_range), RangeFilter.INSTANCE),
        ONE_TIME(CEApplication.instance.getString(R.string.category_filter_one_time), OneTimeFilter.INSTANCE),
        UNSCHEDULED(CEApplication.instance.getString(R.string.category_filter_unscheduled), UnscheduledFilter.INSTANCE),
        HOUSE_TASKS(CEApplication.instance.getString(R.string.category_filter_house_tasks), HouseTasksFilter.INSTANCE);

        private String name;
        private Predicate<InstructionInfo> filterPredicate;

        Category(String name, Predicate<InstructionInfo> filterPredicate) {
            this.name = name;
            this.filterPredicate = filterPredicate;
        }

        public String getName() {
            return this.name;
        }

        public Predicate<InstructionInfo> getFilterPredicate() {
            return filterPredicate;
        }

        /**
         * For a MedicationTask, the result depends only on whether it has an order barcode; any
         * other instruction must be an order whose category equals the lab label, ignoring case.
         */
        public static boolean isLabFilter(InstructionInfo instructionInfo) {
            if (instructionInfo instanceof MedicationTask) {
                return ((MedicationTask) instructionInfo).hasOrderBarcode();
            }

            // The match is against the resource string, so it follows whatever text that resource
            // holds in the current locale.
            return instructionInfo.isOrder() && instructionInfo.getOrderCategory().equalsIgnoreCase(CEApplication.instance.getString(R.string.category_filter_lab));
        }

        public static boolean isMarFilter(InstructionInfo instructionInfo) {
            // isMarFilter and isTarFilter use the same rule as MarFilter and TarFilter: an order
            // whose category text equals the chip label, ignoring case.
            return instructionInfo.isOrder() && instructionInfo.getOrderCategory().equalsIgnoreCase(CEApplication.instance.getString(R.string.category_filter_mar));
        }

        public static boolean isTarFilter(InstructionInfo instructionInfo) {
            return instructionInfo.isOrder() && instructionInfo.getOrderCategory().equalsIgnoreCase(CEApplication.instance.getString(R.string.category_filter_tar));
        }

        public static boolean isScheduledFilter(InstructionInfo instructionInfo) {
            return instructionInfo.getSchedule().getScheduleType() == ScheduleType.SCHEDULED;
        }

        public static boolean isQShiftFilter(InstructionInfo instructionInfo) {
            return instructionInfo.getSchedule().getScheduleType() == ScheduleType.QSHIFT;
        }

        public static boolean isPrnFilter(InstructionInfo instructionInfo) {
            return instructionInfo.getSchedule().getScheduleType() == ScheduleType.PRN;
        }

        /**
         * True for TIME_RANGE or DURATION, the two types computeCategories sends to the RANGE chip
         * rather than TIME.
         */
        public static boolean isTimeFilter(InstructionInfo instructionInfo) {
            return instructionInfo.getSchedule().getScheduleType() == ScheduleType.TIME_RANGE || instructionInfo.getSchedule().getScheduleType() == ScheduleType.DURATION;
        }

        public static boolean isOneTimeFilter(InstructionInfo instructionInfo) {
            return instructionInfo.getSchedule().getScheduleType() == ScheduleType.ONE_TIME;
        }

        /**
         * Accepts either an UNSCHEDULED schedule type or an UNSCHEDULED_TASK instruction type, so
         * either one alone is enough.
         */
        public static boolean isUnscheduledFilter(InstructionInfo instructionInfo) {
            return instructionInfo.getSchedule().getScheduleType() == ScheduleType.UNSCHEDULED ||
                    instructionInfo.getType() == InstructionInfo.Type.UNSCHEDULED_TASK;
        }

        public static boolean isHouseTasksFilter(InstructionInfo instructionInfo) {
            return instructionInfo.isHouseTask();
        }
    }

    public CategoryFilterItem(Category category) {
        this.category = category;
        // New entries always start unchecked; callers set checked afterwards.
        this.checked = false;
    }

    @Override
    public boolean equals(Object val) {
        if (this == val) {
            return true;
        }
        // The exact class check means an instance of a subclass never equals a CategoryFilterItem.
        if (val == null || CategoryFilterItem.class != val.getClass()) {
            return false;
        }
        CategoryFilterItem that = (CategoryFilterItem) val;
        // checked is ignored, so a checked and an unchecked entry of the same category are equal.
        return this.category == that.category;
    }

    @Override
    public int hashCode() {
        // Hashes only the category, which keeps it consistent with equals.
        return Objects.hash(category);
    }

    @Override
    public int compareTo(Object o) {
        CategoryFilterItem that = (CategoryFilterItem) o;
        // Orders by enum ordinal, so TASKS (0) sorts before ORDERS (1); passing anything other
        // than a CategoryFilterItem throws ClassCastException.
        return Integer.compare(this.category.ordinal(), that.category.ordinal());
    }
}
