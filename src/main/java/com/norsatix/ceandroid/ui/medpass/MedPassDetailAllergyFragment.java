/*
 * Shows the allergy items passed in the fragment arguments as a list under a closeable toolbar,
 * whose title includes the count when there is more than one item. onCreate reads the list.
 * onCreateView builds the view only once and reuses the cached binding whenever the view is
 * created again.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.List;

import filters.adapters.GenericListAdapter;
import pe.solrovan.StringIds;
import filters.medpass.AllergyBackClickListener;
import filters.medpass.ListToolbarBinding;
import pe.garlania.MedicationDetailItem;
import androidx.databinding.DataBindingUtil;

public class MedPassDetailAllergyFragment extends CEBaseFragment {
    //region Fields...
    public List<MedicationDetailItem> allergies;

    public ListToolbarBinding binding;
    //endregion

    //region Fragment Creation Lifecycle...
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so the list and title show allergies as
        // they were at first creation. allergies must be set by then because its size is read.
        // With a single item, the title without a count is used.
        if ( binding == null ) {
            binding = (ListToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_detail_warning_allergy, container, false);
            PccToolbar toolbar = binding.toolbar;
            toolbar.setupWithActivity(activity, true,
                    (allergies.size() > 1) ?
                            getString(R.string.med_pass_warning_allergy_header_title_count, Integer.valueOf(allergies.size())) :
                            getString(R.string.med_pass_warning_allergy_header_title),
                    true, R.drawable.ic_clear_white);
            toolbar.setNavigationOnClickListener( new AllergyBackClickListener(this) );
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            GenericListAdapter adapter = new GenericListAdapter<>( getContext(), R.layout.list_item_warning_allergy );
            adapter.setItems( allergies );
            binding.recyclerView.setAdapter( adapter );
        }
        return binding.l;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // onCreateView requires this list, so the arguments are expected to carry it.
            allergies = (List<MedicationDetailItem>) getArguments().getSerializable(StringIds.ARG_ALLERGIES);
        }
    }
    //endregion
}
