/*
 * Holds the view references of a data-bound allergy detail layout so that subclasses can fill in
 * the value texts from the bound item. The ViewDataBinding parent receives the binding component,
 * the root view and the count of observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.garlania.MedicationDetailItem;

/**
 * The allergy detail card: each value text comes with its title; the titles, the dates container,
 * the guideline and the two dividers are only laid out. mViewModel is the bound item.
 */
public abstract class AllergyDetailBindingBase extends ViewDataBinding {
    public final PccTextView allergen;
    public final PccTextView acknowledgedBy;
    public final PccTextView onsetDate;
    public final PccTextView reactionNote;
    public final PccTextView reactionSubType;
    public final PccTextView reactionType;
    public final PccTextView resolvedDate;
    public final PccTextView severity;
    public final PccTextView source;
    public final PccTextView type;
    /**
     * This constructor leaves it null.
     */
    public MedicationDetailItem mViewModel;

    /**
     * Takes every view of the layout but keeps only the ten value texts. The title views, dates
     * container, guideline and dividers are accepted and dropped, so no field of this class
     * exposes them.
     */
    public AllergyDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            PccTextView allergen, PccTextView allergenTitle, PccTextView acknowledgedBy,
            PccTextView acknowledgedByTitle, ConstraintLayout datesContainer, PccTextView onsetDate,
            PccTextView onsetDateTitle, PccTextView reactionNote, PccTextView reactionNoteTitle,
            PccTextView reactionSubType, PccTextView reactionSubTitle, PccTextView reactionType,
            PccTextView reactionTypeTitle, PccTextView resolvedDate, PccTextView resolvedDateTitle,
            PccTextView severity, PccTextView severityTitle, PccTextView source, PccTextView sourceTitle,
            PccTextView type, PccTextView typeTitle, Guideline guideline, View sectionOneDivider,
            View sectionTwoDivider) {
        // The ViewDataBinding part must be built first; localFieldCount sets how many observable
        // local fields the binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.allergen = allergen;
        this.acknowledgedBy = acknowledgedBy;
        this.onsetDate = onsetDate;
        this.reactionNote = reactionNote;
        this.reactionSubType = reactionSubType;
        this.reactionType = reactionType;
        this.resolvedDate = resolvedDate;
        this.severity = severity;
        this.source = source;
        this.type = type;
    }
}
