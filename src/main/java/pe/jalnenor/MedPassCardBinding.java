/*
 * Abstract binding holding one MedPassCardView that subclasses supply; the rest of its state lives
 * in ViewDataBinding.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

public abstract class MedPassCardBinding extends ViewDataBinding {
  public final MedPassCardView medPassCard;

  public MedPassCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MedPassCardView medPassCard) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, and assigned only here.
    this.medPassCard = medPassCard;
  }
}
