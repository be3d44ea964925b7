/*
 * Observer of batch sub-responses that switches a MedPassCardView to an error state when a
 * response matches the card's order task.
 */
package filters.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

import java.util.List;
import java.util.Objects;

import pe.view.ViewUtils2;
import filters.batch.BatchSubResponse;
import filters.batch.ErrorResponse;

public final class MedPassDataObserver implements androidx.lifecycle.Observer {
    public final MedPassCardView cardView;

    public MedPassDataObserver(MedPassCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassCardView cardView = this.cardView;
        Objects.requireNonNull(cardView);
        // Responses are matched by bundle request id against the order task's request id; when
        // nothing matches, the card is left as it was.
        for (BatchSubResponse batchSubResponse : (List<BatchSubResponse>) obj) {
            if (!batchSubResponse.getBundleRequestId().equals(cardView.orderTask.getRequestId())) {
                continue;
            } else {
                // Hides the normal order and linked-count views and shows the error layout
                // instead.
                cardView.orderAdmSection.setVisibility(View.GONE);
                cardView.linkedCountLayout.setVisibility(View.GONE);
                cardView.validationErrorLayout.setVisibility(View.VISIBLE);

                ViewUtils2.setClickListener(cardView.validationErrorLayout, new MedPassCardClickListener(cardView));

                // The response body is parsed as an ErrorResponse JSON document with Gson, and its
                // error message is shown on the card.
                ErrorResponse errorResponse =
                        new Gson().fromJson(batchSubResponse.getBody(), ErrorResponse.class);

                cardView.validationErrorMessage.setText(errorResponse.getError().getMessage());
                // Stops after the first match, so later responses with the same id are not
                // applied.
                break;
            }

        }

    }
}
