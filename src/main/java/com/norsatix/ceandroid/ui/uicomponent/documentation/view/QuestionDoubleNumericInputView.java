/*
 * Shows a two-field numeric question, used for blood pressure with systolic and diastolic hints or
 * for a generic double-numeric entry. setQuestionItemViewModel applies the item's hint, units,
 * helper text, limits and editability to both child fields, creates a fresh response keyed by the
 * entry id, and subscribes one observer to each child's LiveData, using the hosting Context as the
 * lifecycle owner. clearErrors detaches those observers, nulls both stored values, resets the
 * children, then reattaches, so the observers are not attached while the children are reset.
 * Incoming error messages are sent to the field whose wording they mention.
 */
package com.norsatix.ceandroid.ui.uicomponent.documentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import java.util.Locale;

import pe.taltevo.DocumentationItem;
import pe.synevia.QuestionType;
import app.documentation.QuestionResponse;
import pe.view.ViewUtils2;
import pe.a9.NumericInputObserver;
import pe.a9.NumericInputUpdater;
import pe.a9.QuestionItemView;
import pe.pelronix.Vitals;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class QuestionDoubleNumericInputView extends LinearLayout implements QuestionItemView {
    public QuestionType questionType;

    public QuestionTextInputView primaryInputView;
    public QuestionTextInputView secondaryInputView;
    public ViewGroup lastRecordedLayout;
    public PccTextView lastRecordedValue;
    public PccTextView lastRecordDate;

    /**
     * Both observers are built with this view, so they share its state (answerModel,
     * inputLiveData).
     */
    public Observer<QuestionResponse> primaryInputObserver = new NumericInputUpdater(this);

    public Observer<QuestionResponse> secondaryInputObserver = new NumericInputObserver(this);

    /**
     * Exposed through getInputLiveData; this class itself never sets a value on it.
     */
    public MutableLiveData<QuestionResponse> inputLiveData = new MutableLiveData<>();

    /**
     * Null until the first setQuestionItemViewModel call, which is why clearErrors checks it
     * before use.
     */
    public QuestionResponse answerModel;

    public QuestionDoubleNumericInputView(@NonNull Context context) {
        this(context, null);
    }

    public QuestionDoubleNumericInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionDoubleNumericInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_double_numeric, this, true);

        primaryInputView = findViewById(R.id.primary_input_view);
        secondaryInputView = findViewById(R.id.secondary_input_view);

        lastRecordedLayout = findViewById(R.id.last_recorded_layout);
        lastRecordedValue = findViewById(R.id.last_recorded_value);
        // The scale row is always hidden for this view; only the value and date rows are used.
        findViewById(R.id.last_scale_used).setVisibility(GONE);
        lastRecordDate = findViewById(R.id.last_record_date);
    }


    /**
     * questionType is null until an item is bound, so both type checks return false before then.
     */
    public final boolean isBloodPressure() {
        return questionType == QuestionType.BLOOD_PRESSURE;
    }

    public final boolean isDoubleNumeric() {
        return questionType == QuestionType.DOUBLE_NUMERIC;
    }

    public void setHint(CharSequence hint) {
        primaryInputView.setHint(hint);
        secondaryInputView.setHint(hint);
    }

    public void setHelperText(CharSequence text) {
        primaryInputView.setHelperText(text);
        secondaryInputView.setHelperText(text);
    }

    public void setSuffix(String suffix) {
        primaryInputView.setSuffix(suffix);
        secondaryInputView.setSuffix(suffix);
    }

    /**
     * The same limit, keyboard type and decimal digits apply to both fields.
     */
    public void setInputRule(double upperLimit, int inputRuleType, int floatDigits) {
        primaryInputView.setNumericInputRule(upperLimit, inputRuleType, floatDigits);
        secondaryInputView.setNumericInputRule(upperLimit, inputRuleType, floatDigits);
    }

    @Override
    public void setQuestionItemViewModel(DocumentationItem model) {
        // For a type that is neither blood pressure nor double numeric, neither branch runs and
        // the hints keep whatever the layout set.
        questionType = model.getType();

        if (isBloodPressure()) {
            primaryInputView.setHint(getContext().getString(R.string.documentation_blood_pressure_hint_systolic));
            secondaryInputView.setHint(getContext().getString(R.string.documentation_blood_pressure_hint_diastolic));
        } else if (isDoubleNumeric()) {
            setHint(getContext().getString(R.string.documentation_numeric_entry_hint));
        }

        setSuffix(model.getUnits());
        setHelperText(model.getHelperText());
        setInputRule(model.getUpperLimit(), model.getKeyboardType(), model.getFormatDigits());
        primaryInputView.setEnabled(model.isEditable());
        secondaryInputView.setEnabled(model.isEditable());

        // Each binding starts a new response, discarding any values held for a previous item.
        answerModel = new QuestionResponse(model.getEntryId());

        // The Context must be a LifecycleOwner such as an activity, or this cast throws. Rebinding
        // with the same owner does not register the same observer a second time.
        primaryInputView.getInputLiveData().observe((LifecycleOwner) getContext(), primaryInputObserver);
        secondaryInputView.getInputLiveData().observe((LifecycleOwner) getContext(), secondaryInputObserver);

        Vitals lastRecords = model.formatter;
        // The last-recorded row appears only when the item has prior vitals and is flagged
        // visible; otherwise it is hidden.
        if (lastRecords != null && model.visible) {
            // Joins the two formatted readings with a slash, for example 120 and 80 give "120/80",
            // which the string resource then combines with the unit.
            String lastRecordsStr = String.format("%s/%s", ViewUtils2.formatNumber(lastRecords.getSystolicValue()), ViewUtils2.formatNumber(lastRecords.getDiastolicValue()));
            lastRecordedValue.setText(getContext().getString(R.string.documentation_last_recorded_unit, lastRecordsStr, lastRecords.getUnit()));
            lastRecordDate.setText(getContext().getString(R.string.documentation_last_record_date, lastRecords.getDisplayDate()));
            lastRecordedLayout.setVisibility(VISIBLE);
        } else {
            lastRecordedLayout.setVisibility(GONE);
        }
    }

    @Override
    public void clear() {
        // Does not erase text; it moves focus to the first field and opens the keyboard.
        primaryInputView.requestFocus();
        ViewUtils2.showKeyboard(primaryInputView);
    }

    @Override
    public void clearErrors() {
        // removeObservers drops every observer tied to this owner on the child LiveData, not only
        // the two added here.
        primaryInputView.getInputLiveData().removeObservers((LifecycleOwner) getContext());
        secondaryInputView.getInputLiveData().removeObservers((LifecycleOwner) getContext());

        if (answerModel != null) {
            answerModel.setFirstValue(null);
            answerModel.setSecondValue(null);
        }

        primaryInputView.clearErrors();
        secondaryInputView.clearErrors();

        primaryInputView.getInputLiveData().observe((LifecycleOwner) getContext(), primaryInputObserver);
        secondaryInputView.getInputLiveData().observe((LifecycleOwner) getContext(), secondaryInputObserver);
    }

    @Override
    public LiveData<QuestionResponse> getInputLiveData() {
        return inputLiveData;
    }

    @Override
    public boolean isFocused() {
        return primaryInputView.isFocused() || secondaryInputView.isFocused();
    }

    @Override
    public void setErrorMessages(String... errorMessages) {
        // A null or empty array changes nothing, so any errors already shown remain.
        if (errorMessages == null || errorMessages.length <= 0) {
            return;
        }
        boolean isHandle = false;
        // Matching is case-insensitive with a fixed English locale, so "Systolic" and "SYSTOLIC"
        // both match. A message containing both words goes only to the first field because
        // systolic is tested first, and a message naming neither is skipped here.
        for (String errorMessage : errorMessages) {
            if (errorMessage.toLowerCase(Locale.ENGLISH).contains("systolic")) {
                primaryInputView.setErrorMessages(errorMessage);
                isHandle = true;
            } else if (errorMessage.toLowerCase(Locale.ENGLISH).contains("diastolic")) {
                secondaryInputView.setErrorMessages(errorMessage);
                isHandle = true;
            }
        }
        // When no message named a field, only the first message is shown, on the first field.
        if (!isHandle) {
            primaryInputView.setError(errorMessages[0]);
        }
    }
}
