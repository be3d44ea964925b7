/*
 * Holds the binding for a layout whose only exposed view is a FrameLayout. It passes the binding
 * component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

  public final FrameLayout container;

  public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
