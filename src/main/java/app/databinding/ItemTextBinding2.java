/*
 * Binds a SectionEntry's sectionKey into a row's title text. setVariable with id 11 stores the
 * item and sets bit 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings
 * takes and clears the flags under the lock and writes the key, or null when there is no item, if
 * either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.meldeto.BindingAdapters;
import app.binding.BindingComponent;
import pe.teldania.SectionEntry;
import pe.bindingresources.BindingTags;

public class ItemTextBinding2 extends ItemTextBindingBase {
  public long dirtyFlags = -1L;

  public ItemTextBinding2(BindingComponent bindingComponent, View root) {
    // Collects two tagged views: slot 0 is the container layout and slot 1 the title text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  // The views are looked up once and then handed to the superclass.
  private ItemTextBinding2(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (PccTextView) bindings[1], (LinearLayout) bindings[0]);
    // Clears the binding tags once the views are held by the base fields.
    this.titleText.setTag(null);
    this.container.setTag(null);
    // Stores this binding on the root view under that tag key.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; masked together with the item bit as 0x3 below.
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
    // Only id 11 is accepted; any other id returns false.
    if (11 == variableId) {
      this.mItem = (SectionEntry) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(11);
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
      // Cleared inside the lock so a concurrent setVariable keeps its bit for the next pass.
      this.dirtyFlags = 0;
    }
    SectionEntry item = mItem;
    String itemLabel = null;

    // A null item leaves the label null, so the title is cleared rather than keeping a previous
    // entry's key.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      itemLabel = item.sectionKey;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setTextValue(this.titleText, itemLabel);
    }
  }
}
