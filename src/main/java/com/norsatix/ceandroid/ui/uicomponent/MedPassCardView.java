/*
 * Shows one medication task as a card in a med-pass list and lets the user answer it with yes, no
 * and clear toggle buttons. setOrderTaskDetail must be called first: it sets orderTask, which
 * nearly every other method reads, and it saves the lifecycle owner that the LiveData setters
 * observe with. setOrderAdministration (or setInitialOrderAdministration) then fills the
 * administration section and the reminder. Changed answers arrive through
 * onSupplementaryAnswersChanged, which refreshes the observation list, recomputes the blood sugar
 * sliding-scale dose and re-runs updateButtonStates. Button state is shared between
 * updateButtonVisibility and updateButtonStates through the buttons' checked and enabled flags and
 * the task's prompt answer.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import filters.batch.BatchSubResponse;
import pe.view.ViewUtils2;
import pe.evnovel.FilterIterator;
import androidx.lifecycle.LifecycleOwner;
import pe.lifecycle.LiveData2;
import androidx.lifecycle.Observer;
import filters.listeners.HasResidentFilter;
import filters.listeners.MedPassClearClickListener;
import filters.listeners.MedPassDataObserver;
import filters.listeners.MedPassNoClickListener;
import filters.listeners.MedPassNoteClickListener;
import filters.listeners.MedPassOrderCallback;
import filters.listeners.MedPassReviewClickListener;
import filters.listeners.MedPassYesClickListener;
import filters.medication.DosageRange;
import filters.medication.DoseQuantity;
import filters.medication.Task2;
import filters.medication.LastRecordedEntry;
import filters.medication.MedicationOrder;
import filters.medication.MedicationSupply;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministration;
import filters.medication.TypedSlidingScale;
import pe.ralvolor.BloodSugarAbbrevPredicate;
import pe.ralvolor.VitalSignOptions;
import pe.ralvolor.ValidNamedChoicePredicate;
import pe.synevia.QuestionType;
import pe.synevia.TaskSchedule;
import pe.torvoza.ResidentManager;
import pe.resources.AppResources;
import app.documentation.QuestionResponse;
import pe.stream.IteratorWrapper;
import pe.stream.Optional;
import pe.calnovan.AppUtils;
import pe.calnovan.DateTimes;
import pe.garlania.ResponseKey;
import pe.garlania.VitalSignType;
import pe.model.FollowUpPolicy;

/**
 * Card component for MedPass list
 *
 */
public class MedPassCardView extends ConstraintLayout {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Lifecycle owner saved by setOrderTaskDetail; every LiveData setter observes with it, so
     * those setters must be called after binding the task.
     */
    public LifecycleOwner taskDetail;
    /**
     * Created only when the task's follow-up status is ALLOWED and otherwise left null;
     * hasAllowedDose counts a null adapter as allowing the dose.
     */
    public VitalSignOptions observationAdapter;
    public MedPassCardView.OnButtonClickedListener onButtonClickedListener;
    public MedPassCardView.OnBarcodeTappedListener onBarcodeTappedListener;
    /**
     * resetSupplementaryAnswer posts the task key here.
     */
    public LiveData2<String> selectedAnswer = new LiveData2<>();
    /** Tells the list that a new answer took this card's refused save off its errors; the adapter swaps it per data set. */
    public LiveData2<Object> filterRemovalLiveData = new LiveData2<>();
    public androidx.lifecycle.Observer<Object> filterRemovalObserver;
    public MedicationTask orderTask;
    public MedicationOrder orderTaskDetail;
    public OrderAdministration orderAdministration;
    /**
     * First required observation of blood sugar type that has a sliding scale; stays null
     * otherwise, and while null the sliding-scale checks in updateButtonStates and
     * setDoseForBloodSugar are skipped.
     */
    public TypedSlidingScale bloodSugarDose;
    /**
     * Set by setDoseForBloodSugar, false until a blood sugar value falls inside one of the scale's
     * ranges; updateButtonStates uses it to gate the yes and no buttons.
     */
    public boolean doseInRange;
    /**
     * Kept apart from orderAdministration so the amount-taken total can still come from this first
     * administration's dose after orderAdministration is replaced.
     */
    public OrderAdministration initialOrderAdministration;

    public ImageView chevronIcon;
    public View verticalStatus;
    public PccTextView title;
    public View controlled;
    public View warning;
    public PccTextView directions;
    public PccTextView adminNotes;
    public PccTextView dispenseCount;

    public ViewGroup requiredObservationsLayout;
    public ViewGroup vitalsLayout;
    public ViewGroup doseLayout;
    public ViewGroup applyRemoveLayout;
    public PccTextView applyRemoveText;
    public ViewGroup effectiveTimeLayout;
    public PccTextView effectiveTime;

    public ViewGroup orderAdmSection;
    public ViewGroup linkedCountLayout;
    public ViewGroup validationErrorLayout;
    public ViewGroup reasonCodeLayout;
    public ViewGroup bodyLocationLayout;
    public PccTextView reasonCodeValue;
    public PccTextView linkedCountValue;
    public PccTextView validationErrorMessage;
    public ViewGroup amountTakenLayout;
    public PccTextView amountTakenTitle;
    public PccTextView amountTakenValue;
    public PccTextView bodyLocationValue;

    public PccTextView calculatedDoseText;
    public RecyclerView observationList;
    public ViewGroup reminderLayout;
    public PccTextView reminderTime;
    public ImageView barcodeImageView;
    public ViewGroup buttonsLayout;
    public MaterialButton yesButton;
    public MaterialButton noButton;
    public MaterialButton clearButton;

    /**
     * Local copy of the last answers applied; onSupplementaryAnswersChanged compares incoming maps
     * against it to skip repeat refreshes, and setOrderTaskDetail seeds the adapter from it.
     */
    public Map<String, QuestionResponse> supplementaryAnswers = new HashMap<>();

    /**
     * Observed only once; later calls to setSupplementaryAnswerLiveData push their value straight
     * to supplementaryObserver.
     */
    public LiveData<Map<String, QuestionResponse>> supplementaryAnswerLiveData;

    public Observer<Map<String, QuestionResponse>> supplementaryObserver = this::onSupplementaryAnswersChanged;

    /**
     * Observed only once, like supplementaryAnswerLiveData; updateButtonStates reads its current
     * value to see whether this task has a secondary response.
     */
    public LiveData2<Map<String, MedicationTask>> secondaryResponseLiveData;

    public Observer<Map<String, MedicationTask>> secondaryObserver = new MedPassOrderCallback(this);

    public MedPassCardView(Context context) {
        this(context, null);
    }

    public MedPassCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout with this view as the attached root, so every findViewById below
     * resolves a child of this card; each click listener is given this card.
     */
    public MedPassCardView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_med_pass_card, this, true);
        chevronIcon = findViewById(R.id.chevron_icon);
        verticalStatus = findViewById(R.id.med_pass_vertical_status);
        title = findViewById(R.id.med_pass_title);
        controlled = findViewById(R.id.med_pass_controlled);
        warning = findViewById(R.id.med_pass_warning);
        directions = findViewById(R.id.med_pass_directions);
        adminNotes = findViewById(R.id.med_pass_admin_notes);
        dispenseCount = findViewById(R.id.med_pass_dispense_count);
        requiredObservationsLayout = findViewById(R.id.med_pass_required_observations_layout);
        vitalsLayout = findViewById(R.id.med_pass_vitals_layout);
        doseLayout = findViewById(R.id.med_pass_dose_layout);
        applyRemoveLayout = findViewById(R.id.med_pass_apply_remove_layout);
        applyRemoveText = findViewById(R.id.med_pass_apply_remove_text);
        effectiveTimeLayout = findViewById(R.id.med_pass_effective_time_layout);
        effectiveTime = findViewById(R.id.med_pass_effective_time);
        orderAdmSection = findViewById(R.id.order_adm_section);
        linkedCountLayout = findViewById(R.id.linked_count_layout);
        validationErrorLayout = findViewById(R.id.validation_error_layout);
        reasonCodeLayout = findViewById(R.id.reason_code_layout);
        bodyLocationLayout = findViewById(R.id.body_location_layout);
        reasonCodeValue = findViewById(R.id.reason_code_value);
        linkedCountValue = findViewById(R.id.linked_count_value);
        validationErrorMessage = findViewById(R.id.validation_error_message);
        amountTakenLayout = findViewById(R.id.amount_taken_layout);
        amountTakenTitle = findViewById(R.id.amount_taken_title);
        amountTakenValue = findViewById(R.id.amount_taken_value);
        bodyLocationValue = findViewById(R.id.body_location_value);

        calculatedDoseText = findViewById(R.id.med_pass_calculated_dose_text);
        observationList = findViewById(R.id.med_pass_observation_list);
        reminderLayout = findViewById(R.id.med_pass_reminder_layout);
        reminderTime = findViewById(R.id.med_pass_reminder_time);
        barcodeImageView = findViewById(R.id.med_pass_bar_code_image_view);
        buttonsLayout = findViewById(R.id.med_pass_buttons);
        yesButton = findViewById(R.id.med_pass_yes_button);
        noButton = findViewById(R.id.med_pass_no_button);
        clearButton = findViewById(R.id.med_pass_clear_button);
        ViewUtils2.setOnClickListener(yesButton, new MedPassYesClickListener(this));
        ViewUtils2.setOnClickListener(noButton, new MedPassNoClickListener(this));
        ViewUtils2.setOnClickListener(clearButton, new MedPassClearClickListener(this));
    }

    /**
     * Sets which answer buttons are enabled and checked. The observation branch runs only when the
     * adapter has items, and it takes one of two paths: a sliding-scale path when the task has a
     * blood sugar scale and a blood sugar reading, and a schedule-based path otherwise. Afterwards
     * a pending secondary response may confirm the administration, and a null prompt answer
     * unchecks all three buttons.
     */
    public final void updateButtonStates() {
        Button changeButtonState = null;
        if (observationAdapter != null && observationAdapter.getItemCount() > 0) {

            boolean allowedDose = hasAllowedDose();
            // first observation matching the blood sugar predicate
            IteratorWrapper<VitalSignOptions.Item> observations = IteratorWrapper.of(observationAdapter.items);
            FilterIterator<VitalSignOptions.Item> bloodSugarIterator = new FilterIterator<>(
                    observations.iterator, BloodSugarAbbrevPredicate.INSTANCE);
            Optional bloodSugarData;
            if (bloodSugarIterator.hasNext()) {
                bloodSugarData = new Optional<>(bloodSugarIterator.next());
            } else {
                bloodSugarData = Optional.EMPTY;
            }
            // Both a sliding scale and a blood sugar observation are needed for the dose-range
            // checks; otherwise the schedule-based branch below runs.
            if (bloodSugarDose != null && bloodSugarData.isPresent()) {
                VitalSignOptions.Item entry = (VitalSignOptions.Item) bloodSugarData.get();
                // A reading containing "--" counts as no reading, so yes is disabled, as handled
                // in the else branch.
                if (entry.value != null && !entry.value.contains("--")) {
                    // An answer given against an older reading is withdrawn. Example:
                    // savedAssessmentResult "120", new reading "180", yes checked: both buttons
                    // are unchecked and the prompt answer becomes null, so the user must answer
                    // again.
                    if ((yesButton.isChecked() || noButton.isChecked())
                            && observationAdapter.savedAssessmentResult != null
                            && !observationAdapter.savedAssessmentResult.equalsIgnoreCase(entry.value)) {
                        yesButton.setChecked(false);
                        noButton.setChecked(false);
                        orderTask.setPromptAnswer(null);
                    }
                    // For a partial administration only "no" can be used, and only if the dose is
                    // allowed and the reading lies in a range.
                    if (orderAdministration != null && OrderAdministration.AdministrationStatus.PARTIAL == orderAdministration
                            .getStatus()) {
                        noButton.setEnabled(allowedDose && doseInRange);
                        yesButton.setEnabled(false);
                    } else if (entry.invalid || !doseInRange) {
                        yesButton.setChecked(false);
                        yesButton.setEnabled(false);
                    } else {
                        if (!allowedDose) {
                            yesButton.setChecked(false);
                        }
                        yesButton.setEnabled(hasAllowedDose());
                    }
                } else {
                    // Without a usable reading "yes" is blocked, and a checked "no" is cleared if
                    // the reading changed since it was given.
                    yesButton.setChecked(false);
                    yesButton.setEnabled(false);
                    if (noButton.isChecked()
                            && observationAdapter.savedAssessmentResult != null
                            && !observationAdapter.savedAssessmentResult.equalsIgnoreCase(entry.value)) {
                        noButton.setChecked(false);
                        orderTask.setPromptAnswer(null);
                    }
                }

                // Remembers this reading so the next call can tell whether it changed.
                observationAdapter.savedAssessmentResult = entry.value;
            } else {
                // Fixed-schedule tasks get one button whose enabled flag follows allowedDose: "no"
                // for a documented partial administration, "yes" otherwise. A button that is not
                // allowed is also unchecked.
                if (orderTask.getSchedule().getType() != TaskSchedule.ScheduleType.PRN &&
                        orderTask.getSchedule().getType() != TaskSchedule.ScheduleType.QSHIFT) {
                    if (orderAdministration != null && orderTask.isDocumented() &&
                            OrderAdministration.AdministrationStatus.PARTIAL == orderAdministration.getStatus()) {
                        if (!allowedDose) {
                            noButton.setChecked(false);
                        }
                        changeButtonState = noButton;
                    } else {
                        if (!allowedDose) {
                            yesButton.setChecked(false);
                        }
                        changeButtonState = yesButton;
                    }
                } else {
                    // PRN and QSHIFT tasks always enable "no"; the variable is then pointed at
                    // "yes" so the line after the branch applies allowedDose to it.
                    changeButtonState = noButton;
                    changeButtonState.setEnabled(true);
                    changeButtonState = yesButton;
                }
                changeButtonState.setEnabled(allowedDose);
            }
        }

        boolean hasUpdate = false;
        // A secondary response for this task key while no button is checked confirms the
        // administration with FALSE. The cast requires the listener to be a
        // MedPassAbstractFragment.
        if (secondaryResponseLiveData != null && secondaryResponseLiveData.getValue() != null
                && secondaryResponseLiveData.getValue().containsKey(orderTask.getTaskKey())
                && !(yesButton.isChecked() || noButton.isChecked() || clearButton.isChecked())) {
            if (onButtonClickedListener != null) {
                ((MedPassAbstractFragment) onButtonClickedListener)
                        .confirmAdministration(null, orderTask, Boolean.FALSE);
            }
            hasUpdate = true;
        }

        // With no pending update and no prompt answer, all three buttons are unchecked so the
        // checked states match the task.
        if (!hasUpdate && orderTask.getPromptAnswer() == null) {
            yesButton.setChecked(false);
            noButton.setChecked(false);
            clearButton.setChecked(false);
        }

    }

    /**
     * Button visibility is refreshed first and depends on orderTask, so setOrderTaskDetail must
     * come first. A null administration hides the reason, amount and linked-count sections.
     */
    public void setOrderAdministration(OrderAdministration orderAdministration) {
        this.orderAdministration = orderAdministration;
        updateButtonVisibility();

        if (this.orderAdministration != null) {
            // The reason section and its amount line appear only when the administration has a
            // result code.
            if (ViewUtils2.isNotEmpty(this.orderAdministration.getResultCode())) {
                setSectionVisible(reasonCodeLayout, true);
                reasonCodeValue.setText(ViewUtils2.getReasonCodeText(orderAdministration));

                Double takenAmount = null;
                Double totalAmount = null;
                boolean skipAmount = false;
                // When response values exist, the amount taken comes from the AMOUNT_TAKEN
                // response. A total is added only when the task has no dose instruction; it is
                // taken from the initial administration's remaining quantity, else its parsed
                // quantity, else the task's dose value. With no dose instruction but a required
                // observation, the amount line is left unchanged.
                if (!orderAdministration.getValuesByCode().isEmpty()) {
                    if (orderTask.hasDoseInstruction() || !orderTask.hasRequiredObservation()) {
                        QuestionResponse amountTaken = orderAdministration.getValuesByCode()
                                .get(ResponseKey.AMOUNT_TAKEN.getKey());
                        takenAmount = amountTaken != null ? amountTaken.getValueDouble() : null;
                        if (!orderTask.hasDoseInstruction()) {
                            if (initialOrderAdministration != null &&
                                    initialOrderAdministration.getDose() != null) {
                                DoseQuantity dose = initialOrderAdministration.getDose();
                                if (dose.getQuantityRemaining() != null) {
                                    totalAmount = dose.getQuantityRemaining();
                                } else if (dose.parseQuantity() != null) {
                                    totalAmount = dose.parseQuantity();
                                }
                            } else {
                                Double doseValue = orderTask.getDoseValue();
                                totalAmount = doseValue;
                            }
                        }
                        amountTakenTitle.setText(getContext().getString(
                                R.string.med_pass_current_taken));
                    } else {
                        skipAmount = true;
                    }
                } else if (orderTask.isDueForAdministration() && orderTask.isDocumented()
                        && orderAdministration.getStatus() == OrderAdministration.AdministrationStatus.PARTIAL &&
                        orderAdministration.getDose() != null) {
                    takenAmount = orderAdministration.getDose().getQuantityTaken();
                    if (!orderTask.hasDoseInstruction()) {
                        totalAmount = orderTask.getDoseValue();
                    }
                    amountTakenTitle.setText(getContext().getString(
                            R.string.med_pass_total_taken));
                }

                // The unit falls back to "" so the format never gets null. Example: taken 1.0,
                // total 2.0, unit "mg" uses the "amount of total" string with 1.0, 2.0 and "mg"; a
                // null total uses the shorter string. This sets the layout directly, not through
                // setSectionVisible, so orderAdmSection is not recomputed here.
                if (!skipAmount) {
                    if (takenAmount != null) {
                        String unit = orderTask.getUnit();
                        if (unit == null) {
                            unit = "";
                        }
                        if (totalAmount != null) {
                            amountTakenValue.setText(getContext().getString(
                                    R.string.med_pass_total_administrated_amount_of_total,
                                    takenAmount, totalAmount, unit));
                        } else {
                            amountTakenValue.setText(getContext().getString(
                                    R.string.med_pass_total_administrated_amount,
                                    takenAmount, unit));
                        }
                        amountTakenLayout.setVisibility(VISIBLE);
                    } else {
                        amountTakenLayout.setVisibility(GONE);
                    }
                }

                // Tapping the section opens the review only when a result code is present.
                ViewUtils2.setOnClickListener(orderAdmSection, new MedPassReviewClickListener(this));
            } else {
                setSectionVisible(reasonCodeLayout, false);
            }
            // The linked count is the number of related service documentation ids in the lookback
            // behavior; without a lookback behavior the text is blanked and the row hidden.
            if (orderAdministration.getLookbackBehavior() != null) {
                setSectionVisible(linkedCountLayout, true);
                linkedCountValue.setText(String.valueOf(
                        orderAdministration.getLookbackBehavior().getRelatedServiceDocumentationIds().size()));
            } else {
                linkedCountValue.setText("");
                setSectionVisible(linkedCountLayout, false);
            }
        } else {
            setSectionVisible(reasonCodeLayout, false);
            setSectionVisible(amountTakenLayout, false);
            setSectionVisible(linkedCountLayout, false);
        }
        // The chevron shows only while the administration section is visible and the answer is
        // unset, NO, or YES but still needing review under ResidentManager's current filter state.
        chevronIcon.setVisibility(
                orderAdmSection.getVisibility() == View.VISIBLE
                        && (orderTask.getPromptAnswer() == null
                        || orderTask.getPromptAnswer() == MedicationTask.PromptAnswer.NO
                        || (orderTask.getPromptAnswer() == MedicationTask.PromptAnswer.YES
                                && orderTask.requiresReview(ResidentManager.INSTANCE.filterState)) ) ?
                        VISIBLE : GONE);

        // Body location needs both ids and resolved sites. One site shows its description; two or
        // more show the "multiple selected" string.
        if (orderAdministration != null &&
                !AppUtils.isNullOrEmpty(orderAdministration.getBodySiteIds()) &&
                orderAdministration.getBodySites() != null) {
            setSectionVisible(bodyLocationLayout, true);

            bodyLocationValue.setText(orderAdministration.getBodySites().size() == 1 ?
                    orderAdministration.getBodySites().get(0).getDescription() :
                    getContext().getString(R.string.med_pass_body_location_multiple_selected));

        } else {
            setSectionVisible(bodyLocationLayout, false);
        }
        updateReminder();
    }

    /**
     * Binds the task and its active order to the views. When follow-up is ALLOWED it also builds a
     * fresh observation adapter. Reminder, buttons and barcode are set last, because those steps
     * read state filled in earlier in this method.
     */
    public void setOrderTaskDetail(LifecycleOwner taskDetail, MedicationTask task) {

        this.taskDetail = taskDetail;
        this.orderTask = task;
        this.orderTaskDetail = task.getActiveOrder();

        // The plain status strip shows only for documented tasks that have neither an effective
        // time nor a reminder.
        verticalStatus.setVisibility(orderTask.isDocumented() && !orderTask.hasEffectiveTime()
                && !orderTask.hasReminder() ? View.VISIBLE : View.GONE);

        title.setText(orderTask.getDisplayName());
        directions.setText(orderTask.getDirections());

        List<MedicationSupply> dispensedSupplies = orderTaskDetail.getDispensedSupplies();
        // The count is written only when there are dispensed supplies and no effective time;
        // otherwise the text is left as it is.
        if (!dispensedSupplies.isEmpty() && !orderTask.hasEffectiveTime()) {
            dispenseCount.setText(String.valueOf(dispensedSupplies.size()));
        }
        controlled
                .setVisibility(orderTaskDetail.getControlledDrug() ? View.VISIBLE : View.GONE);
        warning.setVisibility(orderTaskDetail.getDetectedIssues() != null && !orderTaskDetail.getDetectedIssues().isEmpty() ? View.VISIBLE : View.GONE);

        if (ViewUtils2.isNotEmpty(orderTask.getAdministrativeNotes())) {
            adminNotes.setVisibility(View.VISIBLE);
            adminNotes.setText(orderTask.getAdministrativeNotes());
        } else {
            adminNotes.setVisibility(View.GONE);
        }

        // Alternating-dose tasks show the ordered dose; updateDoseText ignores its arguments for
        // them.
        if (isDoseOrdered()) {
            setGroupVisible(doseLayout, true);
            updateDoseText(null, null, null);
        } else {
            setGroupVisible(doseLayout, false);
        }

        if (orderTask.getFollowUpStatus() == Task2.FollowUpStatus.ALLOWED) {
            List<TypedSlidingScale> requiredObservations = orderTask.getRequiredObservations();
            List<LastRecordedEntry> standardPrompts = orderTask.getSortedStandardPrompts();
            observationAdapter = new VitalSignOptions(
                    getContext());
            observationAdapter.setObservations(requiredObservations, standardPrompts);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            observationList.setLayoutManager(manager);
            observationList.setAdapter(observationAdapter);
            // The vitals group shows only when the adapter has at least one observation or prompt.
            setGroupVisible(vitalsLayout, observationAdapter.getItemCount() > 0);

            // Picks the first blood sugar scale that has a sliding scale. If no dose is ordered,
            // the dose row is shown with the "--" placeholder and the unit until a reading picks a
            // range.
            for (TypedSlidingScale scale : requiredObservations) {
                if (scale.getSlidingScale() != null && VitalSignType.of(
                        scale.getType()) == VitalSignType.BLOOD_SUGAR) {
                    bloodSugarDose = scale;
                    if (!isDoseOrdered()) {
                        setGroupVisible(doseLayout, true);
                        updateDoseText(null, orderTask.getUnit(), null);
                    }
                    break;
                }
            }
            // Only stored answers that pass HasResidentFilter are handed to the new adapter.
            IteratorWrapper<QuestionResponse> answers = IteratorWrapper.of(supplementaryAnswers.values());
            FilterIterator<QuestionResponse> answerIterator = new FilterIterator<>(
                    answers.iterator, HasResidentFilter.INSTANCE);
            ArrayList<QuestionResponse> filteredAnswers = new ArrayList<>();
            while (answerIterator.hasNext()) {
                filteredAnswers.add(answerIterator.next());
            }
            this.observationAdapter.setResponses(filteredAnswers);

        }
        if (orderTask.isApplyTask()) {
            setGroupVisible(applyRemoveLayout, true);
            applyRemoveText.setText(R.string.med_pass_apply);
        } else if (orderTask.isRemoveTask()) {
            setGroupVisible(applyRemoveLayout, true);
            applyRemoveText.setText(R.string.med_pass_remove);
        } else {
            setGroupVisible(applyRemoveLayout, false);
        }

        if (orderTask.hasEffectiveTime()) {
            setGroupVisible(effectiveTimeLayout, true);
            effectiveTime.setText(getContext().getString(R.string.med_pass_card_effective_time,
                    orderTask.getEffectiveTime()));
        }
        // Both calls read fields set above; updateButtonVisibility goes through hasAllowedDose and
        // so needs the adapter built first.
        updateReminder();
        updateButtonVisibility();

        // Renders the laboratory order barcode as CODE_128 across the full screen width at a
        // quarter of that height; for example, a 1080-pixel-wide display gives a 1080×270 bitmap.
        // getContext() must be an Activity for the cast.
        if (orderTask.hasOrderBarcode()) {
            String orderBarcode = orderTask.getLaboratoryOrder().getBarcode();

            try {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                ((Activity) getContext()).getWindowManager().getDefaultDisplay()
                        .getMetrics(displaymetrics);

                final int width = displaymetrics.widthPixels;
                final int height = width / 4;

                BitMatrix bitMatrix;
                // Non-WriterException failures from encode are wrapped so that the single outer
                // catch handles them; on failure the stack trace is printed and the image is not
                // set.
                try {
                   MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                    bitMatrix = multiFormatWriter.encode(orderBarcode,
                            BarcodeFormat.CODE_128, width, height,
                            null);
                } catch (WriterException we) {
                    throw we;
                } catch (Exception iae) {
                    throw new WriterException(iae);
                }

                int bitMatrixWidth = bitMatrix.getWidth();
                int bitMatrixHeight = bitMatrix.getHeight();
                int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

                // Fills the pixels in row-major order (index y * width + x), black for set bits
                // and white otherwise, then copies them into an ARGB_8888 bitmap.
                for (int y = 0; y < bitMatrixHeight; y++) {
                    int offset = y * bitMatrixWidth;

                    for (int x = 0; x < bitMatrixWidth; x++) {
                        pixels[offset + x] = bitMatrix.get(x, y) ?
                                Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth,
                        bitMatrixHeight);
                barcodeImageView.setImageBitmap(bitmap);
                ViewUtils2.setOnClickListener(barcodeImageView, new MedPassNoteClickListener(this, orderBarcode));

                // The separator is hidden when no reminder row sits beside the barcode.
                if (reminderLayout.getVisibility() != VISIBLE) {
                    findViewById(R.id.med_pass_separator_line).setVisibility(GONE);
                }

                PccTextView orderQuestion =  findViewById(R.id.med_pass_admin_questions);
                orderQuestion.setText(getContext().getString(R.string.med_pass_card_admin_question_covid));
                orderQuestion.setVisibility(View.VISIBLE);

            } catch (WriterException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Returns true when there is no adapter or it is empty. Otherwise it returns the result of
     * IteratorWrapper.match with ValidNamedChoicePredicate and 1 over the adapter's items; an
     * empty item list gives false.
     */
    public final boolean hasAllowedDose() {

        return observationAdapter == null || observationAdapter.getItemCount() == 0 || (
                !observationAdapter.items.isEmpty() &&
                        IteratorWrapper.of(observationAdapter.items)
                                .match(ValidNamedChoicePredicate.INSTANCE, 1));
    }

    /**
     * Applies a new answers map from the observed LiveData. A null map, or a task whose follow-up
     * is not ALLOWED, is ignored; in the ALLOWED case setOrderTaskDetail has already built the
     * adapter. A map equal to the stored copy changes nothing, so repeat emissions do not reset
     * the buttons.
     */
    public void onSupplementaryAnswersChanged(
            Map<String, QuestionResponse> remoteResponses) {
        if (remoteResponses != null && orderTask.getFollowUpStatus() == Task2.FollowUpStatus.ALLOWED) {

            boolean updateResponse = !remoteResponses.equals(supplementaryAnswers);

            if (updateResponse) {
                supplementaryAnswers.clear();
                supplementaryAnswers.putAll(remoteResponses);
            }

            if (updateResponse) {
                observationAdapter.clearResponses();
                List<QuestionResponse> updatedAnswers = new ArrayList<>();

                for (Map.Entry<String, QuestionResponse>
                        entry : remoteResponses.entrySet()) {

                    // A null answer is replaced by an empty response so its control type or code
                    // can still be set.
                    QuestionResponse response = entry.getValue() != null
                            ? entry.getValue() : new QuestionResponse();

                    // Keys that map to a known vital sign type get that control type; any other
                    // key is stored as the response code.
                    if (VitalSignType.of(entry.getKey()).getControlType() != QuestionType.UNKNOWN) {
                        response.setControlType(VitalSignType.of(entry.getKey()).getControlType());
                    } else {
                        response.setCode(entry.getKey());
                    }
                    updatedAnswers.add(response);
                    // Each response is checked against the blood sugar sliding scale, which
                    // updates doseInRange before updateButtonStates reads it below.
                    setDoseForBloodSugar(response);
                }
                observationAdapter.setResponses(updatedAnswers);
                updateButtonStates();
            }
        }
    }

    /**
     * Works only when the card's scale and the response are both blood sugar. It resets
     * doseInRange and looks for the first range with from <= value and either no upper bound or to
     * >= value. Example: ranges 0–150, 151–200 and 201–open; a value of 180 picks the second range
     * and shows its dose and directions. With only ranges 0–150 and 151–200, a value of 250 shows
     * the "outside" text. A null value without flag U shows the placeholder; with flag U it falls
     * through to the "outside" text.
     */
    private void setDoseForBloodSugar(QuestionResponse response) {
        if (bloodSugarDose != null && VitalSignType.of(
                bloodSugarDose.getType()).getControlType() == QuestionType.BLOOD_SUGAR
                && response.getControlType() == QuestionType.BLOOD_SUGAR) {
            doseInRange = false;
            Double value = response.getValueDouble();
            if (value != null) {
                for (DosageRange dosage : bloodSugarDose.getSlidingScale().getRanges()) {
                    if (dosage.getFrom() <= value && (dosage.getTo() == null
                            || dosage.getTo() >= value)) {
                        doseInRange = true;
                        updateDoseText(dosage.getDoseToAdminister(), orderTask.getUnit(),
                                dosage.getDirections());
                        break;
                    }
                }

                if (doseInRange) {
                    return;
                }

            } else if (!response.isFlagU()) {
                updateDoseText(null, orderTask.getUnit(), null);
                return;
            }
            setDoseText(getContext().getString(R.string.med_pass_dose_is_outside));
        }
    }

    /**
     * Colours the status strip from the reminder status when there is a reminder, otherwise from
     * the task status. Ordinals 0, 1, 2 and 4 have their own colours; any other ordinal, including
     * 3, falls to grey. The strip is always made visible.
     */
    private void setupVerticalStatus(MedicationTask task) {
        int statusOrdinal = (!task.hasReminder() ? task.getTaskStatus()
                : task.getReminderStatus()).ordinal();

        int colorId;
        switch (statusOrdinal) {
            case 0:
                colorId = R.color.statusOverdue;
                break;
            case 1:
                colorId = R.color.statusDueNow;
                break;
            case 2:
                colorId = R.color.statusDueLater;
                break;
            case 4:
                colorId = R.color.statusDocumented;
                break;
            default:
                colorId = R.color.grey;
                break;
        }

        verticalStatus.setVisibility(View.VISIBLE);
        verticalStatus.setBackgroundColor(AppResources.getColor(getContext(), colorId));
    }

    /**
     * Null becomes empty text.
     */
    public final void setDoseText(String dose) {
        if (dose == null) {
            dose = "";
        }
        calculatedDoseText.setText(dose);
    }

    /**
     * Builds "dose unit, directions", using "--" for an empty dose and leaving out an empty unit
     * or directions, then wraps it in the ordered or calculated format string. Example: "2",
     * "units", "notify" gives "2 units, notify"; null, "mg", null gives "-- mg". For
     * alternating-dose tasks the arguments are replaced by the order's parsed quantity and unit,
     * and the directions are dropped.
     */
    public final void updateDoseText(String dose, String unit, String directions) {
        int format = isDoseOrdered() ? R.string.med_pass_ordered_dose :
                R.string.med_pass_calculated_dose;

        // set ordered dose as a calculated dose
        if (isDoseOrdered()) {
            dose = orderTask.getDoseObject() != null && orderTask.getDoseObject().parseQuantity()
                    != null ? orderTask.getDoseObject().parseQuantity().toString() : null;
            unit = orderTask.getUnit();
            directions = null;
        }

        StringBuilder builder = new StringBuilder();

        builder.append(TextUtils.isEmpty(dose) ? "--" : dose);
        if (!TextUtils.isEmpty(unit)) {
            builder.append(" ");
            builder.append(unit);
        }
        if (!TextUtils.isEmpty(directions)) {
            builder.append(", ");
            builder.append(directions);
        }
        setDoseText(getContext().getString(format,
                builder.toString()));
    }


    /**
     * Hides the whole button row as well as disabling each button.
     */
    public final void disableButtons() {
        clearButton.setEnabled(false);
        noButton.setEnabled(false);
        yesButton.setEnabled(false);
        buttonsLayout.setVisibility(View.GONE);

    }

    /**
     * Hides the validation error, then posts the task key to selectedAnswer.
     */
    public final void resetSupplementaryAnswer() {
        validationErrorLayout.setVisibility(View.GONE);
        selectedAnswer.setValue(orderTask.getTaskKey());
    }

    public void setOnButtonClickedListener(
            MedPassCardView.OnButtonClickedListener listener) {
        onButtonClickedListener = listener;
    }

    public void setOnBarcodeTappedListener(
            MedPassCardView.OnBarcodeTappedListener listener) {
        onBarcodeTappedListener = listener;
    }

    /**
     * Sets one group's visibility, then shows the shared container only while at least one of its
     * four groups is visible.
     */
    public final void setGroupVisible(ViewGroup group, boolean isVisible) {
        group.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        boolean isGroupVisible = vitalsLayout.getVisibility() == VISIBLE ||
                doseLayout.getVisibility() == VISIBLE ||
                applyRemoveLayout.getVisibility() == VISIBLE ||
                effectiveTimeLayout.getVisibility() == VISIBLE;

        requiredObservationsLayout.setVisibility(isGroupVisible
                ? View.VISIBLE : View.GONE);
    }

    /**
     * While the validation error is visible, calls are ignored entirely; otherwise the
     * administration section is shown only if at least one of its four rows is visible.
     */
    public final void setSectionVisible(ViewGroup group, boolean isVisible) {
        if (validationErrorLayout.getVisibility() != VISIBLE) {
            group.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            boolean isSectionVisible = reasonCodeLayout.getVisibility() == VISIBLE ||
                    amountTakenLayout.getVisibility() == VISIBLE ||
                    linkedCountLayout.getVisibility() == VISIBLE ||
                    bodyLocationLayout.getVisibility() == VISIBLE;

            orderAdmSection.setVisibility(isSectionVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The reminder row needs both a reminder on the task and an administration.
     */
    public final void updateReminder() {
        if (orderTask.hasReminder() && orderAdministration != null) {
            reminderLayout.setVisibility(View.VISIBLE);
            reminderTime.setText(orderTask.getReminderTime()
                    .format(DateTimes.timeFormat));
        } else {
            reminderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the answer buttons are shown and enabled. Tasks with an effective time, or
     * whose follow-up is NOT_ALLOWED, get every button disabled. PRN or QSHIFT tasks, and tasks
     * without a scheduled time, show both buttons with "yes" following allowedDose. SCHEDULED,
     * TIME_RANGE and ONE_TIME tasks depend on the administration: YES disables all buttons, a
     * documented PARTIAL allows only "no", and NO re-enables both. A null administration, or any
     * other schedule type, leaves the buttons as they were.
     */
    public final void updateButtonVisibility() {
        boolean allowedDose = hasAllowedDose();
        if (!orderTask.hasEffectiveTime()
                && orderTask.getFollowUpStatus() != Task2.FollowUpStatus.NOT_ALLOWED) {
            if (orderTask.getScheduledTime() != null
                    && orderTask.getSchedule().getType() != TaskSchedule.ScheduleType.PRN
                    && orderTask.getSchedule().getType() != TaskSchedule.ScheduleType.QSHIFT) {
                if (orderTask.getSchedule().getType() == TaskSchedule.ScheduleType.SCHEDULED
                        || orderTask.getSchedule().getType() == TaskSchedule.ScheduleType.TIME_RANGE
                        || orderTask.getSchedule().getType() == TaskSchedule.ScheduleType.ONE_TIME) {
                    if (orderAdministration != null) {
                        if (orderAdministration.getStatus() != OrderAdministration.AdministrationStatus.NO) {
                            if (orderAdministration.getStatus() == OrderAdministration.AdministrationStatus.YES) {
                                disableButtons();
                            } else if (orderTask.isDocumented()
                                    && orderAdministration.getStatus() == OrderAdministration.AdministrationStatus.PARTIAL) {
                                buttonsLayout.setVisibility(View.VISIBLE);
                                noButton.setEnabled(allowedDose);
                                yesButton.setEnabled(false);
                            }
                        } else {
                            buttonsLayout.setVisibility(View.VISIBLE);
                            noButton.setEnabled(true);
                            yesButton.setEnabled(allowedDose);
                        }
                    }
                }
            } else {
                buttonsLayout.setVisibility(View.VISIBLE);
                noButton.setEnabled(true);
                yesButton.setEnabled(allowedDose);
            }
        } else {
            disableButtons();
        }

        // "Clear" is offered only when the task has a reminder and an administration exists.
        if (orderTask.hasReminder() && orderAdministration != null) {
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setEnabled(true);
        } else {
            clearButton.setVisibility(View.GONE);
            clearButton.setEnabled(false);
        }

        // Checked states are copied from the prompt answer before updateButtonStates refines them;
        // this is skipped while the row is hidden.
        if (buttonsLayout.getVisibility() == View.VISIBLE) {
            yesButton.setChecked(MedicationTask.PromptAnswer.YES == orderTask.getPromptAnswer());
            noButton.setChecked(MedicationTask.PromptAnswer.NO == orderTask.getPromptAnswer());
            clearButton.setChecked(MedicationTask.PromptAnswer.CLEAR == orderTask.getPromptAnswer());
            updateButtonStates();
        }
    }

    /**
     * Null-safe both for an unbound card and for a null Boolean from isAlternatingDoseTask.
     */
    public boolean isDoseOrdered() {
        return (orderTask != null) &&
                Boolean.TRUE.equals(orderTask.isAlternatingDoseTask());
    }

    /**
     * Observes request errors through MedPassDataObserver; taskDetail must already be set.
     */
    public void setRequestErrorLiveData(
            LiveData<List<BatchSubResponse>> liveData) {
        liveData.observe(taskDetail, new MedPassDataObserver(this));

    }

    /**
     * The first LiveData is kept and observed. Later calls deliver the new LiveData's current
     * value once to the existing observer, without observing the new LiveData.
     */
    public void setSecondaryResponseLiveData(LiveData2<Map<String, MedicationTask>> liveData) {
        if (secondaryResponseLiveData == null) {
            this.secondaryResponseLiveData = liveData;
            this.secondaryResponseLiveData.observe(taskDetail, secondaryObserver);
        } else {
            secondaryObserver.onChanged(liveData.getValue());
        }
    }

    public void setSupplementaryAnswerLiveData(LiveData<Map<String, QuestionResponse>> liveData) {
        if (supplementaryAnswerLiveData == null) {
            this.supplementaryAnswerLiveData = liveData;
            this.supplementaryAnswerLiveData.observe(taskDetail, supplementaryObserver);
        } else {
            supplementaryObserver.onChanged(liveData.getValue());
        }
    }

    /**
     * Stored before setOrderAdministration runs, so the amount-taken total can read it.
     */
    public void setInitialOrderAdministration(OrderAdministration initialOrderAdministration) {
        this.initialOrderAdministration = initialOrderAdministration;
        setOrderAdministration(initialOrderAdministration);
    }

    /**
     * Passing true hides the barcode, reminder, vitals, dispense count, administration section,
     * buttons and expand chevron. Passing false shows all of them, whatever state the earlier
     * binding left.
     */
    public void setShowTitleDescriptionOnly(boolean visibility) {
        setupVerticalStatus(orderTask);
        barcodeImageView.setVisibility(visibility ? GONE : VISIBLE);
        reminderLayout.setVisibility(visibility ? GONE : VISIBLE);
        vitalsLayout.setVisibility(visibility ? GONE : VISIBLE);
        dispenseCount.setVisibility(visibility ? GONE : VISIBLE);
        orderAdmSection.setVisibility(visibility ? GONE : VISIBLE);
        buttonsLayout.setVisibility(visibility ? GONE : VISIBLE);
        requiredObservationsLayout.setVisibility(visibility ? GONE : VISIBLE);
        findViewById(R.id.expand_chevron).setVisibility(visibility ? GONE : VISIBLE);
    }

    /**
     * Medication Card listener
     *
     */
    public interface OnButtonClickedListener {
    }

    /**
     * Barcode listener
     *
     */
    public interface OnBarcodeTappedListener {
        /**
         * Receives the task together with the barcode string that was encoded on the card.
         */
        void onBarcodeTapped(MedicationTask task, String orderBarcode);
    }
}
