package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.DocumentationTaskDetailsFragment;
import com.norsatix.ceandroid.ui.documentation.TaskDetailsHistoryFragment;

/**
 * Back button for the task-details screen.
 */
public final class TaskDetailsBackClickListener implements View.OnClickListener {
  public final DocumentationTaskDetailsFragment fragment;

  @Override
  public final void onClick(View view) {
    DocumentationTaskDetailsFragment detailsFragment = this.fragment;
    // Result 18 is set when there is no history page, or when the history page at index 1 still
    // has a pending refresh. Back navigation happens in every case.
    if (detailsFragment.pagerAdapter2.getCount() < 2
        || ((TaskDetailsHistoryFragment) detailsFragment.pagerAdapter2.getFragment(1)).hasPendingRefresh) {
      detailsFragment.finishWithResult(18, null);
    }

    detailsFragment.getActivity().onBackPressed();
  }

  public TaskDetailsBackClickListener(DocumentationTaskDetailsFragment fragment) {
    this.fragment = fragment;
  }
}
