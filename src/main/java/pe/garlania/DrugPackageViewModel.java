/*
 * Turns a drug-package response into the string list a view observes. Responses that fail
 * isValidFor with the cancelable's active id are ignored. Otherwise the unique image ids of all
 * products are collected and passed to ViewUtils2.buildImageUrls with the current search text and
 * filters.
 */
package pe.garlania;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import filters.api2.AsyncTaskRunner;
import org.greenrobot.eventbus.Subscribe;
import filters.medication.DrugProductInfo;
import filters.medication.MedicationTask;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableArrayList;
import pe.prirevex.OrderQueries.DrugPackagesRequest;
import pe.view.ViewUtils2;

public class DrugPackageViewModel extends AsyncTaskRunner
{
    public MedicationTask currentTask;
    public ObservableList<String> drugPackages;
    public String searchText;
    public Integer primaryFilter;
    public Integer secondaryFilter;

    /**
     * Runs on the main thread, so the observable list changes on the thread its views observe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDrugPackages(final DrugPackagesRequest.DrugPackagesResponse drugPackagesResponse) {
        if (!drugPackagesResponse.isValidFor(this.getCancelable().activeId)) {
            return;
        }
        final List<DrugProductInfo> items = drugPackagesResponse.items;
        final ArrayList list = new ArrayList<>();
        // Image ids of all products, without duplicates.
        if (items != null && !items.isEmpty()) {
            // HashSet order is unspecified, so the ids reach buildImageUrls in no fixed order.
            final Set set = new HashSet<>();
            for (final DrugProductInfo drugProductInfo : items) {
                set.addAll(drugProductInfo.getDrugImageIds());
            }
            list.addAll(set);
        }
        // secondaryFilter is passed before primaryFilter; a null or empty items list still calls
        // this, with an empty list.
        final List<String> packages = ViewUtils2.buildImageUrls(list, this.searchText, this.secondaryFilter, this.primaryFilter);
        // Clearing and then adding replaces the contents, so listeners see a removal followed by
        // an insertion.
        this.drugPackages.clear();
        this.drugPackages.addAll(packages);
    }

    public DrugPackageViewModel() {
        this.drugPackages = new ObservableArrayList<String>();
        this.primaryFilter = null;
        this.secondaryFilter = null;
        this.searchText = null;
        this.getCancelable().setActive(true);
    }
}
