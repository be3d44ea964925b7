/*
 * Observer that receives the task list for the apply-to-all screen and finishes preparing it. If
 * the list is non-empty and every task requires a second signature, it shows a non-cancelable
 * error dialog and stops there. Otherwise, when the care-plan settings enable standard responses,
 * it builds one pick-list question from the view model's standard responses and appends it to the
 * fragment's documentItems. In every path that does not stop early it hands documentItems to the
 * adapter and hides the loading indicator.
 */
package pe.valbefen;

import android.app.AlertDialog;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import java.util.ArrayList;
import java.util.List;

import pe.dorberel.CarePlanSettings;
import pe.dorberel.StandardResponse;
import pe.ralvolor.ControlType;
import pe.taltevo.ActiveResponseFilter;
import pe.taltevo.DocumentationItem;
import pe.taltevo.DocumentationViewModel;
import pe.taltevo.NotAvailableFilter;
import pe.taltevo.ResponseType;
import pe.taltevo.ValueAndActiveFilter;
import pe.taltevo.ValueAndDisplayFilter;
import androidx.lifecycle.Observer;
import pe.synevia.AnswerOption;
import pe.synevia.QuestionTemplate;
import pe.synevia.ServiceTask;

public final class ApplyToAllResultCallback2 implements Observer {
    public final ApplyToAllFragment fragment;

    public final CarePlanSettings taskInfo;

    @Override
    public final void onChanged(Object result) {
        // An empty list skips the second-signature check and goes straight to building the items.
        List list = (List) result;
        DocumentationItem item = null;
        if (!list.isEmpty()) {
            // Apply to all is refused when every task needs a second signature
            boolean allNeedSecondSignature = true;
            for (Object task : list) {
                // One task that does not need a second signature is enough to allow apply to all,
                // so the loop stops at the first such task.
                if (!((ServiceTask) task).isSecondSignatureRequired()) {
                    allNeedSecondSignature = false;
                    break;
                }
            }
            if (allNeedSecondSignature) {
                AlertDialog dialog = fragment.activity.showAlertDialog(fragment.getContext(),
                        fragment.getString(R.string.documentation_second_signature_apply_to_all_error_title),
                        fragment.getString(R.string.documentation_second_signature_apply_to_all_error),
                        fragment.getString(R.string.documentation_second_signature_error_ok), null,
                        new ApplyToAllErrorDialogListener(fragment), null);
                // The dialog cannot be closed by back or an outside touch, so only its button,
                // handled by ApplyToAllErrorDialogListener, closes it.
                dialog.setCancelable(false);
                dialog.show();
                fragment.activity.hideLoading();
                // Returning here skips both the standard-response question and the adapter update.
                return;
            }
        }
        if (taskInfo.isStandardResponseEnabled()) {
            List<DocumentationItem> items = fragment.documentItems;
            DocumentationViewModel viewModel = fragment.viewModel;
            // The generated question always uses id 0.
            Integer questionId = 0;
            ArrayList<AnswerOption> options = new ArrayList<>();
            List standardResponses = viewModel.getStandardResponses();
            // Collects the view model entries that pass ActiveResponseFilter; only whether any
            // exist is used, to choose the filter for the value options below.
            com.annimon.stream.operator.ObjFilter activeIterator = new com.annimon.stream.operator.ObjFilter<>(pe.stream.IteratorWrapper.of(viewModel.entries).iterator,
                    ActiveResponseFilter.instance);
            ArrayList activeResponses = new ArrayList<>();
            while (activeIterator.hasNext()) {
                activeResponses.add(activeIterator.next());
            }
            com.annimon.stream.operator.ObjFilter notAvailableIterator = new com.annimon.stream.operator.ObjFilter<>(pe.stream.IteratorWrapper.of(standardResponses).iterator,
                    NotAvailableFilter.instance);
            // Only the first standard response accepted by NotAvailableFilter is taken, and when
            // present it becomes the first option.
            pe.stream.Optional first;
            if (notAvailableIterator.hasNext()) {
                first = new pe.stream.Optional<>(notAvailableIterator.next());
            } else {
                first = pe.stream.Optional.EMPTY;
            }
            Object firstValue = first.value;
            if (firstValue != null) {
                StandardResponse response = (StandardResponse) firstValue;
                // Option ids come from the list size at the moment of adding, so they run 0, 1, 2
                // in order; e.g. a not-available response plus two value responses get ids 0, 1
                // and 2, and without it the two get 0 and 1.
                options.add(new AnswerOption(Integer.valueOf(options.size()), response.getDescription()));
            }
            // With at least one active entry the value options pass through ValueAndActiveFilter,
            // otherwise through ValueAndDisplayFilter.
            if (activeResponses.size() > 0) {
                com.annimon.stream.operator.ObjFilter valueIterator = new com.annimon.stream.operator.ObjFilter<>(new filters.iteration.ListSource<>(standardResponses),
                        ValueAndActiveFilter.instance);
                ArrayList matching = new ArrayList<>();
                while (valueIterator.hasNext()) {
                    matching.add(valueIterator.next());
                }
                for (StandardResponse response : (ArrayList<StandardResponse>) matching) {
                    options.add(new AnswerOption(Integer.valueOf(options.size()), response.getDescription()));
                }
            } else {
                com.annimon.stream.operator.ObjFilter valueIterator = new com.annimon.stream.operator.ObjFilter<>(new filters.iteration.ListSource<>(standardResponses),
                        ValueAndDisplayFilter.instance);
                while (valueIterator.hasNext()) {
                    StandardResponse response = (StandardResponse) valueIterator.next();
                    options.add(new AnswerOption(Integer.valueOf(options.size()), response.getDescription()));
                }
            }
            // No question is added when no response matched any filter, so the adapter then
            // receives only the existing items.
            if (!options.isEmpty()) {
                QuestionTemplate question = new QuestionTemplate(questionId,
                        CEApplication.instance.getString(R.string.documentation_apply_to_all_response_for_all_tasks_title),
                        options);
                item = new DocumentationItem(question, ControlType.PICK_LIST);
                // The key tags this item as the standard-response answer among the document items.
                item.key = ResponseType.STANDARD_RESPONSE.getKey();
                items.add(item);
            }
        }
        // The adapter is refreshed even when standard responses are disabled, so the list is still
        // shown.
        fragment.adapter.setItems(fragment.documentItems);
        fragment.activity.hideLoading();
    }

    public ApplyToAllResultCallback2(ApplyToAllFragment fragment, CarePlanSettings taskInfo) {
        this.fragment = fragment;
        this.taskInfo = taskInfo;
    }
}
