/*
 * Validates a numeric amount-taken answer each time it changes and pushes the outcome into the
 * documentation card layout. onChanged reads the number from the response and checks it against
 * the item's complete range if it has one, otherwise against its remaining amount, otherwise only
 * against zero. It shows an error on the card's text input and a hint on the hint view, and drops
 * the response to null when the check fails. The result then becomes the layout's current
 * response, the item's record is rebound unless the question is a pain level, and the layout is
 * refreshed.
 */
package pe.ralvolor;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.documentation.MedPassDocumentationCardLayout;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionTextInputView;

import pe.taltevo.DocumentationItem;
import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;
import pe.synevia.QuestionType;

public final class AmountTakenObserver implements Observer {
    public final MedPassDocumentationCardLayout documentationLayout;

    public AmountTakenObserver(MedPassDocumentationCardLayout documentationLayout) {
        this.documentationLayout = documentationLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassDocumentationCardLayout layout = this.documentationLayout;
        QuestionResponse response = (QuestionResponse) obj;
        // Only amount-taken questions are validated; any other type keeps the response unchanged
        // and goes straight to the store and refresh at the end.
        if (layout.item.getType() == QuestionType.AMOUNT_TAKEN) {
            // The cast assumes the card's input view is a text input whenever the question is
            // amount-taken.
            QuestionTextInputView inputView = (QuestionTextInputView) layout.inputView;
            String unit = layout.item.getUnits();
            // Missing units become empty so the formatted messages show no unit rather than the
            // text "null".
            if (unit == null) {
                unit = "";
            }
            String error = null;
            Double amount;
            if (response != null) {
                amount = response.getNumericValue();
            } else {
                amount = null;
            }
            // With no number there is nothing to reject, so any earlier error is cleared; the
            // remaining-total hint is shown only when no range is set and some amount remains.
            if (amount == null) {
                inputView.setError(null);
                if (!layout.item.hasCompleteRange() && layout.item.remainingAmount != 0.0) {
                    layout.amountHintView.setText(CEApplication.instance.getResources()
                            .getString(R.string.med_pass_amount_taken_total_remaining,
                            Double.valueOf(layout.item.remainingAmount), unit));
                }
                // A response without a numeric value is stored as null.
                response = null;
            } else {
                // A complete range takes precedence, so the remaining amount is not checked for
                // items that have one.
                if (layout.item.hasCompleteRange()) {
                    DocumentationItem item = layout.item;
                    // Example with range 0 to 10: with minExclusive set, 0 fails and 10 passes;
                    // without it, both pass, and 10.5 fails either way.
                    double value = amount;
                    // the lower bound is excluded when minExclusive is set
                    boolean outOfRange = item.hasCompleteRange()
                            && ((item.minExclusive && value <= item.getRangeMin())
                            || (!item.minExclusive && value < item.getRangeMin())
                            || value > item.getRangeMax());
                    if (outOfRange) {
                        error = CEApplication.instance.getResources()
                                .getString(R.string.med_pass_amount_dose_range_error_dialog,
                                Double.valueOf(layout.item.getRangeMin()), unit,
                                Double.valueOf(layout.item.getRangeMax()), unit);
                        response = null;
                    }
                    // The range hint is shown whether or not the value passed.
                    layout.amountHintView.setText(CEApplication.instance.getResources()
                            .getString(R.string.med_pass_amount_dose_range,
                            Double.valueOf(layout.item.getRangeMin()), unit,
                            Double.valueOf(layout.item.getRangeMax()), unit));
                } else if (layout.item.remainingAmount != 0.0) {
                    // Zero is rejected first, then any amount above what remains; with 5
                    // remaining, 7 gives 5 - 7 = -2 < 0 and an error, while 2 passes.
                    if (amount.doubleValue() == 0.0) {
                        error = CEApplication.instance.getResources()
                                .getString(R.string.med_pass_amount_taken_no_greater_than_zero);
                        response = null;
                    } else if (layout.item.remainingAmount - amount < 0.0) {
                        error = CEApplication.instance.getResources()
                                .getString(R.string.med_pass_amount_taken_no_greater_than,
                                Double.valueOf(layout.item.remainingAmount), unit);
                        response = null;
                    }
                    // The hint shows what would be left after this amount, computed even when the
                    // amount was rejected; with 5 remaining and 2 entered it reads 3, with 7
                    // entered it reads -2.
                    layout.amountHintView.setText(CEApplication.instance.getResources()
                            .getString(R.string.med_pass_amount_taken_total_remaining,
                            Double.valueOf(layout.item.remainingAmount - amount.doubleValue()), unit));
                } else if (amount.doubleValue() == 0.0) {
                    error = CEApplication.instance.getResources()
                            .getString(R.string.med_pass_amount_taken_no_greater_than_zero);
                    response = null;
                }
                // A null error clears any message left from an earlier invalid value.
                inputView.setError(error);
            }
        }
        // Runs for every question type, storing null whenever validation rejected the value.
        layout.currentResponse = response;
        // Pain-level questions skip rebinding from the item's record.
        if (layout.item.getType() != QuestionType.PAIN_LEVEL) {
            layout.bindResponse(layout.item.record);
        }
        layout.refresh();
    }
}
