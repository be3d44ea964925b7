/*
 * Abstract data-binding base for an icon-and-label row. It holds the image and text views and the
 * SheetAction item whose kind and label subclasses turn into the icon and the text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pe.calsato.SheetAction;

public abstract class IconLabelBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  public SheetAction item;

  public IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
