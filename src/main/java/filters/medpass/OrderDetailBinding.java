/*
 * Concrete data binding for an order detail layout with a constraint layout root, an app bar, tabs
 * and a view pager. The constructor maps the views into slots, passes them to the base binding in
 * the order it expects, tags the root with this binding and requests a first rebind. With no
 * variables or observed fields, a rebind only clears the dirty flag.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norsatix.ceandroid.R;

public class OrderDetailBinding extends AppBarTabsBinding {
    /**
     * Slot layout: app bar in 1, tabs in 2, pager in 3, with the root layout in 0. The 4 given to
     * mapBindings is the array size.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        VIEWS_WITH_IDS.put(R.id.appbar, 1);
        VIEWS_WITH_IDS.put(R.id.order_detail_tabs, 2);
        VIEWS_WITH_IDS.put(R.id.order_detail_pager, 3);
    }

    public OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the pager before the tabs, so slots 3 and 2 are passed in
        // that order. Swapping them would break the casts.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ViewPager) bindings[3], (TabLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        // Setting the flag to 1 marks a pending rebind, which hasPendingBindings reports until
        // executeBindings resets it to 0.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
