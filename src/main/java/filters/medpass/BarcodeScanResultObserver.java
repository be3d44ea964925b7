package filters.medpass;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassOrderTaskLookupFragment;

import java.util.ArrayList;
import java.util.List;

import pe.garlavio.FragmentArgs;
import pe.garsano.BarcodeScanUtils;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import filters.medication.MedicationTask;
import pe.selritix.Resident;
import filters.helpers.StringUtils;
import pe.garlania.MedPassViewModel;

public final class BarcodeScanResultObserver implements pe.e2.t {
    public final MedPassBarcodeCartFragment fragment;

    public BarcodeScanResultObserver(MedPassBarcodeCartFragment medPassBarcodeCartFragment) {
        this.fragment = medPassBarcodeCartFragment;
    }

    @Override
    public final void a(Object obj) {
        MedPassBarcodeCartFragment medPassBarcodeCartFragment = this.fragment;
        String str = (String) obj;
        // This sentinel string opens a lookup over all items in place of barcode matching. The
        // choice comes back under orderTaskLookupRequest.
        if ("SCAN_BARCODE_RESULT_SELECT_FROM_LIST".equals(str)) {
            Intent intent = new Intent(medPassBarcodeCartFragment.getActivity(), CEContainerActivity.class);
            Bundle newFragmentBundle = StringUtils.newFragmentBundle(intent, "extra_fragment_class", MedPassOrderTaskLookupFragment.class);
            StringUtils.putListArg(medPassBarcodeCartFragment.allTasks, newFragmentBundle, StringIds.orderTasks);
            Resident resident = medPassBarcodeCartFragment.medPassViewModel.createWorkflowRecord();
            newFragmentBundle.putSerializable(StringIds.resident, resident);
            FragmentArgs.putArgsInIntent(intent, newFragmentBundle);
            medPassBarcodeCartFragment.startActivityForResult(intent, GeneratedIds.orderTaskLookupRequest.intValue());
        } else {
            // Any other string is parsed into barcodes, which are matched against all items. The
            // banner is then updated from both lists.
            List<String> barcodes = BarcodeScanUtils.extractMatches(str);
            List filteredItems = BarcodeScanUtils.filterBarcodes(medPassBarcodeCartFragment.medPassViewModel.createWorkflowRecord(), barcodes, medPassBarcodeCartFragment.allTasks);
            medPassBarcodeCartFragment.updateMissingBanner(barcodes, filteredItems);
            // The keys of the current cart items feed the filter, so matches already in the cart
            // are dropped and a rescan adds nothing twice.
            pe.k3.o cartStream = pe.k3.o.h(medPassBarcodeCartFragment.tasks);
            BarcodeCartItemKeyFunction keyFunction = BarcodeCartItemKeyFunction.INSTANCE;
            pe.o3.f cartKeyIterator = new pe.o3.f<>(cartStream.a, keyFunction);
            ArrayList cartKeys = new ArrayList<>();
            while (cartKeyIterator.hasNext()) {
                cartKeys.add(cartKeyIterator.next());
            }
            pe.n3.a filteredSource = new pe.n3.a<>(filteredItems);
            BarcodeCartUnscannedFilter unscannedFilter = new BarcodeCartUnscannedFilter(cartKeys);
            pe.o3.d newItemIterator = new pe.o3.d<>(filteredSource, unscannedFilter);
            ArrayList newItems = new ArrayList<>();
            while (newItemIterator.hasNext()) {
                newItems.add(newItemIterator.next());
            }
            // If nothing new was found, the cart and progressNoteRecords stay untouched. Otherwise
            // the new items are processed before they join the cart, and then the whole cart is
            // published.
            if (!newItems.isEmpty()) {
                List list = medPassBarcodeCartFragment.tasks;
                medPassBarcodeCartFragment.processItems(newItems);
                list.addAll(newItems);
                MedPassViewModel medPassViewModel = medPassBarcodeCartFragment.medPassViewModel;
                List<MedicationTask> cartItems = medPassBarcodeCartFragment.tasks;
                medPassViewModel.progressNoteRecords.setValue(cartItems);
            }
        }
    }
}
