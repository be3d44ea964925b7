/*
 * Data binding for the order documentation screen that places four views in an array: the root
 * constraint layout at index 0, and the app bar, tabs and pager by id at 1 to 3. It has no
 * included layouts and no observed fields, so its dirty-flag methods track a single flag.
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

public class OrderDocumentationBinding extends MedPassTabsBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 1);
        sparseIntArray.put(R.id.order_documentation_tabs, 2);
        sparseIntArray.put(R.id.order_documentation_pager, 3);
    }

    public OrderDocumentationBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.s(dataBindingComponent, view, 4, null, viewIdToIndex));
    }

    private OrderDocumentationBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The views go in as 1, 3, 2 because the superclass order is app bar, pager, tab layout,
        // while the id table puts the tabs at 2 and the pager at 3.
        super(dataBindingComponent, view, 0, (AppBarLayout) views[1], (ViewPager) views[3], (TabLayout) views[2]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void n() {
        synchronized (this) {
            // Sets flag 1, so m() reports pending work until j() clears it back to 0.
            this.dirtyFlags = 1L;
        }
        B();
    }

    @Override
    public boolean E(int variableId, Object obj) {
        return true;
    }

    @Override
    public boolean u(int localFieldId, Object obj, int fieldId) {
        // Always false, as no local fields are observed.
        return false;
    }
}
