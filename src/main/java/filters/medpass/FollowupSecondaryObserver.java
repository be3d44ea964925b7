/*
 * Observes the answer map on the follow-up secondary screen. When the effectiveness answer
 * changes, it rewrites the progress note so it ends with a single line made of a resource prefix
 * and the chosen option, then pushes that note into the list's progress note item. It then checks
 * whether the form is complete, builds or clears the follow-up to save, and shows or hides the
 * save button. While any answer exists, it keeps an unsaved-changes message registered.
 */
package filters.medpass;

import android.text.TextUtils;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.FollowupSecondaryFragment;

import java.util.Map;
import java.util.Objects;

import java.util.HashMap;
import app.documentation.QuestionResponse;
import pe.taltevo.DocumentationItem;
import filters.medication.FollowupEffectiveness;
import filters.medication.ObservationFollowUp;
import filters.medication.ReportSettings;
import filters.helpers.StringUtils;
import pe.view.ViewUtils2;
import pe.garlania.ResponseKey;

public final class FollowupSecondaryObserver implements androidx.lifecycle.Observer {
    public final FollowupSecondaryFragment fragment;

    public FollowupSecondaryObserver(FollowupSecondaryFragment followupSecondaryFragment) {
        this.fragment = followupSecondaryFragment;
    }

    @Override
    public final void onChanged(Object value) {
        FollowupSecondaryFragment fragment = this.fragment;
        Map responses = (Map) value;
        // The raw map, which may be null, is stored on the fragment before any checks are made.
        fragment.selectedAnswers = responses;
        if (responses != null) {
            QuestionResponse newResponse = (QuestionResponse) responses.get(ResponseKey.EFFECTIVENESS.getKey());
            QuestionResponse progressNoteRes = (QuestionResponse) responses.get(ResponseKey.PROGRESS_NOTE.getKey());
            // The answer is compared with a copy of the last handled one, so the note is rewritten
            // only when the effectiveness answer actually differs, not on every map change.
            if (newResponse != null && !Objects.equals(fragment.currentAnswer, newResponse)) {
                // If there is no progress note answer yet, a progress note response is created to
                // hold the generated text.
                if (progressNoteRes == null) {
                    progressNoteRes = new QuestionResponse();
                    progressNoteRes.setType(pe.synevia.QuestionType.PROGRESS_NOTE);
                }
                String effectiveness = newResponse.getOptionText();
                String oldProgressNote = progressNoteRes.getValueString();
                String newProgressNote;
                if (oldProgressNote == null) {
                    // Example: with no earlier note and option text X, the note becomes the prefix
                    // resource, a space, then X.
                    newProgressNote = fragment.getString(R.string.followup_secondary_prn_was_suffix) + " " + effectiveness;
                } else {
                    String wasSuffix = fragment.getString(R.string.followup_secondary_prn_was_suffix);
                    if (oldProgressNote.contains(wasSuffix)) {
                        // Remove any earlier effectiveness line before the new one is appended
                        FollowupEffectiveness[] values = FollowupEffectiveness.values();
                        // Loops over the first three effectiveness values. Each is removed twice:
                        // first as a line preceded by a newline, then as bare text, so no stray
                        // newline is left behind.
                        for (int i = 0; i < 3; i++) {
                            FollowupEffectiveness currEffectiveness = values[i];
                            // Example: when X is the text of one of those values, the note "Gave
                            // dose\n<prefix> X" loses "\n<prefix> X" and becomes "Gave dose".
                            oldProgressNote = oldProgressNote.replace(StringUtils.joinThree("\n", wasSuffix, " ").append(currEffectiveness.getText()).toString(), "")
                                    .replace(StringUtils.joinTwo(wasSuffix, " ").append(currEffectiveness.getText()).toString(), "");
                        }
                    }
                    // If the remainder is not blank, it is passed through ensureSuffix with a
                    // newline before the new prefix line is appended. A blank remainder is kept as
                    // is and the new line follows it directly.
                    newProgressNote = StringUtils.builderOf(!oldProgressNote.trim().isEmpty() ? StringUtils.ensureSuffix(oldProgressNote, "\n") : oldProgressNote)
                            .append(fragment.getString(R.string.followup_secondary_prn_was_suffix)).append(" ").append(effectiveness)
                            .toString();
                }
                progressNoteRes.setValueString(newProgressNote);
                fragment.currentAnswer = QuestionResponse.copyOf(newResponse);
                // Finds the first list item of progress note type and updates its record with the
                // new note. If no such item exists, nothing is updated.
                pe.stream.IteratorWrapper items = pe.stream.IteratorWrapper.of(fragment.items);
                ProgressNoteFilter progressNoteFilter = ProgressNoteFilter.INSTANCE;
                com.annimon.stream.operator.ObjFilter progressNoteItems = new com.annimon.stream.operator.ObjFilter<>(items.iterator, progressNoteFilter);
                pe.stream.Optional firstItem;
                if (progressNoteItems.hasNext()) {
                    Object next = progressNoteItems.next();
                    firstItem = new pe.stream.Optional<>(next);
                } else {
                    firstItem = pe.stream.Optional.EMPTY;
                }
                Object item = firstItem.value;
                if (item != null) {
                    ((DocumentationItem) item).updateRecord(progressNoteRes);
                }
                // The adapter is told that item 1 changed, whichever item was actually updated.
                fragment.adapter.notifyItemChanged(1);
            }
            boolean isValid;
            // The form counts as complete only if there is one answer per adapter item and the
            // effectiveness answer has option text. While the fragment is enabled, the progress
            // note must also have text; a disabled fragment skips the note check.
            if (responses.size() == fragment.adapter.getItemCount()) {
                QuestionResponse effectiveness2 = (QuestionResponse) responses.get(ResponseKey.EFFECTIVENESS.getKey());
                QuestionResponse progressNote = (QuestionResponse) responses.get(ResponseKey.PROGRESS_NOTE.getKey());
                isValid = effectiveness2 != null && !TextUtils.isEmpty(effectiveness2.getOptionText())
                        && (!fragment.isEnabled() || progressNote != null && ViewUtils2.hasText(progressNote.getValueString()));
            } else {
                isValid = false;
            }
            if (isValid) {
                fragment.saveTarget = new ObservationFollowUp();
                // newResponse is the same map entry as effectiveness2, which was checked for null
                // in the validity test, so it is non-null here.
                fragment.saveTarget.setFollowUpResult(FollowupEffectiveness.of(newResponse.getOptionText()));
                if (progressNoteRes != null) {
                    // The saved note comes from progressNoteRes, which may be the response created
                    // above rather than one taken from the map. Both report flags are set to
                    // false.
                    ReportSettings progressNote2 = new ReportSettings();
                    progressNote2.setValue(progressNoteRes.getValueString());
                    progressNote2.setShowOn24HourReport(Boolean.valueOf(false));
                    progressNote2.setShowOnShiftReport(Boolean.valueOf(false));
                    fragment.saveTarget.setProgressNote(progressNote2);
                } else {
                    fragment.saveTarget.setProgressNote(null);
                }
                fragment.binding.fabScrollView.show();
            } else {
                fragment.saveTarget = null;
                fragment.binding.fabScrollView.hide();
            }
            // The unsaved-changes message stays registered while any answer is present, even if
            // the form is not yet valid.
            if (!responses.isEmpty()) {
                fragment.registerTitle(fragment.getString(R.string.documentation_unsaved_changes_dialog_message));
            } else {
                fragment.unregisterTitle();
            }
        } else {
            // A null map clears the pending save and hides the button, but leaves the
            // unsaved-changes registration as it was.
            fragment.saveTarget = null;
            fragment.binding.fabScrollView.hide();
        }
    }
}
