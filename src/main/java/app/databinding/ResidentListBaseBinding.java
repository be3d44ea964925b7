/*
 * Abstract binding for the resident list screen, holding an included empty-screen binding, an
 * included loading binding, the pinned-header list and a TerminologyLabels view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.indexheaderlist.PinnedHeaderRecycleView;

import pe.solrovan.LoadingEmptyViewBinding;
import pe.valsarex.TerminologyLabels;

public abstract class ResidentListBaseBinding extends ViewDataBinding {
  public TerminologyLabels mViewModel;

  public final EmptyScreenBinding emptyScreen;

  public final LoadingEmptyViewBinding loadingView;

  public final PinnedHeaderRecycleView residentList;

  public ResidentListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyScreenBinding emptyScreen,
      LoadingEmptyViewBinding loadingView,
      PinnedHeaderRecycleView residentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyScreen = emptyScreen;
    this.loadingView = loadingView;
    this.residentList = residentList;
  }

  /**
   * ResidentListBinding2 implements this by storing mViewModel and raising its view-model dirty
   * bit.
   */
  public abstract void setViewModel(TerminologyLabels viewModel);
}
