/*
 * Turns the scan type and the scan state into visibility and text for the barcode scanner views.
 * Setters and setVariable record which input changed as a bit in mDirtyFlags, under the object
 * lock. executeBindings takes and clears those bits and derives every value from the current
 * fields. It writes to a group of views only when that group's inputs are marked: the input,
 * button, content and error views need the state or full-rebind bit, while the scan type button
 * and title also react to the type bit. The constructor ends with invalidateAll, so the first
 * executeBindings writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norsatix.android.ui.uicomponent.PccEditText;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.barcodescanner.BarcodeScannerOverlay;
import pe.meldeto.BindingAdapters;
import pe.garsano.BarcodeScanUtils;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class BarcodeScannerBindingImpl extends BarcodeScannerBinding {

    /**
     * Maps layout view ids to slots in the bindings array. Each number is the index the private
     * constructor reads for that view, e.g. close_icon → 11 → closeIcon and previewView → 13 →
     * cameraPreview. Slots 0 to 9 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_icon, 11);
        sViewsWithIds.put(R.id.scanner_material_card, 12);
        sViewsWithIds.put(R.id.previewView, 13);
        sViewsWithIds.put(R.id.previewOverlay, 14);
        sViewsWithIds.put(R.id.dialog_line, 10);
        sViewsWithIds.put(R.id.permission_denied_layout, 15);
        sViewsWithIds.put(R.id.permission_description, 16);
        sViewsWithIds.put(R.id.open_settings_button, 17);
        sViewsWithIds.put(R.id.focus_placeholder, 18);
    }

    /**
     * Slot 0 of the bindings array, the layout root.
     */
    public final ConstraintLayout rootLayout;

    // Bit 1: scan type changed, bit 2: scan state changed, bit 4: full rebind.
    public long mDirtyFlags = -1L;

    public BarcodeScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes the root, a slot count of 19 and sViewsWithIds to s, and hands the resulting
        // array to the private constructor.
        this(bindingComponent, root, s(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private BarcodeScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects; a slot holding another type
        // throws ClassCastException here. The order follows the base parameter list, so slot 11
        // (closeIcon) comes second and slot 10 third.
        super(bindingComponent, root, 0,
                (PccEditText) bindings[5],
                (ImageView) bindings[11],
                (MaterialButton) bindings[8],
                (ImageView) bindings[10],
                (MaterialButton) bindings[7],
                (ImageView) bindings[18],
                (ConstraintLayout) bindings[2],
                (PccTextView) bindings[4],
                (MaterialButton) bindings[17],
                (ConstraintLayout) bindings[15],
                (PccTextView) bindings[16],
                (BarcodeScannerOverlay) bindings[14],
                (PreviewView) bindings[13],
                (MaterialButton) bindings[9],
                (MaterialCardView) bindings[12],
                (MaterialButton) bindings[6],
                (PccTextView) bindings[1],
                (AppCompatImageView) bindings[3]);
        // Clears the plain tag on each view that executeBindings writes to, and on the root layout
        // below.
        this.barcodeInput.setTag(null);
        this.manualEntryButton.setTag(null);
        this.retryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.errorText.setTag(null);
        this.submitButton.setTag(null);
        this.scanTypeButton.setTag(null);
        this.titleText.setTag(null);
        this.infoIcon.setTag(null);
        // Attaches this binding to the root view under the BindingTags.dataBinding key, so getTag
        // with that key on the root returns it.
        root.setTag(BindingTags.dataBinding, this);
        // Sets the full-rebind bit, so the first executeBindings updates every view even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; the result is true from
        // construction until executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-rebind bit alone. executeBindings matches
            // this bit against both mask 6 and mask 7, so every view is rewritten.
            mDirtyFlags = 4L;
        }
        B();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field; the binding registers no local fields, since it passes 0
        // as the local field count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes by variable id: 25 goes to setScanType and 29 to setScanState. Any other id
        // changes nothing and returns false. A value of the wrong type throws ClassCastException
        // at the cast.
        if (25 == variableId) {
            setScanType((String) variable);
        } else if (29 == variableId) {
            setScanState((BarcodeScanUtils.ScanState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScanType(String ScanType) {
        // Stores the value, then sets bit 1 under the lock. Only the scan type button and the
        // title pick this bit up, through mask 7.
        this.mScanType = ScanType;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        i(25);
        super.B();
    }

    @Override
    public void setScanState(BarcodeScanUtils.ScanState ScanState) {
        // Bit 2 matches both mask 6 and mask 7, so a state change rewrites every bound view.
        this.mScanState = ScanState;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        i(29);
        super.B();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a setter call made during this
        // pass sets a fresh bit and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once into locals, and every value below derives from these
        // snapshots.
        String scanType = mScanType;
        BarcodeScanUtils.ScanState scanState = mScanState;
        // Bit 1, 2 or 4 means the type, the state or everything changed, so the derived booleans
        // must be computed.
        long typeOrStateDirty = dirtyFlags & 7L;
        boolean isMedication;
        boolean isManual;
        boolean noBarcodeFound;
        int contentVisibility;
        int barcodeInputVisibility;
        if (typeOrStateDirty != 0L) {
            if (scanType != null) {
                // A type counts as medication only when it equals the scan_type_medication string
                // exactly; a null type is not medication.
                isMedication = scanType.equals(scanTypeButton.getResources().getString(R.string.scan_type_medication));
            } else {
                isMedication = false;
            }
            if (typeOrStateDirty != 0L) {
                // Bits above 4 record which branches were taken, e.g. 0x40 for medication. Later
                // masks such as 0x46 and 0x240 test them to decide whether more state reads are
                // needed.
                dirtyFlags |= isMedication ? 64L : 32L;
            }
            // A null state behaves as not manual, not scanning and free of errors. Example: with a
            // null state, content is VISIBLE, the input is GONE, the error views and submit are
            // INVISIBLE, and the error text is set to the no-match message.
            if (scanState != null) {
                isManual = scanState.isManualEntry();
            } else {
                isManual = false;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (isManual) {
                    dirtyFlags |= 0x400L | 1048576L;
                } else {
                    dirtyFlags |= 0x200L | 524288L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (isManual) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // When only bit 1 is set, the input visibility stays VISIBLE. It is then not applied,
            // because the input views are written only under mask 6.
            long stateDirty = dirtyFlags & 6L;
            if (stateDirty != 0L && !isManual) {
                // Outside manual entry, the barcode input and the manual entry button are removed
                // from the layout with GONE rather than hidden.
                barcodeInputVisibility = View.GONE;
            } else {
                barcodeInputVisibility = View.VISIBLE;
            }
            if (stateDirty != 0L) {
                boolean isScanning;
                if (scanState != null) {
                    noBarcodeFound = scanState.isNoBarcodeFound();
                    isScanning = scanState.isScanning();
                } else {
                    noBarcodeFound = false;
                    isScanning = false;
                }
                if (stateDirty != 0L) {
                    if (noBarcodeFound) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x46L) != 0L) {
                    if (noBarcodeFound) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= isScanning ? 67108864L : 33554432L;
                }
                // While scanning, contentLayout turns INVISIBLE and keeps its space; otherwise it
                // is VISIBLE.
                contentVisibility = isScanning ? View.INVISIBLE : View.VISIBLE;
            } else {
                noBarcodeFound = false;
                contentVisibility = View.VISIBLE;
            }
        } else {
            isMedication = false;
            isManual = false;
            noBarcodeFound = false;
            barcodeInputVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
        }
        // Bit 0x40 (medication) or 0x200 (not manual) re-reads noBarcodeFound. When only the type
        // changed and it is medication, this is the first read, so the error checks below still
        // see the state.
        if ((dirtyFlags & 0x240L) != 0L) {
            if (scanState != null) {
                noBarcodeFound = scanState.isNoBarcodeFound();
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (noBarcodeFound) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x46L) != 0L) {
                if (noBarcodeFound) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        boolean showSubmit = true;
        // Both title variants are formatted with the scan type as argument. Each is built only
        // when its branch bit was set: 0x20000000 when not manual, 0x40000000 when manual.
        String title = (dirtyFlags & 0x20000000L) != 0L ? titleText.getResources().getString(R.string.scan_barcode_title, scanType) : null;
        String enterTitle = (dirtyFlags & 0x40000000L) != 0L ? titleText.getResources().getString(R.string.enter_barcode_title, scanType) : null;
        long manualDirty = dirtyFlags & 6L;
        boolean manualOrNoBarcode;
        // manualOrNoBarcode is true in manual entry or when no barcode was found; it feeds the
        // submit and error decisions.
        if (manualDirty != 0L) {
            if (isManual) {
                manualOrNoBarcode = true;
            } else {
                manualOrNoBarcode = noBarcodeFound;
            }
            if (manualDirty != 0L) {
                dirtyFlags |= manualOrNoBarcode ? 4194304L : 2097152L;
            }
        } else {
            manualOrNoBarcode = false;
        }
        // Example: manual entry with no errors gives the enter_barcode_title text, a VISIBLE input
        // and submit, and INVISIBLE error views.
        if ((dirtyFlags & 7L) != 0L) {
            if (isManual) {
                title = enterTitle;
            }
        } else {
            title = null;
        }
        boolean timeout;
        // The timeout is read only when bit 0x8000 marks that no-barcode-found is false; otherwise
        // that error already decides the outcome.
        if ((dirtyFlags & 0x8000L) != 0L && scanState != null) {
            timeout = scanState.isTimeout();
        } else {
            timeout = false;
        }
        boolean noMatchFound;
        // No-match is read when no-barcode-found was false (0x20000) or when manualOrNoBarcode was
        // false (0x200000).
        if ((dirtyFlags & 0x220000L) != 0L && scanState != null) {
            noMatchFound = scanState.isNoMatchFound();
        } else {
            noMatchFound = false;
        }
        long errorDirty = dirtyFlags & 6L;
        boolean manualOrAnyError;
        String errorMessage;
        // The error text takes the no-barcode message when no barcode was found or the scan timed
        // out, and the no-match message in every other case. It is set even when the text ends up
        // invisible.
        if (errorDirty != 0L) {
            boolean noBarcodeOrTimeout;
            if (noBarcodeFound) {
                noBarcodeOrTimeout = true;
            } else {
                noBarcodeOrTimeout = timeout;
            }
            // manualOrAnyError is manual or no barcode or no match. When it is false, bit 0x80 is
            // set, so the timeout is read again below.
            if (manualOrNoBarcode) {
                manualOrAnyError = true;
            } else {
                manualOrAnyError = noMatchFound;
            }
            if (errorDirty != 0L) {
                dirtyFlags |= noBarcodeOrTimeout ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= manualOrAnyError ? 256L : 128L;
            }
            errorMessage = errorText.getResources()
                    .getString(noBarcodeOrTimeout ? R.string.barcode_error_handle_no_barcode_found
                    : R.string.barcode_error_handle_no_match_found);
        } else {
            manualOrAnyError = false;
            errorMessage = null;
        }
        long anyErrorDirty = dirtyFlags & 0x46L;
        // From here on, noMatchFound also covers no barcode found, so it stands for either lookup
        // error.
        if (anyErrorDirty != 0L) {
            if (noBarcodeFound) {
                noMatchFound = true;
            }
            if (anyErrorDirty != 0L) {
                dirtyFlags |= noMatchFound ? 16L : 8L;
            }
        } else {
            noMatchFound = false;
        }
        // Bit 0x8 (no lookup error) or bit 0x80 (nothing else enables submit) re-reads the
        // timeout, so a timed-out state still counts.
        if ((0x88L & dirtyFlags) != 0L && scanState != null) {
            timeout = scanState.isTimeout();
        }
        boolean hasError;
        int errorVisibility;
        // hasError is no barcode, no match or timeout; the retry button, the error text and the
        // info icon share its visibility.
        if ((dirtyFlags & 0x46L) != 0L) {
            if (noMatchFound) {
                hasError = true;
            } else {
                hasError = timeout;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasError ? 16384L : 8192L;
            }
            // Without an error these views are INVISIBLE and keep their space, rather than GONE.
            if ((dirtyFlags & 6L) != 0L && !hasError) {
                errorVisibility = View.INVISIBLE;
            } else {
                errorVisibility = View.VISIBLE;
            }
        } else {
            hasError = false;
            errorVisibility = View.VISIBLE;
        }
        long submitDirty = dirtyFlags & 6L;
        int submitVisibility;
        // Submit shows for manual entry, a lookup error or a timeout, and is INVISIBLE otherwise.
        // showSubmit starts true, so the manual and error cases need no assignment.
        if (submitDirty != 0L) {
            if (!manualOrAnyError) {
                showSubmit = timeout;
            }
            if (submitDirty != 0L) {
                dirtyFlags |= showSubmit ? 4096L : 2048L;
            }
            if (!showSubmit) {
                submitVisibility = View.INVISIBLE;
            } else {
                submitVisibility = View.VISIBLE;
            }
        } else {
            submitVisibility = View.VISIBLE;
        }
        long scanTypeDirty = dirtyFlags & 7L;
        int scanTypeButtonVisibility;
        if (scanTypeDirty != 0L) {
            // The scan type button is VISIBLE only for the medication type with an error; for any
            // other type hasError is forced to false.
            if (!isMedication) {
                hasError = false;
            }
            if (scanTypeDirty != 0L) {
                dirtyFlags |= hasError ? 16777216L : 8388608L;
            }
            scanTypeButtonVisibility = hasError ? View.VISIBLE : View.INVISIBLE;
        } else {
            scanTypeButtonVisibility = View.VISIBLE;
        }
        // Views fed by the state are written only on bit 2 or 4; a type-only change skips them.
        // Example: not scanning, not manual, no match, no timeout, medication type gives an input
        // and manual button that are GONE, VISIBLE content, the no-match message, VISIBLE retry,
        // error and info views, a VISIBLE submit and a VISIBLE scan type button.
        if ((dirtyFlags & 6L) != 0L) {
            this.barcodeInput.setVisibility(barcodeInputVisibility);
            this.manualEntryButton.setVisibility(barcodeInputVisibility);
            this.retryButton.setVisibility(errorVisibility);
            this.contentLayout.setVisibility(contentVisibility);
            BindingAdapters.setText(this.errorText, errorMessage);
            this.errorText.setVisibility(errorVisibility);
            this.submitButton.setVisibility(submitVisibility);
            this.infoIcon.setVisibility(errorVisibility);
        }
        // The scan type button and the title are written for any of the three bits, because both
        // depend on the type and the state.
        if ((dirtyFlags & 7L) != 0L) {
            this.scanTypeButton.setVisibility(scanTypeButtonVisibility);
            BindingAdapters.setText(this.titleText, title);
        }
    }
}
