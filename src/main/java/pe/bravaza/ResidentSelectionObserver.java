/*
 * Posts each non-null response as a status update on the fragment and then republishes the view
 * model's visible events; null values are ignored.
 */
package pe.bravaza;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import androidx.lifecycle.Observer;
import pe.network.BaseResponse;

/**
 * A listener for resident selection.
 */
public final class ResidentSelectionObserver implements Observer<BaseResponse>
{
  @Override
  public final void onChanged(BaseResponse baseResponse)
  {
    if (baseResponse != null)
    {
      fragment.postStatusUpdate(baseResponse);
      fragment.viewModel.publishVisibleEvents();
    }
  }

  public ResidentSelectionObserver(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  public final UpdateEventsFragment fragment;
}
