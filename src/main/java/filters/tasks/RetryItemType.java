/*
 * Enum of item kinds that can be retried, each turned into user-facing text by getDisplayName from
 * string resources and the current profile's terminology labels. getRetryListText sorts a list of
 * kinds and maps each through DisplayNameFunction. formatRetries then joins the names into one
 * list with the localized "and" before the last entry.
 */
package filters.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.norsatix.ceandroid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import pe.torvoza.ResidentManager;
import filters.medication.DrugOrderSummary;
import pe.valsarex.TerminologyLabels;
import pe.calnovan.AppUtils;

/**
 * Retry Items
 */

public enum RetryItemType {
    ServiceTasks,
    HouseTasks,
    OrderTasks,
    MedicationOrders,
    SupplementOrders,
    LaboratoryOrders,
    OtherOrders,
    OrderAdministrations,
    Observations,
    FacilityFloors;

    public static String getRetryListText(final Context context,
                                          final List<RetryItemType> retryItems) {
        // Sorts the caller's list in place into declaration order, so the text order does not
        // depend on input order. For example, [Observations, ServiceTasks] becomes [ServiceTasks,
        // Observations]; a null list throws on the sort.
        Collections.sort(retryItems);
        Objects.requireNonNull(retryItems);

        filters.iteration.ListSource retrySource = new filters.iteration.ListSource<>(retryItems);
        // ObjMap applies DisplayNameFunction to each element as the loop pulls it, giving one
        // display name per item.
        Iterator retryIterator = new com.annimon.stream.operator.ObjMap<>(retrySource, new DisplayNameFunction(context));
        List<Object> displayNames = new ArrayList<>();
        while (retryIterator.hasNext()) {
            displayNames.add(retryIterator.next());
        }
        return formatRetries(context, displayNames);
    }

    private static String formatRetries(Context context, List<Object> data) {
        String andString = context.getString(R.string.retry_and);
        String delimiter = ", ";
        String joinedString = TextUtils.join(delimiter, data);
        DecimalFormat currencyFormat = AppUtils.currencyFormat;
        // Example: names A, B, C join to "A, B, C". Replacing the last ", " with the retry_and
        // text gives "A, B" + and + "C". A single name has no delimiter and is returned unchanged,
        // and an empty list gives an empty string.
        if (!TextUtils.isEmpty(joinedString) && !TextUtils.isEmpty(delimiter)) {
            // Take last comma in list
            int indexLastComma = joinedString.lastIndexOf(delimiter);
            if (indexLastComma >= 0) {
                String lastPart = joinedString.substring(indexLastComma)
                        .replaceFirst(delimiter, andString);
                joinedString = joinedString.substring(0, indexLastComma) + lastPart;
            }
        }
        return joinedString;
    }

    public static String getDisplayNameFor(Context context, RetryItemType retryItem) {
        return retryItem.getDisplayName(context, ResidentManager.INSTANCE.getProfile());
    }

    /**
     * HouseTasks uses a resource with no arguments, and the four order kinds insert their
     * category's display name. Observations and OrderAdministrations return the formatted task
     * label directly, with no resource.
     */
    public String getDisplayName(Context context, TerminologyLabels labels) {
        switch (this) {
            case ServiceTasks:
                return context.getString(R.string.retry_service_task_term, labels.getTaskLabelFormatted());
            case HouseTasks:
                return context.getString(R.string.retry_house_task_term);
            case OrderTasks:
                return context.getString(R.string.retry_order_task_term, labels.getTaskLabelFormatted());
            case MedicationOrders:
                return context.getString(R.string.retry_order_category_name, DrugOrderSummary.OrderCategory.MEDICATION.getDisplayName());
            case SupplementOrders:
                return context.getString(R.string.retry_order_category_name, DrugOrderSummary.OrderCategory.SUPPLEMENT.getDisplayName());
            case LaboratoryOrders:
                return context.getString(R.string.retry_order_category_name, DrugOrderSummary.OrderCategory.LABORATORY.getDisplayName());
            case OtherOrders:
                return context.getString(R.string.retry_order_category_name, DrugOrderSummary.OrderCategory.OTHER.getDisplayName());
            case FacilityFloors:
                return context.getString(R.string.retry_facility_floors, labels.getCommunityLabel());
            case Observations:
                //Intentional fall through, same string resource as default.
            default:
                return labels.getTaskLabelFormatted();
        }
    }
}
