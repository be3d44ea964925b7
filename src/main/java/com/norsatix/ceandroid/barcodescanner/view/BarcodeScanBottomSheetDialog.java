/*
 * Bottom sheet that scans a barcode with CameraX, offers manual entry, and hands the scanned value
 * to the parent fragment's ScanViewModel. onCreateView builds the views, the scan engine and a
 * single-thread analysis executor, then requests camera permission. onResume and the permission
 * result both call startCameraIfPermitted, which either shows the permission-denied layout or
 * enters SCANNING and waits for the camera provider. bindCamera attaches the preview and the
 * analyzer, whose results arrive in analysisCallback. The first success stops the camera, shows
 * the frozen frame, and after 1.5 s delivers the value and dismisses the sheet.
 */
package com.norsatix.ceandroid.barcodescanner.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.util.concurrent.ListenableFuture;
import com.norsatix.ceandroid.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pe.syderix.AppSettingsClickListener;
import pe.syderix.BarcodeImageAnalyzer;
import pe.syderix.BarcodeResultRunnable;
import pe.syderix.BarcodeScanCancelListener;
import pe.syderix.BarcodeScanCloseListener;
import pe.syderix.ExpandSheetOnShowListener;
import pe.syderix.FlashToggleListener;
import pe.syderix.ManualEntryButtonListener;
import pe.syderix.ManualEntryClickListener;
import pe.syderix.ManualSearchClickListener;
import pe.syderix.SelectFromListListener;
import pe.syderix.TimeoutRunnable;
import pe.syderix.TouchFocusListener;
import pe.garsano.BarcodeResult;
import pe.garsano.BarcodeScanEngine;
import pe.garsano.BarcodeScanUtils;
import pe.garsano.BarcodeScanUtils.ScanState;
import app.databinding.BarcodeScannerBinding;
import pe.solrovan.GeneratedIds;
import pe.ixletra.ScanViewModel;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;

/**
 * This view is used as a bottom sheet dialog for scanning barcodes.
 */
public class BarcodeScanBottomSheetDialog extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BarcodeScannerBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_barcode_scanner, container, false);

        // Initialize the view model
        viewModel = new ViewModelProvider(getParentFragment()).get(ScanViewModel.class);
        // The view model obtained above belongs to the parent fragment, so this sheet must be
        // shown from a fragment, and it shares the scan type and result with that parent.
        binding.setScanType(getString(viewModel.type.titleResId));

        ViewUtils2.setClickListener(binding.closeIcon, new BarcodeScanCloseListener(this));
        ViewUtils2.setClickListener(binding.openSettingsButton, new AppSettingsClickListener(this));
        ViewUtils2.setClickListener(binding.retryButton, new ManualEntryClickListener(this));
        ViewUtils2.setClickListener(binding.scanTypeButton, new SelectFromListListener(this));
        ViewUtils2.setClickListener(binding.submitButton, new BarcodeScanCancelListener(this));
        ViewUtils2.setClickListener(binding.manualEntryButton, new ManualSearchClickListener(this));

        binding.barcodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The manual entry button is enabled only when the user has entered something into the
                // barcode input
                binding.manualEntryButton.setEnabled(!TextUtils.isEmpty(s));
            }

            // Unimplemented methods
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // The engine reports through analysisCallback. It is created here so that bindCamera can
        // wrap it in the image analyzer.
        analyzer = new BarcodeScanEngine(analysisCallback);
        // With a single thread, frames reach the analyzer one at a time. The executor is shut down
        // in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor();

        // The outcome arrives in onRequestPermissionsResult, which rechecks the grant through
        // startCameraIfPermitted.
        requestPermissions(REQUIRED_PERMISSIONS, GeneratedIds.CAMERA_PERMISSION_REQUEST);

        return binding.l;
    }

    @SuppressLint({"RestrictedApi", "ClickableViewAccessibility"})
    public final void bindCamera(ProcessCameraProvider cameraProvider) {

        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        preview = new Preview.Builder().build();
        preview.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());

        ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
        ImageAnalysis analysis = analysisBuilder.build();
        imageAnalysis = analysis;
        BarcodeImageAnalyzer imageAnalyzer = new BarcodeImageAnalyzer(analyzer);
        // setAnalyzer and clearAnalyzer (stopCamera) lock the use case, so the two cannot interleave.
        analysis.setAnalyzer(cameraExecutor, imageAnalyzer);

        // Unbind every use case from all cameras before binding again
        cameraProvider.unbindAll();

        // Binding to the view's lifecycle owner lets CameraX stop the camera when the view is
        // destroyed. The preview and the analysis use cases are bound together.
        cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, preview, imageAnalysis);

        // The overlay's flashlight, keyboard and touch handlers are set only after the camera is
        // bound. Each handler is given this fragment.
        binding.scannerOverlay.setOnFlashlightClickListener(new FlashToggleListener(this));

        binding.scannerOverlay.setOnKeyboardClickListener(new ManualEntryButtonListener(this));

        binding.scannerOverlay.setOnTouchListener(new TouchFocusListener(this));
    }

    public final void startCameraIfPermitted() {
        Context context = getContext();
        boolean allPermissionsGranted = true;
        for (String permission : BarcodeScanUtils.CAMERA_PERMISSIONS) {
            // 0 is PackageManager.PERMISSION_GRANTED. A single missing permission is enough to
            // take the denied branch.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                allPermissionsGranted = false;
                break;
            }
        }

        if (allPermissionsGranted) {
            binding.permissionDeniedLayout.setVisibility(View.GONE);
            binding.scannerOverlay.setVisibility(View.VISIBLE);
            binding.cameraPreview.setVisibility(View.VISIBLE);

            final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());

            // SCANNING is set before the provider is ready, which clears any previous result from
            // the overlay.
            updateScanState(ScanState.SCANNING);
            // Once the provider future completes, this listener runs on the main thread with both
            // this fragment and the future.
            cameraProviderFuture.addListener(new BarcodeResultRunnable(this, cameraProviderFuture),
                    ContextCompat.getMainExecutor(getContext()));

        } else {
            // The preview and overlay are made invisible rather than gone, so they keep their
            // space in the layout.
            binding.permissionDeniedLayout.setVisibility(View.VISIBLE);
            binding.scannerOverlay.setVisibility(View.INVISIBLE);
            binding.cameraPreview.setVisibility(View.INVISIBLE);
        }
    }

    public final void stopCamera() {
        ImageAnalysis analysis = imageAnalysis;
        // imageAnalysis serves as the bound flag. bindCamera sets preview before it, so preview is
        // non-null here, and nulling imageAnalysis makes repeated stops skip this block.
        if (analysis != null) {
            analysis.clearAnalyzer();
            imageAnalysis = null;
            preview.setSurfaceProvider(null);
        }

        // Pending posts of clearCameraRunnable on handler are dropped whether or not the camera
        // was bound.
        handler.removeCallbacks(clearCameraRunnable);
    }

    /**
     * With null, the overlay holds no entry and a null background, so onDraw draws nothing.
     */
    public final void showScanResult(final BarcodeScanEngine.ScanSnapshot scanResult) {
        // Both values come from the same snapshot, so the frame and the marker belong together.
        final Bitmap bitmap = scanResult != null ? scanResult.bitmap : null;
        final BarcodeResult barcode = scanResult != null ? scanResult.result : null;

        binding.scannerOverlay.setScannedBarcode(barcode);
        binding.scannerOverlay.setBackgroundImage(bitmap);
    }

    // region Lifecycle Hooks

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheet);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnShowListener(ExpandSheetOnShowListener.INSTANCE);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the sheet after the permission was granted
        // elsewhere starts the camera without a new request.
        startCameraIfPermitted();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The analyzer is cleared before the executor shuts down. shutdown lets already queued
        // frames finish but accepts no new work.
        stopCamera();
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read. The permission state is checked afresh instead, so a
        // denial shows the denied layout.
        if (requestCode == GeneratedIds.CAMERA_PERMISSION_REQUEST) {
            startCameraIfPermitted();
        }
    }

    // endregion Lifecycle Hooks

    public final void updateScanState(final ScanState scanState) {
        // Entering SCANNING clears the overlay. Any other state stops the camera, and a
        // manual-entry state also empties the input field.
        if (scanState.isScanning()) {
            showScanResult(null);
        } else {
            stopCamera();

            if (scanState.isManualEntry()) {
                binding.barcodeInput.setText(null);
            }
        }

        // The binding receives the state last. onScanSuccess reads it back to decide whether a
        // result is still wanted.
        binding.setScanState(scanState);
    }

    public BarcodeScannerBinding binding;

    public Preview preview;
    public ImageAnalysis imageAnalysis;
    public BarcodeScanEngine analyzer;

    public ExecutorService cameraExecutor;

    public ScanViewModel viewModel;

    /**
     * stopCamera removes clearCameraRunnable from handler. The delayed result delivery goes
     * through mainHandler, which is tied to the main looper.
     */
    public final Handler handler = new Handler();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable clearCameraRunnable = new TimeoutRunnable(this);

    // region Constants

    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Built with this fragment as DialogListener's dialog. Its methods call the enclosing fragment
     * directly.
     */
    public final BarcodeScanEngine.ScanListener analysisCallback = new DialogListener(this) {

        @Override
        public void onScanSuccess(BarcodeScanEngine.ScanSnapshot scanSnapshot) {
            // Make sure we only handle a single scan and ignore any subsequent scans.
            if (binding.getScanState() == ScanState.SCANNING) {
                // Only the first success finds SCANNING. Switching to CONFIRM_RESULT stops the
                // camera through updateScanState, and any later success returns here without
                // effect.
                updateScanState(ScanState.CONFIRM_RESULT);
            } else {
                return;
            }

            showScanResult(scanSnapshot);

            // The 1500 ms delay keeps the frozen frame and its marker on screen for 1.5 s before
            // the result is delivered.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main looper. It writes the decoded value to the parent's view
                    // model first and only then closes the sheet.
                    viewModel.scanResult.setValue(scanSnapshot.result.value);
                    BarcodeScanBottomSheetDialog.this.dismiss();
                }
            }, 1500);
        }

        @Override
        public void onScanCancelled() {
            // Let the sheet close
            dismiss();
        }
    };

    // endregion Constants

    public final void closeSheet() {
        dismiss();
    }

    /**
     * The engine's listener. The engine's result processors reach this dialog through it.
     */
    public abstract static class DialogListener implements BarcodeScanEngine.ScanListener {
        /**
         * Fragment that the engine's result processors reach through this listener. It is set once
         * at construction.
         */
        public final BarcodeScanBottomSheetDialog dialog;

        public DialogListener(BarcodeScanBottomSheetDialog dialog) {
            this.dialog = dialog;
        }
    }
}
