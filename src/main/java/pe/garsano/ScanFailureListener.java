/*
 * Prints the stack trace of a failed ML Kit detection; collected barcodes and pending processing
 * are left untouched.
 */
package pe.garsano;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Handle ML Kit processing failures.
 */
public final class ScanFailureListener implements OnFailureListener {
    public final BarcodeScanEngine scanner;

    public ScanFailureListener(BarcodeScanEngine scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
