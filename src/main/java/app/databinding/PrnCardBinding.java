/*
 * Abstract binding whose only exposed view is a PrnIntermediateCardView, stored once from the
 * constructor after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.PrnIntermediateCardView;

public abstract class PrnCardBinding extends ViewDataBinding {

  public final PrnIntermediateCardView prnCard;

  public PrnCardBinding(Object _bindingComponent, View _root, int _localFieldCount, PrnIntermediateCardView prnCard
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prnCard = prnCard;
  }

}
