/*
 * Abstract binding exposing an item's icon and title along with three badge views: a dot, an icon
 * and a text.
 */
package pe.jalnenor;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class ItemBadgeBinding extends ViewDataBinding {
  public final ImageView badgeDot;

  public final ImageView badgeIcon;

  public final PccTextView badgeText;

  public final ImageView itemIcon;

  public final PccTextView itemTitle;

  /**
   * Argument order is dot, badge icon, badge text, item icon, title; the implementation picks its
   * array slots to fit that order.
   */
  public ItemBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeDot, ImageView badgeIcon, PccTextView badgeText, ImageView itemIcon,
      PccTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeDot = badgeDot;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }
}
