package com.norsatix.ceandroid.ui.medpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ResidentsJobTest;
import com.norsatix.ceandroid.ValueFlowsTest;
import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;
import com.norsatix.ceandroid.ui.ResidentScanTest;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.residents.ByLocationFragment;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;
import com.norsatix.ceandroid.ui.todo.TodoListTest;
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import pe.garsano.BarcodeScanUtils;

/** Alice's profile: Scan opens the barcode cart with the order the camera saw; a typed code, an unknown one and the order lookup; a save that refuses one order; the stored one, scanned again, stays out; the refused one is answered again beside one added later, then Save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BarcodeCartTest {

    /** The scanner sheet that the fragment's Scan opened, with its camera running. */
    static BarcodeScanBottomSheetDialog sheet(Fragment owner) throws Exception {
        BarcodeScanBottomSheetDialog[] sheet = new BarcodeScanBottomSheetDialog[1];
        AppTestSupport.waitFor("the camera", () -> {
            sheet[0] = (BarcodeScanBottomSheetDialog) owner.getChildFragmentManager().findFragmentByTag("TAG_BARCODE_SCANNER_DIALOG");
            return sheet[0] != null && sheet[0].imageAnalysis != null && sheet[0].binding.getScanState() == BarcodeScanUtils.ScanState.SCANNING;
        });
        return sheet[0];
    }

    /** The cart's Scan: the sheet once its camera has seen nothing for 15 s, which offers the other ways. */
    static BarcodeScanBottomSheetDialog scan(MedPassBarcodeCartFragment cart) throws Exception {
        cart.binding3.scanBarcodeFabButton.performClick();
        BarcodeScanBottomSheetDialog sheet = sheet(cart);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        return sheet;
    }

    /** Types the code into the cart's scanner sheet and searches it. */
    static BarcodeScanBottomSheetDialog typed(MedPassBarcodeCartFragment cart, String code) throws Exception {
        BarcodeScanBottomSheetDialog sheet = scan(cart);
        View window = sheet.getDialog().getWindow().getDecorView();
        TodoListTest.tap(window, "Enter barcode");
        sheet.binding.barcodeInput.setText(code);
        TodoListTest.tap(window, "Search");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return sheet;
    }

    /** The screen the app started last, skipping the camera permission request. */
    public static Intent started(String what) throws Exception {
        Intent[] got = new Intent[1];
        AppTestSupport.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return got[0] != null && got[0].getComponent() != null;
        });
        return got[0];
    }

    /** Select from list on the cart's scanner sheet: searches the orders and picks the first card the search shows. */
    static void lookUp(MedPassBarcodeCartFragment cart, String query) throws Exception {
        FragmentActivity host = cart.requireActivity();
        TodoListTest.tap(scan(cart).getDialog().getWindow().getDecorView(), "Select from list");
        Intent list = shadowOf(host).getNextStartedActivityForResult().intent;
        FragmentActivity lookup = Robolectric.buildActivity(com.norsatix.ceandroid.ui.CEContainerActivity.class, list).setup().get();
        TodoListTest.settle();
        MedPassOrderTaskLookupFragment orders = TodoListTest.fragment(lookup, MedPassOrderTaskLookupFragment.class);
        ((SearchView) orders.searchMenuItem.getActionView()).setQuery(query, true);
        MedPassTest.shot(lookup, "lookup");
        MedPassTest.find(lookup.getWindow().getDecorView(), v -> v instanceof MedPassCardView).performClick();
        assertTrue(lookup.isFinishing());
        shadowOf(host).receiveResult(list, shadowOf(lookup).getResultCode(), shadowOf(lookup).getResultIntent());
    }

    @Test
    public void scannedTypedAndLookedUpOrdersAreSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity residents = ResidentsJobTest.openResidents().get();
        ValueFlowsTest.tapRow(ResidentsJobTest.page(TodoListTest.fragment(residents, ResidentsFragment.class), ByLocationFragment.class).binding.residentList, "Brown, Alice");
        FragmentActivity profile = TodoListTest.start(ResidentsJobTest.next("the profile"));
        CalsaTiaFragment calsaTia = TodoListTest.fragment(profile, CalsaTiaFragment.class);
        calsaTia.binding.profileTabs.getTabAt(2).select();  // To-do
        AppTestSupport.waitFor("the Scan action", () -> calsaTia.toolbarBinding.toolbar.getMenu().findItem(R.id.action_scan) != null
                && calsaTia.toolbarBinding.toolbar.getMenu().findItem(R.id.action_scan).isVisible());
        calsaTia.toolbarBinding.toolbar.getMenu().performIdentifierAction(R.id.action_scan, 0);
        sheet(calsaTia);
        assertTrue(ProcessCameraProvider.supplyFrame(ResidentScanTest.frame("301301")));

        FragmentActivity host = TodoListTest.start(started("the cart"));
        MedPassBarcodeCartFragment cart = TodoListTest.fragment(host, MedPassBarcodeCartFragment.class);
        MedPassTest.card(host, "Metformin");
        assertTrue(!typed(cart, "RX-301").isAdded());  // the same order's Rx number: found (the sheet closes), and it adds nothing
        BarcodeScanBottomSheetDialog unknown = typed(cart, "999999");
        AppTestSupport.waitFor("no match", () -> unknown.binding.getScanState() == BarcodeScanUtils.ScanState.NO_MATCH_FOUND);
        assertNotNull(TodoListTest.find(unknown.getDialog().getWindow().getDecorView(), "No match found"));
        unknown.dismiss();

        lookUp(cart, "Lisinopril");
        assertEquals(2, cart.tasks.size());

        // No on Lisinopril without a reason: Metformin is stored, Lisinopril refused.
        MedPassTest.tap(MedPassTest.card(host, "Lisinopril").noButton);
        MedPassTest.closeAdministerScreen(host);
        MedPassTest.saveRefused(host);
        TodoListTest.confirm();
        assertNotNull("Metformin stored", MedPassTest.stored("ot-1"));
        assertEquals(null, MedPassTest.stored("ot-6"));

        // The camera on the stored Metformin again: it doesn't come back into the cart.
        cart.binding3.scanBarcodeFabButton.performClick();
        BarcodeScanBottomSheetDialog rescan = sheet(cart);
        assertTrue(ProcessCameraProvider.supplyFrame(ResidentScanTest.frame("301301")));
        AppTestSupport.waitFor("the rescan", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return !rescan.isAdded() || rescan.binding.getScanState() == BarcodeScanUtils.ScanState.NO_MATCH_FOUND;
        });
        assertEquals(1, cart.tasks.size());
        rescan.dismiss();

        // Re-answered, with the cream added: the saved Metformin stays out of the cart.
        MedPassTest.tap(MedPassTest.card(host, "Lisinopril").yesButton);
        lookUp(cart, "hydro");
        assertEquals(2, cart.tasks.size());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));  // the list's animations
        MedPassTest.shot(host, "cart");
        assertEquals(null, MedPassTest.find(host.getWindow().getDecorView(), v -> v instanceof MedPassCardView && ((MedPassCardView) v).title.getText().toString().startsWith("Metformin")));
        MedPassTest.tap(MedPassTest.card(host, "Hydrocortisone").noButton);
        MedPassTest.tap(MedPassTest.text(host, "Refused"));
        MedPassTest.closeAdministerScreen(host);
        MedPassTest.save(host);
        assertNotNull("Lisinopril stored", MedPassTest.stored("ot-6"));
        assertEquals("REFUSED", MedPassTest.stored("ot-7").get("resultCode").getAsString());
        assertEquals(1, MedPassTest.storedAll("ot-1").size());
    }
}
