/*
 * Abstract data-binding base for an expandable header row. It holds the title text view and the
 * title string that ExpandableHeaderBindingImpl pushes into that view whenever a rebind runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class ExpandableHeaderBinding extends ViewDataBinding {
  public final PccTextView titleView;

  public String title;

  public ExpandableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView expandIcon, PccTextView titleView, LinearLayout separatorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
