/*
 * Click listener that opens the actions bottom sheet in the fragment's child fragment manager, so
 * that no more than one sheet is shown at a time.
 */
package pe.jalranix;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsatix.ceandroid.ui.todo.ActionsBottomSheetFragment;
import com.norsatix.ceandroid.ui.todo.TodoFragment;

public final class ShowActionSheetListener implements View.OnClickListener {
    public final TodoFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // The lookup by tag stops repeated taps from adding a second sheet while one is still
        // attached under the same tag.
        if (fragment.getChildFragmentManager().findFragmentByTag("tag_action_sheet_fragment") == null) {
            new ActionsBottomSheetFragment().show(fragment.getChildFragmentManager(), "tag_action_sheet_fragment");
        }
    }

    public ShowActionSheetListener(TodoFragment fragment) {
        this.fragment = fragment;
    }
}
