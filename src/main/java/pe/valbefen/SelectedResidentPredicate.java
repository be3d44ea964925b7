package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.Objects;

import filters.medication.MedicationTask;
import pe.bribeno.Task;

/**
 * Accepts a medication task whose order id equals the order id of the fragment's current service
 * task. The cast means any other Task type throws ClassCastException.
 */
public final class SelectedResidentPredicate implements com.annimon.stream.function.Predicate {
  public final ServiceDocumentationFragment fragment;

  @Override
  public final boolean test(Object o) {
    ServiceDocumentationFragment serviceFragment = this.fragment;
    Task task = (MedicationTask) o;
    Objects.requireNonNull(serviceFragment);
    // equals is called on the task's order id, so that id must be non-null. A null service-task
    // order id just fails to match.
    return task.getOrder().getId().equals(serviceFragment.serviceTask.getOrderId());
  }

  public SelectedResidentPredicate(ServiceDocumentationFragment fragment) {
    this.fragment = fragment;
  }
}
