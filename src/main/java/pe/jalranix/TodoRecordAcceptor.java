/*
 * Consumer that looks up resident details in the fragment's page repository by the service task's
 * optional patient id and stores them on the task.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import com.annimon.stream.function.Consumer;
import pe.synevia.Details;
import pe.synevia.ServiceTask;

public final class TodoRecordAcceptor implements Consumer {
    public final TodoFragment fragment;

    public TodoRecordAcceptor(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        ServiceTask record = (ServiceTask) o;
        final Details patient = fragment.pageRepository.getDetails(record.getPatientIdOption());
        record.setResident(patient);
    }
}
