/*
 * Acts as the OK button of the future-document warning on the To-Do screen, starting the med pass
 * with the lists captured when the dialog was built.
 */
package pe.jalranix;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.List;

import filters.medication.MedicationTask;

public final class ProceedClickListener implements DialogInterface.OnClickListener {

    public final TodoFragment fragment;
    public final List<MedicationTask> tasks;
    public final List<MedicationTask> otherTasks;

    public ProceedClickListener(TodoFragment fragment,
                                List<MedicationTask> medPassTasks,
                                List<MedicationTask> deferredTasks) {
        this.fragment = fragment;
        this.tasks = medPassTasks;
        this.otherTasks = deferredTasks;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored. This listener is attached only as the positive action, and
        // the lists are the same ones that were split before the dialog was shown.
        fragment.launchMedPass(tasks, otherTasks);
    }
}
