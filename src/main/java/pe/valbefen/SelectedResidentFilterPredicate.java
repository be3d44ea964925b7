package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.Objects;

import pe.bribeno.Task;

/**
 * Accepts any Task whose order id equals the current service task's order id. The task's order id
 * must be non-null.
 */
public final class SelectedResidentFilterPredicate implements com.annimon.stream.function.Predicate {
  public final ServiceDocumentationFragment fragment;

  @Override
  public final boolean test(Object o) {
    ServiceDocumentationFragment serviceFragment = this.fragment;
    Task task = (Task) o;
    Objects.requireNonNull(serviceFragment);
    return task.getOrder().getId().equals(serviceFragment.serviceTask.getOrderId());
  }

  public SelectedResidentFilterPredicate(ServiceDocumentationFragment fragment) {
    this.fragment = fragment;
  }
}
