/*
 * Abstract binding for a task history row. It holds the documentation context being shown and
 * three text views for who documented it, when it was documented and its effective date.
 * TaskHistoryItemBindingImpl fills those views from mHistoryItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import pe.taltevo.DocumentationContext;

public abstract class TaskHistoryItemBinding extends ViewDataBinding {
  public DocumentationContext mHistoryItem;
  public final PccTextView documentedByView;

  public final PccTextView documentedDateView;

  public final PccTextView effectiveDateView;

  public TaskHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chevronIcon, PccTextView documentedByView, PccTextView documentedDateView, PccTextView effectiveDateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentedByView = documentedByView;
    this.documentedDateView = documentedDateView;
    this.effectiveDateView = effectiveDateView;
  }

}
