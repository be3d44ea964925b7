/*
 * Binds an Alert option to a row with a checkbox, a title and a category label. setVariable with
 * id 3 stores the option and sets bit 0x1, id 2 takes a context without binding it, and
 * invalidateAll sets bit 0x4. executeBindings takes and clears the flags under the lock and, when
 * 0x1 or 0x4 is set, copies the checked state, description, category text resource and
 * manual-trigger flag into the views.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import filters.model.Alert;
import app.binding.BindingComponent;
import pe.bindingresources.BindingTags;

public class QuestionOptionBinding extends QuestionOptionBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Maps that resource id to slot 4, the view passed to the base as the container.
      sViewsWithIds.put(R.id.question_option_title, 4);
    }

  public final ConstraintLayout rootLayout;

  public final PccTextView titleText;

  public final PccTextView labelText;

  public long dirtyFlags = -1L;

  public QuestionOptionBinding(BindingComponent bindingComponent, View root) {
    // Slots 0 to 3 come from tags (root, title, label, checkbox) and slot 4 from the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // The views are looked up once and then handed to the superclass and the fields.
  private QuestionOptionBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CheckBox) bindings[3], (LinearLayout) bindings[4]);
    this.checkBox.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (PccTextView) bindings[1];
    this.titleText.setTag(null);
    this.labelText = (PccTextView) bindings[2];
    this.labelText.setTag(null);
    // Stores this binding on the root view under that tag key.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit, which with the option bit forms the 0x5 mask below.
        dirtyFlags = 0x4L;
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
    // Id 3 stores the option; any id other than 3 and 2 returns false.
    if (3 == variableId) {
      this.mOption = (Alert) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      requestRebind();
    }
    else if (2 == variableId) {
      // the context variable is accepted but not bound to any view
      Context context = (Context) variable;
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
      // Cleared inside the lock so a setVariable running during binding keeps its bit for the next
      // pass.
      this.dirtyFlags = 0;
    }
    boolean optionCanTriggerManually = false;
    int optionCanTriggerManuallyViewVISIBLEViewGONE = 0;
    int optionDisplayTextRes = 0;
    boolean optionCanTriggerManuallyCheckBoxIsCanTriggerManuallyRemember = false;
    String optionDescription = null;
    Alert option = mOption;
    Alert.AlertCategory optionCategory = null;

    if ((dirtyFlags & 0x5L) != 0) {

        // Without an option every value keeps its default: unchecked, null title, resource 0 and
        // not manually triggerable.
        if (option != null) {
            optionCanTriggerManuallyCheckBoxIsCanTriggerManuallyRemember = option.isChecked();
            optionCategory = option.getCategory();
            // safeUnbox turns a null Boolean into false, so an option with no manual-trigger value
            // hides the label instead of throwing.
            optionCanTriggerManually = safeUnbox(option.getCanTriggerManually());
            optionDescription = option.getDescription();
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(optionCanTriggerManually) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // A null category leaves the resource at 0.
        if (optionCategory != null) {
            optionDisplayTextRes = optionCategory.getDisplayTextRes();
        }

        // the category label is only shown for options that can be triggered manually
        optionCanTriggerManuallyViewVISIBLEViewGONE = ((optionCanTriggerManually) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setCheckedValue(this.checkBox, optionCanTriggerManuallyCheckBoxIsCanTriggerManuallyRemember);
      BindingAdapters.setTextValue(this.titleText, optionDescription);
      // Resource id 0 is never a valid string resource, so the label is cleared with null rather
      // than calling setText(int) with it.
      if (optionDisplayTextRes != 0) {
        this.labelText.setText(optionDisplayTextRes);
      } else {
        this.labelText.setText((CharSequence) null);
      }
      // Visibility is applied after the text, so a hidden label still has its text replaced or
      // cleared.
      this.labelText.setVisibility(optionCanTriggerManuallyViewVISIBLEViewGONE);
    }
  }
}
