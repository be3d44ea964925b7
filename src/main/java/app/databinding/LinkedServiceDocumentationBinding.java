/*
 * Binds a card layout with a title, card, recycler and hint view and no data variables.
 * mapBindings finds the four views by resource id and the root layout by tag, and the superclass
 * receives all but the root. The dirty-flag cycle only records whether a first pass has run, since
 * executeBindings writes no view and just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import app.binding.BindingComponent;
import pe.bindingresources.BindingTags;

public class LinkedServiceDocumentationBinding extends LinkedListCardBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Maps resource ids to slots 1 to 4; slot 0 is the tagged root layout.
      sViewsWithIds.put(R.id.linked_service_documentation_title, 1);
      sViewsWithIds.put(R.id.linked_service_documentation_card_view, 2);
      sViewsWithIds.put(R.id.linked_service_documentation_recycler_view, 3);
      sViewsWithIds.put(R.id.linked_service_documentation_hint, 4);
    }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public LinkedServiceDocumentationBinding(BindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // The views are looked up once and then handed to the superclass and the fields.
  private LinkedServiceDocumentationBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the superclass's parameters: card (2), hint (4), recycler (3), title
    // (1).
    super(bindingComponent, root, 0, (CardView) bindings[2], (PccTextView) bindings[4], (RecyclerView) bindings[3], (PccTextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view under that tag key.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices because a full refresh is the only way to mark this binding dirty.
        dirtyFlags = 0x1L;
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
    // Stores nothing and reports any id as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
      this.dirtyFlags = 0;
    }
  }
}
