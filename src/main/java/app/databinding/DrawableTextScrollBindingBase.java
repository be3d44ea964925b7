/*
 * Abstract binding base for a scrolling screen with an image, title and subtitle. The scroll view
 * is fixed at construction, and the three values live in fields that each subclass's setters must
 * store and schedule for rebinding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class DrawableTextScrollBindingBase extends ViewDataBinding {
  public final ScrollView scrollView;

  public Drawable mImageDrawable;

  public String mTitleText;

  public String mSubtitleText;

  public DrawableTextScrollBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }

  public abstract void setImageDrawable(Drawable imageDrawable);

  public abstract void setTitleText(String titleText);

  public abstract void setSubtitleText(String subtitleText);
}
