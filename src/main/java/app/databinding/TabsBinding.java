/*
 * Abstract binding for a tabbed screen. It holds the toolbar, tab strip, pull-to-refresh wrapper,
 * view pager and barcode scanner button as final fields set once in the constructor.
 * TabsBindingImpl fills them from the slots that mapBindings finds, and no binding expression
 * touches them, so callers use them directly as typed views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout;

public abstract class TabsBinding extends ViewDataBinding {

  public final Button barcodeScannerButton;

  public final ViewPager patientsPager;

  public final TabLayout residentsTabs;

  public final PullToRefreshLayout swipeRefreshLayout;

  public final PccToolbar toolbar;

  public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button barcodeScannerButton, ViewPager patientsPager, TabLayout residentsTabs,
      PullToRefreshLayout swipeRefreshLayout, PccToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeScannerButton = barcodeScannerButton;
    this.patientsPager = patientsPager;
    this.residentsTabs = residentsTabs;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }
}
