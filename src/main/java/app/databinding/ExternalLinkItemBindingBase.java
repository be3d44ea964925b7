/*
 * Abstract base for the external link row binding that keeps the link text view and the Option
 * item slot; the action icon passed to the constructor is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pe.seldario.Option;

public abstract class ExternalLinkItemBindingBase extends ViewDataBinding {
  public final TextView linkText;

  public Option mItem;

  public ExternalLinkItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView externalLinkListAction, TextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkText = linkText;
  }
}
