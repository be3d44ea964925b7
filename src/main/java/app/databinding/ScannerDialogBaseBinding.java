/*
 * Holds the barcode image, barcode label, close icon and bottom arrow of a scanner dialog. The
 * constructor also receives a line image, a card and a title text but keeps none of them, so only
 * these four views are reachable through the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.VerticalPccTextView;

public abstract class ScannerDialogBaseBinding extends ViewDataBinding {
    public final AppCompatImageView barcodeDisplayImage;
    public final VerticalPccTextView barcodeLabel;
    public final ImageView closeIcon;
    public final ImageView bottomArrow;
    public ScannerDialogBaseBinding(final Object o, final View view, final int n, final AppCompatImageView barcodeDisplayImage, final VerticalPccTextView barcodeLabel, final ImageView bottomArrow, final ImageView closeIcon, final ImageView imageView2, final MaterialCardView materialCardView, final PccTextView pccTextView) {
        super(o, view, n);
        this.barcodeDisplayImage = barcodeDisplayImage;
        this.barcodeLabel = barcodeLabel;
        this.closeIcon = closeIcon;
        this.bottomArrow = bottomArrow;
    }
}
