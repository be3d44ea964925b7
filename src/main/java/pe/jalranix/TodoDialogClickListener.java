/*
 * Dialog button handler that calls the fragment's observeOrderTask; which is ignored, so every
 * button does the same.
 */
package pe.jalranix;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

public final class TodoDialogClickListener implements DialogInterface.OnClickListener {
    public final TodoFragment fragment;

    public TodoDialogClickListener(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.observeOrderTask();
    }
}
