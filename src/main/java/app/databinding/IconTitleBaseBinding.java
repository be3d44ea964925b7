/*
 * Abstract binding holding an icon, a title view and a MedPassHost item that concrete subclasses
 * receive through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import filters.medpass.MedPassHost;

public abstract class IconTitleBaseBinding extends ViewDataBinding {

  public MedPassHost item;

  public final ImageView icon;

  public final PccTextView titleView;

  public IconTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      ConstraintLayout iconContainer,
      PccTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
  }

  /**
   * Declared abstract, so each concrete binding decides how the item reaches the icon and
   * titleView; setHost forwards here unchanged.
   */
  public abstract void setItem(MedPassHost item);

  /** setItem under the name the review screen uses. */
  public void setHost(MedPassHost host) {
    setItem(host);
  }
}
