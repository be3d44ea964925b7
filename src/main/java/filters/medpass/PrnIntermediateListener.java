/*
 * Observer that refreshes the PRN task list when new tasks arrive. It hides loading and, for a
 * non-empty list, collects the keys of the tasks the fragment already holds. It filters the
 * incoming tasks against those keys and then through the fragment's selection listener, and stores
 * the sorted result as the fragment's tasks. Unless mode is 17, an empty result from the order
 * filter closes the screen with RESULT_OK. Otherwise the adapter is refreshed, and if any request
 * types failed, a retry dialog names them and the resident.
 */
package filters.medpass;

import android.app.Activity;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;

import java.util.ArrayList;
import java.util.List;

import filters.helpers.StringUtils;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import pe.torvoza.ResidentManager;
import filters.tasks.RetryItemType;
import filters.iteration.ListSource;
import pe.stream.IteratorWrapper;
import pe.calnovan.AppUtils;

public final class PrnIntermediateListener implements androidx.lifecycle.Observer
{
    public final PrnIntermediateFragment fragment;
    /**
     * Set at construction and only compared against 17, to decide whether the order check runs.
     */
    public final int mode;
    
    public PrnIntermediateListener(PrnIntermediateFragment fragment, int mode)
    {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object o)
    {
        PrnIntermediateFragment fragment = this.fragment;
        final int mode = this.mode;
        final List taskList = (List) o;
        
        fragment.activity.hideLoading();

        // A null or empty list only hides loading, and the fragment's tasks stay as they were.
        if (!AppUtils.isNullOrEmpty(taskList)) {
            // Keys are read from the old task list here, before fragment.tasks is replaced below,
            // so the filter compares against the previous set.
            final IteratorWrapper currentTasks = IteratorWrapper.of(fragment.tasks);
            final com.annimon.stream.function.Function keyFunction = (com.annimon.stream.function.Function<MedicationTask, String>) Task2::getKey;
            final MapIterator keyIterator = new MapIterator<>(currentTasks.iterator, keyFunction);
            final ArrayList scheduledTasks = new ArrayList<>();
            while (keyIterator.hasNext()) {
                scheduledTasks.add(keyIterator.next());
            }

            final ListSource taskSource = new ListSource<>(taskList);
            final FilterIterator unscheduledTasks = new FilterIterator<>(taskSource, new PrnScheduledFilter(scheduledTasks));
            final FilterIterator selectedTasks = new FilterIterator<>(unscheduledTasks, fragment.selectionListener);
            final ArrayList filteredTasks = new ArrayList<>();
            while (selectedTasks.hasNext()) {
                filteredTasks.add(selectedTasks.next());
            }
            final List sortedTasks = fragment.tasks = fragment.sortTasks(filteredTasks);
            if (mode != 17) {
                final IteratorWrapper sortedWrapper = IteratorWrapper.of(sortedTasks);
                final FilterIterator orderIterator = new FilterIterator<>(sortedWrapper.iterator, new PrnOrderFilter(fragment));
                final ArrayList orderTasks = new ArrayList<>();
                while (orderIterator.hasNext()) {
                    orderTasks.add(orderIterator.next());
                }
                // Returning early skips updateAdapter and the retry dialog; the activity closes
                // instead.
                if (orderTasks.isEmpty()) {
                    fragment.activity.setResult(Activity.RESULT_OK);
                    fragment.activity.onBackPressed();
                    return;
                }
            }
            fragment.updateAdapter();

            if (!AppUtils.isNullOrEmpty(fragment.viewModel.failedTypes)) {
                fragment.activity.hideLoading();

                // The message combines the readable list of failed types with the current
                // resident's display name.
                final String message = fragment.getString(R.string.retry_error_msg_prn_for_this_resident,
                        RetryItemType.getRetryListText(fragment.activity,
                                fragment.viewModel.failedTypes),
                        ResidentManager.INSTANCE.getProfile().getDisplayName());
                fragment.activity.showRetryDialog(message, new PrnDiscardDialogClickListener(fragment));
            }
        }
    }
}
