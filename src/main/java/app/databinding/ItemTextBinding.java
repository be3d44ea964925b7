/*
 * Abstract binding for a two-line item layout. It keeps the title and subtitle text views and a
 * public item field, and hands the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import pe.taltevo.TaskDetailsHelper;

public abstract class ItemTextBinding extends ViewDataBinding {
  public TaskDetailsHelper item;
  public final PccTextView titleText;

  public final PccTextView subtitleText;

  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, PccTextView titleText, PccTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
