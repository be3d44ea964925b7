/*
 * Tests the two barcode bottom sheets inside a bare AppCompat activity that holds a Host fragment.
 * The scan test shows the scan sheet under the host's child fragment manager and waits until the
 * sheet has an image analysis. It then feeds one rendered CODE 128 frame and expects the value in
 * the host's ScanViewModel, with the sheet removed afterwards. The display test gives the sheet a
 * code through its arguments and decodes the shown image with ZXing. It then closes the sheet with
 * its arrow.
 */
package com.norsatix.ceandroid.barcodescanner.view;

import static com.norsatix.ceandroid.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.norsatix.ceandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pe.ixletra.ScanViewModel;
import pe.solrovan.StringIds;
import pe.ixletra.ScanViewModelFactory;

/** The scanner sheet: a camera frame with a barcode reaches the parent's ScanViewModel, then the sheet closes. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class BarcodeScanBottomSheetDialogTest {

    /** Owns the ScanViewModel the sheet reads through getParentFragment, as ResidentsFragment does. */
    public static class Host extends Fragment {
        ScanViewModel scan;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // The view model is created in onCreateView, so it already exists when commitNow in
            // host() returns. The factory's predicate returns true for every value.
            scan = new ViewModelProvider(this, new ScanViewModelFactory(ScanViewModel.ScanType.RESIDENT, v -> true))
                    .get(ScanViewModel.class);
            return new FrameLayout(requireContext());
        }
    }

    private static Host host() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity, so the activity's views inflate with
        // it.
        c.get().setTheme(R.style.AppTheme);
        Host host = new Host();
        // commitNow adds the host to the content view synchronously, so its view and view model
        // are ready on return.
        c.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        return host;
    }

    @Test
    public void aFrameWithABarcodeDeliversItsValue() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host host = host();
        BarcodeScanBottomSheetDialog sheet = new BarcodeScanBottomSheetDialog();
        sheet.show(host.getChildFragmentManager(), "TAG_BARCODE_SCANNER_DIALOG");
        waitFor("the camera", () -> sheet.imageAnalysis != null);

        // Encodes a matrix of at least 400 by 120 and copies it into a frame with a 40-pixel white
        // margin on each side. A 400 by 120 matrix gives a 480 by 200 frame, black wherever a
        // module is set.
        BitMatrix m = new MultiFormatWriter().encode("RES-101", BarcodeFormat.CODE_128, 400, 120);
        Bitmap frame = Bitmap.createBitmap(m.getWidth() + 80, m.getHeight() + 80, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                if (m.get(x, y)) {
                    frame.setPixel(x + 40, y + 40, Color.BLACK);
                }
            }
        }
        assertTrue(ProcessCameraProvider.supplyFrame(frame));
        waitFor("the scan result", () -> {
            // Each check lets the main looper run 500 ms of posted work, so a result posted to the
            // main thread can arrive between checks.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return host.scan.scanResult.getValue() != null;
        });
        assertEquals("RES-101", host.scan.scanResult.getValue());
        waitFor("the sheet to close", () -> !sheet.isAdded());
    }

    @Test
    public void theDisplaySheetShowsTheBarcodeItWasGivenAndCloses() throws Exception {
        Host host = host();
        BarcodeDisplayBottomSheetDialog sheet = new BarcodeDisplayBottomSheetDialog();
        Bundle args = new Bundle();
        args.putString(StringIds.ARG_BARCODE, "RES-102");
        sheet.setArguments(args);
        sheet.show(host.getChildFragmentManager(), "display");
        waitFor("the display sheet", () -> sheet.getView() != null);

        Bitmap upright = ((BitmapDrawable) ((ImageView) sheet.getView().findViewById(R.id.barcode_display_image)).getDrawable()).getBitmap();
        android.graphics.Matrix back = new android.graphics.Matrix();
        back.postRotate(-90f);
        // The bitmap from the sheet's image view is turned a quarter turn by -90 degrees. This
        // swaps its width and height before its pixels go to ZXing.
        Bitmap shown = Bitmap.createBitmap(upright, 0, 0, upright.getWidth(), upright.getHeight(), back, true);
        int[] px = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(px, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader search the image more thoroughly. decode throws
        // NotFoundException when it finds no barcode, which fails the test.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), px))), hints);
        assertEquals("RES-102", read.getText());

        sheet.getView().findViewById(R.id.bottom_arrow).performClick();
        waitFor("the sheet to close", () -> !sheet.isAdded());
    }
}
