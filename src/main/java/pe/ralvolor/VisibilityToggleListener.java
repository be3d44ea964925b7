/*
 * Shows the hour-minute picker and its summary view together when the button is checked, hides
 * both when unchecked, and then refreshes the card so it reflects the new state.
 */
package pe.ralvolor;

import android.view.View;
import android.widget.CompoundButton;

import com.norsatix.ceandroid.ui.uicomponent.HourMinutePicker;
import com.norsatix.ceandroid.ui.uicomponent.SingleLineDisplayItemView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.MedPassDocumentationCardLayout;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MedPassDocumentationCardLayout documentationLayout;
    public final HourMinutePicker picker;
    public final SingleLineDisplayItemView summaryView;

    public VisibilityToggleListener(MedPassDocumentationCardLayout documentationLayout, HourMinutePicker picker, SingleLineDisplayItemView summaryView) {
        this.documentationLayout = documentationLayout;
        this.picker = picker;
        this.summaryView = summaryView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        picker.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // The inverted condition gives the same result as the picker line: visible when checked
        // and gone, taking no layout space, when unchecked.
        summaryView.setVisibility(!isChecked ? View.GONE : View.VISIBLE);
        documentationLayout.refresh();
    }
}
