/*
 * Shows a second-signature question with two text fields: the first with a username hint and the
 * second with a password hint and password input type. Its lifecycle matches the numeric pair
 * view. Binding configures both fields, creates a fresh response keyed by the entry id, and
 * observes each child's LiveData with the hosting Context as owner. clearErrors detaches the
 * observers, nulls both values, resets the children, then reattaches. Error messages are routed to
 * a field by keyword, or the first message goes to the first field.
 */
package com.norsatix.ceandroid.ui.uicomponent.documentation.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.norsatix.ceandroid.R;

import java.util.Locale;

import pe.taltevo.DocumentationItem;
import app.documentation.QuestionResponse;
import pe.view.ViewUtils2;
import pe.a9.QuestionItemView;
import pe.a9.SignatureInputObserver;
import pe.a9.SignatureInputUpdater;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class QuestionSecondSignatureInputView extends LinearLayout implements QuestionItemView {
    public QuestionTextInputView primaryInputView;
    public QuestionTextInputView secondaryInputView;

    /**
     * Both observers are built with this view, so they share its state (model, inputLiveData).
     */
    public final Observer<QuestionResponse> primaryObserver = new SignatureInputObserver(this);

    public final Observer<QuestionResponse> secondaryObserver = new SignatureInputUpdater(this);

    public MutableLiveData<QuestionResponse> inputLiveData = new MutableLiveData<>();
    public QuestionResponse model;

    public QuestionSecondSignatureInputView(@NonNull Context context) {
        this(context, null);
    }

    public QuestionSecondSignatureInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionSecondSignatureInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_second_signature, this, true);

        primaryInputView = findViewById(R.id.primary_input_view);
        secondaryInputView = findViewById(R.id.secondary_input_view);
    }

    private void setHelperText(CharSequence text) {
        primaryInputView.setHelperText(text);
        secondaryInputView.setHelperText(text);
    }

    /**
     * Both fields receive the item's format-digits value. The second field also gets the
     * text-class password variation, so its characters are masked as typed.
     */
    private void setInputRule(int flags) {
        primaryInputView.setTextInputRule(flags);
        secondaryInputView.setTextInputRule(flags, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void setQuestionItemViewModel(DocumentationItem model) {
        // The hints are fixed resource strings whatever the item's type.
        primaryInputView.setHint(getContext().getString(R.string.documentation_second_signature_username));
        secondaryInputView.setHint(getContext().getString(R.string.documentation_second_signature_pwd));
        setHelperText(model.getHelperText());
        setInputRule(model.getFormatDigits());
        primaryInputView.setEnabled(model.isEditable());
        secondaryInputView.setEnabled(model.isEditable());

        // "this." is needed because the parameter named model shadows the field.
        this.model = new QuestionResponse(model.getEntryId());

        // The Context must be a LifecycleOwner or this cast throws.
        primaryInputView.getInputLiveData().observe((LifecycleOwner) getContext(), primaryObserver);
        secondaryInputView.getInputLiveData().observe((LifecycleOwner) getContext(), secondaryObserver);
    }

    @Override
    public void clear() {
        // Does not erase text; it focuses the first field and opens the keyboard.
        primaryInputView.requestFocus();
        ViewUtils2.showKeyboard(primaryInputView);
    }

    @Override
    public void clearErrors() {
        // removeObservers drops every observer for this owner on each child LiveData. They are
        // re-added after the reset below.
        primaryInputView.getInputLiveData().removeObservers((LifecycleOwner) getContext());
        secondaryInputView.getInputLiveData().removeObservers((LifecycleOwner) getContext());

        if (model != null) {
            model.setFirstValue(null);
            model.setSecondValue(null);
        }

        primaryInputView.clearErrors();
        secondaryInputView.clearErrors();

        primaryInputView.getInputLiveData().observe((LifecycleOwner) getContext(), primaryObserver);
        secondaryInputView.getInputLiveData().observe((LifecycleOwner) getContext(), secondaryObserver);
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
        // A null or empty array leaves the current errors unchanged.
        if (errorMessages == null || errorMessages.length <= 0) {
            return;
        }
        boolean isHandle = false;
        // A message is matched by case-insensitive substring with an English locale. A message
        // matching neither keyword is skipped in this loop.
        for (String errorMessage : errorMessages) {
            if (errorMessage.toLowerCase(Locale.ENGLISH).contains("systolic")) {
                primaryInputView.setErrorMessages(errorMessage);
                isHandle = true;
            } else if (errorMessage.toLowerCase(Locale.ENGLISH).contains("diastolic")) {
                secondaryInputView.setErrorMessages(errorMessage);
                isHandle = true;
            }
        }
        // When nothing matched, only the first message is shown, on the first field.
        if (!isHandle) {
            primaryInputView.setError(errorMessages[0]);
        }
    }
}
