/*
 * Observer that shows the other tab's task list, publishes its size as the error count, and
 * toggles the empty screen.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassOtherTabFragment;

import java.util.List;

public final class OtherTabListener implements androidx.lifecycle.Observer
{
    public final MedPassOtherTabFragment fragment;
    
    public OtherTabListener(MedPassOtherTabFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o)
    {
        final List list = (List) o;
        this.fragment.adapter.setTasks(list);
        this.fragment.viewModel.errorCountLiveData.setValue(list.size());
        // 8 is View.GONE and 0 is View.VISIBLE, so the empty screen shows only for a zero-size
        // list.
        this.fragment.binding.emptyScreen.scrollView.setVisibility(list.size() > 0 ? 8 : 0);
    }
}
