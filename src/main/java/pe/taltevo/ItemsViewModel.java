/*
 * Background view model that holds the service documentation records for a behavior, each wrapped
 * as a DocumentationItemModel. The EventBus handler accepts only responses for the active request
 * id. It keeps the records whose isStrikeoutDateMissing is true, wraps them with ItemModelMapper,
 * sorts them with ItemDateComparator, and then replaces items as a whole before posting the new
 * list. getItemKeys derives from items the ids of the entries that ItemActivePredicate accepts.
 */
package pe.taltevo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import filters.api.ServiceDocumentationRequests;
import filters.api2.AsyncTaskRunner;
import filters.medication.MedicationTask;
import app.documentation.ServiceDocumentation;
import pe.calnovan.AppUtils;
import org.greenrobot.eventbus.Subscribe;

public class ItemsViewModel extends AsyncTaskRunner {
    public androidx.lifecycle.MutableLiveData<List<DocumentationItemModel>> itemsLiveData;
    public DocumentationItem item;
    /**
     * Replaced with a fully built list instead of being changed in place; volatile makes the new
     * reference visible to the threads that read it.
     */
    public volatile List<DocumentationItemModel> items = new ArrayList<>();
    public androidx.lifecycle.MutableLiveData<List<String>> keysLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Posted to keysLiveData after every accepted response, whether or not the response succeeded.
     */
    public List<String> keys = new ArrayList<>();

    public MedicationTask behavior;

    public ItemsViewModel() {
        this.itemsLiveData = new androidx.lifecycle.MutableLiveData<>();
        getCancelable().setActive(true);
    }

    /**
     * The service documentation ids (ItemMaxMapper) of the items passing ItemActivePredicate, the
     * linked ones.
     */
    public List<String> getItemKeys() {
        // Reads the volatile items reference once, so a concurrent replacement cannot mix two
        // lists.
        pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(this.items);
        ItemActivePredicate filter = ItemActivePredicate.instance;
        com.annimon.stream.operator.ObjFilter filtered = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, filter);
        ItemMaxMapper mapper = ItemMaxMapper.INSTANCE;
        Iterator it = new com.annimon.stream.operator.ObjMap<>(filtered, mapper);
        ArrayList list = new ArrayList<>();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetLinkBehaviorRecords(
            ServiceDocumentationRequests.BehaviorServiceDocumentationRequest.BehaviorServiceDocumentationResponse response) {
        if (!response.isFor(getCancelable().activeId)) {
            return;
        }
        // A new list is built before the success check, so a failed response leaves an empty list.
        List<DocumentationItemModel> newItems = new ArrayList<>();
        if (response.isSuccessful()) {
            List<DocumentationItemModel> items = newItems;
            List<ServiceDocumentation> records = response.data;
            DecimalFormat format = AppUtils.decimalFormat;
            // A null data list is treated as empty, which also gives an empty result.
            pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(records == null ? Collections.EMPTY_LIST : records);
            com.annimon.stream.function.Predicate filter = (com.annimon.stream.function.Predicate<ServiceDocumentation>) ServiceDocumentation::isStrikeoutDateMissing;
            com.annimon.stream.operator.ObjFilter filtered = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, filter);
            ItemModelMapper mapper = new ItemModelMapper(this);
            com.annimon.stream.operator.ObjMap mapped = new com.annimon.stream.operator.ObjMap<>(filtered, mapper);
            ItemDateComparator comparator = ItemDateComparator.instance;
            // Sorting comes after mapping, so the comparator works on DocumentationItemModel
            // objects rather than raw records.
            Iterator it = new com.annimon.stream.operator.ObjSorted<>(mapped, comparator);
            ArrayList list = new ArrayList<>();
            while (it.hasNext()) {
                list.add(it.next());
            }
            items.addAll(list);
        }
        // items is assigned before the post, so an observer that reads items gets the list it was
        // sent.
        this.items = newItems;
        itemsLiveData.postValue(newItems);
        keysLiveData.postValue(keys);
    }
}
