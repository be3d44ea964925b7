/*
 * Abstract data-binding base for the resident list screen. It holds the included loading and
 * empty-screen bindings, the RecyclerView, and the TerminologyLabels whose resident label
 * ResidentListBindingImpl puts into the empty message. setResident is the subclass hook for
 * storing those labels.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pe.solrovan.LoadingEmptyViewBinding;
import pe.valsarex.TerminologyLabels;

public abstract class ResidentListBinding extends ViewDataBinding {
  public final ScrollDetailBinding emptyScreen;

  public final LoadingEmptyViewBinding loadingView;

  public final RecyclerView residentList;

  public TerminologyLabels resident;

  public ResidentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollDetailBinding emptyScreen, LoadingEmptyViewBinding loadingView, RecyclerView residentList
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyScreen = emptyScreen;
    this.loadingView = loadingView;
    this.residentList = residentList;
  }

  public abstract void setResident(TerminologyLabels resident);
}
