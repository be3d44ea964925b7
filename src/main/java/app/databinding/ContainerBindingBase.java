/*
 * Abstract binding base that holds a container layout and a separator view, both fixed at
 * construction, plus public Details and Context slots that a subclass or caller fills in.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import pe.synevia.Details;

public abstract class ContainerBindingBase extends ViewDataBinding {
  public final LinearLayout container;

  public final View separator;

  public Details mViewModel;

  public Context mContext;

  public ContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.separator = separator;
  }
}
