/*
 * Binds a CareItem's description, trimmed, into a row's title text. setVariable with id 3 stores
 * the item and sets bit 0x1, and invalidateAll sets bit 0x2; both request a rebind.
 * executeBindings takes and clears the flags under the lock and writes the text when either bit is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.meldeto.BindingAdapters;
import app.binding.BindingComponent;
import pe.selritix.CareItem;
import pe.bindingresources.BindingTags;

public class TextRowBinding extends TextItemBindingBase {
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public TextRowBinding(BindingComponent bindingComponent, View root) {
    // Collects two tagged views: slot 0 is the root layout and slot 1 the title text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  // The views are looked up once and then handed to the superclass and the fields.
  private TextRowBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (PccTextView) bindings[1]);
    this.titleText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view under that tag key.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, masked with the item bit as 0x3 below.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 3 is accepted; any other id returns false.
    if (3 == variableId) {
      this.mItem = (CareItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      requestRebind();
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
      dirtyFlags = this.dirtyFlags;
      // Cleared inside the lock so a concurrent setter keeps its bit for the next pass.
      this.dirtyFlags = 0;
    }
    CareItem item = mItem;
    String itemItemDescriptionStringValueOf = null;

    if ((dirtyFlags & 0x3L) != 0) {
        String itemItemDescription = null;

        if (item != null) {
            itemItemDescription = item.getItemDescription();
        }

        // Trimming strips surrounding whitespace, so "  Dressing change " shows as "Dressing
        // change"; a null item or null description leaves the text null and clears the view.
        if (itemItemDescription != null) {
            itemItemDescriptionStringValueOf = itemItemDescription.trim();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setTextValue(this.titleText, itemItemDescriptionStringValueOf);
    }
  }
}
