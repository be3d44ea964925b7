/*
 * When clicked, opens the system app-details settings screen for this app, using a package: URI
 * built from the dialog's own context.
 */
package pe.syderix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

import java.util.Objects;

public final class AppSettingsClickListener implements View.OnClickListener {

    public final BarcodeScanBottomSheetDialog dialog;

    public AppSettingsClickListener(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog) {
        this.dialog = barcodeScanBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.dialog;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // getContext() returns null once the fragment is detached, so a click after that throws
        // NullPointerException.
        intent.setData(Uri.fromParts("package", fragment.getContext().getPackageName(), null));
        fragment.startActivity(intent);
    }
}
