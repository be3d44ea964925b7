/*
 * Binds a static section-title layout that has no variables. The LinearLayout root is in slot 0,
 * and a PccTextView found by the section_title id is in slot 1 and is handed to TextOnlyBinding.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the flags
 * because there is nothing to push.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import pe.bindingresources.BindingTags;

public class SectionTitleBinding extends TextOnlyBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.section_title, 1);
  }

  public final LinearLayout rootLayout;

  public SectionTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private SectionTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the text view goes to the parent; the root stays on this class as rootLayout.
    super(bindingComponent, root, 0
        , (PccTextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    root.setTag(BindingTags.dataBinding, this);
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
    // Every id is reported as handled, and nothing is stored.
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
