/*
 * Shows one medication followup task as a card. The constructor inflates the layout and binds
 * every child view. setOrderTaskDetail stores the task and its active order, fills the text,
 * indicators and vitals list, installs the click listeners and renders the task's barcode.
 * setOrderAdministration then fills the reason or effectiveness section and the amount taken; when
 * an administration with a result code is passed it reads orderTask, so setOrderTaskDetail must
 * have run first. Supplementary answers reach the card through supplementaryObserver, which
 * setSupplementaryAnswerLiveData registers and setOrderTaskDetail also calls directly.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import pe.meldeto.FollowupCardAdapter;
import pe.evnovel.FilterIterator;
import filters.medication.MedicationOrder;
import filters.medication.MedicationSupply;
import filters.medication.MedicationTask;
import filters.medication.ObservationFollowUp;
import filters.medication.OrderAdministration;
import pe.ralvolor.VitalSignOptions;
import app.documentation.QuestionResponse;
import pe.garlania.ResponseKey;
import pe.stream.IteratorWrapper;
import filters.listeners.FollowupActionClickListener;
import filters.listeners.FollowupCheckClickListener;
import filters.listeners.FollowupNoteClickListener;
import filters.listeners.PainLevelCallback;
import filters.listeners.PainLevelFilter;
import pe.view.ViewUtils2;

/**
 * Composite view used to display the details of a medication followup/monitoring order.
 */
public class FollowupCardView extends ConstraintLayout {

    public enum CheckState {
        CHECKED,
        UNCHECKED,
        PREVIEW
    }

    /**
     * Used as the zero threshold: the vitals section shows only when the observation adapter has
     * more items than this.
     */
    public static final int defaultIndex = 0;

    /**
     * Receives the supplementary answer map from the LiveData below, and is also called directly
     * with its current value on each setOrderTaskDetail.
     */
    public Observer<Map<String, QuestionResponse>> supplementaryObserver = new PainLevelCallback(this);

    /**
     * Null until setSupplementaryAnswerLiveData is called; setOrderTaskDetail checks for null
     * before reading it.
     */
    public LiveData<Map<String, QuestionResponse>> supplementaryAnswers;
    /**
     * Both task fields are set together by setOrderTaskDetail; taskInfo is the active order of
     * orderTask.
     */
    public MedicationOrder taskInfo;
    public MedicationTask orderTask;
    public MedPassCardView.OnBarcodeTappedListener barcodeTapListener;

    /**
     * Set on each setOrderAdministration call, even when null; a non-null adminOrder takes
     * priority over administration when the section is filled.
     */
    public OrderAdministration administration;
    public ObservationFollowUp adminOrder;

    public View verticalStatus;
    public PccTextView title;
    public PccTextView adminNotes;
    public View controlledIndicator;
    public View warningView;
    public PccTextView directionsText;
    public PccTextView dispenseCount;
    public ImageView barcodeImage;
    public ViewGroup requiredObservationsLayout;
    public ViewGroup vitalsLayout;
    public ViewGroup orderAdmSection;
    public ViewGroup orderAdmValueLayout;
    public PccTextView orderAdmTitle;
    public PccTextView orderAdmValue;
    public ViewGroup amountTakenLayout;
    public PccTextView amountTakenValue;
    public RecyclerView observationList;

    public VitalSignOptions observationAdapter;
    /** The pain level answer, kept apart from the other vital signs (filled by supplementaryObserver). */
    public VitalSignOptions painLevelAdapter = new VitalSignOptions();
    public MaterialButton followupButton;

    public FollowupCardView(Context context) {
        this(context, null);
    }

    public FollowupCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here with null attributes and style 0. The layout is
     * inflated with attachToRoot set to true, so the findViewById calls that follow resolve the
     * inflated children.
     */
    public FollowupCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_followup_card, this, true);
        verticalStatus = findViewById(R.id.followup_vertical_status);
        title = findViewById(R.id.followup_title);
        adminNotes = findViewById(R.id.followup_admin_notes);
        controlledIndicator = findViewById(R.id.followup_controlled);
        warningView = findViewById(R.id.followup_warning);
        directionsText = findViewById(R.id.followup_directions);
        dispenseCount = findViewById(R.id.followup_dispense_count);
        barcodeImage = findViewById(R.id.med_pass_bar_code_image_view);
        requiredObservationsLayout = findViewById(R.id.followup_required_observations_layout);
        vitalsLayout = findViewById(R.id.followup_vitals_layout);
        orderAdmSection = findViewById(R.id.order_adm_section);
        orderAdmValueLayout = findViewById(R.id.order_adm_value_layout);
        orderAdmTitle = findViewById(R.id.order_adm_title);
        orderAdmValue = findViewById(R.id.order_adm_value);
        amountTakenLayout = findViewById(R.id.amount_taken_layout);
        amountTakenValue = findViewById(R.id.amount_taken_value);
        observationList = findViewById(R.id.followup_observation_list);
        followupButton = findViewById(R.id.followup_button);
    }

    /**
     * sets the administration (or the prn order) of the followup task if it exists, else sets the layout to GONE
     */
    public void setOrderAdministration(OrderAdministration administration, ObservationFollowUp adminOrder) {

        this.administration = administration;
        this.adminOrder = adminOrder;

        // If both arguments are non-null, this branch wins: the effectiveness result is shown and
        // the amount-taken row is hidden.
        if (adminOrder != null) {
            setGroupVisible(orderAdmValueLayout, true);
            orderAdmTitle.setText(R.string.prn_followup_card_effectiveness);
            orderAdmValue.setText(this.adminOrder.getFollowUpResult().getStringResId());
            amountTakenLayout.setVisibility(View.GONE);
        } else if (administration != null && ViewUtils2.isNotEmpty(administration.getResultCode())) {
            setGroupVisible(orderAdmValueLayout, true);
            orderAdmTitle.setText(R.string.med_pass_reason);
            orderAdmValue.setText(ViewUtils2.getReasonText(this.administration));

            Double overall = null;
            Double total;
            if (!this.administration.getValuesByCode().isEmpty()) {
                // adminOrder is always null in this branch, so the button ends unchecked.
                // amountTakenLayout is hidden.
                if (!orderTask.hasDoseInstruction() && orderTask.isAmountNotTracked()) {
                    amountTakenLayout.setVisibility(View.GONE);
                    followupButton.setChecked(adminOrder != null);
                    return;
                }
                // try getting the dose amount given from the observation
                QuestionResponse totalAdministeredResponse = this.administration.getValuesByCode().get(ResponseKey.AMOUNT_TAKEN.getKey());
                // When the AMOUNT_TAKEN key is absent, total stays null and the amount-taken row
                // is hidden further down.
                if (totalAdministeredResponse != null) {
                    total = totalAdministeredResponse.getNumericValue();
                } else {
                    total = null;
                }
            } else if ((orderTask.hasDoseInstruction() || orderTask.hasDoseQuantity()) &&
                    this.administration.getStatus() == OrderAdministration.AdministrationStatus.PARTIAL &&
                    this.administration.getDose() != null) {
                // With no recorded values, a PARTIAL administration that has a dose and a dose
                // instruction or quantity reports the dose amount as the total.
                total = this.administration.getDose().getAmount();
            } else {
                total = null;
            }
            if (total != null) {
                // With a dose instruction, the denominator is the top of the dose range; otherwise
                // it is the dose amount, if there is a dose object. For example, total 2.0 and a
                // range ending at 4.0 format as 2.0 of 4.0 plus the task's dose text.
                if (orderTask.hasDoseInstruction()) {
                    overall = orderTask.getDoseObject().getRange().getTo();
                } else if (orderTask.getDoseObject() != null) {
                    overall = orderTask.getDoseObject().getAmount();
                }
                if (overall != null) {
                    amountTakenValue.setText(getContext().getString(R.string.med_pass_total_administrated_amount_of_total, total, overall, orderTask.getDoseText()));
                } else {
                    // When no denominator is found, only the total is shown, with the dose unit or
                    // an empty string if there is no dose object or no unit.
                    String totalUnit;
                    if (orderTask.getDoseObject() == null || (totalUnit = orderTask.getDoseObject().getUnit()) == null) {
                        totalUnit = "";
                    }
                    amountTakenValue.setText(getContext().getString(R.string.med_pass_total_administrated_amount, total, totalUnit));
                }
                amountTakenLayout.setVisibility(View.VISIBLE);

            } else {
                amountTakenLayout.setVisibility(View.GONE);
            }
        } else {
            // setGroupVisible also hides orderAdmSection, because the value layout is now GONE.
            setGroupVisible(orderAdmValueLayout, false);
        }

        // The button is checked exactly when an effectiveness followup exists.
        followupButton.setChecked(adminOrder != null);

    }

    /**
     * set followup order details (vital, required observation ...etc) to view
     *
     * @param followupListener to notify when check button pressed
     */
    public void setOrderTaskDetail(MedicationTask task, FollowupCardAdapter.FollowupListener followupListener) {

        // These are stored before anything else, because setOrderAdministration and the click
        // listeners read them later.
        this.orderTask = task;
        this.taskInfo = task.getActiveOrder();

        verticalStatus.setVisibility(orderTask.isDocumented() ? View.VISIBLE : View.GONE);
        title.setText(orderTask.getDisplayName());
        directionsText.setText(orderTask.getDirections());

        List<MedicationSupply> dispenseList = taskInfo.getDispensedSupplies();
        // The count is the number of dispensed supplies. When the list is empty or the task hides
        // the count, the text view is left unchanged.
        if (!dispenseList.isEmpty() && !orderTask.hidesDispenseCount()) {
            dispenseCount.setText(String.valueOf(dispenseList.size()));
        }

        controlledIndicator.setVisibility(taskInfo.getControlledDrug() ? View.VISIBLE : View.GONE);
        // The warning shows only when the detected-issues list is non-null and has at least one
        // entry.
        warningView.setVisibility(taskInfo.getDetectedIssues() != null && !taskInfo.getDetectedIssues().isEmpty() ? View.VISIBLE : View.GONE);

        // show notes if it exists
        if (ViewUtils2.isNotEmpty(orderTask.getAdministrativeNotes())) {
            adminNotes.setVisibility(View.VISIBLE);
            adminNotes.setText(orderTask.getAdministrativeNotes());
        } else {
            adminNotes.setVisibility(View.GONE);
        }

        // show vital signs
        observationAdapter = new VitalSignOptions(getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        observationList.setLayoutManager(linearLayoutManager);
        observationList.setAdapter(observationAdapter);

        // exclude pain level from the regular required observations
        IteratorWrapper requiredObservations = IteratorWrapper.of(orderTask.getRequiredObservations());
        // Only observations that pass PainLevelFilter are copied into regularVitals, so the pain
        // level stays out of the main vitals list.
        FilterIterator filterIterator = new FilterIterator<>(requiredObservations.iterator, PainLevelFilter.INSTANCE);
        ArrayList regularVitals = new ArrayList<>();
        while (filterIterator.hasNext()) {
            regularVitals.add(filterIterator.next());
        }
        // The second list passed to the adapter is always empty here.
        observationAdapter.setObservations(regularVitals, Collections.emptyList());

        vitalsLayout.setVisibility(observationAdapter.getItemCount() > defaultIndex ? VISIBLE : GONE);

        // The outer observations section simply follows the vitals section, so both show or hide
        // together.
        requiredObservationsLayout.setVisibility(vitalsLayout.getVisibility() == VISIBLE ? VISIBLE : GONE);

        // Pushes the latest answers straight to the observer, so a card bound after the answers
        // arrived still shows them without waiting for a new LiveData value.
        if (supplementaryAnswers != null && supplementaryAnswers.getValue() != null) {
            supplementaryObserver.onChanged(supplementaryAnswers.getValue());
        }
        // The listeners are re-installed on every bind, so they always point at the latest
        // followupListener.
        setOnFollowupCheckedListener(followupListener);

        // show barcode if it exists
        if (orderTask.hasOrderBarcode()) {
            String barCodeText = orderTask.getLaboratoryOrder().getBarcode();
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The requested barcode is screen-wide and a quarter as tall; for example, a
                // 1080-pixel-wide screen gives 1080 by 270.
                int barcodeWidth = displayMetrics.widthPixels;
                int barcodeHeight = displayMetrics.widthPixels / 4;
                BarcodeFormat barCodeFormat = BarcodeFormat.CODE_128;

                BitMatrix bitMatrix;
                // Every encoding failure ends as a WriterException, so the outer catch logs it and
                // the image is not set on this bind.
                try {
                    bitMatrix = new MultiFormatWriter().encode(barCodeText, barCodeFormat, barcodeWidth, barcodeHeight, null);
                } catch (WriterException e) {
                    throw e;
                } catch (Exception e) {
                    // report any other encoding failure as a WriterException
                    throw new WriterException(e);
                }
                int bitMatrixWidth = bitMatrix.getWidth();
                int bitMatrixHeight = bitMatrix.getHeight();
                // The pixels are stored row by row: row y starts at y times the matrix width, and
                // the same width is passed as the stride to setPixels.
                int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
                for (int y = 0; y < bitMatrixHeight; y++) {
                    int offset = y * bitMatrixWidth;
                    for (int x = 0; x < bitMatrixWidth; x++) {
                        // Set modules become opaque black (ARGB 0xFF000000) and clear modules
                        // become opaque white (ARGB 0xFFFFFFFF).
                        pixels[offset + x] = bitMatrix.get(x, y) ? -16777216 : -1;
                    }
                }

                Bitmap barCodeBitMap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
                barCodeBitMap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);

                barcodeImage.setImageBitmap(barCodeBitMap);
                // A tap on the barcode image goes to a FollowupNoteClickListener, which is given
                // this card and the barcode text.
                ViewUtils2.setClickListener(barcodeImage, new FollowupNoteClickListener(this, barCodeText));

            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The check button and the reason or effectiveness section each get their own listener, and
     * both forward to the same followupListener.
     */
    private void setOnFollowupCheckedListener(FollowupCardAdapter.FollowupListener followupListener) {

        ViewUtils2.setClickListener(followupButton, new FollowupCheckClickListener(this, followupListener));

        ViewUtils2.setClickListener(orderAdmSection, new FollowupActionClickListener(this, followupListener));
    }

    /**
     * Whichever group is passed, orderAdmSection is then made to follow orderAdmValueLayout, so
     * the section shows only while its value layout is visible.
     */
    public final void setGroupVisible(ViewGroup viewGroup, boolean isVisible) {
        viewGroup.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        orderAdmSection.setVisibility(orderAdmValueLayout.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    public void setOnBarcodeTappedListener(MedPassCardView.OnBarcodeTappedListener onBarcodeTappedListener) {
        this.barcodeTapListener = onBarcodeTappedListener;
    }

    /**
     * The observer is detached from the previous LiveData first, so the card never follows two
     * answer sources at once. The answers argument must not be null, and the observer is tied to
     * the owner's lifecycle.
     */
    public void setSupplementaryAnswerLiveData(LifecycleOwner owner, LiveData<Map<String, QuestionResponse>> answers) {
        if (this.supplementaryAnswers != null) {
            this.supplementaryAnswers.removeObserver(this.supplementaryObserver);
        }
        this.supplementaryAnswers = answers;
        this.supplementaryAnswers.observe(owner, this.supplementaryObserver);
    }
}
