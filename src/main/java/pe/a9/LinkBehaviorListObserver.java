/*
 * Reacts to the list of chosen behavior options for a link-behavior record view. The option count
 * is shown in a badge, which is made invisible but keeps its layout space when the list is empty.
 * Once the view model has an item, a response is published whose text is the comma-joined options,
 * or null for an empty list. The list must not be null, because its size is read first.
 */
package pe.a9;

import android.text.TextUtils;
import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.LinkBehaviorRecordView;

import java.util.List;

import app.documentation.QuestionResponse;

public final class LinkBehaviorListObserver implements androidx.lifecycle.Observer {
    public final LinkBehaviorRecordView linkBehaviorRecordView;

    public LinkBehaviorListObserver(LinkBehaviorRecordView linkBehaviorRecordView) {
        this.linkBehaviorRecordView = linkBehaviorRecordView;
    }

    @Override
    public final void onChanged(Object obj) {
        List<String> behaviorOptions = (List<String>) obj;
        if (behaviorOptions.size() > 0) {
            linkBehaviorRecordView.countText.setVisibility(View.VISIBLE);
            linkBehaviorRecordView.countText.setText(String.valueOf(behaviorOptions.size()));
        } else {
            linkBehaviorRecordView.countText.setVisibility(View.INVISIBLE);
        }
        // Without an item there is no entry id to answer, so only the badge is updated.
        if (linkBehaviorRecordView.viewModel.item != null) {
            QuestionResponse response = new QuestionResponse();
            response.setQuestionId(linkBehaviorRecordView.viewModel.item.getEntryId());
            if (!behaviorOptions.isEmpty()) {
                response.setTextValue(TextUtils.join(",", behaviorOptions));
            } else {
                response = null;
            }
            linkBehaviorRecordView.inputLiveData.setValue(response);
        }
    }
}
