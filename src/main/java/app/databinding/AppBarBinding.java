/*
 * Abstract data binding base for a screen with an app bar, a warning banner, a scrolling area and
 * a PRN type label; subclasses find the views and pass them in, and this class binds no variables
 * itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

public abstract class AppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final WarningItemView warningBanner;
    public final FabNestedScrollView nestedScroll;
    public final PccTextView prnType;
    /** nestedScroll under the name the PRN screen uses. */
    public final FabNestedScrollView fabScrollView;
    
    /**
     * The first three arguments go unchanged to ViewDataBinding, and the four views are stored
     * exactly as received.
     */
    public AppBarBinding(final Object o, final View view, final int n, final AppBarLayout appBar, final WarningItemView warningBanner, final FabNestedScrollView nestedScroll, final PccTextView prnType) {
        super(o, view, n);
        this.appBar = appBar;
        this.warningBanner = warningBanner;
        this.nestedScroll = nestedScroll;
        this.prnType = prnType;
        this.fabScrollView = nestedScroll;
    }
}
