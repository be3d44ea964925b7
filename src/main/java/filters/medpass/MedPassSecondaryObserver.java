/*
 * Reacts to each change in the secondary fragment's map of documentation responses, keyed by
 * response key strings. First it handles a changed result code: it may stop with a dialog when
 * supplementary documentation is missing, or offer to discard a progress note. Next it tracks the
 * was-behavior-observed answer, then registers or clears an unsaved-changes title. Finally it
 * decides whether documentation is complete and shows the FAB only in that case. A null map simply
 * resets the FAB.
 */
package filters.medpass;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.MedPassSecondaryFragment;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import java.util.HashMap;
import pe.garlania.ResponseKey;
import pe.garlania.VitalSignType;
import app.documentation.QuestionResponse;
import pe.torvoza.ResidentManager;
import filters.medication.AdministrationCode;
import filters.medication.ReportSettings;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministration;
import filters.medication.LastRecordedEntry;
import pe.uiutil.ViewUtils;
import pe.collect.CollectorBuilderUtil;

public final class MedPassSecondaryObserver implements androidx.lifecycle.Observer {
    public final MedPassSecondaryFragment fragment;

    public MedPassSecondaryObserver(final MedPassSecondaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        final MedPassSecondaryFragment fragment = this.fragment;
        final Map<String, QuestionResponse> resultMap = (Map<String, QuestionResponse>) t;
        if (resultMap != null) {
            // The result code in the new map is compared with the one implied by the fragment's
            // previously selected response.
            final AdministrationCode lastResultCode = ViewUtils.findResultCode(resultMap);
            final AdministrationCode selectedResultCode = ViewUtils.toAdministrationCode(
                    fragment.selectedResponse);
            // keep the order administration in sync with the latest responses
            fragment.orderTask.getOrderAdministration().populateFromResults(resultMap);
            // Stays null unless the map holds a was-behavior-observed answer. It is copied into
            // the fragment afterwards, so a missing answer clears the fragment's value.
            YesNoResponse behaviorResponse = null;
            // This block runs only when the map has a result code that differs from the previous
            // selection. When the codes match, nothing here runs and the selection is kept. When
            // there is no code, the selection is cleared instead.
            if (lastResultCode != null && !lastResultCode.equals(selectedResultCode)) {
                // a result code that needs supplementary documentation requires every vital and prompt to be answered
                boolean missingSupplementaryDocumentation = false;
                // The checks read the view model's cached linked responses, not the observed map.
                if (lastResultCode.requiresSupplementaryDocumentation()) {
                    final Map<String, QuestionResponse> responses = fragment.medPassViewModel.cachedLinks;
                    final List<VitalSignType> vitalSignTypes = pe.view.ViewUtils2
                            .toObservationTypes(Collections.singletonList(fragment.orderTask));
                    final List<LastRecordedEntry> prompts = pe.view.ViewUtils2
                            .toStandardPrompts(Collections.singletonList(fragment.orderTask));
                    // Vitals are checked first, and a key that is present but mapped to null
                    // counts as missing, just like an absent key. Prompts are checked only if
                    // every vital is answered. For example, if the first of two vitals has no
                    // entry, the loop stops and the prompts are skipped.
                    for (final VitalSignType vitalSignType : vitalSignTypes) {
                        if (!responses.containsKey(vitalSignType.getKey())
                                || responses.get(vitalSignType.getKey()) == null) {
                            missingSupplementaryDocumentation = true;
                            break;
                        }
                    }
                    if (!missingSupplementaryDocumentation) {
                        for (final LastRecordedEntry prompt : prompts) {
                            if (!responses.containsKey(prompt.getType())
                                    || responses.get(prompt.getType()) == null) {
                                missingSupplementaryDocumentation = true;
                                break;
                            }
                        }
                    }
                }
                if (missingSupplementaryDocumentation) {
                    // The copy replaces the result code with the previously selected response, so
                    // the dialog listener gets the responses with the earlier code rather than the
                    // new one.
                    final Map<String, QuestionResponse> temporaryResultMap = new HashMap<>(resultMap);
                    temporaryResultMap.put(ResponseKey.RESULT_CODE.getKey(), fragment
                            .selectedResponse);
                    final PccBaseActivity activity = fragment.activity;
                    final AlertDialog dialog = activity.showAlertDialog(
                            activity,
                            fragment.getString(
                                    R.string.med_pass_supplementary_documentation_required_dialog_title),
                            fragment.getString(
                                    R.string.med_pass_supplementary_documentation_required_dialog_message),
                            fragment.getString(R.string.ok), null,
                            new MedPassSecondaryMapApplyListener(fragment,
                                    temporaryResultMap), null);
                    // Not cancelable, so back or an outside touch cannot dismiss it. Only the OK
                    // button closes it.
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    // A discard prompt needs all of the following: a stored order administration
                    // with a result code that has a code, a previous selection, non-empty progress
                    // note text, a previous code different from the stored one, and an
                    // administration that is not due. For example, stored code A, previous
                    // selection B, note text present and not due gives true.
                    boolean shouldDiscard = false;
                    if (fragment.orderTask.getOrderAdministration() != null) {
                        final OrderAdministration orderAdministration = fragment.orderTask
                                .getOrderAdministration();
                        final AdministrationCode currentResultCode = fragment.orderTask
                                .getOrderAdministration().getResultCodeDef();
                        if (currentResultCode != null && currentResultCode.getCode() != null
                                && fragment.selectedResponse != null) {
                            final ReportSettings note = fragment.orderTask
                                    .getOrderAdministration().getProgressNote();
                            if (note != null && !TextUtils.isEmpty(note.getValue())) {
                                final AdministrationCode previousResultCode = ViewUtils
                                        .toAdministrationCode(fragment.selectedResponse);
                                shouldDiscard = previousResultCode != null
                                        && previousResultCode.getCode() != null
                                        && !previousResultCode.getCode().equals(currentResultCode.getCode())
                                        && !fragment.orderTask.isAdministrationDue(
                                        ResidentManager.INSTANCE.filterState, orderAdministration);
                            }
                        }
                    }
                    if (shouldDiscard) {
                        final Map<String, QuestionResponse> temporaryResultMap = new HashMap<>(resultMap);
                        temporaryResultMap.put(ResponseKey.RESULT_CODE.getKey(), fragment
                                .selectedResponse);
                        final PccBaseActivity activity = fragment.activity;
                        // The retry listener gets the new map, while the discard listener gets the
                        // copy carrying the previous result code.
                        final AlertDialog dialog = activity.showAlertDialog(
                                activity,
                                null,
                                "Your progress note will not be saved. Do you want to discard the note and continue?",
                                fragment.getString(R.string.yes),
                                fragment.getString(R.string.no),
                                new MedPassSecondaryMapRetryListener(fragment, resultMap),
                                new SecondaryDiscardListener(fragment, temporaryResultMap));
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        // When no dialog is needed, the new responses are applied immediately.
                        fragment.updateResponses(resultMap);
                    }
                }
                // Recorded even while a dialog is still open, because show does not wait for an
                // answer. The next change is therefore compared against this new code.
                fragment.selectedResponse = resultMap.get(ResponseKey.RESULT_CODE.getKey());
            } else if (lastResultCode == null) {
                fragment.selectedResponse = null;
            }

            final QuestionResponse lastBehaviorResponse =
                    resultMap.get(ResponseKey.WAS_BEHAVIOR_OBSERVED.getKey());
            final boolean behaviorResponseChanged;
            // The answer counts as changed when its parsed option differs from the fragment's
            // value. When the answer is missing, it counts as changed only if the fragment had
            // one.
            if (lastBehaviorResponse != null) {
                behaviorResponseChanged = YesNoResponse
                        .parse(lastBehaviorResponse.getOptionValue().intValue()) != fragment
                        .behaviorResponse;
                behaviorResponse = YesNoResponse
                        .parse(lastBehaviorResponse.getOptionValue().intValue());
            } else {
                behaviorResponseChanged = fragment.behaviorResponse != null;
            }
            fragment.behaviorResponse = behaviorResponse;
            if (behaviorResponseChanged) {
                // This can call updateResponses a second time in the same pass, for example when
                // both the result code and the behavior answer changed.
                fragment.updateResponses(resultMap);
            }
            // When the result is unchanged, the map is compared with the stored administration
            // values. Otherwise an empty map, or a map whose only entry is the auto-populated
            // default progress note, counts as having no unsaved changes.
            if (fragment.isResultUnchanged()) {
                if (fragment.orderTask.getOrderAdministration().getValuesByCode().equals(resultMap)) {
                    fragment.unregisterTitle();
                } else {
                    fragment.registerTitle(fragment
                            .getString(R.string.documentation_unsaved_changes_dialog_message));
                }
            } else {
                if (resultMap.isEmpty()) {
                    fragment.unregisterTitle();
                } else {
                    boolean isOnlyProgressNoteResponse = false;
                    // For example, a map holding only a progress note that equals the default
                    // note, with auto-populate switched on, clears the title. Any extra entry, or
                    // edited note text, registers it.
                    if (resultMap.size() == 1) {
                        final ResponseKey progressNoteKey = ResponseKey.PROGRESS_NOTE;
                        isOnlyProgressNoteResponse = resultMap.get(progressNoteKey.getKey()) != null
                                && Boolean.TRUE.equals(ResidentManager.INSTANCE.filterState.visit.getOrderAdministrationConfiguration()
                                .getShouldAutoPopulateProgressNote())
                                && ViewUtils.getDefaultProgressNote(fragment.orderTask)
                                .equals(resultMap
                                        .get(progressNoteKey.getKey())
                                        .getValueString());
                    }
                    if (isOnlyProgressNoteResponse) {
                        fragment.unregisterTitle();
                    } else {
                        fragment.registerTitle(fragment.getString(
                                R.string.documentation_unsaved_changes_dialog_message));
                    }
                }
            }

            // Completion requires all of these: an acknowledged dose or a result code; a valid
            // body location when a yes or PRN-given prompt needs one; a non-zero amount when the
            // amount is shown; an until-finished option for the last scheduled dose; every custom
            // prompt answered when review is needed; a behavior answer when one is required; and
            // progress note text when the administration is due.
            boolean isComplete = false;
            if (fragment.hasAcknowledgedDose() || ViewUtils.findResultCode(resultMap) != null) {
                final boolean hasAdministrationSiteIfNeeded = !fragment.orderTask.isPromptAnswerYesOrPrnGiven(fragment.medPassMode, fragment.isPrnGiven()) || (resultMap.get(ResponseKey.BODY_LOCATION.getKey()) != null && ViewUtils.isValidBodyLocation((resultMap
                        .get(ResponseKey.BODY_LOCATION.getKey())).getValueString()));
                if (hasAdministrationSiteIfNeeded) {
                    // An amount that is null or exactly 0.0 counts as not given.
                    final boolean hasAmountAdministeredIfNeeded = !fragment.shouldShowAmountTaken() || (resultMap.get(ResponseKey.AMOUNT_TAKEN.getKey()) != null && resultMap
                            .get(ResponseKey.AMOUNT_TAKEN.getKey()).getValueDouble() != null && resultMap
                            .get(ResponseKey.AMOUNT_TAKEN.getKey()).getValueDouble().doubleValue() != 0.0);
                    if (hasAmountAdministeredIfNeeded) {
                        final boolean hasEndOfPeriodIfNeeded = !fragment.orderTask.isLastScheduledForUntilFinished() || (resultMap.get(ResponseKey.UNTIL_FINISHED.getKey()) != null && resultMap
                                .get(ResponseKey.UNTIL_FINISHED.getKey()).getOptionValue() != null);
                        if (hasEndOfPeriodIfNeeded) {
                            boolean allPromptsAnswered = true;
                            if (fragment.needsReview) {
                                // collect the entries accepted by the predicate into a map
                                final pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(resultMap.entrySet());
                                final SecondaryOtherEntryPredicate predicate = new SecondaryOtherEntryPredicate(fragment);
                                final com.annimon.stream.operator.ObjFilter iterator = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, predicate);
                                final CollectorBuilderUtil.CollectorImpl collector = CollectorBuilderUtil.toMap(Map.Entry<String, QuestionResponse>::getKey, Map.Entry<String, QuestionResponse>::getValue);
                                // The collector is driven by hand. The supplier makes the
                                // container, the accumulator adds each entry the predicate
                                // accepts, and the finisher is applied only if it exists. Keys
                                // come from a map, so duplicates cannot occur.
                                final Object container = collector.supplier.get();
                                while (iterator.hasNext()) {
                                    final Object entry = iterator.next();
                                    collector.accumulator.accept(container, entry);
                                }
                                final com.annimon.stream.function.Function finisher = collector.finisher;
                                final Map otherResponses = (Map) (finisher != null ? finisher.apply(container) : container);
                                // For example, three custom prompts with three accepted entries
                                // passes, but only two entries fails.
                                allPromptsAnswered =
                                        fragment.orderTask.getCustomPrompts().size() == otherResponses.size();
                            }
                            // Fails when the task tracks observed behavior, a dose was given or
                            // acknowledged, and the map still lacks the was-behavior-observed
                            // answer.
                            if (allPromptsAnswered && !(fragment.orderTask.hasBehaviorObserved()
                                    && (fragment.isPrnGiven() || fragment.hasAcknowledgedDose())
                                    && resultMap.get(ResponseKey.WAS_BEHAVIOR_OBSERVED.getKey()) == null)) {
                                isComplete = true;
                                final MedicationTask orderTask = fragment.orderTask;
                                // A due administration also needs non-empty progress note text
                                // before it counts as complete.
                                if (orderTask.isAdministrationDue(ResidentManager.INSTANCE.filterState, orderTask.getOrderAdministration())) {
                                    final QuestionResponse progressNote = resultMap.get(ResponseKey.PROGRESS_NOTE.getKey());
                                    if (progressNote == null || progressNote.getValueString() == null || progressNote.getValueString().isEmpty()) {
                                        isComplete = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            final FabNestedScrollView fabNestedScrollView = fragment.binding.fabScrollView;
            // Any failed check leaves isComplete false, which resets the FAB.
            if (isComplete) {
                fabNestedScrollView.showFab();
            } else {
                fabNestedScrollView.resetFab();
            }
        } else {
            fragment.binding.fabScrollView.resetFab();
        }
    }
}
