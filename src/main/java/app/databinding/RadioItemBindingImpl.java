/*
 * Binds one PickListItem to a radio row. The item's checked state goes to the radio button, its
 * enabled state to both the button and the title, and its display text to the title. setVariable
 * with id 3 stores the item and sets bit 0x1, and invalidateAll resets the flags to 0x2.
 * executeBindings reads the item and applies all four values when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import pe.meldeto.BindingAdapters;
import pe.pririvio.PickListItem;
import pe.bindingresources.BindingTags;

public class RadioItemBindingImpl extends RadioItemBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the list item container is found by id, into slot 3. The root, title and radio button
    // come from binding tags in slots 0 to 2.
    sViewsWithIds.put(R.id.list_item_container, 3);
  }

  public final LinearLayout rootLayout;

  public RadioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private RadioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RadioButton) bindings[2]
        , (LinearLayout) bindings[3]
        , (PccTextView) bindings[1]
        );
    this.radioButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);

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
    if (3 == variableId) {
      this.item = (PickListItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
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
      mDirtyFlags = 0;
    }
    String itemDisplayText = null;
    PickListItem item = this.item;
    boolean itemChecked = false;
    boolean itemEnabled = false;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the defaults in place, so the row shows unchecked, disabled and with
      // null text.
      if (item != null) {
        itemChecked = item.isChecked();
        itemDisplayText = item.getDisplayText();
        itemEnabled = item.isEnabled();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setChecked(this.radioButton, itemChecked);
      this.radioButton.setEnabled(itemEnabled);
      // The title is enabled by the same flag as the button, so both change state together.
      this.titleText.setEnabled(itemEnabled);
      BindingAdapters.setText(this.titleText, itemDisplayText);
    }
  }
  // 0x1: item changed, 0x2: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
