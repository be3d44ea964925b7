/*
 * Binds a static layout whose CoordinatorLayout root holds an app bar and a FabNestedScrollView,
 * and it has no variables to bind. The constructor maps the views into slots, attaches the binding
 * to the root and calls invalidateAll, which sets a dirty bit and requests a rebind.
 * executeBindings then only clears that bit, so hasPendingBindings is true only between those two
 * steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;
import pe.bindingresources.BindingTags;

public class AppBarFabBinding2 extends AppBarFabBinding {
  /**
   * View ids of views that have no binding expression, each mapped to its slot in the bindings
   * array; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.fab_nested_scroll_view, 2);
  }

  public final CoordinatorLayout rootLayout;

  public AppBarFabBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private AppBarFabBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (FabNestedScrollView) bindings[2]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);

    root.setTag(BindingTags.dataBinding, this);
    // Runs last so that the first rebind sees every field assigned.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // 0x1: full rebind pending; every bit is set until the first bind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
