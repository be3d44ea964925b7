/*
 * Binds an image drawable, a title and a subtitle to three views inside a scroll view. Each setter
 * stores its value in the base field, sets its own bit (0x1 image, 0x2 title, 0x4 subtitle),
 * notifies the property id and requests a rebind; invalidateAll sets 0x8. executeBindings takes
 * and clears the flags under the lock and updates only the views whose bit, or the full-refresh
 * bit, is set.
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

public class ImageTwoTextScrollBinding extends DrawableTextScrollBindingBase {
  public final AppCompatImageView imageView;

  public final PccTextView titleText2;

  public final PccTextView subtitleText2;

  public long dirtyFlags = -1L;

  public ImageTwoTextScrollBinding(BindingComponent bindingComponent, View root) {
    // Collects four tagged views into slots 0 to 3: scroll view, image, title, subtitle.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  // The views are looked up once and then handed to the superclass and the fields.
  private ImageTwoTextScrollBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ScrollView) bindings[0]);
    // Clears each view's binding tag once it is held in a field.
    this.scrollView.setTag(null);
    this.imageView = (AppCompatImageView) bindings[1];
    this.imageView.setTag(null);
    this.titleText2 = (PccTextView) bindings[2];
    this.titleText2.setTag(null);
    this.subtitleText2 = (PccTextView) bindings[3];
    this.subtitleText2.setTag(null);
    // Stores this binding on the root view under that tag key so it can be fetched from the view
    // later.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit, present in all three masks below, so the first pass writes
        // every view.
        dirtyFlags = 0x8L;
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
    // Ids 9, 20 and 21 route through the typed setters; any other id returns false.
    if (9 == variableId) {
      setImageDrawable((Drawable) variable);
    }
    else if (20 == variableId) {
      setTitleText((String) variable);
    }
    else if (21 == variableId) {
      setSubtitleText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageDrawable(Drawable imageDrawable) {
    this.mImageDrawable = imageDrawable;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public void setTitleText(String titleText) {
    this.mTitleText = titleText;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }

  @Override
  public void setSubtitleText(String subtitleText) {
    this.mSubtitleText = subtitleText;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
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
      // Clearing inside the lock keeps bits set by a concurrent setter for the next pass.
      this.dirtyFlags = 0;
    }
    final Drawable imageViewImageDrawable = mImageDrawable;
    final String titleTextText2TitleText = mTitleText;
    final String subtitleText2SubtitleText = mSubtitleText;

    // Each mask pairs one value bit with 0x8; after only setSubtitleText the flags are 0x4, which
    // gives 0 against 0x9 and 0xa and 4 against 0xc, so only the subtitle view is rewritten.
    if ((dirtyFlags & 0x9L) != 0) {
      this.imageView.setImageDrawable(imageViewImageDrawable);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.setTextValue(this.titleText2, titleTextText2TitleText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapters.setTextValue(this.subtitleText2, subtitleText2SubtitleText);
    }
  }
}
