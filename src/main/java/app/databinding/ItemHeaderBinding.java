/*
 * Abstract data-binding base for a header row. It holds the row container, the title text view and
 * a SectionEntry item for a subclass to bind into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import pe.teldania.SectionEntry;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final PccTextView titleView;

  public SectionEntry item;

  public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, PccTextView titleView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
  }
}
