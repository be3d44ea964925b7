/*
 * Concrete binding for a layout with an app bar, a status container that holds an included
 * empty-screen layout, and a FAB scroll view. The constructor resolves the views into a five-slot
 * array and calls n, which marks the binding dirty. j then consumes dirtyFlags and, on the first
 * pass, sets the empty screen's drawable and no-results title before it calls the include. m and n
 * also forward to the included binding, so work pending there counts as pending here.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.ScrollDetailBinding;

public class EmptyScreenBinding extends AppBarFabBinding2 {
    /**
     * Slot 0 is the root and slot 1 the status layout, which includes empty_screen into slot 2;
     * viewIdMap below puts the app bar in slot 3 and the order list in slot 4.
     */
    public static final ViewDataBinding.f includes = new ViewDataBinding.f(5);
    public static final SparseIntArray viewIdMap;
    /**
     * All bits start set, and the constructor's call to n narrows the value to 2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final LinearLayout statusLayout;

    static {
        includes.a(1, new String[]{"empty_screen"}, new int[]{2}, new int[]{R.layout.empty_screen});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 3);
        viewIdMap.put(R.id.med_pass_order_list, 4);
    }

    public EmptyScreenBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.s(dataBindingComponent, view, 5, includes, viewIdMap));
    }

    private EmptyScreenBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (AppBarLayout) bindings[3], (ScrollDetailBinding) bindings[2], (FabNestedScrollView) bindings[4]);
        ViewDataBinding viewDataBinding = this.emptyScreen;
        // The null check covers the cast of bindings[2], which nothing above verifies.
        if (viewDataBinding != null) {
            viewDataBinding.r = this;
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLayout = (LinearLayout) bindings[1];
        this.statusLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    @Override
    public void j() {
        long j;
        synchronized (this) {
            // Flags are read and zeroed under the lock, and the views are then updated outside it.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only n sets bit 2. For example, after construction j sees 2 & 2 != 0 and binds the
        // drawable and title once; later passes with flags 0 skip this block but still call
        // emptyScreen.k().
        if ((j & 2L) != 0L) {
            this.emptyScreen.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(l.getContext(), R.drawable.ic_empty_box));
            this.emptyScreen.setTitle(l.getResources().getString(R.string.no_results_found));
        }
        this.emptyScreen.k();
    }

    @Override
    public boolean u(int i, Object obj, int i2) {
        boolean changed = false;
        // Only field id 0 with change id 0 sets bit 1; any other combination reports no change.
        if (i != 0) {
            return false;
        }
        ScrollDetailBinding changedBinding = (ScrollDetailBinding) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean E(int i, Object obj) {
        return true;
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also makes this binding report pending work.
        if (this.emptyScreen.m()) {
            return true;
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.emptyScreen.n();
        B();
    }
}
