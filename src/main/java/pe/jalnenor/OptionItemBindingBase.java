/*
 * Keeps the icon, the text view and the LinearLayout root of an option list item as final fields.
 * The constructor passes the component, root and local field count to ViewDataBinding before
 * storing the views.
 */
package pe.jalnenor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class OptionItemBindingBase extends ViewDataBinding {

    // View consts
    public final AppCompatImageView iconOption;
    public final PccTextView textOption;
    public final LinearLayout rootLayout;

    public OptionItemBindingBase(Object component, View root, int localFieldCount, AppCompatImageView iconOption, PccTextView textOption, LinearLayout rootLayout) {
        super(component, root, localFieldCount);
        this.iconOption = iconOption;
        this.textOption = textOption;
        this.rootLayout = rootLayout;
    }
}
