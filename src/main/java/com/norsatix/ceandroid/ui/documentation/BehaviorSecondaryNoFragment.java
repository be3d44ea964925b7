/*
 * Shows one behavior documentation item on its own screen under a resident header, set up for the
 * "no behavior" response. onCreate reads the item and the resident from the arguments and gets the
 * activity-scoped RecordsViewModel. onCreateView builds the toolbar and a single-item adapter
 * once. isBackAllowed writes the item back to the shared view model's recordsLiveData, and other
 * screens of the same activity can observe that value.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.Collections;
import java.util.Map;

import pe.meldeto.DocumentationAdapter;
import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.StringIds;
import pe.taltevo.DocumentationItem;
import pe.taltevo.RecordsViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import pe.valbefen.BehaviorNoBackListener;
import pe.valbefen.BehaviorNoResponseObserver;
import app.databinding.AppBarFabBinding;
import app.documentation.QuestionResponse;
import pe.garlania.ResponseKey;
import pe.selritix.Resident;
import androidx.databinding.DataBindingUtil;

public class BehaviorSecondaryNoFragment extends CEBaseFragment {

    public RecordsViewModel viewModel;
    public DocumentationAdapter adapter;
    public AppBarFabBinding binding;
    public PatientTaskBaseBinding toolbarBinding;

    public DocumentationItem item;
    public Resident resident;
    public boolean isFirstLoad = true;
    /**
     * Attached to the adapter's documentCacheLiveData when the adapter is first created.
     */
    public Observer<Map<String, QuestionResponse>> responseObserver = new BehaviorNoResponseObserver(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, item, resident and viewModel all stay null.
        if (getArguments() != null) {
            item = (DocumentationItem) getArguments().getSerializable(StringIds.BEHAVIOR_NO);
            resident = (Resident) getArguments().getSerializable(StringIds.HEADER_RESIDENT);

            viewModel = new ViewModelProvider(activity).get(RecordsViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout, toolbar and adapter are built only on the first call.
        if (binding == null) {
            binding = (AppBarFabBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_behavior_secondary_no, container, false);
            toolbarBinding = (PatientTaskBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.toolbar_header_resident_documentation, binding.appBar, true);

            toolbarBinding.setPatientTask(resident);
            toolbarBinding.toolbar.setActionButtonVisible(false);

            setupResidentView(toolbarBinding.container, resident, null);

            PccToolbar toolbar = toolbarBinding.toolbar;
            // A popup shows a close icon; otherwise the toolbar shows a back arrow.
            toolbar.setupWithActivity(activity, false, null, true, isPopup
                    ? R.drawable.ic_clear : R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new BehaviorNoBackListener(this));

            if (adapter == null) {
                adapter = new DocumentationAdapter((CEBaseActivity) getActivity());
                binding.fabScroll.setAdapter(adapter);

                adapter.documentCacheLiveData.observe(this, responseObserver);

                binding.fabScroll.initialize();

                // The item is keyed for the "no behavior" response and refreshed from its own
                // record before it is shown as the only row.
                item.applyKey(ResponseKey.NO_BEHAVIOR_RESPONSE);
                item.updateRecord(item.record);
                adapter.setItems(Collections.singletonList(item));
            }
        }


        return binding.l;
    }

    @Override
    public boolean isBackAllowed() {
        // An item with a record is marked NO, and one without a record has its selection cleared.
        // Setting the value then sends the item to every observer of the shared recordsLiveData.
        item.selectedAnswer = item.record != null ? RecordsViewModel.YesNo.NO : null;
        viewModel.recordsLiveData.setValue(item);

        return false;
    }


}
