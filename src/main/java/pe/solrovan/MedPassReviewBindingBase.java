/*
 * Abstract base that stores the view references and included header binding of a list layout, plus
 * the current orderHeader. setOrderHeader is left to the concrete binding, and
 * MedPassReviewBinding implements it by writing mOrderHeader and scheduling a rebind.
 */
package pe.solrovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.IconTitleBaseBinding;
import filters.medpass.MedPassHost;

public abstract class MedPassReviewBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final WarningItemView warningBanner;
    @NonNull
    public final FabNestedScrollView fabScrollView;
    @NonNull
    public final WarningItemView documentationBanner;
    @NonNull
    public final IconTitleBaseBinding orderHeaderBinding;
    @NonNull
    public final RecyclerView medPassList;
    /**
     * This field is public and non-final and starts null. MedPassReviewBinding reads it in
     * executeBindings, so writing it directly skips the dirty bit and rebind that setOrderHeader
     * performs.
     */
    public MedPassHost mOrderHeader;

    public MedPassReviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, WarningItemView warningBanner, FabNestedScrollView fabScrollView, WarningItemView documentationBanner, IconTitleBaseBinding orderHeaderBinding, RecyclerView medPassList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.warningBanner = warningBanner;
        this.fabScrollView = fabScrollView;
        this.documentationBanner = documentationBanner;
        this.orderHeaderBinding = orderHeaderBinding;
        this.medPassList = medPassList;
    }

    public abstract void setOrderHeader(@Nullable MedPassHost orderHeader);
}
