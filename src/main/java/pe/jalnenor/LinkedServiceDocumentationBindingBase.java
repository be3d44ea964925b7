/*
 * Keeps the documented-by, documented-date and effective-date text views and the ConstraintLayout
 * root of a linked service documentation row as final fields. The constructor's view order differs
 * from the numbering of the slots, and the subclass matches it. The component, root and local
 * field count go to ViewDataBinding before the fields are set.
 */
package pe.jalnenor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class LinkedServiceDocumentationBindingBase extends ViewDataBinding {

    // View consts
    public final PccTextView documentedByText;
    public final PccTextView documentedDateText;
    public final PccTextView effectiveDateText;
    public final ConstraintLayout rootLayout;

    public LinkedServiceDocumentationBindingBase(Object component, View root, int localFieldCount, AppCompatImageView linkChevronIcon, LinearLayout linkedServiceDocumentationContentView, PccTextView documentedByText, PccTextView documentedDateText, PccTextView effectiveDateText, ConstraintLayout rootLayout) {
        super(component, root, localFieldCount);
        this.documentedByText = documentedByText;
        this.documentedDateText = documentedDateText;
        this.effectiveDateText = effectiveDateText;
        this.rootLayout = rootLayout;
    }
}
