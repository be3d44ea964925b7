/*
 * Concrete binding for a layout with a toolbar, an expandable list, a scroll view and two included
 * layouts: a loading/empty view and an empty screen. It has no variables; its only bound content
 * is a fixed search icon and no-results text, set on the empty screen during a full rebind, after
 * which both includes execute their own bindings. dirtyFlags starts at -1, the constructor's
 * invalidateAll sets it to bit 4, and executeBindings snapshots and clears it under the lock.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;
import app.databinding.ScrollDetailBinding;

public class ExpandableListBinding extends ToolbarExpandableBaseBinding {
    /**
     * Eight view slots; slot 1, the content FrameLayout, hosts the includes at slots 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIndexMap;
    public final CoordinatorLayout coordinatorRoot;
    public final FrameLayout contentFrame;
    public long dirtyFlags = -1;

    public ExpandableListBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapViews(component, view, 8, includedLayouts, viewIndexMap));
    }

    private ExpandableListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Slot order: 0 is the coordinator root, 1 the content frame, 2 the loading view include,
        // 3 the empty screen include, 4 the toolbar, 5 the title, 6 the scroll view and 7 the
        // expandable list.
        super(component, view, 2, (ScrollDetailBinding) views[3], (ExpandableHeaderRecyclerView) views[7], (FabNestedScrollView) views[6], (LoadingEmptyViewBinding) views[2], (PccToolbar) views[4], (PccTextView) views[5]);
        ViewDataBinding emptyScreenBinding = this.emptyScreen;
        if (emptyScreenBinding != null) {
            // Linking each include back to this binding routes its rebind requests here, so it is
            // executed within this binding's pass.
            emptyScreenBinding.mContainingBinding = this;
        }
        ViewDataBinding loadingBinding = this.loadingView;
        if (loadingBinding != null) {
            loadingBinding.mContainingBinding = this;
        }
        this.coordinatorRoot = (CoordinatorLayout) views[0];
        this.coordinatorRoot.setTag(null);
        this.contentFrame = (FrameLayout) views[1];
        this.contentFrame.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] mapViews(androidx.databinding.DataBindingComponent component, View view, int count, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewIds) {
        return mapBindings(component, view, count, includes, viewIds);
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 4, so the icon and text are applied on the first pass and
        // after each later invalidateAll, never because of a child change alone.
        if ((dirty & 4) != 0) {
            this.emptyScreen.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mRoot.getContext(), R.drawable.ic_search));
            this.emptyScreen.setTitle(this.mRoot.getResources().getString(R.string.alerts_listing_search_no_results));
        }
        // Both includes are executed on every pass, whatever bits this binding holds.
        executeBindingsOn(this.loadingView);
        executeBindingsOn(this.emptyScreen);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading view and 1 is the empty screen, setting bits 1 and 2. These
        // bits only make hasPendingBindings report work until the next pass clears them.
        if (localFieldId == 0) {
            LoadingEmptyViewBinding loadingBinding = (LoadingEmptyViewBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            ScrollDetailBinding emptyScreenBinding = (ScrollDetailBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id but stores nothing; this binding has no variables to set.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit is set here or if either include has work of its own.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingView.hasPendingBindings()) {
            return true;
        }
        if (this.emptyScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 4 rather than ORing it in, which drops bits 1 and 2; the coming full
            // pass would clear them anyway.
            this.dirtyFlags = 4;
        }
        this.loadingView.invalidateAll();
        this.emptyScreen.invalidateAll();
        requestRebind();
    }

    static {
        // Both includes live in slot 1 and take slots 2 and 3 in the order listed.
        includedLayouts.setIncludes(1, new String[]{"loading_empty_view", "empty_screen"}, new int[]{2, 3}, new int[]{R.layout.loading_empty_view, R.layout.empty_screen});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.toolbar_actionbar, 4);
        viewIndexMap.put(R.id.toolbar_title, 5);
        viewIndexMap.put(R.id.fab_nested_scroll_view, 6);
        viewIndexMap.put(R.id.expandable_recyclerview, 7);
    }
}
