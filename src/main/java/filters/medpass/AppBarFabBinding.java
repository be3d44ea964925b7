/*
 * Abstract base for bindings whose layout has an app bar, a fab-aware nested scroll view and an
 * included header binding. Subclasses pass these views in and implement setViewModel;
 * OrderHeaderBinding's version stores the MedPassHost in viewModel and marks it pending.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.ui.uicomponent.fab.BehaviorAwareFabNestedScrollView;

import app.databinding.IconTitleBaseBinding;

public abstract class AppBarFabBinding extends ViewDataBinding {
    public MedPassHost viewModel;

    public AppBarFabBinding(Object dataBindingComponent, View root, int localFieldCount, AppBarLayout appbar, BehaviorAwareFabNestedScrollView fabNestedScrollView, IconTitleBaseBinding header) {
        super(dataBindingComponent, root, localFieldCount);

        this.appBar = appbar;
        this.fabScrollView = fabNestedScrollView;
        this.headerBinding = header;
    }

    public abstract void setViewModel(MedPassHost viewModel);

    public final AppBarLayout appBar;
    public final BehaviorAwareFabNestedScrollView fabScrollView;
    public final IconTitleBaseBinding headerBinding;
}
