/*
 * Abstract binding base for a checkbox row: it keeps the checkbox and its label as public final
 * fields and holds the bound SubOption item.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import app.documentation.SubOption;

public abstract class CheckBoxItemBinding2 extends ViewDataBinding {

    public final CheckBox checkBox;
    public final PccTextView label;

    /**
     * Set by subclasses; nothing in this class reads it.
     */
    public SubOption mItem;

    public CheckBoxItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                CheckBox checkBox, PccTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.label = label;
    }

}
