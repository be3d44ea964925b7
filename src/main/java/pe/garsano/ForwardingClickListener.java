package pe.garsano;

import android.view.View;

import com.norsatix.ceandroid.barcodescanner.BarcodeScannerOverlay;

/**
 * Forwarding listener for keyboard button.
 * Forwards to the overlay's keyboard click listener.
 */
public final class ForwardingClickListener implements View.OnClickListener {
    public final BarcodeScannerOverlay overlay;

    public ForwardingClickListener(BarcodeScannerOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        // The overlay's field is read on each click, so whichever listener it holds at that moment
        // gets the click.
        overlay.keyboardClickListener.onClick(v);
    }
}
