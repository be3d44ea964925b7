/*
 * Binds the med pass order screen: a CoordinatorLayout with an app bar, a fab-aware scroll view
 * and an included order header binding that shows the MedPassHost view model. pendingFlags is
 * guarded by the instance lock. Bit 1 marks a header change reported to u, bit 2 a new view model,
 * and bit 4 a full rebind from n(). j() clears the flags, passes the view model to the header when
 * bit 2 or 4 was set, then always calls k() on the header.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.fab.BehaviorAwareFabNestedScrollView;

import app.databinding.IconTitleBaseBinding;

public class OrderHeaderBinding extends AppBarFabBinding {

    public static final ViewDataBinding.f includedLayouts;
    public final CoordinatorLayout rootLayout;
    public static final SparseIntArray viewIdMap;
    public long pendingFlags = -1;

    public final LinearLayout contentLayout;

    static {
        // The 5 here and in ViewDataBinding.s is the bindings array length. Slots 1 and 2 given
        // with the header layout, and slots 3 and 4 in viewIdMap, match the casts in the private
        // constructor.
        includedLayouts = new ViewDataBinding.f(5);
        includedLayouts.a(1, new String[]{"list_item_med_pass_order_header"}, new int[]{2},
                new int[]{R.layout.list_item_med_pass_order_header});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 3);
        viewIdMap.put(R.id.fab_nested_scroll_view, 4);
    }

    public OrderHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 5,
                OrderHeaderBinding.includedLayouts, OrderHeaderBinding.viewIdMap));
    }

    // Takes the views mapped once by the public constructor
    private OrderHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3],
                (BehaviorAwareFabNestedScrollView) bindings[4],
                (IconTitleBaseBinding) bindings[2]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        if (this.headerBinding != null) {
            this.headerBinding.r = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.n();
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        IconTitleBaseBinding header = (IconTitleBaseBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.m()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void n() {
        synchronized (this) {
            this.pendingFlags = 4;
        }
        this.headerBinding.n();

        this.B();
    }

    @Override
    public boolean E(int i, Object o) {
        boolean result = false;
        // Accepts only variable id 2; any other id returns false and leaves the view model
        // unchanged.
        if (2 == i) {
            this.setViewModel((MedPassHost) o);
            result = true;
        }
        return result;
    }

    @Override
    public void setViewModel(MedPassHost viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        this.i(2);
        this.B();
    }

    @Override
    public void j() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        MedPassHost viewModel = this.viewModel;

        // 0x6 covers bits 2 and 4, so setItem runs after n() or setViewModel, since flags of 4, 2
        // or 6 all pass. A lone header change leaves 1, and 1 & 6 is 0, so the header keeps its
        // item.
        if ((dirtyFlags & 0x6) != 0) {
            this.headerBinding.setItem(viewModel);
        }
        this.headerBinding.k();
    }
}
