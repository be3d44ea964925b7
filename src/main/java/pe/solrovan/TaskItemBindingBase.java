/*
 * Abstract binding base for a task-group row. It holds the description and extra texts, the
 * content layout, the colour bar and the TaskItemView. It also holds the mContext and mItem
 * variables, which TaskItemBinding writes in setVariable and reads in executeBindings.
 */
package pe.solrovan;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.TaskItemView;

import pe.calsato.TaskGroupViewModel;

public abstract class TaskItemBindingBase extends ViewDataBinding {
    public final PccTextView descriptionText;
    public final LinearLayout contentLayout;
    public final PccTextView extraText;
    public final View colorBar;
    public final TaskItemView taskItemView;
    /**
     * Used only for the status colour; it stays null until setVariable is called with id 2.
     */
    public Context mContext;
    /**
     * Stays null until setVariable is called with id 8, and executeBindings treats null as no
     * data.
     */
    public TaskGroupViewModel mItem;
    public TaskItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , PccTextView descriptionText
        , LinearLayout contentLayout
        , PccTextView extraText
        , View colorBar
        , TaskItemView taskItemView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.extraText = extraText;
        this.colorBar = colorBar;
        this.taskItemView = taskItemView;
    }
}
