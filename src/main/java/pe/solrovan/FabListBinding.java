/*
 * Binds a list screen built from a coordinator, an app bar and a FAB recycler view, with no
 * binding expressions. The constructor fills a three-slot view array, passes slots 1 and 2 to
 * AppBarFabBinding2 and keeps slot 0 as coordinator. invalidateAll sets one dirty bit, and
 * executeBindings only clears it.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabRecyclerView;

import androidx.databinding.DataBindingComponent;
import app.ids.BindingIds;

public class FabListBinding extends AppBarFabBinding2 {
    public static final SparseIntArray VIEW_ID_INDEX;
    public final CoordinatorLayout coordinator;
    public long mDirtyFlags;

    // Views without bindings, mapped to their index in the bindings array.
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEX = sparseIntArray;
        // Slot 0 is the tagged coordinator; these ids fill slots 1 and 2, hence the array size of
        // 3 given to mapBindings.
        sparseIntArray.put(R.id.appbar, 1);
        VIEW_ID_INDEX.put(R.id.fab_recycler_view, 2);
    }

    public FabListBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_ID_INDEX));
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
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }

    private FabListBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (AppBarLayout) array[1], (FabRecyclerView) array[2]);
        // All bits stay dirty until invalidateAll below resets them to the single full-rebind bit.
        this.mDirtyFlags = -1L;
        this.coordinator = (CoordinatorLayout) array[0];
        this.coordinator.setTag((Object) null);
        // Lets the binding be looked up later from its root view.
        view.setTag(BindingIds.dataBinding, this);
        this.invalidateAll();
    }
}
