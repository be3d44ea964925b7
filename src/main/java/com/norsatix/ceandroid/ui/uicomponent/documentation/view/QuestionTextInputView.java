/*
 * Provides one text or numeric field, a Material TextInputLayout wrapping a QuestionEditText. It
 * serves as a standalone question and as a child of the compound question views. The constructor
 * wires editor-action, text-change and focus listeners, each built with this view. Binding picks a
 * hint from the entry's question type and applies free-text, multi-line or numeric input rules. It
 * also schedules the stored value to be written after the next layout pass and fills a
 * last-recorded row. inputLiveData is exposed through getInputLiveData for parents to observe;
 * this class never sets a value on it.
 */
package com.norsatix.ceandroid.ui.uicomponent.documentation.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.QuestionEditText;

import pe.taltevo.DocumentationItem;
import pe.synevia.QuestionType;
import app.documentation.QuestionResponse;
import pe.view.ViewUtils2;
import pe.a9.QuestionItemView;
import pe.a9.QuestionTextEditorActionListener;
import pe.a9.QuestionTextFocusListener;
import pe.a9.QuestionTextInputWatcher;
import pe.a9.TouchParentInterceptListener;
import pe.pelronix.Vitals;
import androidx.lifecycle.MutableLiveData;

public class QuestionTextInputView extends LinearLayout implements QuestionItemView {
    /**
     * Holds the bound item's entry id.
     */
    public Integer numericValue;
    public QuestionType questionType;
    public TextInputLayout textInputLayout;
    public QuestionEditText editText;
    public MutableLiveData<QuestionResponse> inputLiveData = new MutableLiveData<>();

    public View.OnFocusChangeListener focusChangeListener;
    public ViewGroup lastRecordedLayout;
    public PccTextView lastRecordedValue;
    public PccTextView lastRecordDate;
    public PccTextView lastScaleUsed;

    public TextWatcher textWatcher;

    public static final int DEFAULT_VALUE = 0;

    public QuestionTextInputView(@NonNull Context context) {
        this(context, null);
    }

    public QuestionTextInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionTextInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the wrapper and edit text become children of this layout before
        // the lookups below.
        LayoutInflater.from(context).inflate(R.layout.view_numeric_text_input, this, true);

        textInputLayout = findViewById(R.id.text_input_layout);
        editText = findViewById(R.id.text_input_edit_text);
        // Each listener receives this view, so edits, editor actions and focus changes can reach
        // its state.
        editText.setOnEditorActionListener(new QuestionTextEditorActionListener(this));
        editText.addTextChangedListener(new QuestionTextInputWatcher(this));
        ViewUtils2.setFocusListener(editText, new QuestionTextFocusListener(this));

        lastRecordedLayout = findViewById(R.id.last_recorded_layout);
        lastRecordedValue = findViewById(R.id.last_recorded_value);
        lastScaleUsed = findViewById(R.id.last_scale_used);
        lastRecordDate = findViewById(R.id.last_record_date);
    }

    public void setHint(CharSequence hint) {
        textInputLayout.setHint(hint);
    }

    public void setHelperText(CharSequence text) {
        textInputLayout.setHelperText(text);
    }

    public void setSuffix(String suffix) {
        editText.setSuffix(suffix);
    }

    public void setError(CharSequence text) {
        // A null text normally clears an existing error. When there is no error to clear, the call
        // is skipped.
        if (text == null && textInputLayout.getError() == null) {
            return;
        }
        textInputLayout.setError(text);
    }

    public void setOnFocusChangedListener(View.OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public String getText() {
        // Returns an empty string when the field is empty.
        return editText.getText().toString();
    }

    public void setTextInputRule(int floatDigits) {
        editText.setTextInputRule(floatDigits);
    }

    public  void setTextInputRule(int floatDigits, int inputType) {
        editText.setTextInputRule(floatDigits, inputType);
    }

    public void setNumericInputRule(double upperLimit, int inputRuleType, int floatDigits) {
        editText.setNumericInputRule(upperLimit, inputRuleType, floatDigits);
    }

    public void setNumericInputRule(double upperLimit, double lowerLimit, int inputRuleType, int floatDigits) {
        editText.setNumericInputRule(upperLimit, lowerLimit, inputRuleType, floatDigits);
    }

    public void setItemValue(String text) {
        // Null is treated as empty, and the text is replaced only when it differs. This avoids
        // firing the text watcher and resetting the cursor for an unchanged value. For example,
        // "12" over "12" does nothing, null over "" does nothing, and null over "12" clears the
        // field.
        if ( !TextUtils.equals(text == null ? "" : text, editText.getText()) ) {
            editText.setText(text);
        }
    }

    public void setBindingText(CharSequence text) {
        setItemValue(text == null ? null : text.toString());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // View.setEnabled does not propagate to children, so the input layout is enabled
        // separately for its hint and field state.
        super.setEnabled(enabled);
        textInputLayout.setEnabled(enabled);
    }

    @Override
    public void setQuestionItemViewModel(DocumentationItem model) {
        questionType = model.getType();
        numericValue =  model.getEntryId();
        String hint = "";
        // The hint comes from the entry's question type, while the input rules below use the
        // item's type.
        QuestionType entryType = model.entry.getQuestionType();
        // Cases are QuestionType ordinals
        switch (entryType.ordinal()) {
            case 6:
                hint = CEApplication.instance.getString(R.string.documentation_blood_sugar_hint);
                break;
            case 7:
            case 13:
            case 16:
            case 17:
                hint = entryType.getTypeStr() + " " + CEApplication.instance.getString(R.string.documentation_numeric_entry_hint);
                break;
            case 8:
            case 22:
                hint = CEApplication.instance.getString(R.string.documentation_amount_of_meal_hint);
                break;
            case 9:
                hint = CEApplication.instance.getString(R.string.documentation_oxygen_saturation_hint);
                break;
            case 10:
                hint = CEApplication.instance.getString(R.string.documentation_pain_level_hint_text);
                break;
            case 12:
                hint = CEApplication.instance.getString(R.string.documentation_pulse_hint);
                break;
            case 15:
                hint = CEApplication.instance.getString(R.string.documentation_narrative_text_hint);
                break;
            case 24:
                hint = CEApplication.instance.getString(R.string.med_pass_progress_note_hint);
                break;
            case 26:
                hint = CEApplication.instance.getString(R.string.custom_alert_text_hint);
                break;
            default:
                hint = CEApplication.instance.getString(R.string.documentation_numeric_entry_hint);
        }
        setHint(hint);
        setHelperText(model.getHelperText());
        setSuffix(model.getUnits());
        this.setEnabled(model.isEditable());
        // CUSTOM_PROMPT gets single-line text rules. Progress notes, custom alerts and narrative
        // text get multi-line scrolling text with a clear-text end icon. Every other type gets the
        // numeric rule with its upper limit and keyboard type.
        if (questionType == QuestionType.CUSTOM_PROMPT) {
            setTextInputRule(model.getFormatDigits());
        } else if (questionType == QuestionType.PROGRESS_NOTE ||
                questionType == QuestionType.CUSTOM_ALERT || questionType == QuestionType.NARRATIVE_TEXT) {
            setTextInputRule(model.getFormatDigits());
            editText.setMultiLineText(true);
            editText.setVerticalScrollBarEnabled(true);
            editText.setOnTouchListener(TouchParentInterceptListener.INSTANCE);
            textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        } else {
            setNumericInputRule(model.getUpperLimit(), model.getKeyboardType(), model.getFormatDigits());
        }

        // Fill in the stored value once the layout is done
        boolean hasValue = ViewUtils2.isNotEmpty(model.displayText) || model.numericValue != null;
        // The listener removes itself first, so the value is written once. Display text wins over
        // the numeric value: an empty display text with numericValue 98 writes "98". If the tree
        // observer is not alive, nothing is written.
        if ( hasValue ) {
            ViewTreeObserver vto = textInputLayout.getViewTreeObserver();
            if ( vto.isAlive() ) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        textInputLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        editText.setText( ViewUtils2.isNotEmpty(model.displayText) ? model.displayText
                                : (model.numericValue != null) ? model.numericValue.toString() : "" );

                        // Moves the cursor to the end of the written value, for example to
                        // position 2 for "98".
                        editText.setSelection(editText.getText().toString().length());
                    }

                });
            }
        }

        Vitals lastRecords = model.formatter;
        if (lastRecords != null && model.visible) {
            String lastRecordsStr = getContext().getString(R.string.documentation_last_recorded_unit, lastRecords.getValue(), lastRecords.getUnit());
            String scaleUsed = "";
            // With a null type, nothing in this block runs and the row keeps its current
            // visibility.
            if (questionType != null) {
                // Cases are QuestionType ordinals
                switch (questionType.ordinal()) {
                    case 7:
                    case 9:
                        scaleUsed = getContext().getString(R.string.documentation_last_method_used, lastRecords.getMethod());
                        break;
                    case 16:
                        scaleUsed = getContext().getString(R.string.documentation_last_route_used, lastRecords.getMethod());
                        break;
                    case 17:
                        scaleUsed = getContext().getString(R.string.documentation_last_scale_used, lastRecords.getMethod());
                        break;
                }

                lastRecordedValue.setText(lastRecordsStr);
                if (scaleUsed.isEmpty()) {
                    lastScaleUsed.setVisibility(GONE);
                } else {
                    lastScaleUsed.setVisibility(VISIBLE);
                    lastScaleUsed.setText(scaleUsed);
                }
                lastRecordDate.setText(getContext().getString(R.string.documentation_last_record_date, lastRecords.getDisplayDate()));
                lastRecordedLayout.setVisibility(VISIBLE);
            }
        } else {
            lastRecordedLayout.setVisibility(GONE);
        }
    }

    @Override
    public void clear() {
        // Does not erase text; it focuses the field and opens the keyboard.
        editText.requestFocus();
        ViewUtils2.showKeyboard(editText);
    }

    @Override
    public void clearFocus() {
        // Focus sits in the inner edit text, so clearing this layout alone would leave it focused.
        super.clearFocus();
        editText.clearFocus();
    }

    @Override
    public void clearErrors() {
        // Resets by emptying the field. It does not call setError itself.
        editText.setText("");
    }

    @Override
    public LiveData<QuestionResponse> getInputLiveData() {
        return inputLiveData;
    }

    @Override
    public boolean isFocused() {
        // Reports the inner field's focus, which the compound views combine across their two
        // children.
        return editText.isFocused();
    }

    @Override
    public void setErrorMessages(String... errorMessages) {
        // Only the first message is shown. A null or empty array leaves the current error
        // unchanged.
        if (errorMessages != null && errorMessages.length > 0) {
            setError(errorMessages[0]);
        }
    }

    /**
     * The input must be non-null, since startsWith and contains would throw on null. For blood
     * sugar, only a lone "." becomes "0.0", and input such as "5.5" is returned unchanged. For
     * other values, every dot is removed, so "12.5" becomes "125" and "." becomes "".
     */
    public static String normalizeNumericText(String input, boolean isBloodSugar) {
        String output = input;
        if (isBloodSugar) {
            if (input.startsWith(".") && input.length() == 1) {
                output = "0.0";
            }
        } else if (input.contains(".")) {
            output = input.replace(".", "");
        }
        return output;
    }
}
