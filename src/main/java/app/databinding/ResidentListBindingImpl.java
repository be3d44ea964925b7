/*
 * Binds the resident list screen, which includes a loading view and an empty screen as nested
 * bindings beside a RecyclerView. setResident stores the labels and sets bit 0x4, and a change
 * reported by either included binding sets 0x1 or 0x2. invalidateAll sets 0x8 and invalidates both
 * includes. executeBindings rebuilds the empty message from the resident label, sets the empty
 * screen's drawable on a full rebind, and then runs the includes' own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import pe.solrovan.LoadingEmptyViewBinding;
import app.graphics.DrawableUtils;
import pe.bindingresources.BindingTags;
import pe.valsarex.TerminologyLabels;

public class ResidentListBindingImpl extends ResidentListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Four slots in all. At the root (slot 0), the two included layouts fill slots 1 and 2, and
    // the RecyclerView takes slot 3 by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"loading_empty_view", "empty_screen"},
        new int[] {1, 2},
        new int[] { R.layout.loading_empty_view,
            R.layout.empty_screen});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.resident_list, 3);
  }

  public final FrameLayout rootLayout;

  public ResidentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ResidentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed: id 0 for loadingView and id 1 for emptyScreen, matching what
    // onFieldChange expects.
    super(bindingComponent, root, 2
        , (ScrollDetailBinding) bindings[2]
        , (LoadingEmptyViewBinding) bindings[1]
        , (RecyclerView) bindings[3]
        );
    if (this.emptyScreen!= null) {
        this.emptyScreen.r = this;
    }
    if (this.loadingView!= null) {
        this.loadingView.r = this;
    }
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);

    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Invalidating the includes as well means a full rebind of the screen also rebinds them.
    loadingView.invalidateAll();
    emptyScreen.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (loadingView.hasPendingBindings()) {
      return true;
    }
    if (emptyScreen.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (31 == variableId) {
      setResident((TerminologyLabels) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResident(TerminologyLabels Resident) {
    this.resident = Resident;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        LoadingEmptyViewBinding changedLoadingView = (LoadingEmptyViewBinding) object;
        // Only field id 0 marks the include dirty; returning true asks the library to schedule a
        // rebind.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        ScrollDetailBinding changedEmptyScreen = (ScrollDetailBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TerminologyLabels resident = this.resident;
    String emptyMessage = null;
    // 0xc is 0x4 | 0x8. Example: after setResident alone the flags are 0x4, so the message is
    // rebuilt, but 0x4 & 0x8 is 0, so the drawable below is left as it was. A null resident passes
    // null as the format argument.
    if ((dirtyFlags & 0xcL) != 0) {
      emptyMessage = this.l.getResources().getString(R.string.empty_resident_message, ((resident) != (null)) ? resident.getResidentLabelFormatted() : null);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.emptyScreen.setBackground(DrawableUtils.getDrawable(this.l.getContext(), R.drawable.ic_search));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.emptyScreen.setTitle(emptyMessage);
    }
    // The includes bind after their values have been pushed, so they show those values in this
    // same pass.
    executeBindingsOn(loadingView);
    executeBindingsOn(emptyScreen);
  }
  // 0x1: loadingView changed, 0x2: emptyScreen changed, 0x4: resident changed, 0x8: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
