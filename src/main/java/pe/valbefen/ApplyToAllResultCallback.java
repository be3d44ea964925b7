package pe.valbefen;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import pe.taltevo.DocumentationItem;
import pe.taltevo.ResponseType;
import pe.synevia.QuestionTemplate;
import pe.synevia.QuestionType;
import app.documentation.QuestionResponse;
import filters.medication.AdministrationCode;
import pe.ralvolor.ControlType;

/**
 * Adds or removes the progress note row, based on whether the selected result code requires one,
 * to and from the result documentation list.
 * Also determines whether to show the Submit action.
 */
public final class ApplyToAllResultCallback implements androidx.lifecycle.Observer {
    public final ApplyToAllFragment fragment;

    public ApplyToAllResultCallback(ApplyToAllFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(final Object maybeResponses) {
        Map<String, QuestionResponse> responses = (Map<String, QuestionResponse>) maybeResponses;
        if (responses != null) {
            AdministrationCode code = fragment.viewModel.resultFromMap(responses);
            // Read before responseValues is overwritten below, so it reflects the previous
            // selection.
            AdministrationCode currentCode = fragment.viewModel.resultFromMap(fragment.responseValues);
            boolean submitEnabled = false;

            // If the selected result code has changed...
            if (code != null && !code.equals(currentCode)) {
                // Check whether the progress note row has been previously added or not
                pe.stream.IteratorWrapper items = pe.stream.IteratorWrapper.of(fragment.documentItems);
                // ProgressNotePredicate selects the row. Only the first item produced is used.
                com.annimon.stream.operator.ObjFilter progressNoteItems = new com.annimon.stream.operator.ObjFilter<>(items.iterator, ProgressNotePredicate.INSTANCE);
                pe.stream.Optional maybeProgressNote;
                if (progressNoteItems.hasNext()) {
                    maybeProgressNote = new pe.stream.Optional<>(progressNoteItems.next());
                } else {
                    maybeProgressNote = pe.stream.Optional.EMPTY;
                }

                // If the new result requires a progress note, and a row for it has not yet been added...
                if ((fragment.saveInProgress = code.isProgressNoteRequired()) && maybeProgressNote.isEmpty()) {
                    // saveInProgress now records whether a note is required, and it later gates
                    // Submit even when no row is added.
                    final List<DocumentationItem> dummy = fragment.documentItems;
                    // The new row's id is the list size before adding. For example, 4 rows give id
                    // 4, which matches its index once appended.
                    final Integer itemId = dummy.size();
                    QuestionTemplate progressNoteTemplate = new QuestionTemplate(itemId,
                            CEApplication.instance.getString(R.string.med_pass_progress_note_title), Collections.emptyList());
                    progressNoteTemplate.setQuestionType(QuestionType.PROGRESS_NOTE);
                    final DocumentationItem itemRow = new DocumentationItem(progressNoteTemplate, ControlType.TEXT_INPUT);
                    itemRow.key = ResponseType.PROGRESS_NOTE.getKey();
                    // Added hidden with dirty false. updateResultItem runs after the add so it
                    // sees the new row.
                    itemRow.visible = false;
                    itemRow.dirty = false;
                    dummy.add(itemRow);
                    fragment.updateResultItem(responses);

                    // If a progress note is not required, remove the progress note row
                } else if (!fragment.saveInProgress && maybeProgressNote.isPresent()) {
                    // Removes the row found above, so only that first matching row goes.
                    fragment.documentItems.remove(maybeProgressNote.get());
                    fragment.updateResultItem(responses);
                }
            }
            // Replaced wholesale rather than merged, so keys missing from the new map are dropped.
            fragment.responseValues.clear();
            fragment.responseValues.putAll(responses);

            // An empty map leaves Submit disabled.
            if (responses.size() != 0) {
                // If a progress note is required, only enable the submit when one has been entered
                if (fragment.saveInProgress) {
                    // The note entry is found with ProgressNoteEntryPredicate. If there is none,
                    // Submit stays disabled.
                    java.util.Iterator entries = responses.entrySet().iterator();
                    com.annimon.stream.operator.ObjFilter progressNoteEntries = new com.annimon.stream.operator.ObjFilter<>(entries, ProgressNoteEntryPredicate.INSTANCE);
                    pe.stream.Optional progressNoteOption;
                    if (progressNoteEntries.hasNext()) {
                        progressNoteOption = new pe.stream.Optional<>(progressNoteEntries.next());
                    } else {
                        progressNoteOption = pe.stream.Optional.EMPTY;
                    }
                    if (progressNoteOption.isPresent()) {
                        // Empty note text keeps Submit disabled. Any non-empty text, even just
                        // spaces, enables it.
                        submitEnabled = !((QuestionResponse) ((Map.Entry) progressNoteOption.get()).getValue()).getValueString().isEmpty();
                    }
                } else {
                    submitEnabled = true;
                }
            }

            FabNestedScrollView fabView = fragment.binding.fabScroll;
            if (submitEnabled) {
                fabView.showFab();
            } else {
                fabView.resetFab();
            }
        } else {
            fragment.binding.fabScroll.resetFab();
        }
    }
}
