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
import pe.wa.m;

public class ItemsViewModel extends AsyncTaskRunner {
    public pe.e2.s<List<DocumentationItemModel>> itemsLiveData;
    public DocumentationItem item;
    public List<DocumentationItemModel> items = new ArrayList<>();
    public pe.e2.s<List<String>> keysLiveData = new pe.e2.s<>();
    public List<String> keys = new ArrayList<>();

    public MedicationTask behavior;

    public ItemsViewModel() {
        this.itemsLiveData = new pe.e2.s<>();
        getCancelable().setCancelable(true);
    }

    /**
     * The list actually holds Double upper limits from ItemMaxMapper, one for each item passing
     * ItemActivePredicate.
     */
    public List<String> getItemKeys() {
        pe.k3.o stream = pe.k3.o.h(this.items);
        ItemActivePredicate filter = ItemActivePredicate.instance;
        pe.o3.d filtered = new pe.o3.d<>(stream.a, filter);
        ItemMaxMapper mapper = ItemMaxMapper.INSTANCE;
        Iterator it = new pe.o3.f<>(filtered, mapper);
        ArrayList list = new ArrayList<>();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    @m(threadMode = ThreadMode.ASYNC)
    public void onEventGetLinkBehaviorRecords(
            ServiceDocumentationRequests.LinkBehaviorRecordsRequest.BehaviorServiceDocumentationResponse response) {
        // Responses for other request ids leave items untouched.
        if (!response.isFor(getCancelable().requestId)) {
            return;
        }
        // Cleared before the success check, so a failed response leaves an empty list.
        this.items.clear();
        if (response.isSuccessful()) {
            List<DocumentationItemModel> items = this.items;
            List<ServiceDocumentation> records = response.records;
            DecimalFormat format = AppUtils.decimalFormat;
            // A null record list is treated as empty.
            pe.k3.o stream = pe.k3.o.h(records == null ? Collections.EMPTY_LIST : records);
            // Only records with no strikeout date are mapped through ItemModelMapper, and
            // ItemDateComparator is applied after mapping.
            pe.l3.i filter = (pe.l3.i<ServiceDocumentation>) ServiceDocumentation::isStrikeoutDateMissing;
            pe.o3.d filtered = new pe.o3.d<>(stream.a, filter);
            ItemModelMapper mapper = new ItemModelMapper(this);
            pe.o3.f mapped = new pe.o3.f<>(filtered, mapper);
            ItemDateComparator comparator = ItemDateComparator.instance;
            Iterator it = new pe.o3.h<>(mapped, comparator);
            ArrayList list = new ArrayList<>();
            while (it.hasNext()) {
                list.add(it.next());
            }
            items.addAll(list);
        }
        // Both live values get the current lists even on failure; keys is not modified by this
        // handler.
        itemsLiveData.l(this.items);
        keysLiveData.l(keys);
    }
}
