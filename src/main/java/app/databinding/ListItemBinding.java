/*
 * Abstract data-binding base for a dispensed-order list row built on a generic list-item layout.
 * The constructor receives that layout's views and re-exposes some of them under order-specific
 * names, alongside the DispensedOrderItem variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;
import pe.garlania.DispensedOrderItem;

public abstract class ListItemBinding extends ViewDataBinding {
  public final ConstraintLayout receivedDateLayout;

  public final PccTextView receivedDateView;

  public final PccTextView directionsView;

  public final PccTextView dispensedDateView;

  public final CEImageView imageView;

  public final ConstraintLayout dispensedDateLayout;

  public final PccTextView statusView;

  public final PccTextView titleView;

  public DispensedOrderItem item;

  /**
   * Many views are accepted but only eight are kept. statusView and directionsView come from
   * subtitleView0 and countView0.
   */
  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkableContainer, PccTextView titleView, AppCompatImageView moreIcon,
      ConstraintLayout parentContainer, PccTextView subtitleView, PccTextView hintView,
      CEImageView iconView, AppCompatImageView leadingDivider, ConstraintLayout actionContainer,
      PccTextView actionView, PccTextView badgeView, View countView, AppCompatImageView imageView,
      ConstraintLayout container, PccTextView titleView0, PccTextView subtitleView0,
      PccTextView countView0, LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parent container serves as the dispensed-date block, and the action container serves as
    // the received-date block.
    this.dispensedDateLayout = parentContainer;
    this.receivedDateLayout = actionContainer;
    // imageView is taken from the iconView parameter, a CEImageView, not from the
    // AppCompatImageView parameter named imageView.
    this.imageView = iconView;
    this.statusView = subtitleView0;
    this.directionsView = countView0;
    this.titleView = titleView;
    // badgeView becomes the received-date view, and hintView becomes the dispensed-date view.
    this.receivedDateView = badgeView;
    this.dispensedDateView = hintView;
  }
}
