/*
 * Refreshes the card layout whenever the attached compound button is checked or unchecked,
 * regardless of which button fired or its new state.
 */
package pe.ralvolor;

import android.widget.CompoundButton;

import com.norsatix.ceandroid.ui.uicomponent.documentation.MedPassDocumentationCardLayout;

public final class RefreshOnCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MedPassDocumentationCardLayout documentationLayout;

    public RefreshOnCheckedListener(MedPassDocumentationCardLayout documentationLayout) {
        this.documentationLayout = documentationLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        documentationLayout.refresh();
    }
}
