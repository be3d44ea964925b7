/*
 * Holds the check box and title view of a check box list row, plus the AnswerOption whose checked
 * state and description CheckBoxItemBinding writes into them on each rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.synevia.AnswerOption;

public abstract class CheckBoxItemBaseBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    /**
     * Set it through setVariable in the subclass, which also marks it dirty; a direct assignment
     * triggers no rebind.
     */
    public AnswerOption checkableItem;
    public final PccTextView titleText;
    
    public CheckBoxItemBaseBinding(final Object o, final View view, final int n, final CheckBox checkBox, final PccTextView titleText) {
        super(o, view, n);
        this.checkBox = checkBox;
        this.titleText = titleText;
    }
}
