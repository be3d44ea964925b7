/*
 * Turns a medication supplies response into dispensed-order items for the task held in order and
 * publishes them on supplyItems. Only responses tagged with the active id are handled. Each one
 * stops the order task info timer and then builds one item per pharmacy order, or posts an empty
 * list when the request failed.
 */
package pe.garlania;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pe.w5.AppDynamicsTracker;
import org.greenrobot.eventbus.Subscribe;
import pe.lifecycle.LiveData2;
import filters.medication.MedicationTask;
import filters.medication.PharmacyOrder;
import filters.api2.ApiClient;
import filters.api2.AsyncTaskRunner;
import pe.prirevex.OrderQueries;
import pe.torvoza.ResidentManager;
import pe.view.ViewUtils2;

public class MedicationSupplyViewModel extends AsyncTaskRunner {
    public MedicationTask order;
    public LiveData2<List<DispensedOrderItem>> supplyItems = new LiveData2<>();

    public MedicationSupplyViewModel() {
        getCancelable().setActive(true);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onGetMedicationOrderSupplyList(OrderQueries.MedicationSuppliesRequest.MedicationSuppliesResult medicationSuppliesResponse) {
        if (medicationSuppliesResponse.isForTag(getCancelable().activeId)) {
            AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.orderTaskInfo);
            List<DispensedOrderItem> items;
            if (medicationSuppliesResponse.isSuccess()) {
                items = new ArrayList<>();
                for (PharmacyOrder pharmacyOrder : medicationSuppliesResponse.getMedicationOrders()) {
                    DispensedOrderItem dispensedOrderItem = new DispensedOrderItem(this.order, pharmacyOrder);
                    // Image URLs are built only for orders with drug image ids, using the API base
                    // URL and the resident manager's timeout and limit; other items keep their
                    // empty instructions list.
                    if (!pharmacyOrder.getDrugImageIds().isEmpty()) {
                        dispensedOrderItem.instructions = ViewUtils2.buildImageUrls(pharmacyOrder.getDrugImageIds(), ApiClient.instance.openApiUrl, ResidentManager.INSTANCE.timeoutSeconds, ResidentManager.INSTANCE.getLimit());
                    }
                    items.add(dispensedOrderItem);
                }
            } else {
                // Failure posts an immutable empty list, not null, so observers can still iterate
                // it.
                items = Collections.emptyList();
            }
            this.supplyItems.postValue(items);
        }
    }
}
