/*
 * Abstract binding base for a task row that holds the info icon, the task icon and the task name
 * views in public final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class TaskItemBinding extends ViewDataBinding {

    public final AppCompatImageView infoIcon;

    public final AppCompatImageView taskIcon;

    public final PccTextView taskName;

    /**
     * The parameter order is infoIcon, taskIcon, taskName; subclasses must cast their slots in
     * that order.
     */
    public TaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           AppCompatImageView infoIcon,
                           AppCompatImageView taskIcon,
                           PccTextView taskName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoIcon = infoIcon;
        this.taskIcon = taskIcon;
        this.taskName = taskName;
    }

}
