/*
 * Provides an input view for a body-location question, built on the MedPassDetailViewModel scoped
 * to the activity. Binding stores the item and its dialog state on the view model and resets the
 * selection when the item has no record. It then observes the view model's orders with
 * BodyLocationSelectionObserver. A tap on the editable layout opens MedPassBodyLocationFragment in
 * INIT load mode on the hosting activity, whose context must be a CEBaseActivity.
 */
package com.norsatix.ceandroid.ui.uicomponent.documentation.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pe.taltevo.DocumentationItem;
import pe.a9.BodyLocationSelectionObserver;
import pe.a9.QuestionItemView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import pe.garlavio.FragmentArgs;
import pe.solrovan.StringIds;
import pe.garlania.MedPassDetailViewModel;
import filters.medication.OrderBodySite;
import app.documentation.QuestionResponse;
import pe.view.ViewUtils2;

public class QuestionBodyLocationView extends LinearLayout implements QuestionItemView, View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    public PccTextView prevAssessmentValue;
    public ViewGroup newAssessmentLayout;
    public ViewGroup newAssessmentLayoutWrapper;
    public MutableLiveData<QuestionResponse> inputLiveData = new MutableLiveData<>();
    public Observer<List<OrderBodySite>> bodyLocationsListener = new BodyLocationSelectionObserver(this);
    public MedPassDetailViewModel viewModel;

    public QuestionBodyLocationView(Context context) {
        this(context, null);
    }

    public QuestionBodyLocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionBodyLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final CEBaseActivity activity = (CEBaseActivity) context;
        viewModel = new ViewModelProvider(activity).get(MedPassDetailViewModel.class);

        LayoutInflater.from(context).inflate(R.layout.view_body_locations, this, true);
        prevAssessmentValue = findViewById(R.id.prev_assessment_value);
        newAssessmentLayout = findViewById(R.id.new_assessment_layout);
        newAssessmentLayoutWrapper = findViewById(R.id.new_assessment_layout_wrapper);
    }

    @Override
    public void setQuestionItemViewModel(DocumentationItem item) {
        viewModel.selection = item;
        viewModel.filter = item.dialogState;

        // An item without a record starts with an empty selection. This happens only when orders
        // already holds a value: selectedItems is replaced and an empty list is posted.
        if (item.record == null && viewModel.orders.getValue() != null) {
            viewModel.selectedItems = new ArrayList<>();
            // postValue delivers later on the main thread, so observers see the empty list only
            // after this method returns.
            viewModel.orders.postValue(Collections.emptyList());
        }

        // Non-editable items disable the layout and get no click listener here. A listener set by
        // an earlier editable binding is removed.
        newAssessmentLayout.setEnabled(item.isEditable());
        if (item.isEditable()) {
            ViewUtils2.setClickListener(newAssessmentLayoutWrapper, this);
        } else {
            newAssessmentLayoutWrapper.setOnClickListener(null);
        }

        // Observed on every binding with the same observer and owner, which LiveData accepts
        // without adding a second registration.
        viewModel.orders.observe((CEBaseActivity) getContext(), bodyLocationsListener);
    }

    @Override
    public void setErrorMessages(String... errorMessages) {
    }

    @Override
    public void clearErrors() {
        // Clearing errors runs the view model's onCleared. bindQuestionItem in
        // DocumentationCardLayout calls clearErrors each time it binds its input provider.
        viewModel.onCleared();
    }

    @Override
    public void clear() {
    }

    @Override
    public LiveData<QuestionResponse> getInputLiveData() {
        return inputLiveData;
    }

    @Override
    public void onClick(View v) {
        final PccBaseActivity activity = (CEBaseActivity) getContext();
        final MedPassDetailViewModel.LoadMode loadMode = MedPassDetailViewModel.LoadMode.INIT;
        final MedPassBodyLocationFragment fragment = new MedPassBodyLocationFragment();
        final Bundle args = new Bundle();
        // The load mode travels as a serializable argument set on the fragment before it is shown.
        args.putSerializable(StringIds.ARG_LOAD_MODE, loadMode);
        FragmentArgs.putArgsInFragment(fragment, args);

        activity.showFragment(fragment);
    }

}
