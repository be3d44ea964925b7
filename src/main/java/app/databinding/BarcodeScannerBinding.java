/*
 * Declares the data-binding base for the barcode scanner screen: it extends ViewDataBinding,
 * exposes the fourteen views that bound code reaches as public final fields, and holds the two
 * bound variables, the scan state and the scan type. A subclass passes the views to the
 * constructor and implements the two abstract setters that change those variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norsatix.android.ui.uicomponent.PccEditText;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.barcodescanner.BarcodeScannerOverlay;
import pe.garsano.BarcodeScanUtils;

public abstract class BarcodeScannerBinding extends ViewDataBinding {

    public final PccEditText barcodeInput;
    public final MaterialButton manualEntryButton;
    public final MaterialButton retryButton;
    public final ConstraintLayout contentLayout;
    public final PccTextView errorText;
    public final MaterialButton openSettingsButton;
    public final ConstraintLayout permissionDeniedLayout;
    public final BarcodeScannerOverlay scannerOverlay;
    public final PreviewView cameraPreview;
    public final MaterialButton submitButton;
    public final MaterialButton scanTypeButton;
    public final PccTextView titleText;
    public final AppCompatImageView infoIcon;
    public final ImageView closeIcon;

    /**
     * Holds the scan state last passed in; getScanState returns it unchanged, and it stays null
     * until a state is set.
     */
    public BarcodeScanUtils.ScanState mScanState;
    /**
     * Holds the scan type text last set; only the state has a getter, so readers take this from
     * the field.
     */
    public String mScanType;

    public BarcodeScanUtils.ScanState getScanState() {
        return mScanState;
    }

    /**
     * The views arrive in parameter order, which differs from the field order, so a subclass must
     * match each cast to the parameter name. The first three arguments go to ViewDataBinding
     * unchanged.
     */
    public BarcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 PccEditText barcodeInput, ImageView closeIcon, MaterialButton manualEntryButton,
                                 ImageView dialogLine, MaterialButton retryButton, ImageView focusPlaceholder,
                                 ConstraintLayout contentLayout, PccTextView errorText,
                                 MaterialButton openSettingsButton, ConstraintLayout permissionDeniedLayout,
                                 PccTextView permissionDescription, BarcodeScannerOverlay scannerOverlay,
                                 PreviewView cameraPreview, MaterialButton submitButton,
                                 MaterialCardView scannerMaterialCard, MaterialButton scanTypeButton,
                                 PccTextView titleText, AppCompatImageView infoIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeInput = barcodeInput;
        this.closeIcon = closeIcon;
        this.manualEntryButton = manualEntryButton;
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.openSettingsButton = openSettingsButton;
        this.permissionDeniedLayout = permissionDeniedLayout;
        this.scannerOverlay = scannerOverlay;
        this.cameraPreview = cameraPreview;
        this.submitButton = submitButton;
        this.scanTypeButton = scanTypeButton;
        this.titleText = titleText;
        this.infoIcon = infoIcon;
    }

    /**
     * Abstract setter for the scan state; the subclass decides how the change reaches the views.
     */
    public abstract void setScanState(BarcodeScanUtils.ScanState scanState);

    /**
     * Abstract setter for the scan type; the subclass decides how the change reaches the views.
     */
    public abstract void setScanType(String scanType);

}
