/*
 * Flips a flashlight on/off flag kept in the clicked view's tag, swaps the icon to match, then
 * passes the click to the overlay's flashlight listener.
 */
package pe.garsano;

import android.view.View;
import android.widget.ImageView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.barcodescanner.BarcodeScannerOverlay;

/**
 * Click listener that toggles flashlight and updates the icon.
 */
public final class FlashlightToggleListener implements View.OnClickListener {
    public final BarcodeScannerOverlay overlay;
    public final ImageView flashlightIcon;

    public FlashlightToggleListener(BarcodeScannerOverlay overlay,
                            ImageView flashlightIcon) {
        this.overlay = overlay;
        this.flashlightIcon = flashlightIcon;
    }

    @Override
    public void onClick(View v) {
        // Toggle state (stored in tag)
        Boolean checked = (Boolean) v.getTag();
        // A missing tag counts as off, so the first click turns the light on.
        if (checked == null) checked = false;
        checked = !checked;
        
        // The tag is updated before forwarding, so the overlay's listener reads the new state from
        // the same view.
        v.setTag(checked);
        flashlightIcon.setImageResource(checked ? 
                R.drawable.ic_flashlight_checked : 
                R.drawable.ic_flashlight);
        
        // Notify listener
        overlay.flashlightClickListener.onClick(v);
    }
}
