/*
 * Loads an order's administration history and the body sites for its administration. History is
 * published as a list and body sites as a map keyed by id. requestAdministration sends a tagged
 * history request, and the two event handlers accept only responses bearing the runner's active
 * id. Failed or null history becomes an empty list, while a failed body-site response leaves the
 * last posted map in place because setBodySites skips empty input.
 */
package pe.garlania;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import pe.valsarex.AssignmentState;
import pe.collect.CollectorBuilderUtil;
import pe.stream.IteratorWrapper;
import pe.collect.ResultCollector;
import org.greenrobot.eventbus.Subscribe;
import com.annimon.stream.function.Function;
import pe.evnovel.SortedIterator;
import pe.lifecycle.LiveData2;
import filters.medication.CaseInsensitiveNameComparator;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministrationHistory;
import filters.medication.OrderBodySite;
import filters.medication.Task2;
import filters.api2.AsyncTaskRunner;
import pe.prirevex.OrderQueries;
import pe.torvoza.ResidentManager;
import filters.iteration.ListSource;
import pe.calnovan.AppUtils;

public class OrderAdministrationViewModel extends AsyncTaskRunner {
    public LiveData2<Map<Integer, OrderBodySite>> bodySites = new LiveData2<>();
    public LiveData2<List<OrderAdministrationHistory>> history = new LiveData2<>();
    public boolean initialized = false;
    public MedicationTask medPass;
    public Task2 order;

    public OrderAdministrationViewModel() {
        getCancelable().setActive(true);
    }

    /**
     * medPass must be set before calling; the request is tagged with the active id so
     * onEventGetOrderAdministrationHistory will accept its response.
     */
    public void requestAdministration() {
        OrderQueries.OrderQueryBuilder orderQueryBuilder = new OrderQueries.OrderQueryBuilder();
        // The active order's id is sent in the facilityId slot, with the date and shift taken from
        // the resident manager's current assignment state.
        Integer facilityId = this.medPass.getActiveOrder().getOrderId();
        OrderQueries.OrderQueryBuilder.OrderQueryParams orderQueryParams = orderQueryBuilder.params;
        orderQueryParams.facilityId = facilityId;
        AssignmentState assignmentState = ResidentManager.INSTANCE.filterState;
        orderQueryParams.taskDate = assignmentState.now;
        Integer shiftId = assignmentState.assignment.getShiftId();
        // Reads the same params object again, so the request carries the facility id, task date
        // and shift id set above.
        OrderQueries.OrderQueryBuilder.OrderQueryParams orderQueryParams2 = orderQueryBuilder.params;
        orderQueryParams2.shiftId = shiftId;
        new OrderQueries.AdministrationHistoriesRequest(orderQueryParams2).withTag(getCancelable().activeId).execute();
    }

    public void setBodySites(List<OrderBodySite> list) {
        // Null or empty input posts nothing, so the previous map stays visible to observers.
        if (!AppUtils.isNullOrEmpty(list)) {
            LiveData2 bodySites = this.bodySites;
            Objects.requireNonNull(list);
            Iterator iterator = new ListSource<>(list);
            // Collects the body sites into a map keyed by their id.
            ResultCollector collector = CollectorBuilderUtil.toMap(OrderBodySite::getId, TaskCastFunction.INSTANCE);
            // Runs the collector by hand: one container from the supplier, then the accumulator
            // once per site, then the finisher if one exists; without a finisher the container
            // itself is posted.
            Object container = ((CollectorBuilderUtil.CollectorImpl) collector).supplier.get();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                ((CollectorBuilderUtil.CollectorImpl) collector).accumulator.accept(container, item);
            }
            Function finisher = ((CollectorBuilderUtil.CollectorImpl) collector).finisher;
            bodySites.postValue(finisher != null ? finisher.apply(container) : container);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrderAdministrationBodySites(OrderQueries.BodySitesRequest.BodySitesResponse bodySitesResponse) {
        if (bodySitesResponse.isForTag(getCancelable().activeId)) {
            List<OrderBodySite> sortedSites;
            if (bodySitesResponse.isSuccess()) {
                IteratorWrapper iteratorWrapper = IteratorWrapper.ofIterable(bodySitesResponse.data);
                int sortMode = OrderBodySite.Defaults.DEFAULT_VALUE;
                CaseInsensitiveNameComparator comparator = CaseInsensitiveNameComparator.INSTANCE;
                Iterator<OrderBodySite> iterator = new SortedIterator<>(iteratorWrapper.iterator, comparator);
                sortedSites = new ArrayList<>();
                while (iterator.hasNext()) {
                    sortedSites.add(iterator.next());
                }
            } else {
                // A failed response yields an empty list, which setBodySites ignores, so the last
                // good map remains.
                sortedSites = Collections.emptyList();
            }
            setBodySites(sortedSites);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrderAdministrationHistory(OrderQueries.AdministrationHistoriesRequest.AdministrationHistoriesResponse administrationHistoriesResponse) {
        if (administrationHistoriesResponse.isForTag(getCancelable().activeId)) {
            List<OrderAdministrationHistory> histories;
            if (administrationHistoriesResponse.isSuccess()) {
                histories = administrationHistoriesResponse.histories;
                DecimalFormat decimalFormat = AppUtils.DECIMAL_FORMAT;
                // A successful response with no histories still posts an empty list rather than
                // null.
                if (histories == null) {
                    histories = Collections.emptyList();
                }
            } else {
                histories = Collections.emptyList();
            }
            this.history.postValue(histories);
        }
    }
}
