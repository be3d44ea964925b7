/*
 * Specializes the service documentation screen for behaviors. Its cards come from an
 * activity-scoped RecordsViewModel and their answers are observed in this fragment. Before the
 * inherited click handling submits, single option answers are reshaped into multi-option form.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.ceandroid.ui.CEBaseActivity;

import java.util.ArrayList;
import java.util.Map;

import pe.ralvolor.BehaviorCardAdapter;
import pe.taltevo.RecordsViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import pe.valbefen.BehaviorChoiceListener;
import pe.valbefen.BehaviorMapObserver;
import app.documentation.QuestionOption;
import app.documentation.QuestionResponse;

public class BehaviorDocumentationFragment extends ServiceDocumentationFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Scoped to the activity, so this is the same RecordsViewModel that
     * BehaviorSecondaryNoFragment gets from that activity.
     */
    public RecordsViewModel viewModel2;

    public Observer<Map<Integer, QuestionResponse>> responseObserver = new BehaviorMapObserver(this);
    public RecordsViewModel.Callback clickListener = new BehaviorChoiceListener(this);

    @Override
    public void createAdapter() {
        // Depends on viewModel2, which onCreate assigns.
        adapter = new BehaviorCardAdapter((CEBaseActivity) getActivity(), viewModel2.recordsLiveData, clickListener);
    }

    @Override
    public void onClick(View v) {
        // Each response loses its selected value and attachment. A response with option text and
        // an option value gets that option added to its multi-option list (created if missing),
        // and its multi responses and doubleW are cleared.
        for (QuestionResponse q : credentials) {
            q.setSelectedValue(null);
            q.setAttachment(null);

            if (pe.view.ViewUtils2.isNotEmpty(q.getOptionText()) && q.getOptionValue() != null) {
                if (q.getMultiOptions() == null) {
                    q.setMultiOptions(new ArrayList<>());
                }
                q.getMultiOptions().add(new QuestionOption(q.getOptionValue(), q.getOptionText(), null));
                q.setMultiResponses(null);
                q.setDoubleW(null);
            }
        }

        // Runs after the reshaping, so the parent handles the converted responses.
        super.onClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Routes FAB clicks to this class's onClick, which reshapes the responses before
        // delegating.
        binding.fab.setOnFabClickListener(this);

        adapter.answersLiveData.observe(getViewLifecycleOwner(), responseObserver);

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel2 = new ViewModelProvider(activity).get(RecordsViewModel.class);
    }
}
