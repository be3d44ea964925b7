/*
 * Exposes the pager, tab layout and toolbar of the tabs screen, and declares setTitle so that
 * callers holding the base type can set the title.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class KardexTabsBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull

    public final androidx.viewpager.widget.ViewPager pager;

    @NonNull

    public final com.google.android.material.tabs.TabLayout tabs;

    @NonNull

    public final com.norsatix.android.ui.uicomponent.PccToolbar toolbar;

    public KardexTabsBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 androidx.viewpager.widget.ViewPager pager,
                                 com.google.android.material.tabs.TabLayout tabs,
                                 com.norsatix.android.ui.uicomponent.PccToolbar toolbar) {

        super(bindingComponent, root, localFieldCount);

        this.pager = pager;

        this.tabs = tabs;

        this.toolbar = toolbar;

    }

    /**
     * Implemented by the subclass, which stores the value in mTitle and schedules a rebind.
     */
    public abstract void setTitle(@Nullable String Title);

    /**
     * Last title given to setTitle; may be null.
     */
    @Nullable

    public String mTitle;

}
