/*
 * Holds the list, the included loading/empty binding and the pull-to-refresh layout that
 * RefreshListBinding takes from its bindings array. All three are stored as final fields when the
 * binding is built.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout;

public abstract class RefreshListBindingBase extends ViewDataBinding {
  public final RecyclerView list;

  public final pe.solrovan.LoadingEmptyViewBinding emptyView;

  public final PullToRefreshLayout refreshLayout;

  public RefreshListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, pe.solrovan.LoadingEmptyViewBinding emptyView,
      PullToRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }
}
