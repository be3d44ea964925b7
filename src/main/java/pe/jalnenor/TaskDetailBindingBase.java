/*
 * Holds the app bar, the warning item and the two included documented-card bindings of the task
 * detail screen as final fields. The constructor also takes the item layout and the task title,
 * passes the component, root and local field count to ViewDataBinding, then assigns the fields.
 */
package pe.jalnenor;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;

import app.databinding.QuestionBindingBase;

public abstract class TaskDetailBindingBase extends ViewDataBinding {

    // View consts
    public final AppBarLayout appBar;
    public final WarningItemView warningItem;
    /**
     * These two are the card bindings that the subclass links to itself and clears, marks and
     * checks in its dirty-flag methods.
     */
    public final QuestionBindingBase documentedCardA;
    public final QuestionBindingBase documentedCardB;

    public TaskDetailBindingBase(Object component, View root, int localFieldCount, AppBarLayout appBar,
                                 WarningItemView warningItem, ConstraintLayout itemLayout, QuestionBindingBase documentedCardA,
                                 QuestionBindingBase documentedCardB, PccTextView taskTitle) {
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.warningItem = warningItem;
        this.documentedCardA = documentedCardA;
        this.documentedCardB = documentedCardB;
    }
}
