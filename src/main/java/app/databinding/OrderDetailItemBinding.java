/*
 * Abstract binding for an order detail item row. Of the views passed to the constructor, only the
 * title text view is kept as a field, next to a public orderDetail section entry that callers can
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import pe.teldania.SectionEntry;

public abstract class OrderDetailItemBinding extends ViewDataBinding {
  public SectionEntry orderDetail;
  public final PccTextView titleText;

  public OrderDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView rightIcon, PccTextView titleText, RelativeLayout switchContainer, PccTextView titleTextSubtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

}
