/*
 * Fills a card from a MedicationTask. The constructor inflates view_prn_intermediate_card and
 * looks up its child views. setOrderTaskDetail then writes the task's name, its directions or a
 * follow-up notice, the dispensed-supply count, the last administration date, the controlled and
 * warning badges, and a colored status bar. The task's active order, kept in prnInfo, supplies the
 * supplies, the date and the badge flags. Until setOrderTaskDetail is called, the views keep the
 * layout's content.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import java.util.List;

import pe.stream.IteratorWrapper;
import pe.calnovan.DateTimes;
import androidx.core.content.ContextCompat;
import filters.medication.MedicationOrder;
import filters.medication.MedicationSupply;
import filters.medication.MedicationTask;
import filters.medication.Task2;

public class PrnIntermediateCardView extends ConstraintLayout {

    public MedicationTask orderTask;
    public MedicationOrder prnInfo;

    public View verticalStatusView;
    public PccTextView titleView;
    public View controlledView;
    public View warningView;
    public PccTextView directionsView;
    public PccTextView dispenseCountView;
    public PccTextView lastAdminDateView;

    public PrnIntermediateCardView(Context context) {
        this(context, null);
    }

    public PrnIntermediateCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrnIntermediateCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_prn_intermediate_card, this, true);

        verticalStatusView = findViewById(R.id.prn_inter_vertical_status);
        titleView = findViewById(R.id.prn_inter_title);
        controlledView = findViewById(R.id.prn_inter_controlled);
        warningView = findViewById(R.id.prn_inter_warning);
        directionsView = findViewById(R.id.prn_inter_directions);
        dispenseCountView = findViewById(R.id.prn_inter_dispense_count);
        lastAdminDateView = findViewById(R.id.prn_inter_last_adm_date);
    }

    /**
     * orderDetail and its active order must be non-null, since both are dereferenced without
     * checks.
     */
    public void setOrderTaskDetail(MedicationTask orderDetail) {
        this.orderTask = orderDetail;
        this.prnInfo = orderDetail.getActiveOrder();
        titleView.setText(this.orderTask.getDisplayName());

        /** Set followup required state */
        if (this.orderTask.getState() == Task2.State.PENDING_FOLLOW_UP) {
            // A pending follow-up replaces the directions with a fixed notice and clears the
            // count, whatever supplies exist.
            directionsView.setText(R.string.prn_intermediate_card_followup_required);
            dispenseCountView.setText("");
        } else {
            /** Set the supply directions info */
            List<MedicationSupply> dispensedSupplies = IteratorWrapper.of(prnInfo.getDispensedSupplies())
                    .sorted(MedicationSupply.supplyIdComparator)
                    .toList();

            // Example: no supplies shows the task's directions and an empty count; one supply
            // shows 1 and that supply's directions; three supplies show 3 and the
            // multiple-supplies message.
            if (dispensedSupplies.isEmpty()) {
                directionsView.setText(this.orderTask.getDirections());
                dispenseCountView.setText("");
            } else {
                dispenseCountView.setText(String.valueOf(dispensedSupplies.size()));
                // This is the first entry after sorting by supplyIdComparator, and its directions
                // are used only when it is the only supply.
                MedicationSupply mostRecentSupply = dispensedSupplies.get(0);

                if (dispensedSupplies.size() != 1) {
                    directionsView.setText(R.string.med_pass_multiple_dispensed_supplies);
                } else {
                    directionsView.setText(mostRecentSupply.getDirections());
                }
            }
        }

        /** Set the last administration date info */
        if (prnInfo.getLastAdministrationDate() != null) {
            // The date uses the shared date-time formatter; a null date shows a fixed string
            // instead.
            lastAdminDateView.setText(prnInfo.getLastAdministrationDate().format(DateTimes.dateTimeFormat.formatter()));
        } else {
            lastAdminDateView.setText(getContext().getString(R.string.prn_intermediate_card_last_adm_null));
        }

        /** Update supply info & associations */
        controlledView.setVisibility(prnInfo.getControlledDrug() ? VISIBLE : GONE);
        // A null issue list and an empty one both hide the warning.
        warningView.setVisibility(prnInfo.getDetectedIssues() == null || prnInfo.getDetectedIssues().isEmpty() ? GONE : VISIBLE);

        boolean showStatus = true;
        // These defaults hold when the task is pending follow-up, so the bar is then shown in the
        // due-now color.
        int statusColor = R.color.statusDueNow;

        // a pending follow-up keeps the default color; otherwise the due status picks it
        if (this.orderTask.getState() != Task2.State.PENDING_FOLLOW_UP) {
            // The status ordinal picks the bar color: 0 gives the overdue color, 1 keeps due-now,
            // 4 gives the documented color, and any other ordinal hides the bar. Reordering the
            // status enum's constants would change this mapping.
            switch (this.orderTask.getTaskStatus().ordinal()) {
                case 0:
                    statusColor = R.color.statusOverdue;
                    break;
                case 1:
                    break;
                case 4:
                    statusColor = R.color.statusDocumented;
                    break;
                default:
                    showStatus = false;
                    break;
            }
        }

        if (showStatus) {
            verticalStatusView.setVisibility(VISIBLE);
            verticalStatusView.setBackgroundColor(ContextCompat.getColor(getContext(), statusColor));
        } else {
            verticalStatusView.setVisibility(GONE);
        }
    }
}
