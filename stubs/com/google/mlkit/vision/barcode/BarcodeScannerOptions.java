// Stands in for ML Kit's BarcodeScannerOptions: the default options (every format).
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
    public static final class Builder {
        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions();
        }
    }
}
