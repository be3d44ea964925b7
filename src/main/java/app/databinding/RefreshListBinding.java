/*
 * Binds a list screen whose only bound content is an included loading/empty layout; setVariable
 * ignores its arguments and returns true. The included binding is local field 0 and is linked back
 * to this one through mContainingBinding. invalidateAll and hasPendingBindings forward to it, and
 * executeBindings only clears this binding's flags before running the included binding's pass. A
 * change that the included binding reports with field id 0 sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout;

/**
 * Binding for a layout holding a {@link RecyclerView}, an included loading/empty view and a
 * pull-to-refresh layout.
 */
public class RefreshListBinding extends RefreshListBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Index 0 is the root that holds the include; the binding of the included loading_empty_view
    // lands in slot 2.
    sIncludes.setIncludes(0, new String[] {"loading_empty_view"}, new int[] {2}, new int[] {R.layout.loading_empty_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    sViewsWithIds.put(R.id.list_resident_profile_info, 4);
  }

  public final ConstraintLayout mboundView0;

  public final LinearLayout mboundView1;

  public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0, the LinearLayout at 1, the included binding at 2, and the views
    // found by id at 3 and 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
    // dispatches on.
    super(bindingComponent, root, 1, (RecyclerView) bindings[4],
        (pe.solrovan.LoadingEmptyViewBinding) bindings[2], (PullToRefreshLayout) bindings[3]);
    ViewDataBinding emptyView = this.emptyView;
    if (emptyView != null) {
      // Records this binding as the included binding's parent.
      emptyView.mContainingBinding = this;
    }
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated as well, so its own views also refresh on the next pass.
    emptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending for this one.
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyView((pe.solrovan.LoadingEmptyViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyView(pe.solrovan.LoadingEmptyViewBinding EmptyView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This layout binds no views of its own, so the pass only forwards to the included binding.
    emptyView.executeBindingsInternal();
  }
}
