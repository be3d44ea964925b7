/*
 * Keeps the icon, the text view and the ConstraintLayout root of the option row as final fields,
 * assigned once in the constructor after ViewDataBinding receives the component, root and local
 * field count.
 */
package pe.jalnenor;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class ConstraintOptionBindingBase extends ViewDataBinding {

    // View consts
    public final AppCompatImageView iconOption;
    public final PccTextView textOption;
    public final ConstraintLayout rootLayout;

    public ConstraintOptionBindingBase(Object component, View root, int localFieldCount, AppCompatImageView iconOption, PccTextView textOption, ConstraintLayout rootLayout) {
        super(component, root, localFieldCount);
        this.iconOption = iconOption;
        this.textOption = textOption;
        this.rootLayout = rootLayout;
    }
}
