/*
 * Dialog button handler that reloads the fragment's data with refreshData(true); which is ignored,
 * so every button does the same.
 */
package pe.jalranix;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

public final class TodoFilterDialogListener implements DialogInterface.OnClickListener {
    public final TodoFragment fragment;

    public TodoFilterDialogListener(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.refreshData(true);
    }
}
