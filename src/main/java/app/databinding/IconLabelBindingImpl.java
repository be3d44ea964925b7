/*
 * Fills an icon-and-label row from a SheetAction item. setVariable with id 3 stores the item and
 * sets dirty bit 0x1, and invalidateAll resets the flags to 0x2. executeBindings derives the icon
 * resource and label text from the item and applies them when either bit is set. All three views
 * are found by binding tags, so mapBindings gets no id table.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pe.meldeto.BindingAdapters;
import pe.calsato.SheetAction;
import pe.bindingresources.BindingTags;
import pe.uiutil.ViewUtils;

public class IconLabelBindingImpl extends IconLabelBinding {

  public final LinearLayout container;

  public IconLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private IconLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.icon.setTag(null);
    this.label.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);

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
      this.item = (SheetAction) variable;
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
    SheetAction item = this.item;
    String labelText = null;
    int iconResId = 0;
    // A null item leaves resource id 0 and null text, and those values are still applied below.
    // Example: a non-link kind whose text is Call, with label Home, gives Call Home; with an empty
    // label it gives just Call.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      // external links show only the label; other kinds show their text, followed by the label when present
      labelText = item.kind == SheetAction.SheetActionKind.EXTERNAL_LINK ? item.label
          : ViewUtils.isNotEmpty(item.label) ? item.kind.getTextString() + " " + item.label : item.kind.getTextString();
      iconResId = item.kind.iconResId;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Icon and label are updated in the same pass from the same item snapshot.
      this.icon.setImageResource(iconResId);
      BindingAdapters.setText(this.label, labelText);
    }
  }
  // 0x1: item changed, 0x2: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
