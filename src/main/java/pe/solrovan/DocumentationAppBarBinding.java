/*
 * Abstract base for a layout binding that keeps an app bar, a nested documentation-card binding, a
 * warning item, a FAB-aware scroll view and a documentation card layout as final fields. A
 * subclass constructor resolves these views from the inflated layout and passes them up through
 * super. Super also forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package pe.solrovan;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.DocumentationCardBinding2;

public abstract class DocumentationAppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    /**
     * Subclasses call k, m and n on this nested binding without a null check in those methods, so
     * it must be non-null by the time they run.
     */
    public final DocumentationCardBinding2 warningBinding;
    public final WarningItemView warningItem;
    public final FabNestedScrollView fabScrollView;

    public final DocumentationCardLayout documentationCard;

    public DocumentationAppBarBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppBarLayout appBar, final DocumentationCardBinding2 warningBinding, final WarningItemView warningItem, final FabNestedScrollView fabScrollView, final ConstraintLayout itemCard, final DocumentationCardLayout documentationCard, final PccTextView taskTitle) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.warningBinding = warningBinding;
        this.warningItem = warningItem;
        this.fabScrollView = fabScrollView;
        this.documentationCard = documentationCard;
    }
}
