/*
 * Binds an instruction row layout to two variables, an item and an instruction, and updates its
 * views lazily through dirty bits. Each setter stores its value, sets a bit in mDirtyFlags (0x1
 * for the item, 0x2 for the instruction) and requests a rebind; invalidateAll sets 0x4.
 * executeBindings takes a snapshot of the flags, clears them under the lock, and writes only the
 * views those bits cover. A click on the root layout goes through the PositionClickListener built
 * in the constructor, back into onPositionClick, which refreshes the current item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class InstructionBinding extends InstructionBindingBase implements pe.callanix.PositionClickListener.PositionClickCallback  {
  /**
   * Maps view ids to slots in the array that mapBindings fills. Slots 5 to 7 hold views found only
   * by id, and the private constructor reads them back by index.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_layout, 5);
    sViewsWithIds.put(R.id.info_icon, 6);
    sViewsWithIds.put(R.id.instruction_title, 7);
  }

  /**
   * The constructor's invalidateAll replaces this all-ones start value with 0x4. executeBindings
   * tests 0x4 under masks 0x5 and 0x6, so a full invalidation refreshes every view.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  /**
   * Created once with id 1, so every rebind attaches the same listener object, which calls back
   * into onPositionClick.
   */
  public final View.OnClickListener mCallback;

  public InstructionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and returns an 8-slot array, which the private constructor casts
    // slot by slot to the expected view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private InstructionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[6],
        (ConstraintLayout) bindings[2], (PccTextView) bindings[3], (PccTextView) bindings[7],
        (ConstraintLayout) bindings[5], (PccTextView) bindings[1]);
    this.iconView.setTag(null);
    this.contentLayout.setTag(null);
    this.titleView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subtitleView.setTag(null);
    // Stores this binding on the root view under the library's dataBinding tag key, so the binding
    // can be found from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Must be assigned before invalidateAll, so the first executeBindings, which sees bit 0x4,
    // attaches a non-null listener.
    this.mCallback = new pe.callanix.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 alone is enough, because both masks 0x5 and 0x6 include it.
      mDirtyFlags = 0x4L;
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
    // Ids 2 and 33 are the item and the instruction. Any other id returns false, telling the
    // caller this layout has no such variable.
    if (2 == variableId) {
      setItem((pe.valbefen.DocumentationView) variable);
    }
    else if (33 == variableId) {
      setInstruction((filters.tasks.InstructionInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(pe.valbefen.DocumentationView Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear about the new item now, while the views change only on the next
    // executeBindings.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setInstruction(filters.tasks.InstructionInfo Instruction) {
    this.mInstruction = Instruction;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setter called during binding sets
      // bits for the next pass, and those bits are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pe.valbefen.DocumentationView item = mItem;
    filters.tasks.InstructionInfo instruction = mInstruction;
    int ComponentItemPosition = 0;
    int ItemItemCount = 0;
    java.lang.String instructionTitle = null;
    java.lang.String instructionSubtitle = null;

    // Mask 0x5 means a new item (0x1) or a full invalidation (0x4). With a null item, both numbers
    // stay 0.
    if ((dirtyFlags & 0x5L) != 0) {
      if (item != null) {
        // read Item.position
        ComponentItemPosition = item.getPosition();
        // read Item.itemCount
        ItemItemCount = item.getItemCount();
      }
    }
    // Mask 0x6 means a new instruction (0x2) or a full invalidation. A null instruction leaves
    // both texts null, and they are passed on as null.
    if ((dirtyFlags & 0x6L) != 0) {
      if (instruction != null) {
        // read Instruction.title
        instructionTitle = instruction.getDescription();
        // read Instruction.subtitle
        instructionSubtitle = instruction.getInstructions();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // These ints go straight to setVisibility. With a null item both views receive 0, which is
      // View.VISIBLE.
      this.iconView.setVisibility(ItemItemCount);
      this.contentLayout.setVisibility(ComponentItemPosition);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      pe.meldeto.BindingAdapters.bindText(this.titleView, instructionTitle);
      pe.meldeto.BindingAdapters.bindText(this.subtitleView, instructionSubtitle);
    }
    // Only a full invalidation re-attaches the click listener; item or instruction changes leave
    // it in place.
    if ((dirtyFlags & 0x4L) != 0) {
      pe.view.ViewUtils2.setClickListener(this.mboundView0, mCallback);
    }
  }

  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // localize variables for thread safety
    pe.valbefen.DocumentationView item = mItem;
    // With no item set, the click is ignored. The position and the clicked view are not used.
    boolean itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      item.refresh();
    }
  }
}
