/*
 * Bundles the card layout, its documentation item, an hour-minute picker and a summary view into a
 * time-changed listener for that picker; the constructor stores the four references unchanged and
 * nothing else sets them.
 */
package pe.ralvolor;

import com.norsatix.ceandroid.ui.uicomponent.HourMinutePicker;
import com.norsatix.ceandroid.ui.uicomponent.SingleLineDisplayItemView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.MedPassDocumentationCardLayout;

import pe.taltevo.DocumentationItem;

public final class HourMinuteListener implements HourMinutePicker.TimeChangedListener {
    public final MedPassDocumentationCardLayout documentationLayout;
    public final DocumentationItem model;
    public final HourMinutePicker picker;
    public final SingleLineDisplayItemView summaryView;

    public HourMinuteListener(MedPassDocumentationCardLayout documentationLayout, DocumentationItem model, HourMinutePicker picker, SingleLineDisplayItemView summaryView) {
        this.documentationLayout = documentationLayout;
        this.model = model;
        this.picker = picker;
        this.summaryView = summaryView;
    }
}
