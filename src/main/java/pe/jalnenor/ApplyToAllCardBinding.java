/*
 * Abstract binding whose only member is the ApplyToAllCardLayout view it exposes; subclasses
 * supply that view and the base ViewDataBinding state.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.ApplyToAllCardLayout;

public abstract class ApplyToAllCardBinding extends ViewDataBinding {
  public final ApplyToAllCardLayout applyToAllCard;

  public ApplyToAllCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ApplyToAllCardLayout applyToAllCard) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept final, so the view reference stays the same for the binding's whole life.
    this.applyToAllCard = applyToAllCard;
  }
}
