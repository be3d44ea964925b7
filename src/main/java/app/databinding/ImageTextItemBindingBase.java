/*
 * Abstract base for an image-and-text row binding that keeps the title text view, the container
 * layout and a SectionEntry item slot; the icon view passed to the constructor is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.teldania.SectionEntry;

public abstract class ImageTextItemBindingBase extends ViewDataBinding {
  public final PccTextView titleText;

  public final LinearLayout container;

  public SectionEntry mItem;

  public ImageTextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, PccTextView titleText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
  }
}
