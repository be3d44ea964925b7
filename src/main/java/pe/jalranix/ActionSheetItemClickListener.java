/*
 * Handles a tap on an action sheet row by running the callback of the action at that row, then
 * dismissing the sheet fragment.
 */
package pe.jalranix;

import android.view.View;

import com.norsatix.ceandroid.ui.todo.ActionsBottomSheetFragment;

import java.util.ArrayList;

import pe.stream.IteratorWrapper;
import pe.recycler.RecyclerAdapter;
import pe.calsato.ExtractActionFunction;
import pe.calsato.SheetAction;

public final class ActionSheetItemClickListener implements RecyclerAdapter.OnItemClickListener {
    public final ActionsBottomSheetFragment fragment;

    public ActionSheetItemClickListener(ActionsBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The action list is rebuilt on each click by mapping actionItems with ExtractActionFunction,
     * so an out-of-range position throws before anything runs.
     */
    @Override
    public void onItemClick(View view, int position) {
        ((SheetAction) ((ArrayList) IteratorWrapper.of(fragment.viewModel.actionItems)
            .map(ExtractActionFunction.INSTANCE).toList())
            .get(position)).callback.run();
        // Runs only after the callback returns, so a callback that throws leaves the sheet open.
        fragment.dismiss();
    }
}
