/*
 * Keeps the code, date and medication text views and the ConstraintLayout root of a linked order
 * administration row as final fields. The constructor takes the views in a fixed order that the
 * subclass follows when casting its slots, passes the component, root and local field count to
 * ViewDataBinding, then assigns the fields.
 */
package pe.jalnenor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class LinkedOrderAdministrationBindingBase extends ViewDataBinding {

    // View consts
    public final PccTextView codeText;
    public final PccTextView dateText;
    public final ConstraintLayout rootLayout;
    public final PccTextView medText;

    public LinkedOrderAdministrationBindingBase(Object component, View root, int localFieldCount, AppCompatImageView linkChevronIcon, PccTextView codeText, LinearLayout linkedOrderAdministrationContentView, PccTextView dateText, ConstraintLayout rootLayout, PccTextView medText) {
        super(component, root, localFieldCount);
        this.codeText = codeText;
        this.dateText = dateText;
        this.rootLayout = rootLayout;
        this.medText = medText;
    }
}
