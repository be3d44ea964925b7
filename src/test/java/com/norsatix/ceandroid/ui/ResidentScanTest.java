/*
 * Checks wristband scanning from the Residents tab for DEMO.jdoe. The test opens the to-do root,
 * switches to the Residents tab and waits for its data, then drives the Scan action three times.
 * scan taps the action, waits for the scanner sheet and its image analysis, and feeds one frame
 * built by frame. opened reads the resident carried by the profile launch that follows. The two
 * known codes must open residents 101 and 102, and the unknown code must leave the sheet in its
 * no-match state with no screen started.
 */
package com.norsatix.ceandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MenuItem;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;
import com.norsatix.ceandroid.ui.todo.TodoListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import pe.garlavio.FragmentArgs;
import pe.garsano.BarcodeScanUtils;
import pe.selritix.Resident;
import pe.solrovan.StringIds;

/** DEMO.jdoe scans residents' wristbands from the Residents tab's Scan action: each known code opens that resident. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResidentScanTest {

    /** A camera frame showing the code as a CODE 128 barcode on white. */
    public static Bitmap frame(String code) throws Exception {
        // The matrix is at least 400 by 120, and the frame adds 40 white pixels on each side. A
        // 400 by 120 matrix therefore gives a 480 by 200 frame.
        BitMatrix m = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 400, 120);
        Bitmap frame = Bitmap.createBitmap(m.getWidth() + 80, m.getHeight() + 80, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                if (m.get(x, y)) frame.setPixel(x + 40, y + 40, Color.BLACK);
            }
        }
        return frame;
    }

    /** Taps Scan and shows the camera the code; returns the scanner sheet. */
    static BarcodeScanBottomSheetDialog scan(ResidentsFragment tab, String code) throws Exception {
        MenuItem item = tab.binding.toolbar.getMenu().findItem(R.id.action_scan);
        assertTrue("the Scan action shows", item.isVisible());
        // performIdentifierAction runs the item's action as a tap would. The wait below then looks
        // for the sheet under the tab's child fragment manager by its tag.
        tab.binding.toolbar.getMenu().performIdentifierAction(R.id.action_scan, 0);
        BarcodeScanBottomSheetDialog[] sheet = new BarcodeScanBottomSheetDialog[1];
        AppTestSupport.waitFor("the camera", () -> {
            sheet[0] = (BarcodeScanBottomSheetDialog) tab.getChildFragmentManager().findFragmentByTag("TAG_BARCODE_SCANNER_DIALOG");
            // Both conditions must hold, because a frame is supplied only once the sheet exists
            // and its image analysis is set.
            return sheet[0] != null && sheet[0].imageAnalysis != null;
        });
        assertTrue(ProcessCameraProvider.supplyFrame(frame(code)));
        return sheet[0];
    }

    /** The resident whose profile the scan opened (the profile screen itself is another area's). */
    static Resident opened() throws Exception {
        Intent got = com.norsatix.ceandroid.ui.medpass.BarcodeCartTest.started("the profile");
        // The profile opens in a container screen whose intent names CalsaTiaFragment as the
        // fragment to show.
        assertEquals(CalsaTiaFragment.class, got.getSerializableExtra("extra_fragment_class"));
        // The resident is not in the intent itself. argsCacheId keys a bundle in
        // FragmentArgs.Holder's cache, and the resident is read from that bundle under
        // KEY_RESIDENT. If the extra is missing, the key falls back to 0.
        return (Resident) FragmentArgs.Holder.INSTANCE.cache.get(got.getIntExtra("argsCacheId", 0)).getSerializable(StringIds.KEY_RESIDENT);
    }

    @Test
    public void scanningTwoResidentsOpensEachAndAnUnknownCodeFindsNoMatch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity root = TodoListTest.openTodo().getActivity();
        FragmentActivity residents = ScreenLayoutsTest.tab(root, R.id.bb_residents);
        ResidentsFragment tab = TodoListTest.fragment(residents, ResidentsFragment.class);
        // Scanning starts only once the view model holds at least two pages.
        AppTestSupport.waitFor("the residents", () -> tab.patientViewModel.pages.size() >= 2);

        scan(tab, "MRN-101");
        assertEquals(Integer.valueOf(101), opened().getPatientId());
        scan(tab, "MRN-102");
        assertEquals(Integer.valueOf(102), opened().getPatientId());

        BarcodeScanBottomSheetDialog sheet = scan(tab, "MRN-999");
        AppTestSupport.waitFor("no match", () -> {
            // Each check advances the main looper by 500 ms, so the sheet's state change can run
            // between checks.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return sheet.binding.getScanState() == BarcodeScanUtils.ScanState.NO_MATCH_FOUND;
        });
        ScreenLayoutsTest.draw(sheet.getDialog().getWindow().getDecorView(), "scan-no-match");
        // null here means the unknown code started no screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
