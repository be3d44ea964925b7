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
  public final ConstraintLayout actionContainer;

  public final PccTextView badgeView;

  public final PccTextView countView;

  public final PccTextView hintView;

  public final CEImageView iconView;

  public final ConstraintLayout parentContainer;

  public final PccTextView subtitleView;

  public final PccTextView titleView;

  /**
   * The bound order item.
   */
  public DispensedOrderItem viewModel;

  /**
   * Many views are accepted but only eight are kept. subtitleView and countView come from
   * subtitleView0 and countView0, not from the parameters of the same name.
   */
  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkableContainer, PccTextView titleView, AppCompatImageView moreIcon,
      ConstraintLayout parentContainer, PccTextView subtitleView, PccTextView hintView,
      CEImageView iconView, AppCompatImageView leadingDivider, ConstraintLayout actionContainer,
      PccTextView actionView, PccTextView badgeView, View countView, AppCompatImageView imageView,
      ConstraintLayout container, PccTextView titleView0, PccTextView subtitleView0,
      PccTextView countView0, LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
    this.actionContainer = actionContainer;
    this.iconView = iconView;
    this.subtitleView = subtitleView0;
    this.countView = countView0;
    this.titleView = titleView;
    this.badgeView = badgeView;
    this.hintView = hintView;
  }
}
