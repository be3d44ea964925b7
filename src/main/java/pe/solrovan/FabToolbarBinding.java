/*
 * Abstract base for a toolbar screen with a FAB-aware scroll view. It holds the scroll view, apply
 * text, toolbar and title as final fields, plus a mutable DocumentationItem that subclasses fill
 * through bindItem.
 */
package pe.solrovan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import pe.taltevo.DocumentationItem;

public abstract class FabToolbarBinding extends ViewDataBinding {
    public final FabNestedScrollView fabScrollView;
    public final PccTextView applyText;
    public final PccToolbar toolbar;
    public final PccTextView toolbarTitle;
    /** fabScrollView and toolbarTitle under the names the behavior screen uses. */
    public final FabNestedScrollView fab;
    public final PccTextView titleText;

    /**
     * Starts null; InterventionSelectAllBinding sets it in bindItem and reads it in j to build the
     * apply text.
     */
    public DocumentationItem item;

    public FabToolbarBinding(final Object bindingComponent, final View root, final int localFieldCount, final FabNestedScrollView fabScrollView, final LinearLayout itemLayout, final PccTextView applyText, final PccToolbar toolbar, final PccTextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.fabScrollView = fabScrollView;
        this.applyText = applyText;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.fab = fabScrollView;
        this.titleText = toolbarTitle;
    }

    /**
     * Implementations store the item, set a dirty bit and schedule a pass, as
     * InterventionSelectAllBinding does.
     */
    public abstract void bindItem(DocumentationItem item);
}
