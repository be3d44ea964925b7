/*
 * Bottom sheet that shows a barcode value both as text and as a CODE_128 image generated with
 * ZXing from the string passed in the fragment arguments. onCreateView encodes the value at the
 * screen's swapped dimensions and converts the bit matrix into a black-and-white bitmap. It then
 * rotates the bitmap a quarter turn so the code's length spans the screen height. onCreateDialog
 * makes the window transparent and hands this fragment to the show listener. onDestroyView writes
 * initialScreenBrightness back to the activity window through setScreenBrightness.
 */
package com.norsatix.ceandroid.barcodescanner.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.norsatix.ceandroid.R;

import pe.syderix.BarcodeDisplayCloseListener;
import pe.syderix.BottomSheetShowListener;
import app.databinding.ScannerDialogBaseBinding;
import pe.solrovan.StringIds;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;

public class BarcodeDisplayBottomSheetDialog extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ScannerDialogBaseBinding binding = (ScannerDialogBaseBinding) DataBindingUtil.inflate(inflater,
                R.layout.dialog_barcode_display, container, false);

        if (getArguments() != null) {
            // A missing argument and an empty string are treated alike: neither the label nor the
            // image is set.
            String barcode = getArguments().getString(StringIds.ARG_BARCODE, "");
            if (!TextUtils.isEmpty(barcode)) {
                binding.barcodeLabel.setText(barcode);

                try {
                    DisplayMetrics metrics = new DisplayMetrics();
                    // Requires the fragment to be attached to an activity, whose display supplies
                    // the pixel sizes.
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                    BitMatrix result;
                    try {
                        // Width and height are passed as heightPixels and widthPixels so the image
                        // fits the screen after the 90° rotation below. On a 1080×2340 portrait
                        // screen the code is requested 2340 wide by 1080 high and ends up 1080
                        // wide by 2340 tall.
                        result = new MultiFormatWriter().encode(barcode, BarcodeFormat.CODE_128, metrics.heightPixels,
                                metrics.widthPixels, null);
                    } catch (WriterException e) {
                        // Rethrown unchanged, while any other exception is wrapped below, so the
                        // single WriterException handler further down covers every encoder
                        // failure.
                        throw e;
                    } catch (Exception e) {
                        // Report any other encoder failure as a WriterException
                        throw new WriterException(e);
                    }

                    // Row-major buffer indexed row * width + col, black for set modules and white
                    // elsewhere. It uses the same stride that is passed to setPixels.
                    int[] pixels = new int[result.getWidth() * result.getHeight()];

                    for (int row = 0; row < result.getHeight(); ++row) {
                        int offset = row * result.getWidth();
                        for (int col = 0; col < result.getWidth(); ++col) {
                            pixels[offset + col] = result.get(col, row) ? Color.BLACK : Color.WHITE;
                        }
                    }

                    Bitmap bitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());

                    Matrix matrix = new Matrix();
                    matrix.postRotate(90f);
                    // A 90° turn swaps the bitmap's width and height. Passing true filters the
                    // result while it is transformed.
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    binding.barcodeDisplayImage.setImageBitmap(rotated);
                } catch (WriterException e) {
                    // On failure the text label stays set, and the image view keeps whatever its
                    // layout gives it.
                    e.printStackTrace();
                }
            }
        }

        // The bottom arrow is given a close listener that holds this fragment.
        ViewUtils2.setClickListener(binding.bottomArrow, new BarcodeDisplayCloseListener(this));

        return binding.l;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs on every view teardown and writes initialScreenBrightness to the activity window
        // whether or not the brightness was changed.
        setScreenBrightness(initialScreenBrightness);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheet);

        // A transparent window background leaves only the sheet layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnShowListener(new BottomSheetShowListener(this));

        return dialog;
    }

    public final void setScreenBrightness(final float screenBrightness) {
        // The window's params are changed in place and then reapplied with setAttributes, which is
        // what makes the window take the new brightness.
        WindowManager.LayoutParams layout = getActivity().getWindow().getAttributes();
        layout.screenBrightness = screenBrightness;
        getActivity().getWindow().setAttributes(layout);
    }

    public final void closeSheet() {
        dismiss();
    }

    // Keep track of the brightness before we change it, so we can set it back.
    public float initialScreenBrightness = 0f;
}
