/*
 * Abstract data-binding base for a detail layout. It holds an app bar, two included
 * documentation-card bindings, a warning banner and a nested scroll view with a FAB.
 */
package pe.solrovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.DocumentationCardBaseBinding;
import app.databinding.DocumentationCardBinding2;

public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * headerBinding is a DocumentationCardBaseBinding while bodyBinding is a
     * DocumentationCardBinding2, so swapping the two arguments fails to compile.
     */
    @NonNull
    public final DocumentationCardBaseBinding headerBinding;
    @NonNull
    public final DocumentationCardBinding2 bodyBinding;
    @NonNull
    public final WarningItemView warningBanner;
    @NonNull
    public final FabNestedScrollView fabScrollView;

    /**
     * headerBinding and bodyBinding are included child bindings rather than plain views, so a
     * subclass must invalidate and execute them along with itself, as TaskDetailBinding does.
     */
    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, DocumentationCardBaseBinding headerBinding, DocumentationCardBinding2 bodyBinding, WarningItemView warningBanner, FabNestedScrollView fabScrollView, ConstraintLayout itemLayout, PccTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.warningBanner = warningBanner;
        this.fabScrollView = fabScrollView;
    }

}
