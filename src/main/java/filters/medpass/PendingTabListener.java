/*
 * Observer that shows the pending tab's task list, publishes its size as the pending count, and
 * toggles the empty screen.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassPendingTabFragment;

import java.util.List;

public final class PendingTabListener implements androidx.lifecycle.Observer
{
    public final MedPassPendingTabFragment fragment;
    
    public PendingTabListener(MedPassPendingTabFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o)
    {
        final List list = (List) o;
        this.fragment.adapter.setTasks(list);
        this.fragment.viewModel.pendingCountLiveData.setValue(list.size());
        // With an empty list the count becomes 0 and the empty screen shows, because 0 is
        // View.VISIBLE and 8 is View.GONE.
        this.fragment.binding.emptyScreenBinding.scrollView.setVisibility(list.size() > 0 ? 8 : 0);
    }
}
