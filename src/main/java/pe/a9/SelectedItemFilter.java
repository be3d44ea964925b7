/*
 * Predicate that matches the resident record whose resident id equals the option value of the
 * card's question record; when the question item has no record, no resident matches.
 */
package pe.a9;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;

import filters.listeners.ResidentRecord;

public final class SelectedItemFilter implements com.annimon.stream.function.Predicate {
    public final DocumentationCardLayout cardLayout;

    public SelectedItemFilter(DocumentationCardLayout cardLayout) {
        this.cardLayout = cardLayout;
    }

    @Override
    public final boolean test(Object obj) {
        ResidentRecord residentRecord = (ResidentRecord) obj;
        return cardLayout.questionItem.record != null
                && residentRecord.resident.getId().equals(cardLayout.questionItem.record.getOptionValue());
    }
}
