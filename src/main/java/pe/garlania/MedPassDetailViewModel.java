/*
 * Holds the order detail screen's lists of body-site items and publishes them through LiveData2
 * streams. setOrderList posts a new order list and records its changed items as the selection.
 * onCleared drops the notes, summaries, selection and filter text. reset does all of that and also
 * clears the body-site filter, the selected items and the posted orders.
 */
package pe.garlania;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import pe.taltevo.DocumentationItem;
import com.annimon.stream.function.Predicate;
import pe.evnovel.FilterIterator;
import androidx.lifecycle.ViewModel;
import pe.lifecycle.LiveData2;
import filters.medication.MedicationOrder;
import filters.medication.OrderBodySite;
import filters.iteration.ListSource;

public class MedPassDetailViewModel extends ViewModel {
    public MedicationOrder.BodySiteType filter;
    public DocumentationItem selection;

    public enum LoadMode {
        INIT,
        UPDATE
    }

    public List<OrderBodySite> orderItems = new ArrayList<>();
    public List<OrderBodySite> notesItems = new ArrayList<>();
    public LiveData2<List<OrderBodySite>> summaries = new LiveData2<>();
    public LiveData2<List<OrderBodySite>> orders = new LiveData2<>();
    public LiveData2<List<OrderBodySite>> directions = new LiveData2<>();
    public LiveData2<List<OrderBodySite>> notes = new LiveData2<>();
    public List<OrderBodySite> selectedItems = new ArrayList<>();
    public List<OrderBodySite> supplementaryItems = new ArrayList<>();
    public boolean initialized = false;
    public String filterText = "";
    public boolean hasChanges = false;

    /**
     * Calls onCleared first, so reset covers everything onCleared does; only reset posts an empty
     * orders list.
     */
    public void reset() {
        onCleared();
        filter = null;
        selectedItems = new ArrayList<>();
        orders.postValue(Collections.emptyList());
    }

    @Override
    public void onCleared() {
        selection = null;
        initialized = false;
        notesItems = new ArrayList<>();
        orderItems = new ArrayList<>();
        summaries.postValue(Collections.emptyList());
        notes.postValue(Collections.emptyList());
        filterText = "";
    }

    public void setOrderList(List<OrderBodySite> orderList) {
        // Clearing runs before the null check, so a null list throws after the previous selection
        // is already gone. Example: items a (changed), b and c (changed) leave selectedItems as
        // [a, c], while all three are posted to orders.
        selectedItems.clear();
        Objects.requireNonNull(orderList);
        ListSource<OrderBodySite> source = new ListSource<>(orderList);
        Predicate<OrderBodySite> changed = OrderBodySite::isChanged;
        Iterator<OrderBodySite> iterator = new FilterIterator<>(source, changed);
        List<OrderBodySite> changedItems = new ArrayList<>();
        while (iterator.hasNext()) {
            changedItems.add(iterator.next());
        }
        selectedItems.addAll(changedItems);
        orders.postValue(orderList);
    }
}
