/*
 * Holds the check box and the text view of a check box list item in final fields, set once after
 * the component, root and local field count are passed to ViewDataBinding.
 */
package pe.jalnenor;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class CheckBoxItemBindingBase extends ViewDataBinding {

    // View consts
    public final CheckBox checkBox;
    public final PccTextView textView;

    public CheckBoxItemBindingBase(Object component, View root, int localFieldCount, CheckBox checkBox, PccTextView textView) {
        super(component, root, localFieldCount);
        this.checkBox = checkBox;
        this.textView = textView;
    }
}
