/*
 * Binds a time picker layout that has no data variables: mapBindings locates the title and
 * hour-minute picker by resource id and the root layout by tag. The dirty-flag cycle only records
 * whether a first pass has run, since executeBindings writes no view and just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.HourMinutePicker;

import app.binding.BindingComponent;
import pe.bindingresources.BindingTags;

public class TimePickerBinding2 extends TimePickerBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Maps resource ids to slots 1 and 2; slot 0 is the tagged root layout.
      sViewsWithIds.put(R.id.time_picker_title, 1);
      sViewsWithIds.put(R.id.hour_minute_picker, 2);
    }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public TimePickerBinding2(BindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // The views are looked up once and then handed to the superclass and the fields.
  private TimePickerBinding2(BindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the superclass's parameters: picker (2), then title (1).
    super(bindingComponent, root, 0, (HourMinutePicker) bindings[2], (PccTextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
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
