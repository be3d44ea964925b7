/*
 * Declares the alert variable and the five text views that the interaction card binding writes.
 * The constructor receives every view in the layout but keeps only those five; titles and the
 * separator line are dropped.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class InteractionBindingBase extends ViewDataBinding {
  /**
   * Set through setVariable with id 3 and read in executeBindings. When it is null, the card's
   * texts are cleared.
   */
  public pe.ixvidex.MedicationOrderAlert mInteraction;

  public final PccTextView detailText;

  public final PccTextView interactionSourceText;

  public final PccTextView medOrderSourceText;

  public final PccTextView severityText;

  public final PccTextView statusText;

  public InteractionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PccTextView detailText, PccTextView interactionDetailsTitle, View medPassSeparatorLine,
      PccTextView interactionSourceText, PccTextView otherDrugOrdersTitle,
      PccTextView severityTitle, PccTextView medOrderSourceText, PccTextView sourceTitle,
      PccTextView severityText, PccTextView statusText, PccTextView statusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.interactionSourceText = interactionSourceText;
    this.medOrderSourceText = medOrderSourceText;
    this.severityText = severityText;
    this.statusText = statusText;
  }
}
