/*
 * Turns the single-choice option list into a multi-choice one, sharing the options, question id
 * and selection state of the base adapter. A click on a clickable option flips the active flag of
 * the first option matched by SameKeyFilter and republishes. publishSelection gathers every option
 * passing RequiredFlagPredicate, maps them with ItemToValueMapper into one response's multi-option
 * list and posts it; when none pass it posts null, but only if a value is currently held.
 */
package pe.ralvolor;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import filters.iteration.ListSource;
import pe.taltevo.DocumentationItem;
import pe.evnovel.FilterIterator;
import com.annimon.stream.operator.ObjMap;
import app.documentation.QuestionResponse;
import filters.listeners.ResidentRecord;
import pe.stream.IteratorWrapper;
import pe.stream.Optional;

public class MultiSelectAdapter extends OptionListAdapter implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ResidentRecord item = (ResidentRecord) view.getTag();

        // Options whose selected flag is false, which the base constructor sets from the item's
        // editability, ignore the toggle, but the listener below is still told.
        if (item.selected) {
            // toggle active state of the matching option
            IteratorWrapper wrapper = IteratorWrapper.fromCollection(options);
            SameKeyFilter predicate = new SameKeyFilter(item);
            Iterator iterator = new FilterIterator<>(wrapper.iterator, predicate);
            Optional first;
            if (iterator.hasNext()) {
                Object match = iterator.next();
                first = new Optional<>(match);
            } else {
                first = Optional.EMPTY;
            }
            // Only the first match is flipped; with no match nothing changes, yet the selection is
            // still republished.
            Object match = first.value;
            if (match != null) {
                ((ResidentRecord) match).active ^= true;
            }
            publishSelection();
        }
        // state has been changed
        SelectionListener listener = this.selectionListener;
        if (listener != null) {
            listener.onSelected();
        }
    }

    @Override
    public void publishSelection() {
        // submit the matching options as one response when the selection changes
        IteratorWrapper wrapper = IteratorWrapper.fromCollection(options);
        RequiredFlagPredicate predicate = RequiredFlagPredicate.INSTANCE;
        Iterator iterator = new FilterIterator<>(wrapper.iterator, predicate);
        ArrayList items = new ArrayList<>();
        while (iterator.hasNext()) {
            items.add(iterator.next());
        }
        // Posting null only when a value is held avoids notifying observers of a null that is
        // already there.
        if (!items.isEmpty()) {
            // A new response object is built on every change, carrying the question id set by the
            // base constructor.
            QuestionResponse item = new QuestionResponse();
            item.setQuestionId(questionId);
            ListSource listIterator = new ListSource<>(items);
            ItemToValueMapper mapper = ItemToValueMapper.INSTANCE;
            ObjMap mapped = new ObjMap<>(listIterator, mapper);
            ArrayList values = new ArrayList<>();
            while (mapped.hasNext()) {
                values.add(mapped.next());
            }
            item.setMultiOptions(values);
            selectionState.setValue(item);
        } else if (selectionState.getValue() != null) {
            selectionState.setValue(null);
        }
        notifyDataSetChanged();
    }

    /**
     * The base constructor calls publishSelection when an option starts active, which dispatches
     * to this override, so a preselected option is published as a one-item multi-option response.
     */
    public MultiSelectAdapter(DocumentationItem questionItem) {
        super(questionItem);
    }
}
