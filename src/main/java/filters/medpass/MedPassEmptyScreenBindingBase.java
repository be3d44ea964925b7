/*
 * Abstract base binding for a screen with a list and an included empty-screen layout. Subclasses
 * such as MedPassReferenceOrderBinding pass the resolved empty-screen binding and the RecyclerView
 * here, along with the number of observed fields.
 */
package filters.medpass;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScrollDetailBinding;

public abstract class MedPassEmptyScreenBindingBase extends ViewDataBinding {
  @NonNull
  public final ScrollDetailBinding emptyScreen;

  @NonNull
  public final RecyclerView recyclerView;

  public MedPassEmptyScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollDetailBinding emptyScreen, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyScreen = emptyScreen;
    this.recyclerView = recyclerView;
  }
}
