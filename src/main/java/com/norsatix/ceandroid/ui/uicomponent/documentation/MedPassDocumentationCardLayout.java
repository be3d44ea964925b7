/*
 * Builds one documentation question card and records the user's answer on a DocumentationItem.
 * loadDocumentation binds a question and shows up to three radio rows (last recorded, not
 * applicable, new entry), chosen from the visit configuration and the item's flags. It also shows
 * an input view built from the item's control type, an optional pick list, and progress-note or
 * reminder controls. A click on a row goes through onClick, then setSelectedOptionView,
 * updateVisibility and refresh. refresh writes a response into item.record and posts the item to
 * itemLiveData, the LiveData that loadDocumentation returns. refresh, updateVisibility and
 * bindResponse all read item, so loadDocumentation must run first.
 */
package com.norsatix.ceandroid.ui.uicomponent.documentation;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.HourMinutePicker;
import com.norsatix.ceandroid.ui.uicomponent.SingleLineDisplayItemView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionTextInputView;

import java.util.List;

import filters.batch.BatchSubResponse;
import pe.dorberel.OrderAdministrationConfiguration;
import pe.dorberel.OrderAdministrationConfiguration.DocumentationResponse;
import pe.taltevo.DocumentationItem;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import pe.garlania.ResponseKey;
import pe.ralvolor.AmountTakenObserver;
import pe.ralvolor.ControlType;
import pe.ralvolor.DefaultAmountClickListener;
import pe.ralvolor.ErrorMessagesObserver;
import pe.ralvolor.HourMinuteListener;
import pe.ralvolor.MultiSelectAdapter;
import pe.ralvolor.OptionListAdapter;
import pe.ralvolor.RefreshOnCheckedListener;
import pe.ralvolor.ResponseObserver;
import pe.ralvolor.VisibilityToggleListener;
import pe.a9.QuestionItemView;
import filters.medication.DatedValues;
import pe.torvoza.ResidentManager;
import app.documentation.QuestionResponse;
import pe.synevia.QuestionType;
import pe.uiutil.ViewUtils;
import pe.pelronix.Vitals;

/**
 * In display, provides a header followed by a frame for use by
 * an element-specific sub-view
 */
public class MedPassDocumentationCardLayout extends RelativeLayout
        implements OptionListAdapter.SelectionListener, View.OnClickListener, View.OnFocusChangeListener {
    public static final int defaultIndex = 0;

    /**
     * The question that is currently bound. Only loadDocumentation sets it, and every other method
     * that touches the response dereferences it.
     */
    public DocumentationItem item;
    public OptionListAdapter optionAdapter;
    public OrderAdministrationConfiguration settings;
    /**
     * The chosen radio row, or null when none is chosen. Each load resets it. refresh treats null
     * like NEW_VALUE and stores currentResponse.
     */
    public DocumentationResponse selectedOption;
    public QuestionItemView inputView;
    /**
     * The response being built for a new entry. bindResponse fills it and refresh hands it to
     * item.resetRecord. Each load clears it so one question's answer does not carry into the next.
     */
    public QuestionResponse currentResponse;

    /**
     * Every load and every refresh posts the bound item here with setValue, which LiveData allows
     * only on the main thread.
     */
    public MutableLiveData<DocumentationItem> itemLiveData = new MutableLiveData<>();

    public PccTextView questionText;
    public ViewGroup useLastRecordOption;
    public RadioButton lastRecordRadio;
    public PccTextView lastRecordDate;
    public PccTextView amountHintView;
    public RecyclerView optionsRecyclerView;
    public ViewGroup notApplicableOption;
    public ViewGroup newEntryOption;
    public ViewGroup methodAndPickListLayout;
    public ViewGroup viewItemContainer;
    public PccTextView pickListHeader;
    public ViewGroup progressNoteOptions;
    public ViewGroup adminReminderOption;
    public PccTextView lastRecordedValue;
    public PccTextView lastScaleUsed;

    /**
     * These observers are held as fields so that the same instances can be removed from the
     * previous input view and adapter before a new bind attaches them again. Without the removal,
     * callbacks would pile up each time the card is rebound.
     */
    public Observer<QuestionResponse> inputObserver = new AmountTakenObserver(this);
    public Observer<QuestionResponse> pickListObserver = new ResponseObserver(this);

    public MedPassDocumentationCardLayout(Context context) {
        this(context, null, 0);
    }

    public MedPassDocumentationCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MedPassDocumentationCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemLiveData = new MutableLiveData<>();
        // attachToRoot is true, so the inflated children become children of this view, and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_supplementdocumentation_card_layout, this, true);

        // Showing the question text and number
        questionText = findViewById(R.id.text_question);

        // Last Recorded value
        useLastRecordOption = findViewById(R.id.use_last_record_option);
        lastRecordRadio = findViewById(R.id.radio_button_option);
        LinearLayout lastRecordedLayout = findViewById(R.id.last_recorded_layout);

        lastRecordedValue = lastRecordedLayout.findViewById(R.id.last_recorded_value);
        lastScaleUsed = lastRecordedLayout.findViewById(R.id.last_scale_used);
        lastRecordDate = lastRecordedLayout.findViewById(R.id.last_record_date);
        // The container itself always stays shown. setupUseLastRecordOptionView hides its value,
        // scale and date text views one by one instead.
        lastRecordedLayout.setVisibility(VISIBLE);

        // Not applicable option
        notApplicableOption = findViewById(R.id.not_applicable_option);
        newEntryOption = findViewById(R.id.new_entry_option);
        methodAndPickListLayout = findViewById(R.id.method_and_pick_list_layout);
        optionsRecyclerView = findViewById(R.id.recycler_view_options);
        pickListHeader = findViewById(R.id.pick_list_header);
        viewItemContainer = findViewById(R.id.view_item_container);
        amountHintView = findViewById(R.id.bottom_label);
        progressNoteOptions = findViewById(R.id.progress_note_options);
        adminReminderOption = findViewById(R.id.admin_reminder_option);

        // This needs a live session on ResidentManager.instance when the view is built. The
        // configuration read here decides which options loadDocumentation offers.
        settings = ResidentManager.INSTANCE.filterState.visit.getOrderAdministrationConfiguration();
    }

    /**
     * This is the pick-list adapter's selection callback, since the card registers itself as
     * selectionListener. onClick also calls it. It drops the keyboard and focus so that any text
     * field loses focus when a choice is made.
     */
    @Override
    public void onSelected() {
        ViewUtils.hideKeyboard(getContext());
        ViewUtils.clearFocus(this);
    }

    /**
     * The three separate option layouts act as one radio group: all three are unchecked and then
     * the given one is checked. selectedOption is mapped from which of the three views was passed.
     */
    private void setSelectedOptionView(View selectedOptionView) {
        setOptionChecked(useLastRecordOption, false);
        setOptionChecked(notApplicableOption, false);
        setOptionChecked(newEntryOption, false);
        setOptionChecked(selectedOptionView, true);
        if (selectedOptionView == useLastRecordOption) {
            selectedOption = DocumentationResponse.LAST_RECORDED;
        } else if (selectedOptionView == notApplicableOption) {
            selectedOption = DocumentationResponse.NOT_APPLICABLE;
        } else if (selectedOptionView == newEntryOption) {
            selectedOption = DocumentationResponse.NEW_VALUE;
        }
    }

    /**
     * Applies only to reminder questions and hides the section for any other type. A stored
     * integer is read as total minutes: for example, 90 sets the picker to 90 minutes, shows its
     * formatted time and turns the switch on. The listeners are attached before the switch is set,
     * so that setChecked call also reaches VisibilityToggleListener.
     */
    private void setupAdministrationReminder(final DocumentationItem item) {
        if (item.getType() == QuestionType.ADMINISTRATION_REMINDER) {
            adminReminderOption.setVisibility(VISIBLE);
            SwitchCompat reminderSwitch = adminReminderOption.findViewById(R.id.setup_reminder_switch);
            SingleLineDisplayItemView reminderResultView = adminReminderOption.findViewById(R.id.setup_reminder_result);
            HourMinutePicker remindPicker = adminReminderOption.findViewById(R.id.hour_minute_picker);
            reminderSwitch.setOnCheckedChangeListener(new VisibilityToggleListener(this, remindPicker, reminderResultView));
            remindPicker.setTimeChangedListener(new HourMinuteListener(this, item, remindPicker, reminderResultView));
            if (item.record != null && item.record.getValueInteger() != null) {
                remindPicker.setValueByMinute(item.record.getValueInteger());
                reminderResultView.setItemValue(remindPicker.getFormattedTime());
                reminderSwitch.setChecked(true);
            }
        } else {
            adminReminderOption.setVisibility(GONE);
        }
    }

    public final SwitchCompat findSwitch(int switchViewId) {
        return progressNoteOptions.findViewById(switchViewId);
    }

    /**
     * Each report switch takes the stored record's value when it is non-null and otherwise falls
     * back to the visit configuration. A null configuration flag counts as false through
     * Boolean.TRUE.equals.
     */
    private void setupProgressNoteOptions(DocumentationItem item) {
        if (item.getType() == QuestionType.PROGRESS_NOTE) {
            OrderAdministrationConfiguration administrationConfiguration = ResidentManager.INSTANCE.filterState.visit.getOrderAdministrationConfiguration();
            progressNoteOptions.setVisibility(VISIBLE);
            String value = "";
            if (item.record != null) {
                value = item.record.getValueString();
                findSwitch(R.id.shift_report_option_switch).setChecked(item.record.getShowOnShiftReport() != null
                        ? item.record.getShowOnShiftReport() : Boolean.TRUE.equals(administrationConfiguration.getShowProgressNoteOnShiftReport()));
                findSwitch(R.id.all_day_report_option_switch).setChecked(item.record.getShowOn24HourReport() != null
                        ? item.record.getShowOn24HourReport() : Boolean.TRUE.equals(administrationConfiguration.getShowProgressNoteOn24HourReport()));
            } else {
                findSwitch(R.id.shift_report_option_switch).setChecked(Boolean.TRUE.equals(administrationConfiguration.getShowProgressNoteOnShiftReport()));
                findSwitch(R.id.all_day_report_option_switch).setChecked(Boolean.TRUE.equals(administrationConfiguration.getShowProgressNoteOn24HourReport()));
            }
            RefreshOnCheckedListener checkedListener = new RefreshOnCheckedListener(this);
            findSwitch(R.id.shift_report_option_switch).setOnCheckedChangeListener(checkedListener);
            findSwitch(R.id.all_day_report_option_switch).setOnCheckedChangeListener(checkedListener);
            final AppCompatButton populateButton = progressNoteOptions.findViewById(R.id.populate_order_details_button);
            // The populate button is enabled only while the note text is empty, and a null stored
            // string counts as empty.
            populateButton.setEnabled(value == null || value.isEmpty());
            // The cast requires the input view that loadDocumentation has just created to be a
            // QuestionTextInputView. The setup runs after that creation, so the cast sees the
            // current question's view.
            QuestionTextInputView textInputView = (QuestionTextInputView) inputView;
            textInputView.textWatcher = new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {

                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Keeps the button in step with typing, so clearing the field enables it
                    // again.
                    populateButton.setEnabled(TextUtils.isEmpty(charSequence));
                }
            };
            ViewUtils.setClickListener(populateButton, new DefaultAmountClickListener(textInputView, item));
        } else {
            progressNoteOptions.setVisibility(GONE);
        }
    }

    /**
     * The row can be selected only when the configuration allows last-recorded values and the item
     * is not required. Otherwise it still appears, read-only and with its radio invisible,
     * whenever a previous value exists. When both sources exist, vital values win over dated
     * values. When neither exists, the row is hidden.
     */
    private void setupUseLastRecordOptionView(final DocumentationItem item) {
        boolean enabled = settings.isLastRecorded() && !item.required;
        Vitals vitalFormatter = item.formatter;
        DatedValues datedValuesFormatter = item.validator;
        String lastRecorded = "";
        String lastRecordDate = "";
        String lastScaleUsed = "";
        if (vitalFormatter != null) {
            lastRecorded = vitalFormatter.getDisplayValue();
            // Joins the header and method as "header: method". For example, header "Scale" and
            // method "Numeric" give "Scale: Numeric". The result is empty when either part is
            // empty.
            lastScaleUsed = item.getHeaderText().isEmpty() || !ViewUtils.isNotEmpty(vitalFormatter.getMethod()) ? "" : item.getHeaderText() + ": " + vitalFormatter.getMethod();
            lastRecordDate = vitalFormatter.getDisplayDate();
        } else if (datedValuesFormatter != null) {
            lastRecorded = datedValuesFormatter.getValuesText();
            lastRecordDate = datedValuesFormatter.getDateText();
        }

        this.lastRecordedValue.setVisibility(lastRecorded != null ? VISIBLE : GONE);
        this.lastScaleUsed.setVisibility(ViewUtils.isNotEmpty(lastScaleUsed) ? VISIBLE : GONE);
        this.lastRecordDate.setVisibility(ViewUtils.isNotEmpty(lastRecordDate) ? VISIBLE : GONE);

        // Picks one of two string resources depending on whether the row can be selected, and
        // formats both with the same last value.
        this.lastRecordedValue.setText(getContext()
                .getString(enabled ? R.string.med_pass_supplementary_doc_use_last_recorded : R.string.documentation_last_recorded, lastRecorded));
        this.lastScaleUsed.setText(lastScaleUsed);
        this.lastRecordDate.setText(getContext().getString(R.string.documentation_last_record_date, lastRecordDate));

        if (vitalFormatter != null || datedValuesFormatter != null) {
            if (enabled) {
                useLastRecordOption.setEnabled(true);
                useLastRecordOption.setClickable(true);
                ViewUtils.setClickListener(useLastRecordOption, this);
                lastRecordRadio.setVisibility(VISIBLE);
                useLastRecordOption.setVisibility(VISIBLE);
            } else {
                useLastRecordOption.setEnabled(false);
                useLastRecordOption.setClickable(false);
                lastRecordRadio.setVisibility(INVISIBLE);
            }
            useLastRecordOption.setVisibility(VISIBLE);
        } else {
            useLastRecordOption.setVisibility(GONE);
        }
    }

    /**
     * Takes only responses that have both details and values, and ignores the rest. The first
     * accepted response becomes currentResponse itself, after a reset for NUMERIC_AND_PICK_LIST
     * controls. Later ones copy their details and values into that same object, so what refresh
     * later stores accumulates across calls until the next load clears it.
     */
    public final void bindResponse(QuestionResponse resultRecord) {
        if (resultRecord != null && resultRecord.getDetails() != null && resultRecord.getValues() != null) {
            if (currentResponse == null) {
                if (item.painType == ControlType.NUMERIC_AND_PICK_LIST) {
                    resultRecord.reset();
                }
                currentResponse = resultRecord;
            } else {
                currentResponse.setDetails(resultRecord.getDetails());
                currentResponse.setValues(resultRecord.getValues());
            }
        }
    }

    public final boolean isSwitchChecked(int switchViewId) {
        return ((SwitchCompat) progressNoteOptions.findViewById(switchViewId)).isChecked();
    }

    /**
     * Writes the chosen option into item.response. loadDocumentation reads the controlled and
     * flag U markers set here to reselect the same option on the next bind.
     */
    public final void refresh() {
        if (selectedOption == DocumentationResponse.NOT_APPLICABLE) {
            // Builds a fresh response for the entry id that carries only the U flag, so any
            // earlier value is dropped from the record.
            QuestionResponse record = new QuestionResponse(item.getEntryId());
            record.setFlagU(true);
            item.record = record;
        } else if (selectedOption == DocumentationResponse.LAST_RECORDED) {
            QuestionResponse record = null;
            if (item.formatter != null) {
                // Converts the previous reading into a response. If neither source exists or the
                // conversion yields null, item.record keeps its old value.
                record = (item.formatter).toSource(item.getEntryId());
            } else if (item.validator != null) {
                record = (item.validator).toObservation(item.painType, item.getEntryId());
            }
            if (record != null) {
                record.setControlled(true);
                item.record = record;
            }
        } else {
            // The switch states are copied only when a response already exists. If nothing has
            // been entered yet, they are not saved here.
            if (currentResponse != null && item.getType() == QuestionType.PROGRESS_NOTE) {
                currentResponse.setDraft(isSwitchChecked(R.id.draft_option_switch));
                currentResponse.setShowOnShiftReport(isSwitchChecked(R.id.shift_report_option_switch));
                currentResponse.setShowOn24HourReport(isSwitchChecked(R.id.all_day_report_option_switch));
            }
            if (item.getType() == QuestionType.ADMINISTRATION_REMINDER) {
                SwitchCompat isReminderOn = adminReminderOption.findViewById(R.id.setup_reminder_switch);
                HourMinutePicker remindPicker = adminReminderOption.findViewById(R.id.hour_minute_picker);
                // Reminder answers are always rebuilt from the switch and the picker, replacing
                // whatever bindResponse gathered. For example, switch on with 45 minutes stores
                // 45, while switch off or 0 minutes stores null.
                currentResponse = new QuestionResponse();
                currentResponse.setValueInteger(isReminderOn.isChecked() && remindPicker.getTotalMinute() > 0 ? remindPicker.getTotalMinute() : null);
            }
            // currentResponse may still be null here if the user has entered nothing.
            item.resetRecord(currentResponse);
        }
        // Runs for every option, so observers of the returned LiveData see each change to the
        // answer.
        itemLiveData.setValue(item);
    }


    /**
     * Rebinds the card to a question and can be called again on the same card. Order matters here.
     * State is cleared first, then the option rows are configured, and the input view is created
     * before setupProgressNoteOptions casts it. Next the saved record reselects a row, and only
     * then does updateVisibility decide which sections show.
     */
    public LiveData<DocumentationItem> loadDocumentation(LifecycleOwner lifecycleOwner, final DocumentationItem question) {
        item = question;
        // Cleared so that the previous question's choice cannot leak into this bind.
        selectedOption = null;
        currentResponse = null;
        itemLiveData.setValue(item);

        questionText.setText(item.getNumberedText());
        // hide the question text when empty
        if (question.getNumberedText() == null || question.getNumberedText().isEmpty()) {
            questionText.setVisibility(GONE);
        } else {
            questionText.setVisibility(VISIBLE);
        }

        DocumentationItem optionsItem = item;
        //add use last record option
        setupUseLastRecordOptionView(optionsItem);

        //add not applicable option
        if (settings.isNotApplicable() && optionsItem.dirty && !optionsItem.required) {
            // Not applicable is offered only when the configuration allows it, the item is marked
            // dirty, and the item is not required.
            setOptionText(notApplicableOption, getContext().getString(R.string.med_pass_supplementary_doc_not_applicable));
            ViewUtils.setClickListener(notApplicableOption, this);
            notApplicableOption.setVisibility(VISIBLE);
        } else {
            notApplicableOption.setVisibility(GONE);
        }

        // add new entry option
        if ((((useLastRecordOption.getVisibility() == GONE) || !(useLastRecordOption.isEnabled())) && (notApplicableOption.getVisibility() == GONE))
                || !settings.isNewValue() || !optionsItem.saved) {
            // New entry is hidden when there is no usable alternative (last recorded is gone or
            // disabled and not applicable is gone), when the configuration forbids new values, or
            // when the item is not saved. For example, a required item with a last value gets a
            // read-only last row and no N/A, so no new-entry radio appears. The load below still
            // selects that hidden row when new values are allowed and the item is saved, so its
            // input stays visible.
            newEntryOption.setVisibility(GONE);
        } else {
            setOptionText(newEntryOption, getContext().getString(R.string.med_pass_supplementary_doc_new_entry));
            ViewUtils.setClickListener(newEntryOption, this);
            newEntryOption.setVisibility(VISIBLE);
        }

        DocumentationItem viewItem = item;
        // Observers from the previous bind are detached before the container is emptied, so the
        // old input view and adapter stop calling back into this card.
        if (inputView != null) {
            inputView.getInputLiveData().removeObserver(inputObserver);
        }
        if (optionAdapter != null) {
            optionAdapter.selectionState.removeObserver(pickListObserver);
        }
        viewItemContainer.removeAllViewsInLayout();
        //add the correct record input view
        if (viewItem.painType.getOptionInputProvider() != null) {
            inputView = viewItem.painType.getOptionInputProvider().createItemView(viewItemContainer);
            inputView.clearErrors();
            inputView.setQuestionItemViewModel(viewItem);
            inputView.getInputLiveData().observe(lifecycleOwner, inputObserver);
            if (viewItem.getType() == QuestionType.AMOUNT_TAKEN && inputView instanceof QuestionTextInputView) {
                ((QuestionTextInputView) inputView).setOnFocusChangedListener(this);
            }
        }

        DocumentationItem pickListItem = item;
        // add the pick list if needed
        if (!item.entry.getOptions().isEmpty()) {
            methodAndPickListLayout.setVisibility(VISIBLE);
            setQuestionPickListHeader(pickListItem.getHeaderText());
            optionAdapter = pickListItem.painType == ControlType.MULTIPLE_SELECT_PICK_LIST ?
                    new MultiSelectAdapter(pickListItem) :
                    new OptionListAdapter(pickListItem);
            optionAdapter.viewType = ControlType.PICK_LIST;
            optionAdapter.selectionListener = this;
            optionAdapter.selectionState.observe(lifecycleOwner, pickListObserver);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            optionsRecyclerView.setLayoutManager(layoutManager);
            optionsRecyclerView.setAdapter(optionAdapter);
        } else {
            methodAndPickListLayout.setVisibility(GONE);
        }

        setupProgressNoteOptions(item);


        setupAdministrationReminder(item);

        QuestionResponse resultRecord = (item).record;

        // The previous choice is restored with the same rules refresh used to mark it:
        // controlled means last recorded, flag U means not applicable, and anything else means new
        // entry if allowed.
        if (resultRecord != null) {
            ViewGroup optionView = null;
            if (resultRecord.isControlled()) {
                optionView = useLastRecordOption;
            } else if (resultRecord.isFlagU()) {
                optionView = notApplicableOption;
            } else if (settings.isNewValue() && item.saved) {
                optionView = newEntryOption;
            }
            if (optionView != null) {
                setSelectedOptionView(optionView);
            }

            // Stored switch values override the defaults set in setupProgressNoteOptions, while
            // null fields leave those defaults in place.
            if (item.getType() == QuestionType.PROGRESS_NOTE) {
                if (resultRecord.getDraft() != null) {
                    findSwitch(R.id.draft_option_switch).setChecked(resultRecord.getDraft());
                }
                if (resultRecord.getShowOnShiftReport() != null) {
                    findSwitch(R.id.shift_report_option_switch).setChecked(resultRecord.getShowOnShiftReport());
                }
                if (resultRecord.getShowOn24HourReport() != null) {
                    findSwitch(R.id.all_day_report_option_switch).setChecked(resultRecord.getShowOn24HourReport());
                }
            }
        } else if (settings.isNewValue() && item.saved) {
            // With no stored record, new entry is preselected when it is allowed, so the input
            // sections open ready for a value.
            setSelectedOptionView(newEntryOption);
        }

        // Must run after the selection is restored, because it depends on selectedOption and
        // overrides the pick-list visibility set above.
        updateVisibility();

        if (item.getType() == QuestionType.AMOUNT_TAKEN) {
            DocumentationItem item = this.item;
            if (item.range != null) {
                // For hidden items the lower bound is shown as 0. For example, a range of 2 to 4
                // on a hidden item reads 0 to 4.
                Double doseFrom = item.hidden ? 0 : item.range.getFrom();
                String units = item.getUnits() == null ? "" : item.getUnits();
                amountHintView.setText(CEApplication.instance.getResources().getString(
                        R.string.med_pass_amount_dose_range,
                        doseFrom,
                        units,
                        item.range.getTo(),
                        units));
                amountHintView.setVisibility(VISIBLE);
            } else if (item.scaleValue != 0) {
                amountHintView.setText(CEApplication.instance.getResources().getString(
                        R.string.med_pass_amount_taken_total_remaining,
                        item.scaleValue,
                        item.getUnits() == null ? "" : item.getUnits()));
                amountHintView.setVisibility(VISIBLE);
            } else {
                amountHintView.setVisibility(GONE);
            }
        } else {
            amountHintView.setVisibility(GONE);
        }

        return itemLiveData;
    }

    /**
     * The input container shows when new value is selected or the key is in the first always-show
     * set. The method and pick-list layout shows when new value is selected and the item has
     * options, or when the key is in the second set. For example, a pick-list question with N/A
     * selected hides both unless its key is one of those listed.
     */
    public final void updateVisibility() {
        boolean isNewValue = selectedOption == DocumentationResponse.NEW_VALUE;
        boolean isPickListItem = !item.entry.getOptions().isEmpty();
        // for these keys the sections stay visible even without a new value
        boolean alwaysShowViewItem = item.getResolvedKey().equals(ResponseKey.AMOUNT_TAKEN.getKey()) || item.getResolvedKey().equals(ResponseKey.PROGRESS_NOTE.getKey())
                || item.getResolvedKey().equals(ResponseKey.BODY_LOCATION.getKey()) || item.getResolvedKey().equals(ResponseKey.LINKED_BEHAVIOR_RECORD.getKey());
        boolean alwaysShowMethodAndPickList = item.getResolvedKey().equals(ResponseKey.RESULT_CODE.getKey()) || item.getResolvedKey().equals(ResponseKey.UNTIL_FINISHED.getKey())
                || item.getResolvedKey().equals(ResponseKey.WAS_BEHAVIOR_OBSERVED.getKey()) || item.getResolvedKey().equals(ResponseKey.EFFECTIVENESS.getKey())
                || item.getResolvedKey().equals(ResponseKey.NO_BEHAVIOR_RESPONSE.getKey());
        viewItemContainer.setVisibility(!isNewValue && !alwaysShowViewItem ? GONE : VISIBLE);
        methodAndPickListLayout.setVisibility((!isNewValue || !isPickListItem) && !alwaysShowMethodAndPickList ? GONE : VISIBLE);
    }

    /**
     * Every option layout must hold a RadioButton with the shared radio_button_option id. Any
     * other view type there makes the cast throw.
     */
    public final void setOptionChecked(View option, boolean isChecked) {
        ((RadioButton) option.findViewById(R.id.radio_button_option)).setChecked(isChecked);
    }

    /**
     * Null option views, missing text views and empty texts are all ignored, leaving the layout's
     * own text in place.
     */
    public final void setOptionText(ViewGroup optionView, String optionText) {
        if (optionView == null) {
            return;
        }
        PccTextView optionTextView = optionView.findViewById(R.id.text_option);
        if (optionTextView != null && ViewUtils.isNotEmpty(optionText)) {
            optionTextView.setText(optionText);
        }
    }

    /**
     * Handles clicks on the three option rows. The order lets both updateVisibility and refresh
     * see the newly set selectedOption.
     */
    @Override
    public void onClick(View view) {
        onSelected();
        setSelectedOptionView(view);
        updateVisibility();
        refresh();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    public void setQuestionPickListHeader(String headerText) {
        pickListHeader.setText(headerText);
        // TextUtils.isEmpty treats null as empty, so a null header hides the label as well.
        pickListHeader.setVisibility(!TextUtils.isEmpty(headerText) ? VISIBLE : GONE);
    }

    public void setRequestErrorObserver(LifecycleOwner lifecycleOwner, LiveData<List<BatchSubResponse>> batchSubResponses) {
        // The observer receives this card, and LiveData keeps it attached for as long as
        // lifecycleOwner is active.
        batchSubResponses.observe(lifecycleOwner, new ErrorMessagesObserver(this));
    }


}
