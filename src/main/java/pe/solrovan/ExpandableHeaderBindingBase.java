/*
 * Abstract binding base that exposes an app bar, an action button, an expandable-header recycler
 * view, a count text and a header layout. It leaves title handling to the concrete subclass
 * through setTitle.
 */
package pe.solrovan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;

public abstract class ExpandableHeaderBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialButton actionButton;
    public final ExpandableHeaderRecyclerView recyclerView;
    public final PccTextView countText;
    public final LinearLayout headerLayout;
    /**
     * Title variable for subclasses; nothing in this base class reads or writes it.
     */
    public String mTitle;
    public ExpandableHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , MaterialButton actionButton
        , ExpandableHeaderRecyclerView recyclerView
        , PccTextView countText
        , LinearLayout headerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.headerLayout = headerLayout;
    }
    /**
     * Abstract, so each concrete binding decides how the title reaches its views.
     */
    public abstract void setTitle(String Title);
}
