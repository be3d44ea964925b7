/*
 * RecyclerView adapter for a question's answer options, each wrapped in a ResidentRecord whose
 * selected flag says whether clicks count and whose active flag says whether it is chosen. The
 * constructor builds records only from options without sub-options, marks as active any whose
 * value equals the item's numeric value, and publishes if one did. A click makes the tapped option
 * the only active one; publishSelection hands the first option passing RequiredFlagPredicate to a
 * PickListUpdater, or clears selectionState when none pass, and then redraws. The selection
 * listener is told after every click, whether or not the selection changed.
 */
package pe.ralvolor;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pe.taltevo.DocumentationItem;
import pe.evnovel.FilterIterator;
import pe.lifecycle.LiveData2;
import app.documentation.QuestionResponse;
import pe.synevia.AnswerOption;
import filters.listeners.ResidentRecord;
import pe.stream.IteratorWrapper;
import pe.stream.Optional;
import pe.view.ViewUtils2;
import pe.rallazo.BaseViewHolder;

public class OptionListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * May be null, in which case clicks simply notify no one.
     */
    public SelectionListener selectionListener;
    public List<ResidentRecord> options = new ArrayList<>();
    public LiveData2<QuestionResponse> selectionState = new LiveData2<>();
    public Integer questionId;
    /**
     * Drives view holder creation and binding for every row; UNKNOWN means no holder is created
     * and nothing is bound.
     */
    public ControlType viewType;

    public interface SelectionListener {
        public void onSelected();
    }

    public OptionListAdapter(DocumentationItem questionItem) {
        questionId = questionItem.getEntryId();
        viewType = questionItem.painType;
        setHasStableIds(true);
        options.clear();
        boolean activeSet = false;
        // Each record keeps its option's original index, so indexes skip options with sub-options:
        // options A, B (with sub-options), C give records with indexes 0 and 2.
        for (int i = 0; i < questionItem.getOptions().size(); i++) {
            AnswerOption answerOption = (AnswerOption) questionItem.getOptions().get(i);
            if(answerOption.getSubOptions() == null || answerOption.getSubOptions().isEmpty()) {
                ResidentRecord r = new ResidentRecord(i, answerOption);
                // Every record gets the same clickable state, taken from the item's editability.
                r.selected = questionItem.isEditable();
                Integer valueInt = questionItem.numericValue;

                if (valueInt != null) {
                    // The assignment sets active on every record when a numeric value exists; if
                    // several options share that value, all of them start active.
                    if (r.active = answerOption.getValue().equals(valueInt)) {
                        activeSet = true;
                    }
                }
                options.add(r);
            }
        }
        // Without a preselected option there is nothing to publish, so the rows are just redrawn.
        if (activeSet) {
            publishSelection();
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow places in the list rather than particular options.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ControlType type = this.viewType;
        return type != ControlType.UNKNOWN ? type.getViewHolderProvider().createViewHolder(parent) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // The cast assumes every control type's provider creates a BaseViewHolder.
        BaseViewHolder viewHolder =  (BaseViewHolder) holder;
        if (this.viewType != ControlType.UNKNOWN) {
            ResidentRecord option = options.get(pos);
            viewHolder.itemView.setTag(option);
            viewHolder.bind(option);
            // The enabled state mirrors the record's clickable flag.
            boolean enabled = option.selected;
            viewHolder.binding.root.getRootView().setEnabled(enabled);
            viewHolder.clickListener = this;
            // The tag set above is how onClick finds the record behind the tapped view.
            ViewUtils2.setClickListener(viewHolder.itemView, this);
        }
    }

    @Override
    public void onClick(View view) {
        ResidentRecord item = ((ResidentRecord) view.getTag());
        // Tapping an already-active option changes nothing and publishes nothing; activity is
        // assigned by equality of the resident field, so options with equal residents activate
        // together.
        if (item.selected && !item.active) {
            //activate only the clicked option
            IteratorWrapper wrapper = IteratorWrapper.fromCollection(options);
            while (wrapper.iterator.hasNext()) {
                ResidentRecord residentRecord = (ResidentRecord) wrapper.iterator.next();
                residentRecord.active = residentRecord.resident.equals(item.resident);
            }
            //publish selection state
            publishSelection();
        }
        //selection changed
        SelectionListener listener = this.selectionListener;
        if (listener != null) {
            listener.onSelected();
        }
    }

    /**
     * Deactivates every option; publishing afterwards clears the held response if no option passes
     * the predicate.
     */
    public void clearSelection() {
        IteratorWrapper wrapper = IteratorWrapper.fromCollection(options);
        while (wrapper.iterator.hasNext()) {
            ((ResidentRecord) wrapper.iterator.next()).active = false;
        }
        publishSelection();
    }

    public void publishSelection() {
        // submit the first matching option when the selection changes
        IteratorWrapper wrapper = IteratorWrapper.fromCollection(options);
        RequiredFlagPredicate predicate = RequiredFlagPredicate.INSTANCE;
        Iterator iterator = new FilterIterator<>(wrapper.iterator, predicate);
        Optional first;
        if (iterator.hasNext()) {
            Object option = iterator.next();
            first = new Optional<>(option);
        } else {
            first = Optional.EMPTY;
        }
        // The updater receives this adapter and is only given a record when one passed the
        // predicate.
        PickListUpdater pickListUpdater = new PickListUpdater(this);
        Object value = first.value;
        if (value != null) {
            pickListUpdater.accept((filters.listeners.ResidentRecord) value);
        }
        // Null is posted only when nothing passed and a value is still held, avoiding a redundant
        // notification.
        if (first.value == null && selectionState.getValue() != null) {
            selectionState.setValue(null);
        }
        notifyDataSetChanged();
    }

}
