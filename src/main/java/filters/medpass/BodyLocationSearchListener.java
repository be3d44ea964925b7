package filters.medpass;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

public class BodyLocationSearchListener implements SearchView.OnQueryTextListener
{
    public final MedPassBodyLocationFragment fragment;

    public BodyLocationSearchListener(MedPassBodyLocationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean a(String query) {
        fragment.viewModel.searchText = query;
        this.fragment.bodyLocationSelector.filter(query);
        return true;
    }

    @Override
    public boolean b(String query) {
        fragment.viewModel.searchText = query;
        this.fragment.bodyLocationSelector.filter(query);
        return true;
    }
}
