/*
 * Abstract base for a card with a header, value, label, icon and two buttons. The constructor
 * stores each view once and then exposes the same objects under a second set of names, so callers
 * using either naming reach identical views; the line view and the supplementary action container
 * are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class PrimaryActionCardBindingBase extends ViewDataBinding {
  public final PccTextView cardHeaderTitle;

  public final ConstraintLayout cpButtonContainer;

  public final ImageView imgPrimaryAction;

  public final MaterialButton primaryCardButton;

  public final PccTextView primaryCardValue;

  public final PccTextView primaryLabel;

  public final MaterialButton secondaryCardButton;

  /** The same views under the names BehaviorCardView uses (yes/no buttons, response row, title, chevron). */
  public final MaterialButton primaryButton, secondaryButton, noButton, yesButton;
  public final ConstraintLayout rootLayout;
  public final PccTextView headerText, valueText, labelText;
  public final ImageView iconImage;

  public PrimaryActionCardBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, PccTextView cardHeaderTitle, ConstraintLayout cpButtonContainer,
      ImageView imgPrimaryAction, View lineView, MaterialButton primaryCardButton,
      PccTextView primaryCardValue, PccTextView primaryLabel, MaterialButton secondaryCardButton,
      ConstraintLayout supplementaryActionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHeaderTitle = cardHeaderTitle;
    this.cpButtonContainer = cpButtonContainer;
    this.imgPrimaryAction = imgPrimaryAction;
    this.primaryCardButton = primaryCardButton;
    this.primaryCardValue = primaryCardValue;
    this.primaryLabel = primaryLabel;
    this.secondaryCardButton = secondaryCardButton;
    // Chained assignment makes primaryButton and noButton the same object as primaryCardButton, so
    // a listener set through any of the three names affects the one button.
    this.primaryButton = this.noButton = primaryCardButton;
    // Likewise secondaryButton and yesButton are the secondary card button itself.
    this.secondaryButton = this.yesButton = secondaryCardButton;
    // rootLayout here is the button container passed in, not the binding's root view.
    this.rootLayout = cpButtonContainer;
    this.headerText = cardHeaderTitle;
    this.valueText = primaryCardValue;
    this.labelText = primaryLabel;
    // iconImage is the primary action image view under a second name.
    this.iconImage = imgPrimaryAction;
  }
}
