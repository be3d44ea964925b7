/*
 * Shows one question template's standard responses as a selectable list under a collapsed resident
 * toolbar. onCreate reads the resident and the template from the arguments, and onCreateView,
 * which Android calls afterwards, builds the toolbar and the adapter from them. Answers chosen in
 * the adapter reach StandardResponsesSelectCallback through answersLiveData. The back arrow goes
 * to StandardResponsesBackListener and the floating button goes to StandardResponsesDoneListener,
 * and each of these receives this fragment.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pe.ralvolor.DocumentationAdapter;
import androidx.databinding.DataBindingUtil;
import pe.valbefen.StandardResponseMapper;
import pe.valbefen.StandardResponsesBackListener;
import pe.valbefen.StandardResponsesDoneListener;
import pe.valbefen.StandardResponsesSelectCallback;
import pe.solrovan.AppBarFabBinding2;
import pe.solrovan.PatientChartHeaderBaseBinding;
import pe.solrovan.StringIds;
import pe.stream.IteratorWrapper;
import pe.evnovel.MapIterator;
import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;
import pe.synevia.QuestionTemplate;
import pe.selritix.Resident;

public class StandardResponsesFragment extends CEBaseFragment  {
    public AppBarFabBinding2 binding;
    /**
     * Built once in the constructor and registered on each new adapter's answersLiveData, so every
     * rebuild of the view reuses the same callback instance.
     */
    public Observer<Map<Integer, QuestionResponse>> responsesObserver;
    public QuestionTemplate serviceGroup;
    public Resident responseType;
    public QuestionResponse selectedResponse;
    public PatientChartHeaderBaseBinding toolbarBinding;
    public static final int INITIAL_VALUE = 0;

    public StandardResponsesFragment() {
        responsesObserver = new StandardResponsesSelectCallback(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_standard_responses, container, false);

        toolbarBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.toolbar_header_resident_collapsed,
                binding.appBar,
                true);
        toolbarBinding.setPatientTask(this.responseType);
        setupResidentView(toolbarBinding.headerLayout, this.responseType, null);
        PccToolbar
                toolbar = toolbarBinding.toolbar;
        // isPopup picks the navigation icon: a clear icon when the fragment is shown as a popup,
        // and a back arrow otherwise.
        toolbar.setupWithActivity((AppCompatActivity)this.getActivity(), false, null, true, this.isPopup ? R.drawable.ic_clear : R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new StandardResponsesBackListener(this));
        DocumentationAdapter documentationAdapter = new DocumentationAdapter((CEBaseActivity)this.getActivity());
        List responses = new ArrayList<>();
        // The source holds exactly one element, serviceGroup, so the loop below collects whatever
        // StandardResponseMapper produces from that one template.
        IteratorWrapper responsesWrapper = IteratorWrapper.fromArray(new QuestionTemplate[]{this.serviceGroup});
        StandardResponseMapper standardResponseMapper = StandardResponseMapper.INSTANCE;
        Iterator standardResponsesIterator = new MapIterator(responsesWrapper.iterator, standardResponseMapper);
        while(standardResponsesIterator.hasNext()) {
            Object element = standardResponsesIterator.next();
            responses.add(element);
        }

        DocumentationAdapter adapter = documentationAdapter;
        // Positions are switched off before assignPositions runs over the list, and the items are
        // set on dataHelper before refresh is called on it.
        documentationAdapter.showPositions = false;
        documentationAdapter.assignPositions(responses);
        adapter.dataHelper.setItems(responses);
        adapter.dataHelper.refresh();
        // With the fragment as lifecycle owner, answer maps arrive only while the fragment is
        // started, and the observer is dropped when the fragment is destroyed.
        documentationAdapter.answersLiveData.observe(this, this.responsesObserver);
        this.binding.fabRecyclerView.setAdapter(documentationAdapter);
        this.binding.fabRecyclerView.setOnFabClickListener(new StandardResponsesDoneListener(this));
        // init is called last, after the adapter and the click listener are attached.
        this.binding.fabRecyclerView.init();
        return this.binding.getRoot();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            // Both keys must be present; if either one is missing, or there are no arguments,
            // responseType and serviceGroup stay null for onCreateView.
            if(bundle.containsKey(StringIds.RESIDENT) && bundle.containsKey(StringIds.SERVICE_GROUP)) {
                this.responseType = (Resident)bundle.getSerializable(StringIds.RESIDENT);
                this.serviceGroup = (QuestionTemplate)bundle.getSerializable(StringIds.SERVICE_GROUP);
            }
        }
    }
}
