/*
 * Shared base for the primary and secondary note row bindings. It holds the SectionEntry being
 * shown, the text view that gets its key, and the row container.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class NoteItemBindingBase extends ViewDataBinding {
  public pe.teldania.SectionEntry mNote;

  public final PccTextView noteText;

  public final LinearLayout container;

  public NoteItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PccTextView noteText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteText = noteText;
    this.container = container;
  }
}
