/*
 * Runs once loaded tasks are in, to finish setting up the resident screen. It hides progress and,
 * if some order types failed, shows a retry message. It then copies the non-cancelled loaded tasks
 * into the fragment's serviceTasks list and hands a separate list to the view model. From that
 * list it publishes the undocumented count and switches tab touch handling and pager paging. The
 * fragment's lists are shared: unavailableOrderTypes and serviceTasks are both emptied by the end,
 * so each call starts from what the fragment loaded since.
 */
package pe.ixnebex;

import android.view.View;
import android.widget.LinearLayout;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.uicomponent.MoveToResidentView;

import java.util.ArrayList;
import java.util.List;

import pe.view.ViewUtils2;
import com.annimon.stream.Stream;
import filters.iteration.ListSource;
import pe.evnovel.FilterIterator;
import filters.medication.NotCancelledFilter;
import pe.calsatia.CalsaTiaViewModel;
import pe.calsatia.UndocumentedFilter;
import pe.torvoza.ResidentManager;
import filters.tasks.RetryItemType;
import pe.calnovan.AppUtils;
import pe.c5.MapCopyUtil;

public final class CalsaTiaLoadTask implements Runnable {
    public final CalsaTiaFragment fragment;

    public CalsaTiaLoadTask(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CalsaTiaFragment fragment = this.fragment;
        fragment.activity.hideProgress(); // Hide the main progress bar.
        // The retry prompt names the failed order types and the resident. The list is cleared
        // afterwards so the same failures are not reported again on a later run.
        if (!AppUtils.isNullOrEmpty(fragment.unavailableOrderTypes)) {
            fragment.profileViewModel.errorEventLive.setValue(Boolean.TRUE);
            String location = RetryItemType.getRetryListText(fragment.activity, fragment.unavailableOrderTypes);
            String message = fragment.getString(R.string.retry_error_msg_for_this_resident,
                    location, fragment.profileViewModel.resident.getDisplayName());
            fragment.activity.showRetryMessage(message, new CalsaTiaConfirmListener(fragment));
            fragment.unavailableOrderTypes.clear();
        }

        Stream taskStream = Stream.of(fragment.loadedTasks);
        FilterIterator filteredTasks = new FilterIterator<>(taskStream.iterator(), NotCancelledFilter.INSTANCE);
        ArrayList activeTasks = new ArrayList<>();
        // Copies: the view model prepares, regroups and activates its items in place, which leaves
        // the loaded tasks (what getSortedTasks offers to scan) as they came.
        while (filteredTasks.hasNext()) {
            activeTasks.add(MapCopyUtil.copy((java.io.Serializable) filteredTasks.next()));
        }
        // addAll appends to whatever serviceTasks already holds; the clear at the end keeps it
        // from carrying entries between runs.
        fragment.serviceTasks.addAll(activeTasks);

        CalsaTiaViewModel viewModel = fragment.profileViewModel;
        // A separate ArrayList is given to the view model, so clearing serviceTasks at the end
        // leaves viewModel.items intact.
        ArrayList items = new ArrayList<>(fragment.serviceTasks);
        viewModel.items = items;
        // With a search query active, the items are refiltered through refreshItems; otherwise the
        // loading and refreshing flags are raised before the lists are rebuilt.
        if (ViewUtils2.isNotEmpty(viewModel.searchQuery)) {
            viewModel.refreshItems();
        } else {
            viewModel.loading = true;
            viewModel.refreshing = true;
            viewModel.updateLists(items);
        }
        // The count covers only items that survive sortVisible and filterAndSort and then pass
        // UndocumentedFilter. For example, 5 sorted items of which 2 are undocumented publish 2.
        List sortedItems = viewModel.filterAndSort(viewModel.sortVisible(viewModel.items));
        ListSource sortedIterator = new ListSource<>(sortedItems);
        FilterIterator undocumentedItems = new FilterIterator<>(sortedIterator, UndocumentedFilter.INSTANCE);
        long count = 0L;
        while (undocumentedItems.hasNext()) {
            undocumentedItems.next();
            count += 1L;
        }
        Integer undocumentedCount = (int) count;
        viewModel.countLive.setValue(undocumentedCount);

        // True when serviceTasks holds at least one task at this point. For example, a single
        // non-cancelled loaded task makes it true and enables paging.
        boolean hasMultiple = !AppUtils.isNullOrEmpty(fragment.serviceTasks);
        View.OnTouchListener touchListener;
        // With tasks present, ViewTouchForwarder lets tabs 2 and 3 handle touches normally.
        if (hasMultiple) {
            touchListener = ViewTouchForwarder.INSTANCE;
        } else {
            touchListener = CalsaTiaTouchListener.INSTANCE;
        }
        ((LinearLayout) fragment.binding.profileTabs.getChildAt(0)).getChildAt(2).setOnTouchListener(touchListener);
        ((LinearLayout) fragment.binding.profileTabs.getChildAt(0)).getChildAt(3).setOnTouchListener(touchListener);
        fragment.binding.patientsProfilePager.setPagingEnabled(hasMultiple);
        MoveToResidentView moveToResidentView = fragment.binding.nextResidentLayout;
        moveToResidentView.previousText.setEnabled(true);
        moveToResidentView.nextText.setEnabled(true);

        // won't use this list anymore.
        fragment.serviceTasks.clear();
    }
}
