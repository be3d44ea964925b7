/*
 * Abstract base for a card list binding; the card, hint, recycler and title views passed to the
 * constructor are not stored, and only the binding component, root and field count go to the
 * superclass.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class LinkedListCardBindingBase extends ViewDataBinding {
  public LinkedListCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, PccTextView hint, RecyclerView recyclerView, PccTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
