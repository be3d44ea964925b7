/*
 * Abstract base for an info row binding, holding the label view and a plain text field, with no
 * setter or rebind logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class InfoItemBaseBinding extends ViewDataBinding {
  public String text;

  public final PccTextView label;

  public InfoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon,
      PccTextView label,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
