/*
 * Turns each new list of chosen body sites into a question response for the body-location view and
 * updates that view's summary text. A non-empty list becomes the comma-joined site ids, with
 * either the single site's description or a multiple-selected label as the summary. An empty or
 * null list publishes a null response and shows a selection-required message.
 */
package pe.a9;

import android.text.TextUtils;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionBodyLocationView;

import java.util.ArrayList;
import java.util.List;

import app.documentation.QuestionResponse;
import filters.iteration.ListSource;
import pe.evnovel.MapIterator;
import filters.medication.OrderBodySite;

public final class BodyLocationSelectionObserver implements androidx.lifecycle.Observer {
    public final QuestionBodyLocationView bodyLocationView;

    public BodyLocationSelectionObserver(QuestionBodyLocationView bodyLocationView) {
        this.bodyLocationView = bodyLocationView;
    }

    @Override
    public final void onChanged(Object obj) {
        List<OrderBodySite> bodySites = (List<OrderBodySite>) obj;
        // Without a selected entry there is no question id, so the list change is ignored and the
        // live data keeps its old value.
        if (bodyLocationView.viewModel.selection != null) {
            QuestionResponse response = new QuestionResponse();
            response.setQuestionId(bodyLocationView.viewModel.selection.getEntryId());

            if (bodySites != null && !bodySites.isEmpty()) {
                // Ids are mapped through BodyLocationToStringMapper, so sites with ids 3 and 7
                // give the text 3,7.
                MapIterator siteIdIterator = new MapIterator<>(new ListSource<>(bodySites), BodyLocationToStringMapper.INSTANCE);
                ArrayList siteIds = new ArrayList<>();
                while (siteIdIterator.hasNext()) {
                    siteIds.add(siteIdIterator.next());
                }
                response.setTextValue(TextUtils.join(",", siteIds));
                bodyLocationView.prevAssessmentValue.setText(
                        bodySites.size() == 1
                                ? bodySites.get(0).getDescription()
                                : bodyLocationView.getContext().getString(R.string.med_pass_body_location_multiple_selected)
                );
            } else {
                response = null;
                bodyLocationView.prevAssessmentValue.setText(bodyLocationView.getContext().getString(R.string.med_pass_body_location_selection_required));
            }

            bodyLocationView.inputLiveData.setValue(response);
        }
    }
}
