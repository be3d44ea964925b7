/*
 * Binds a tabbed assessment-type screen that has no binding expressions. The constructor maps the
 * layout's views into a five-slot array, hands the pager, tabs and toolbar to
 * TabbedViewPagerBaseBinding, and keeps the two remaining views itself. Dirty tracking is a single
 * bit that invalidateAll sets and executeBindings clears, so hasPendingBindings reports whether a
 * rebind is still queued.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;

import androidx.databinding.DataBindingComponent;
import app.ids.BindingIds;

public class AssessmentTypeBinding extends TabbedViewPagerBaseBinding {
    public static final SparseIntArray VIEW_ID_INDEX;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final FrameLayout contentFrame;

    // Views without bindings, mapped to their index in the bindings array.
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEX = sparseIntArray;
        // Slots 0 and 1 hold the views read into rootLayout and contentFrame; these ids fill slots
        // 2 to 4, which is why mapBindings below is asked for 5 slots.
        sparseIntArray.put(R.id.toolbar_actionbar, 2);
        VIEW_ID_INDEX.put(R.id.assessment_type_tabs, 3);
        VIEW_ID_INDEX.put(R.id.assessment_type_tab_pager, 4);
    }

    public AssessmentTypeBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_ID_INDEX));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags; this is what turns hasPendingBindings
        // false after the rebind that invalidateAll requested.
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }

    private AssessmentTypeBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // A field count of 0 matches onFieldChange never reacting; the indices must match
        // VIEW_ID_INDEX: 4 pager, 3 tabs, 2 toolbar.
        super(dataBindingComponent, view, 0, (ViewPager) array[4], (TabLayout) array[3], (PccToolbar) array[2]);
        // All bits stay set until invalidateAll below replaces them with the single full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) array[0]).setTag((Object) null);
        (this.contentFrame = (FrameLayout) array[1]).setTag((Object) null);
        // Stores this binding on the root view under the dataBinding id so it can be found from
        // the view.
        view.setTag(BindingIds.dataBinding, this);
        this.invalidateAll();
    }
}
