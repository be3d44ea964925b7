package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.Arrays;

import pe.synevia.TaskSchedule;
import pe.handlers.LinkedOrderAdministrationClickHandler;
import pe.prirevex.OrderQueries.MedicationTasksRequest;
import pe.prirevex.OrderQueries.OrderQueryBuilder;
import pe.prirevex.OrderQueries.OrderTasksRequest;

/**
 * Row click for a linked order. It selects the service task at this position and starts two order
 * requests.
 */
public final class PatientsClickListener implements View.OnClickListener {
  public final LinkedOrderAdapter holder;
  public final int position;

  @Override
  public final void onClick(View view) {
    LinkedOrderAdapter adapter = this.holder;
    int index = this.position;
    ServiceDocumentationFragment fragment = ((ServiceDocumentationFabListener) ((LinkedOrderAdministrationClickHandler) adapter.listener)
        .view.linkedOrderAdministrationListener).fragment;
    // The position indexes viewModel.items, so it must refer to the list this adapter was built
    // from.
    fragment.serviceTask = fragment.viewModel.items.get(index);
    fragment.createLatch(2);
    fragment.activity.showLoading();
    // The first request asks for the order's tasks with their patients section. The second is
    // limited to the order, the current resident and five schedule types.
    OrderQueryBuilder patientsQuery = new OrderQueryBuilder();
    patientsQuery.params.orderId = fragment.serviceTask.getOrderId();
    patientsQuery.params.taskDate = fragment.session.now;
    patientsQuery.params.options.add(OrderTasksRequest.TaskOption.patients);
    OrderQueryBuilder.OrderQueryParams patientsParams = patientsQuery.params;
    new OrderTasksRequest(patientsParams).setActivity(fragment.getOwner().activeId).execute();
    OrderQueryBuilder medicationQuery = new OrderQueryBuilder();
    medicationQuery.params.orderId = fragment.serviceTask.getOrderId();
    medicationQuery.params.patientId = fragment.viewModel.createRequest().getPatientId();
    medicationQuery.withScheduleTypes(Arrays.asList(new TaskSchedule.ScheduleType[]{TaskSchedule.ScheduleType.SCHEDULED,
        TaskSchedule.ScheduleType.TIME_RANGE, TaskSchedule.ScheduleType.ONE_TIME, TaskSchedule.ScheduleType.QSHIFT, TaskSchedule.ScheduleType.PRN}));
    OrderQueryBuilder.OrderQueryParams medicationParams = medicationQuery.params;
    new MedicationTasksRequest(medicationParams).setActivity(fragment.getOwner().activeId).execute();
    // The follow-up task is posted right after both execute calls are issued.
    fragment.postToWorker(new ServiceDeferredTask(fragment));
  }

  public PatientsClickListener(LinkedOrderAdapter holder, int position) {
    this.holder = holder;
    this.position = position;
  }
}
