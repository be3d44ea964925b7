/*
 * Holds the separator, title and status text views of a medication pass row with the
 * MedicationAlert that MedPassItemBinding shows in them: the alert's detail goes to the title and
 * its category label to the status text.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import filters.medication.MedicationAlert;

public abstract class MedPassItemBaseBinding extends ViewDataBinding {
    public MedicationAlert statusItem;
    public final View separatorLine;
    public final PccTextView statusText;
    public final PccTextView titleText;
    public MedPassItemBaseBinding(final Object o, final View view, final int n, final View separatorLine, final PccTextView titleText, final PccTextView statusText) {
        super(o, view, n);
        this.separatorLine = separatorLine;
        this.titleText = titleText;
        this.statusText = statusText;
    }
}
