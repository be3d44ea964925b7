/*
 * Data binding for the order general-info layout, which shows drug package images next to two
 * lists. mapBindings fills five slots: 0 scroll root, 1 container, 2 image collection, 3
 * general-info list, 4 dispensed-supply list. Slot 4 goes to the base class's primary list and
 * slot 3 to its secondary one. Dirty bit 1 marks a change inside the drug package list, bit 2 a
 * new view model and bit 4 a full invalidation. executeBindings uses these bits to decide which
 * image-collection properties to refresh.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.ImageCollectionView;

import pe.torvoza.ResidentManager;
import pe.garlania.DrugPackageViewModel;

public class OrderGeneralInfoBinding
  extends OrderDetailBinding2
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with all bits set until the constructor's invalidateAll replaces the flags with 4.
   */
  public long mDirtyFlags = -1L;
  public final NestedScrollView scrollView;
  public final LinearLayout container;
  
  static
  {
    sViewsWithIds.put(R.id.list_order_general_info, 3);
    sViewsWithIds.put(R.id.list_order_dispensed_supply, 4);
  }
  
  public OrderGeneralInfoBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // 5 is the number of view slots; no layouts are included, so the include table is null.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, null, sViewsWithIds));
  }
  
  private OrderGeneralInfoBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 1, (RecyclerView)paramArrayOfObject[4], (ImageCollectionView)paramArrayOfObject[2], (RecyclerView)paramArrayOfObject[3]);
    // Clears the layout tags used to find these views during mapping.
    imageCollection.setTag(null);
    scrollView = ((NestedScrollView)paramArrayOfObject[0]);
    scrollView.setTag(null);
    container = ((LinearLayout)paramArrayOfObject[1]);
    container.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    DrugPackageViewModel localViewModel = viewModel;
    ObservableList<String> localDrugPackages = null;
    String localDisplayName = null;
    int i = 0;
    if ((l1 & 0x7) != 0L)
    {
      // Visibility and title need the view model, so they are recomputed only for bits 2 or 4; a
      // list-content change alone (bit 1) leaves them as they are.
      long l2 = l1 & 0x6;
      if (l2 != 0L)
      {
        boolean bool;
        if (localViewModel != null)
        {
          localDisplayName = localViewModel.currentTask.getDisplayName();
          // Images show only when the visit configuration says TRUE for drug images (null counts
          // as false) and the task has a medication order.
          bool = Boolean.TRUE.equals(ResidentManager.INSTANCE.filterState.visit.getOrderAdministrationConfiguration().getHasDrugImages()) && localViewModel.currentTask.hasMedicationOrder();
        }
        else
        {
          localDisplayName = null;
          bool = false;
        }
        if (l2 != 0L) {
          l1 |= bool ? 0x10 : 0x8;
        }
        if (!bool) {
          // 8 is View.GONE and 0 View.VISIBLE; e.g. drug images enabled but no medication order
          // gives GONE.
          i = 8;
        } else {
          i = 0;
        }
      }
      else
      {
        localDisplayName = null;
        i = 0;
      }
      if (localViewModel != null) {
        localDrugPackages = localViewModel.drugPackages;
      }
      // Listens to the drug package list as field 0 so its changes reach onFieldChange and set bit
      // 1; a null list removes the listener.
      updateRegistration(0, localDrugPackages);
    }
    else
    {
      localDrugPackages = null;
    }
    if ((l1 & 0x6) != 0L)
    {
      imageCollection.setVisibility(i);
      imageCollection.setShowAllCustomTitle(localDisplayName);
    }
    if ((l1 & 0x7) != 0L) {
      // For example, a change inside the drug package list sets only bit 1, so only the source
      // URLs are reloaded here.
      imageCollection.setSourceURLs(localDrugPackages);
    }
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool = false;
    if (paramInt1 != 0) {
      return false;
    }
    ObservableList localObservableList = (ObservableList)paramObject;
    if (paramInt2 == 0) {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
        bool = true;
      }
    }
    return bool;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // 10 is the variable id this binding routes to setViewModel and the same id setViewModel
    // reports; other ids return false.
    if (10 == paramInt)
    {
      setViewModel((DrugPackageViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(DrugPackageViewModel paramDrugPackageViewModel)
  {
    viewModel = paramDrugPackageViewModel;
    synchronized (this)
    {
      // Bit 2 makes the next pass recompute visibility, title and image URLs.
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning 4 replaces any pending bits; since 4 lies inside both masks in executeBindings,
      // every property is rebound.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
}
