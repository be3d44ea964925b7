/*
 * Abstract base for a text row binding that keeps the title text view and a CareItem item slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.selritix.CareItem;

public abstract class TextItemBindingBase extends ViewDataBinding {
  public final PccTextView titleText;

  public CareItem mItem;

  public TextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PccTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
