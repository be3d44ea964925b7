/*
 * Binds a background drawable and a title string to an image view and a text view inside a scroll
 * view. Each setter stores its value, sets bit 0x1 for the drawable or 0x2 for the title, notifies
 * the property id and requests a rebind, while invalidateAll sets 0x4. executeBindings then
 * updates only the views whose own bit or the full-refresh bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.meldeto.BindingAdapters;
import app.binding.BindingComponent;
import pe.bindingresources.BindingTags;

public class ImageTextScrollBinding extends EmptyScreenBinding {
  public final AppCompatImageView imageView;

  public final PccTextView textView;

  public long dirtyFlags = -1L;

  public ImageTextScrollBinding(BindingComponent bindingComponent, View root) {
    // Collects three tagged views into slots 0 to 2 with no id lookups: scroll view, image, then
    // text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  // The views are looked up once and then handed to the superclass and the fields.
  private ImageTextScrollBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ScrollView) bindings[0]);
    // Clears the view's binding tag now that the view is held in a field.
    this.scrollView.setTag(null);
    this.imageView = (AppCompatImageView) bindings[1];
    this.imageView.setTag(null);
    this.textView = (PccTextView) bindings[2];
    this.textView.setTag(null);
    // Stores this binding on the root view under that tag key so it can be fetched from the view
    // later.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit, included in both masks in executeBindings, so the first
        // pass sets the image and the text.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 9 and 20 go through the setters so dirty bits and notifications stay consistent; other
    // ids return false.
    if (9 == variableId) {
      setBackground((Drawable) variable);
    }
    else if (20 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackground(Drawable background) {
    this.mBackground = background;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.mTitle = title;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Cleared under the lock so a setter running during binding leaves its bit for the next
      // pass.
      this.dirtyFlags = 0;
    }
    final Drawable backgroundDrawable = mBackground;
    final String titleValue = mTitle;

    // 0x5 is the drawable bit or the full-refresh bit; after setTitle alone the flags are 0x2, and
    // 0x2 & 0x5 is 0, so the image is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      this.imageView.setImageDrawable(backgroundDrawable);
    }
    // 0x6 is the title bit or the full-refresh bit, so a title of null is still written when
    // either is set.
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.setTextValue(this.textView, titleValue);
    }
  }
}
