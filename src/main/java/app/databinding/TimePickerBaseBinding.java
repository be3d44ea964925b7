/*
 * Receives the guideline, the hour and minute pickers and their unit texts in its constructor but
 * stores none of them, so the binding exposes no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class TimePickerBaseBinding extends ViewDataBinding {
    public TimePickerBaseBinding(final Object o, final View view, final int n, final Guideline guideline, final PccTextView pccTextView, final NumberPicker numberPicker, final PccTextView pccTextView2, final NumberPicker numberPicker2) {
        super(o, view, n);
    }
}
