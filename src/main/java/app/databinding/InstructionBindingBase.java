/*
 * Holds the instruction row's two bound variables and the four views the binding writes to. It
 * also routes two alternate setter names onto the abstract setters that the concrete binding
 * implements, so every path shares one dirty-flag and rebind route.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class InstructionBindingBase extends ViewDataBinding {
  /**
   * Written by setItem and read both in executeBindings and on click; it may be null.
   */
  public pe.valbefen.DocumentationView mItem;

  public filters.tasks.InstructionInfo mInstruction;

  public final ImageView iconView;

  public final ConstraintLayout contentLayout;

  public final PccTextView titleView;

  public final PccTextView subtitleView;

  public InstructionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView infoIcon, ConstraintLayout contentLayout, PccTextView titleView,
      PccTextView instructionTitle, ConstraintLayout itemLayout, PccTextView subtitleView) {
    // Of the seven views passed in, only four are kept; infoIcon, instructionTitle and itemLayout
    // are accepted but not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(pe.valbefen.DocumentationView Item);

  /** The screen a click on the row refreshes (the row's item). */
  public void setOnClickListener(pe.valbefen.DocumentationView host) {
    // Delegates so the value sets the same dirty bit and rebind request as setItem.
    setItem(host);
  }

  public abstract void setInstruction(filters.tasks.InstructionInfo Instruction);

  /** The name the documentation screen's binding sets the instruction under. */
  public void setInstructionInfo(filters.tasks.InstructionInfo instruction) {
    // Same delegation for the instruction, so both setter names reach the overriding
    // setInstruction.
    setInstruction(instruction);
  }
}
