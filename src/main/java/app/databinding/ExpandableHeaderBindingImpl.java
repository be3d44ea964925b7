/*
 * Binds an expandable header's title string to its text view. setVariable stores the title, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll replaces the flags with 0x2.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, passes
 * the title to BindingAdapters.setText. Slots 0 (root) and 1 (title) come from binding tags, and
 * slots 2 and 3 come from view ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import pe.meldeto.BindingAdapters;
import pe.bindingresources.BindingTags;

public class ExpandableHeaderBindingImpl extends ExpandableHeaderBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.separator_container, 2);
    sViewsWithIds.put(R.id.expand_icon, 3);
  }

  public final LinearLayout rootLayout;

  public ExpandableHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ExpandableHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (PccTextView) bindings[1]
        , (LinearLayout) bindings[2]
        );
    // Tagged views have their layout binding tag cleared once they are mapped.
    this.titleView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 12 is accepted; any other id returns false, so the caller knows the value
    // was not set.
    if (12 == variableId) {
      this.title = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are cleared inside the lock, a title set while the views are updating
      // marks fresh bits and gets its own rebind.
      mDirtyFlags = 0;
    }
    String title = this.title;
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.titleView, title);
    }
  }
  // 0x1: title changed, 0x2: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
