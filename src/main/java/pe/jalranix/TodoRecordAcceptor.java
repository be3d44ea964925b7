package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import pe.functional.Action;
import pe.synevia.Details;
import pe.synevia.ServiceTask;

public final class TodoRecordAcceptor implements Action {
    public final TodoFragment fragment;

    public TodoRecordAcceptor(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        ServiceTask record = (ServiceTask) o;
        final Details patient = fragment.residents.getDetails(record.getPatientIdOption());
        record.setResident(patient);
    }
}
