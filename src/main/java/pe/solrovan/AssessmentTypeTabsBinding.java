/*
 * Binds a tabbed layout (app bar, TabLayout, ViewPager) that has no data variables. mapBindings
 * fills a five-slot view array, and the constructor hands slots 2–4 to TabsBindingBase. It keeps
 * the root LinearLayout and FrameLayout from slots 0 and 1 itself. invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags, because no
 * expressions are bound to the views.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norsatix.ceandroid.R;

public class AssessmentTypeTabsBinding extends TabsBindingBase {

    /**
     * Maps each layout view id to its slot in the bindings array, so mapBindings can place views
     * that carry no binding tag; for example, R.id.assessment_type_tabs lands in bindings[3].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.assessment_type_tabs, 3);
        sViewsWithIds.put(R.id.assessment_type_tab_pager, 4);
    }
    public final LinearLayout mboundView0;
    public final FrameLayout mboundView1;

    public AssessmentTypeTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: slots 0–1 hold the tagged root views and slots 2–4 hold the ids
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AssessmentTypeTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (ViewPager) bindings[4]
            , (TabLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the binding on the root under the dataBinding tag lets the library find this
        // instance again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, and it marks the whole layout as needing a pass.
                mDirtyFlags = 0x1L;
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
        // Returns true for any variableId, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass here, so hasPendingBindings returns
            // false afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // Bits of the bindings that still have to be evaluated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
