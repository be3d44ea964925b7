/*
 * Overlay view drawn over the camera preview. It inflates its own layout, and on devices that
 * report a camera flash it shows the flashlight and keyboard icons and attaches click listeners to
 * them. Callers supply a frozen frame with setBackgroundImage and a result with setScannedBarcode.
 * onDraw then paints that frame across the whole view and draws a marker icon centred on each
 * result's bounds. Only setScannedBarcode requests a redraw, so a background set on its own
 * appears at the next draw.
 */
package com.norsatix.ceandroid.barcodescanner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.List;

import pe.garsano.BarcodeResult;
import pe.garsano.DefaultClickListener;
import pe.garsano.FlashlightToggleListener;
import pe.garsano.ForwardingClickListener;
import pe.garsano.PlaceholderClickListener;
import pe.view.ViewUtils2;

public class BarcodeScannerOverlay extends ConstraintLayout {

    /**
     * Frame painted behind the markers. While it is null, onDraw draws nothing of its own, even
     * when results are present.
     */
    public Bitmap backgroundImage;

    /**
     * Each entry's bounds are read as fractions of the view's width and height. setScannedBarcode
     * keeps at most one entry here.
     */
    public final List<BarcodeResult> scannedBarcodes = new ArrayList<BarcodeResult>();

    public BarcodeScannerOverlay(Context context) {
        this(context, null, DEFAULT_FLAGS);
    }

    public BarcodeScannerOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_FLAGS);
    }

    public BarcodeScannerOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, DEFAULT_FLAGS);
    }

    /**
     * The shorter constructors delegate here and pass DEFAULT_FLAGS (0) for each style argument
     * they lack.
     */
    public BarcodeScannerOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        // The inflated children are attached directly to this layout, so the findViewById calls
        // below search them.
        LayoutInflater.from(context).inflate(R.layout.barcode_scanner_overlay, this, true);

        // Both icons keep their layout visibility and get no listener unless the device reports a
        // camera flash.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            ImageView flashlightIcon = findViewById(R.id.flashlight_icon);
            flashlightIcon.setVisibility(View.VISIBLE);
            ViewUtils2.setClickListener(flashlightIcon, new FlashlightToggleListener(this, flashlightIcon));

            ImageView keyboardIcon = findViewById(R.id.keyboard_icon);
            keyboardIcon.setVisibility(View.VISIBLE);
            ViewUtils2.setClickListener(keyboardIcon, new ForwardingClickListener(this));
        }

        // We need to call setWillNotDraw(false) because we overrode onDraw()
        // Also have to do this here su it gets called after the super's constructor.
        setWillNotDraw(false);
    }

    /**
     * Rasterises the found-barcode vector at its intrinsic size into an ARGB_8888 bitmap. The
     * drawable's bounds are set to the full bitmap so the vector fills it exactly rather than
     * drawing at some other size.
     */
    private Bitmap getBitmapFromVectorDrawable() {
        Drawable drawable = getContext().getDrawable(R.drawable.ic_found_barcode);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!scannedBarcodes.isEmpty() && backgroundImage != null) {
            canvas.drawBitmap(backgroundImage, null, new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), null);

            // The marker bitmap is rebuilt on every draw that has results to show.
            Bitmap iconBitmap = getBitmapFromVectorDrawable();

            for (BarcodeResult scannedBarcode : scannedBarcodes) {
                RectF bounds = scannedBarcode.bounds;
                // Example: horizontal bounds 0.25 to 0.75 on an 800 px canvas give 200 to 600 px,
                // centre 400. A 48 px wide icon is then drawn from x = 376, so it sits centred on
                // the barcode.
                RectF scaledResult = new RectF(bounds.left * canvas.getWidth(), bounds.top * canvas.getHeight(), bounds.right * canvas.getWidth(), bounds.bottom * canvas.getHeight());
                canvas.drawBitmap(iconBitmap, scaledResult.centerX() - iconBitmap.getWidth() / 2.0F,
                        scaledResult.centerY() - iconBitmap.getHeight() / 2.0F, null);
            }
        }
    }

    // region Public Methods

    public void setBackgroundImage(final Bitmap backgroundImage) {
        // No invalidate here. The frame shows only once something else requests a redraw, such as
        // setScannedBarcode.
        this.backgroundImage = backgroundImage;
    }

    public void setOnFlashlightClickListener(final OnClickListener flashlightClickListener) {
        this.flashlightClickListener = flashlightClickListener;
    }

    public void setOnKeyboardClickListener(final OnClickListener keyboardClickListener) {
        this.keyboardClickListener = keyboardClickListener;
    }

    /**
     * Replaces any earlier result, so the list holds exactly one entry afterwards, or none when
     * the result is null.
     */
    public void setScannedBarcode(final BarcodeResult barcode) {
        this.scannedBarcodes.clear();
        if (barcode != null) {
            this.scannedBarcodes.add(barcode);
        }
        // Requests onDraw so the overlay reflects the new list, which also removes the markers
        // when the list is now empty.
        invalidate();
    }

    // endregion Public Methods

    public OnClickListener flashlightClickListener = DefaultClickListener.INSTANCE;
    /**
     * flashlightClickListener starts as the default instance and keyboardClickListener as the
     * placeholder instance, until the two setters above replace them.
     */
    public OnClickListener keyboardClickListener = PlaceholderClickListener.INSTANCE;

    /**
     * Used as the style argument by the one-, two- and three-argument constructors.
     */
    public static final int DEFAULT_FLAGS = 0;
}
