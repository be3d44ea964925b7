/*
 * Collects server error details for the card's question from a list of batch sub-responses and
 * shows them on the card's input view. The key is taken from the vital sign type mapped from the
 * item's question type, and only sub-responses whose bundle request id equals it are used. Each
 * matching body is parsed as JSON into an error response and its detail added; a body that fails
 * to parse adds a generic bad-request message instead and logs the exception message.
 */
package pe.ralvolor;

import com.google.gson.Gson;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.documentation.MedPassDocumentationCardLayout;

import java.util.ArrayList;
import java.util.List;

import filters.batch.ErrorResponse;
import filters.batch.BatchSubResponse;
import androidx.lifecycle.Observer;
import pe.alvanex.AppLog;
import pe.garlania.VitalSignType;

public final class ErrorMessagesObserver implements Observer {
    public final MedPassDocumentationCardLayout documentationLayout;

    public ErrorMessagesObserver(MedPassDocumentationCardLayout documentationLayout) {
        this.documentationLayout = documentationLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassDocumentationCardLayout layout = this.documentationLayout;
        List errors = (List) obj;
        // Without an input view there is nowhere to show messages, so the list is ignored.
        if (layout.inputView != null) {
            String key = VitalSignType.of(layout.item.getType()).getKey();
            ArrayList messages = new ArrayList<>();
            for (BatchSubResponse error : (List<BatchSubResponse>) errors) {
                if (error.getBundleRequestId().equals(key)) {
                    try {
                        // A new Gson instance is created for each matching sub-response.
                        messages.add(new Gson().fromJson(error.getBody(), ErrorResponse.class).getError().getDetail());
                    } catch (Exception e) {
                        messages.add(layout.getContext().getString(R.string.error_handling_bad_request));
                        AppLog.error(null, e.getMessage(), null);
                    }
                }
            }
            // An empty array is passed when no sub-response matches the key.
            layout.inputView.setErrorMessages((String[]) messages.toArray(new String[0]));
        }
    }
}
