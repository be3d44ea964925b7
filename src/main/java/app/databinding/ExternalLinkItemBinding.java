/*
 * Binds an Option's name into a list row's link text through the data binding dirty-flag cycle.
 * setVariable stores the item and sets bit 0x1, and invalidateAll sets bit 0x2 for a full refresh;
 * both request a rebind. executeBindings later takes and clears the flags under the object lock
 * and, if either bit is set, writes the name into the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import app.binding.BindingComponent;
import pe.seldario.Option;
import pe.bindingresources.BindingTags;

public class ExternalLinkItemBinding extends ExternalLinkItemBindingBase {
  /**
   * Maps the action icon's resource id to slot 2 of the array that mapBindings fills, so that view
   * is found by id.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.external_link_list_action, 2);
    }

  public final LinearLayout rootLayout;

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 0x2.
   */
  public long dirtyFlags = -1L;

  public ExternalLinkItemBinding(BindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // The views are looked up once and then handed to the superclass and the fields.
  private ExternalLinkItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
    this.linkText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Variable id 3 is the item; any other id returns false so the caller knows it was not taken.
    if (3 == variableId) {
      this.mItem = (Option) variable;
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
      // Clearing inside the lock means a setter that runs during binding sets a fresh bit for the
      // next pass instead of being wiped.
      this.dirtyFlags = 0;
    }
    String nameOfItemTextItem = null;
    Option item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

        // With no item the name stays null, so the text view is set to null rather than keeping an
        // old row's name.
        if (item != null) {
            nameOfItemTextItem = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setTextValue(this.linkText, nameOfItemTextItem);
    }
  }
}
