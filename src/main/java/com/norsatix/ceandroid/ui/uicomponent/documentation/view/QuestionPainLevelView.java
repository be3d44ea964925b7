/*
 * Shows a pain-level question as a tappable summary that opens PainLevelAssessmentFragment. The
 * answer lives in a PainLevelViewModel scoped to the activity, so the fragment and this view share
 * one instance. The view renders that model's recordLiveData as the pain label plus a value, or as
 * a "none" text. Binding stores the item in the view model, re-saves any current record after
 * deriving its pain scale, and starts observing. Errors tint the caption and value and show a
 * message, and every new record clears them.
 */
package com.norsatix.ceandroid.ui.uicomponent.documentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.documentation.PainLevelAssessmentFragment;

import pe.ralvolor.ControlType;
import pe.taltevo.DocumentationItem;
import pe.taltevo.PainLevelViewModel;
import app.documentation.QuestionResponse;
import pe.view.ViewUtils2;
import pe.a9.QuestionItemView;
import pe.pelronix.Vitals;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

public class QuestionPainLevelView extends LinearLayout implements QuestionItemView, View.OnClickListener {
    public PainLevelViewModel viewModel;
    public ViewGroup newAssessmentLayout;
    public ViewGroup newAssessmentLayoutWrapper;
    public PccTextView previousValueView;
    public PccTextView errorMessageView;
    public View errorBackground;
    public PccTextView newAssessmentCaption;
    public  PccTextView lastRecordedValue;
    public ViewGroup lastRecordedLayout;
    public PccTextView lastScaleUsed;
    public PccTextView lastRecordDate;

    /**
     * Clears any error first, so each new record removes a previous validation message. If the
     * label resource reads L and the value is 4, the summary shows "L-4". A null record shows the
     * "none" text.
     */
    public Observer<QuestionResponse> resultObserver = response -> {
        setErrorMessage(null);
        if (response != null) {
            String painName = getContext().getString(viewModel.getPainLabelResId());
            String selectString = painName + "-" + response.getValueInteger();
            previousValueView.setText(selectString);
        } else {
            previousValueView.setText(R.string.documentation_pain_level_none);
        }

    };

    public QuestionPainLevelView(@NonNull Context context) {
        this(context, null);
    }

    public QuestionPainLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionPainLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The Context must be a CEBaseActivity or this cast throws. Scoping the provider to the
        // activity returns the same view model instance to every user within that activity.
        CEBaseActivity activity = (CEBaseActivity)context;
        viewModel = new ViewModelProvider(activity).get(PainLevelViewModel.class);
        LayoutInflater.from(context).inflate(R.layout.view_pain_level, this, true);

        previousValueView = (PccTextView)findViewById(R.id.prev_assessment_value);
        errorMessageView = (PccTextView)findViewById(R.id.error_message);
        newAssessmentLayout = (ViewGroup)findViewById(R.id.new_assessment_layout);
        newAssessmentLayoutWrapper = (ViewGroup) findViewById(R.id.new_assessment_layout_wrapper);
        errorBackground = findViewById(R.id.error_background_color);
        newAssessmentCaption = findViewById(R.id.new_assessment_caption);

        lastRecordedLayout = findViewById(R.id.last_recorded_layout);
        lastRecordedValue = findViewById(R.id.last_recorded_value);
        lastScaleUsed = findViewById(R.id.last_scale_used);
        lastRecordDate = findViewById(R.id.last_record_date);
    }


    @Override
    public void setQuestionItemViewModel(DocumentationItem model) {
        viewModel.documentation = model;
        // The scale is derived by comparing the record's option text with the two tab labels. If
        // neither matches, painScale keeps its previous value. The record is then saved again
        // through the view model.
        if (viewModel.currentRecord != null) {
            if (CEApplication.instance.getString(R.string.documentation_pain_level_numeric_tab).equals(viewModel.currentRecord.getOptionText())) {
                viewModel.painScale = ControlType.PAIN_NUMERIC;
            } else if (CEApplication.instance.getString(R.string.documentation_pain_level_painad_tab).equals(viewModel.currentRecord.getOptionText())) {
                viewModel.painScale = ControlType.PAIN_AD;
            }
            viewModel.saveRecord(viewModel.currentRecord, false);
        }

        // Disabling the layout alone would not stop clicks on the wrapper, so the listener is
        // attached only when the item is editable.
        newAssessmentLayout.setEnabled(model.isEditable());
        if (model.isEditable()) {
            ViewUtils2.setClickListener(newAssessmentLayoutWrapper, this);
        }

        // LiveData delivers any value the view model already holds once the activity is active, so
        // an existing record is shown right after binding.
        viewModel.recordLiveData.observe((CEBaseActivity) getContext(), resultObserver);

        Vitals lastRecords = model.formatter;
        if (lastRecords != null && model.visible) {
            lastRecordedValue.setText(getContext().getString(R.string.documentation_last_recorded, lastRecords.getValue()));
            // The recorded method is shown as the last scale used.
            lastScaleUsed.setText(getContext().getString(R.string.documentation_last_scale_used, lastRecords.getMethod()));
            lastRecordDate.setText(getContext().getString(R.string.documentation_last_record_date, lastRecords.getDisplayDate()));
            lastRecordedLayout.setVisibility(VISIBLE);
        } else {
            lastRecordedLayout.setVisibility(GONE);
        }
    }

    /**
     * Does nothing for this question type; the answer is reset through clearErrors.
     */
    @Override
    public void clear() {

    }


    @Override
    public void clearErrors() {
        // Setting null makes an active resultObserver show the "none" text and hide the error
        // display. The scale is then reset to UNKNOWN.
        viewModel.recordLiveData.setValue(null);
        viewModel.painScale = ControlType.UNKNOWN;
    }

    @Override
    public LiveData<QuestionResponse> getInputLiveData() {
        return viewModel.recordLiveData;
    }

    @Override
    public void onClick(View v) {
        // Each tap shows a new fragment instance through the hosting activity.
        Context context = v.getContext();
        ((CEBaseActivity)context).showFragment(new PainLevelAssessmentFragment());
    }

    @Override
    public void setErrorMessages(String... errorMessages) {
        // Only the first message is shown. A null or empty array passes null, which clears the
        // error display.
        String errorMsg = null;
        if (errorMessages != null && errorMessages.length > 0) {
            errorMsg = errorMessages[0];
        }
        setErrorMessage(errorMsg);
    }

    private void setErrorMessage(String errorMessage) {
        if (errorMessage != null) {
            errorBackground.setVisibility(VISIBLE);
            // The error state uses one fixed color. The normal state restores a color state list,
            // so state-dependent text colors come back.
            newAssessmentCaption.setTextColor(getContext().getResources().getColor(R.color.orangeRed));
            previousValueView.setTextColor(getContext().getResources().getColor(R.color.orangeRed));
            errorMessageView.setText(errorMessage);
            errorMessageView.setVisibility(View.VISIBLE);
        } else {
            errorBackground.setVisibility(GONE);
            newAssessmentCaption.setTextColor(getContext().getResources().getColorStateList(R.color.primary_text_color));
            previousValueView.setTextColor(getContext().getResources().getColorStateList(R.color.primary_text_color));
            errorMessageView.setText("");
            errorMessageView.setVisibility(GONE);
        }
    }
}
