/*
 * Abstract binding for an order detail row. It keeps a detail text view, its LinearLayout
 * container and the section entry field that OrderDetailBindingImpl reads when it binds the text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import pe.teldania.SectionEntry;

public abstract class OrderDetailBinding extends ViewDataBinding {
  /**
   * Set through setVariable in the subclass. When it is null, the detail text is bound to null.
   */
  public SectionEntry mSectionEntry;
  public final PccTextView detailText;

  public final LinearLayout detailContainer;

  public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, PccTextView detailText, LinearLayout detailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.detailContainer = detailContainer;
  }

}
