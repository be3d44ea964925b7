/*
 * Abstract binding for a detail panel of ten text views (name, route, dose, frequency,
 * instructions, start and end date, status, notes, prescriber) and a MedicationDetailItem view
 * model field; putting model values into the views is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.garlania.MedicationDetailItem;

public abstract class DetailPanelBinding extends ViewDataBinding {
    public final PccTextView dose;
    public final PccTextView endDate;
    public final PccTextView frequency;
    public final PccTextView instructions;
    public final PccTextView name;
    public final PccTextView notes;
    public final PccTextView prescriber;
    public final PccTextView route;
    public final PccTextView startDate;
    public final PccTextView status;
    
    /**
     * The constructor does not set this field, so it starts null.
     */
    public MedicationDetailItem viewModel;
    
    /**
     * The parameters mix the ten stored text views with popoverText views, a second route view, a
     * ConstraintLayout, a Guideline and two plain views; only the text views whose names match the
     * fields are kept, and the first three arguments go to ViewDataBinding.
     */
    public DetailPanelBinding(final Object o, final View view, final int n, final PccTextView name, final PccTextView popoverText, final PccTextView route, final PccTextView route2, final ConstraintLayout constraintLayout, final PccTextView dose, final PccTextView popoverText2, final PccTextView frequency, final PccTextView popoverText3, final PccTextView instructions, final PccTextView popoverText4, final PccTextView startDate, final PccTextView popoverText5, final PccTextView endDate, final PccTextView popoverText6, final PccTextView status, final PccTextView popoverText7, final PccTextView notes, final PccTextView popoverText8, final PccTextView prescriber, final PccTextView popoverText9, final Guideline guideline, final View view2, final View view3) {
        super(o, view, n);
        this.name = name;
        this.route = route;
        this.dose = dose;
        this.frequency = frequency;
        this.instructions = instructions;
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.notes = notes;
        this.prescriber = prescriber;
    }
}
