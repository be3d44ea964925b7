/*
 * Binds the body location list layout, which includes an empty_screen layout bound through
 * emptyScreenBinding. pendingFlags, guarded by the instance lock, tracks what to rebind: n() sets
 * bit 2 and passes the call to the included binding, and u sets bit 1 when the included binding
 * reports field 0. j() clears the flags, fills the empty screen's icon and title only when bit 2
 * was set, then always calls k() on the included binding. m() stays true while either this binding
 * or the included one has work pending.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.BodyLocationChipView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.ScrollDetailBinding;

public class BodyLocationListBinding extends BodyLocationBinding {

    public long pendingFlags = -1;

    /**
     * The 7 given here and to ViewDataBinding.s is the bindings array length, covering slots 0 to
     * 6 that the private constructor reads.
     */
    public static final ViewDataBinding.f includedLayouts = new ViewDataBinding.f(7);

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final CoordinatorLayout rootLayout;

    public final FrameLayout contentLayout;

    static {
        // Slots 1 and 2 named here match the private constructor's casts: slot 1 is the content
        // FrameLayout and slot 2 is the ScrollDetailBinding of empty_screen.
        includedLayouts.a(1, new String[]{"empty_screen"}, new int[]{2}, new int[]{R.layout.empty_screen});
        viewIdMap.put(R.id.toolbar_actionbar, 3);
        viewIdMap.put(R.id.toolbar_title, 4);
        viewIdMap.put(R.id.selected_body_location_chips, 5);
        viewIdMap.put(R.id.list_med_pass_body_location, 6);
    }

    public BodyLocationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.s(bindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    // Takes the views mapped once by the public constructor
    private BodyLocationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ScrollDetailBinding) bindings[2], (FabNestedScrollView) bindings[6], (BodyLocationChipView) bindings[5], (PccToolbar) bindings[3], (PccTextView) bindings[4]);
        ViewDataBinding viewDataBinding = this.emptyScreenBinding;
        if (viewDataBinding != null) {
            viewDataBinding.r = this;
        }
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.contentLayout = (FrameLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    @Override
    public boolean E(int i, Object obj) {
        return true;
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.emptyScreenBinding.m()) {
            return true;
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            // Assigns rather than ORs, so a bit 1 left by u is replaced; j() then sees 2 and sets
            // the icon and title.
            this.pendingFlags = 2;
        }
        this.emptyScreenBinding.n();
        B();
    }

    @Override
    public boolean u(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        ScrollDetailBinding emptyScreen = (ScrollDetailBinding) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void j() {
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Example: after n() the flags read 2, and 2 & 2 is nonzero, so the search icon and
        // no-results title are set. After only a u change they read 1, and 1 & 2 is 0, so the icon
        // and title stay as they were.
        if ((j & 2) != 0) {
            this.emptyScreenBinding.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.l.getContext(), R.drawable.ic_search));
            this.emptyScreenBinding.setTitle(this.l.getResources().getString(R.string.med_pass_body_location_no_results));
        }
        this.emptyScreenBinding.k();
    }
}
