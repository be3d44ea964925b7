/*
 * Observes answers keyed by question id and keeps only those for questions currently shown. Saving
 * is enabled only when every shown question has an answer and none fails its control-type check.
 * When enabled, the save button is shown, the answers become the fragment's credentials, and
 * confirmation is required when any credential matches ServiceDocumentationResponseFilter.
 * Otherwise confirmation, the button and the credentials are cleared. hasUnsavedChanges tracks
 * whether any shown question has an answer.
 */
package pe.valbefen;

import android.text.TextUtils;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pe.synevia.QuestionType;
import app.documentation.QuestionResponse;
import pe.ralvolor.ControlType;
import pe.ralvolor.DocumentationAdapter;

/**
 * Collects the answered responses of the shown questions and enables saving once all of them are
 * complete.
 */
public final class ServiceDocumentationResultCallback implements androidx.lifecycle.Observer {
    public final ServiceDocumentationFragment fragment;

    public ServiceDocumentationResultCallback(ServiceDocumentationFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(final Object maybeResponses) {
        Map<Integer, QuestionResponse> responses = (Map<Integer, QuestionResponse>) maybeResponses;
        pe.stream.IteratorWrapper templates = pe.stream.IteratorWrapper.of(fragment.adapter.dataHelper.activeItems);
        // Maps each active adapter item to its question id, read back as an Integer.
        com.annimon.stream.operator.ObjMap questionIds = new com.annimon.stream.operator.ObjMap<>(templates.iterator, ResponseDescriptionMapper.INSTANCE);
        List<Integer> visibleQuestionIds = new ArrayList<>();
        while (questionIds.hasNext()) {
            visibleQuestionIds.add((Integer) questionIds.next());
        }
        Map<Integer, QuestionResponse> updatedResponses = new HashMap<>();

        // Ignores answers to questions that are not shown
        for (Integer id : visibleQuestionIds) {
            QuestionResponse response = responses.get(id);
            if (response != null) { updatedResponses.put(id, response); }
        }

        // The count comes from the scroll view's adapter. Example: 4 kept answers against a count
        // of 5 leave saving disabled.
        boolean isEnabled = updatedResponses.size() == ((DocumentationAdapter) fragment.binding.fabScrollView.getAdapter()).dataHelper.count;
        if (isEnabled) {
            for (QuestionResponse response : updatedResponses.values()) {
                // Rejects an answer that is flagged incomplete, or a blood pressure missing either
                // value. Also rejects a second signature missing user or time, or a
                // numeric-and-pick-list with no text or value or a string form that is empty or
                // "null". Also rejects narrative text that is blank after trimming.
                if (response.isIncomplete() ||
                        (response.getControlType() == QuestionType.BLOOD_PRESSURE &&
                                (response.getSystolic() == null || response.getDiastolic() == null)) ||
                        (response.getControlType() == QuestionType.SECOND_SIGNATURE &&
                                (response.getSecondSignatureUser() == null || response.getSecondSignatureTime() == null)) ||
                        (ControlType.of(response.getControlType()) == ControlType.NUMERIC_AND_PICK_LIST &&
                                (TextUtils.isEmpty(response.getOptionText()) || response.getOptionValue() == null ||
                                        TextUtils.isEmpty(response.getResponseAsString(response.getControlType())) ||
                                        "null".equals(response.getResponseAsString(response.getControlType())))) ||
                        (response.getControlType() == QuestionType.NARRATIVE_TEXT && TextUtils.isEmpty(response.getResponseAsString(response.getControlType()).trim()))
                ) {
                    isEnabled = false;
                    // One failing answer is enough, so the loop stops at the first.
                    break;
                }
            }
        }

        if (isEnabled) {
            fragment.binding.fabScrollView.showFab();
            fragment.binding.fabScrollView.setFabIcon(R.drawable.ic_save);
            // Copies the kept answers into a new list for later saving.
            fragment.credentials = new ArrayList<>(updatedResponses.values());
            fragment.setConfirmationRequired(pe.stream.IteratorWrapper.of(fragment.credentials)
                    .match(new ServiceDocumentationResponseFilter(fragment), 1));
        } else {
            fragment.setConfirmationRequired(false);
            fragment.binding.fabScrollView.resetFab();
            // Empty list instead of null, so later reads of credentials get an empty list rather
            // than null.
            fragment.credentials = Collections.emptyList();
        }
        // True with even one shown answer, so leaving can warn about unsaved changes while saving
        // stays disabled.
        fragment.hasUnsavedChanges = updatedResponses.size() > 0;
    }
}
