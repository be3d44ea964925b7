/*
 * Abstract base for the option row binding that keeps the checkbox and the Alert option slot; the
 * container passed to the constructor is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import filters.model.Alert;

public abstract class QuestionOptionBindingBase extends ViewDataBinding {
  public final CheckBox checkBox;

  public Alert mOption;

  public QuestionOptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout questionOptionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }
}
