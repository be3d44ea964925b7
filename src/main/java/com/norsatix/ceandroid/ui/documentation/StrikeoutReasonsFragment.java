/*
 * Base for screens that list strikeout reasons as one pick-list group under a resident
 * documentation toolbar. Subclasses supply the title, the analytics event, the documentation type
 * and loadData. onCreate reads the reasons from the arguments, and onCreateView maps them into
 * adapter items, sets the title and then calls loadData. Answers from the adapter go to
 * StrikeoutReasonsResultCallback through answersLiveData, and the back arrow goes to
 * StrikeoutBackClickListener; both are created with this fragment.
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
import pe.w5.AnalyticsEvent;
import androidx.databinding.DataBindingUtil;
import pe.valbefen.PickListDocumentMapper;
import pe.valbefen.ResultItemMapper;
import pe.valbefen.StrikeoutBackClickListener;
import pe.valbefen.StrikeoutReasonsResultCallback;
import pe.solrovan.AppBarFabBindingBase;
import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.StringIds;
import pe.stream.IteratorWrapper;
import pe.evnovel.MapIterator;
import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;
import app.documentation.StrikeoutReason;
import app.documentation.StrikeoutReasonHolder;
import app.documentation.StrikeoutRecord;
import pe.synevia.QuestionTemplate;
import pe.selritix.Resident;

public abstract class StrikeoutReasonsFragment extends CEBaseFragment {

    /**
     * Created once in the constructor and observed on each new adapter's answers, with the
     * fragment as lifecycle owner.
     */
    public Observer<Map<Integer, QuestionResponse>> responsesObserver;
    public List<StrikeoutReason> reasons;
    public List<QuestionTemplate> strikeoutGroups;
    public StrikeoutReasonHolder reasonProvider;
    public AppBarFabBindingBase binding;
    public PatientTaskBaseBinding toolbarBinding;
    public static final int INITIAL_VALUE = 0;

    public StrikeoutReasonsFragment() {
        responsesObserver = new StrikeoutReasonsResultCallback(this);
    }

    public abstract String getTitle();
    public abstract AnalyticsEvent getReasonListener();
    public abstract Resident getDocumentationType();
    public abstract void loadData();

    /**
     * Called from onCreateView right after the toolbar layout is inflated, so toolbarBinding is
     * already set; it binds the documentation type and hides the toolbar's action button.
     */
    public void setupToolbar() {
        toolbarBinding.setPatientTask(this.getDocumentationType());
        toolbarBinding.toolbar.setActionButtonVisible(false);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_strikeout_reasons, container, false);

        toolbarBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.toolbar_header_resident_documentation,
                binding.appBar,
                true);

        setupToolbar();
        setupResidentView(toolbarBinding.container, getDocumentationType(), getReasonListener());
        PccToolbar toolbar = toolbarBinding.toolbar;
        toolbar.setupWithActivity((AppCompatActivity)this.getActivity(), false, null,
                true, this.isPopup ? R.drawable.ic_clear : R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new StrikeoutBackClickListener(this));
        // Replaced on every view creation, so it holds only the single group added below and no
        // groups from earlier views.
        strikeoutGroups = new ArrayList<>();

        List strikeoutableItems = new ArrayList<>();
        // Each reason becomes one item through ResultItemMapper; reasons comes from the arguments
        // and stays null if onCreate found no arguments.
        IteratorWrapper reasonsWrapper = IteratorWrapper.from(this.reasons);
        ResultItemMapper resultItemMapper = ResultItemMapper.INSTANCE;
        Iterator reasonItemsIterator = new MapIterator(reasonsWrapper.iterator,resultItemMapper);
        while(reasonItemsIterator.hasNext()) {
            Object element = reasonItemsIterator.next();
            strikeoutableItems.add(element);
        }
        // All reason items go into one template with id INITIAL_VALUE (0) and the strikeout title
        // string; for example, three reasons give one group holding three items.
        strikeoutGroups.add(new QuestionTemplate(INITIAL_VALUE, getString(R.string.documentation_strikeout_title), strikeoutableItems));
        DocumentationAdapter documentationAdapter = new DocumentationAdapter((CEBaseActivity)this.getActivity());
        IteratorWrapper groupWrapper = IteratorWrapper.from(this.strikeoutGroups);
        PickListDocumentMapper pickListDocumentMapper = PickListDocumentMapper.INSTANCE;
        // PickListDocumentMapper turns each group, here just the one, into the adapter's items.
        Iterator reasonIterator = new MapIterator(groupWrapper.iterator,pickListDocumentMapper);
        List groupItems = new ArrayList<>();

        while(reasonIterator.hasNext()) {
            Object element = reasonIterator.next();
            groupItems.add(element);
        }
        DocumentationAdapter adapter = documentationAdapter;
        // Positions stay hidden, and assignPositions runs on the list before dataHelper receives
        // it and refreshes.
        documentationAdapter.showPositions = false;
        documentationAdapter.assignPositions(groupItems);
        adapter.dataHelper.setItems(groupItems);
        adapter.dataHelper.refresh();
        documentationAdapter.answersLiveData.observe(this, this.responsesObserver);
        binding.fabScrollView.setAdapter(documentationAdapter);
        binding.titleText.setText(this.getTitle());
        // loadData runs last, once the adapter, the observer and the title are in place, so a
        // subclass can rely on them.
        loadData();
        return binding.getRoot();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh StrikeoutRecord is made on every onCreate, before any view exists.
        reasonProvider = new StrikeoutRecord();
        Bundle bundle = getArguments();
        if(bundle != null) {
            reasons = (List) bundle.getSerializable(StringIds.STRIKEOUT_REASONS);
        }
    }
}
