/*
 * Handles a click on a linked-behavior history row by storing the row's model, showing the loading
 * state and requesting that item's task details.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.LinkBehaviorHistoryFragment;

import pe.recycler.RecyclerAdapter;
import pe.fenbemex.TaskRepository;

public final class LinkBehaviorItemClickListener implements RecyclerAdapter.OnItemClickListener {
    public final LinkBehaviorHistoryFragment fragment;

    public LinkBehaviorItemClickListener(LinkBehaviorHistoryFragment linkBehaviorHistoryFragment) {
        this.fragment = linkBehaviorHistoryFragment;
    }

    @Override
    public final void onItemClick(View view, int i) {
        LinkBehaviorHistoryFragment linkBehaviorHistoryFragment = this.fragment;
        // i must be a valid index into adapter.items. selectedItem is set first because the
        // request below reads its service task id.
        linkBehaviorHistoryFragment.selectedItem = linkBehaviorHistoryFragment.adapter.items.get(i).model;
        linkBehaviorHistoryFragment.activity.showLoading();
        // The call is tied to the owner's activeId, and its result is not handled here.
        new TaskRepository.TaskDetailCall(linkBehaviorHistoryFragment.selectedItem.getServiceTaskId())
                .withActivity(linkBehaviorHistoryFragment.getOwner().activeId).execute();
    }
}
