/*
 * Builds the tabbed screen binding by locating seven views in the inflated root and passing five
 * of them to TabsBinding; the two outer layouts are kept as mboundView0 and mboundView1. No view
 * depends on a variable, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout;
import pe.valsarex.TerminologyLabels;

public class TabsBindingImpl extends TabsBinding  {

    /**
     * Maps each view id without an expression to its slot in the bindings array. Slots 0 and 1 are
     * left for the root LinearLayout and the RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.toolbar_actionbar, 2);
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.residents_tabs, 3);
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.patients_tab_pager, 5);
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.barcode_scanner_button, 6);
    }
    public final LinearLayout mboundView0;
    public final RelativeLayout mboundView1;

    public TabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots in total: the two layouts plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order: the button is slot 6,
        // the pager 5, the tabs 3, the refresh layout 4 and the toolbar 2.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ViewPager) bindings[5]
            , (TabLayout) bindings[3]
            , (PullToRefreshLayout) bindings[4]
            , (PccToolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and stays set until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted; other ids return false.
        if (31 == variableId) {
            // Only the type is checked; nothing in the layout is bound to the labels.
            TerminologyLabels terminologyLabels = (TerminologyLabels) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
