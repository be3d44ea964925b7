/*
 * Holds a tabbed pager layout that has no data variables. The constructor maps five slots (the
 * root plus four id entries), passes the app bar, next-resident view, pager and tabs to
 * ProfileTabsBinding, and calls invalidateAll. The dirty flags only record whether a bind pass is
 * due, and executeBindings does nothing but clear them.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CustomViewPager;
import com.norsatix.ceandroid.ui.uicomponent.MoveToResidentView;

import pe.bindingresources.BindingTags;
import androidx.databinding.DataBindingComponent;

public class ProfilePagerBinding extends ProfileTabsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.profile_tabs, 2);
        sViewsWithIds.put(R.id.patients_profile_pager, 3);
        sViewsWithIds.put(R.id.next_resident_layout, 4);
    }

    public final ConstraintLayout rootLayout;
    // bit 0: full rebind
    public long mDirtyFlags = -1L;


    public ProfilePagerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ProfilePagerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the order the ProfileTabsBinding constructor takes them (app bar,
        // next-resident view, pager, tabs), not in slot order 1, 4, 3, 2.
        super(component, root, 0, (AppBarLayout) bindings[1]
            , (MoveToResidentView) bindings[4]
            , (CustomViewPager) bindings[3]
            , (TabLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(
        final int variableId,
        final Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag. Before the first pass the flags go from -1 to 1, and back to
            // 0 after executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
