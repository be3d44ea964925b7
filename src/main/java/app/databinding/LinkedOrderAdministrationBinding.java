/*
 * Binds a card layout that has no data variables: mapBindings locates the title, card and recycler
 * views by resource id, and the superclass receives them. The dirty-flag cycle only tracks whether
 * a first pass has run, since executeBindings writes no view and just clears the flags.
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

public class LinkedOrderAdministrationBinding extends CardListBinding {
  /**
   * Maps resource ids to slots 1 to 3; slot 0 is the tagged root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.linked_order_administration_title, 1);
      sViewsWithIds.put(R.id.linked_order_administration_card_view, 2);
      sViewsWithIds.put(R.id.linked_order_administration_recycler_view, 3);
    }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public LinkedOrderAdministrationBinding(BindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // The views are looked up once and then handed to the superclass and the fields.
  private LinkedOrderAdministrationBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are handed on in the superclass's parameter order: card (2), recycler (3), title (1).
    super(bindingComponent, root, 0, (CardView) bindings[2], (RecyclerView) bindings[3], (PccTextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view under that tag key.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because nothing but a full refresh can mark this binding dirty.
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
      // Clearing the flags is the whole pass, which makes hasPendingBindings return false
      // afterwards.
      this.dirtyFlags = 0;
    }
  }
}
