/*
 * Abstract binding base for a text row that holds a title view, its container and the SectionEntry
 * item set by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import pe.teldania.SectionEntry;

public abstract class TaskTextBinding extends ViewDataBinding {

    public final PccTextView titleText;
    public final LinearLayout container;

    /**
     * Set by subclasses; nothing in this class reads it.
     */
    public SectionEntry mItem;

    public TaskTextBinding(Object _bindingComponent, View _root, int _localFieldCount, PccTextView titleText, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
    }

}
