/*
 * Concrete binding for a layout with a FrameLayout root and a FabNestedScrollView. It has no
 * variables or included layouts, so each binding pass does nothing but clear its dirty flag.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

public class FabRecyclerBinding extends FabRecyclerBaseBinding {
    /**
     * Only the scroll view is registered here, at slot 1; the root FrameLayout fills slot 0.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;
    public final FrameLayout recyclerContainer;

    public FabRecyclerBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Two slots and no include table, because nothing is nested.
        this(component, view, mapViews(component, view, 2, null, viewIndexMap));
    }

    private FabRecyclerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (FabNestedScrollView) views[1]);
        FrameLayout frameLayout = (FrameLayout) views[0];
        this.recyclerContainer = frameLayout;
        frameLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] mapViews(androidx.databinding.DataBindingComponent component, View view, int count, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewIds) {
        return mapBindings(component, view, count, includes, viewIds);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id but stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; the pass only clears the flag that invalidateAll set.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed local fields, so there is never a change to
        // handle.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIndexMap.put(R.id.fab_recycler_view, 1);
    }
}
