/*
 * Runs once after the first layout to pad the bottom of the grouped list by the measured height of
 * the action button.
 */
package pe.jalranix;

import android.view.ViewTreeObserver;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;
import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;

import pe.solrovan.ExpandableHeaderBindingBase;

public class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final GroupedTaskListFragment fragment;

    public HeaderLayoutListener(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first so later layout passes don't pad again. The height is
        // only known after layout, which is why this waits for a global layout.
        fragment.binding.actionButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Pad the bottom of the list by the action button's height.
        final ExpandableHeaderBindingBase binding = fragment.binding;
        ExpandableHeaderRecyclerView recyclerView = binding.recyclerView;
        recyclerView.actionButtonHeight = binding.actionButton.getHeight();
        // Turning off clip-to-padding lets rows scroll into the padded strip, so the last row can
        // still move clear of the button.
        recyclerView.list.setClipToPadding(false);
        recyclerView.list.setPadding(0, 0, 0, recyclerView.actionButtonHeight);
    }
}
