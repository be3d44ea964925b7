package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import filters.api.ServiceDocumentationRequests.OrderAdministrationHistoriesRequest.OrderAdministrationHistoriesResponse;

public final class OrderLoadedTask implements Runnable {
  public final ServiceDocumentationFragment fragment;
  public final OrderAdministrationHistoriesResponse result;

  @Override
  public final void run() {
    ServiceDocumentationFragment serviceDocumentationFragment = this.fragment;
    OrderAdministrationHistoriesResponse serviceRequestsResponse = this.result;
    // Progress is hidden first, whatever the outcome.
    serviceDocumentationFragment.activity.hideLoading();
    // Only a successful, non-empty result replaces the items and wires the linked-order button. A
    // successful result with null or empty data changes nothing. A failure shows the error.
    if (serviceRequestsResponse.isSuccess()
        && serviceRequestsResponse.data != null
        && !serviceRequestsResponse.data
        .isEmpty()) {
      serviceDocumentationFragment.viewModel.items =
          serviceRequestsResponse.data;
      serviceDocumentationFragment.binding.fab.setLinkedOrderAdministration(
          serviceDocumentationFragment.viewModel.items);
      serviceDocumentationFragment.binding.fab.setOnLinkedOrderAdministrationClickedListener(
          new ServiceDocumentationFabListener(serviceDocumentationFragment)
      );
    } else if (!serviceRequestsResponse.isSuccess()) {
      serviceDocumentationFragment.handleStatus(serviceRequestsResponse);
    }
  }

  public OrderLoadedTask(ServiceDocumentationFragment fragment, OrderAdministrationHistoriesResponse result) {
    this.fragment = fragment;
    this.result = result;
  }
}
