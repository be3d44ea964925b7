/*
 * Data binding for the med pass order history layout: a root frame holding an included
 * empty-screen binding and the order history list. The static tables tell mapBindings where to put
 * views in a three-slot array (0 root, 1 empty screen, 2 list), and the private constructor passes
 * slots 1 and 2 to ContentBindingBase. Bit 2 of the dirty flags, set by invalidateAll, makes
 * executeBindings apply the empty-state background and title. Bit 1 comes from onFieldChange, and
 * every pass also rebinds the included binding.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

import app.databinding.ScrollDetailBinding;

public class MedPassOrderHistoryBinding
  extends ContentBindingBase
{
  /**
   * 3 is the size of the view array that mapBindings fills.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts with all bits set until the constructor's invalidateAll replaces the flags with 2.
   */
  public long mDirtyFlags = -1L;
  public final FrameLayout root;
  
  static
  {
    sIncludes.setIncludes(0, new String[] { "empty_screen" }, new int[] { 1 }, new int[] { R.layout.empty_screen });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.order_history_list, 2);
  }
  
  public MedPassOrderHistoryBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private MedPassOrderHistoryBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 1, (ScrollDetailBinding)paramArrayOfObject[1], (RecyclerView)paramArrayOfObject[2]);
    // Registers the included empty-state binding as nested inside this one.
    setContainedBinding(emptyState);
    root = ((FrameLayout)paramArrayOfObject[0]);
    root.setTag(null);
    // The dataBinding tag lets the binding be found again from its root view.
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Background and title depend on no variable, so they are applied only after a full
    // invalidation; a bit-1 field change alone skips them.
    if ((l & 0x2) != 0L)
    {
      emptyState.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_empty_box));
      emptyState.setTitle(getRoot().getResources().getString(R.string.med_pass_detail_tab_history_empty_message));
    }
    executeBindingsOn(emptyState);
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool = false;
    // Only field id 0, the included empty state, is tracked; other ids report no change.
    if (paramInt1 != 0) {
      return false;
    }
    ScrollDetailBinding localScrollDetailBinding = (ScrollDetailBinding)paramObject;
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
    // Accepts every variable id and stores nothing.
    return true;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Pending while this binding has dirty bits or the included binding has its own pending
      // work.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 2L;
    }
    emptyState.invalidateAll();
    requestRebind();
  }
}
