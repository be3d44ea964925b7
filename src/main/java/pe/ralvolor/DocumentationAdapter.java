/*
 * Shows documentation questions in a RecyclerView, one card per item held by an OrderLinkManager,
 * and gathers the answers. Editable cards report changes through LiveData into saveItem, which
 * keeps answersById keyed by entry id, reposts that same map through answersLiveData and passes
 * the item on to the manager. setItems numbers the list and hands it to the manager.
 * scrollToMatchingItems clears matched answers and posts ScrollToItemRunnable jobs that scroll to
 * and rebind those rows.
 */
package pe.ralvolor;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pe.jalnenor.DocumentationCardBinding;
import pe.valbefen.OrderLinkManager;
import app.documentation.QuestionResponse;
import pe.torvoza.ResidentManager;
import pe.dorberel.StandardResponse;
import filters.helpers.StringUtils;
import pe.taltevo.DocumentationItem;
import pe.taltevo.EditMode;

public class DocumentationAdapter
        extends RecyclerView.Adapter<DocumentationAdapter.DocumentationViewHolder> {

    public CEBaseActivity context;

    public pe.lifecycle.LiveData2<Map<Integer, QuestionResponse>> answersLiveData
            = new pe.lifecycle.LiveData2<>();

    /**
     * Evaluated once at construction, so the resident manager's visit and care plan must already
     * be set by then; collectMatchingLabels reads it.
     */
    public List<StandardResponse> matchingItems
            = ResidentManager.INSTANCE.filterState.visit.getCarePlan().getStandardResponses();

    public OrderLinkManager dataHelper;

    public boolean showPositions = true;

    /**
     * Keyed by entry id; the same instance is given to the manager and posted on each change, so
     * observers see one shared map.
     */
    public Map<Integer, QuestionResponse> answersById = new HashMap<>();


    public DocumentationAdapter(CEBaseActivity context) {
        this.context = context;
        // Field initializers have already run at this point, so the manager receives the live map
        // and live data rather than nulls.
        dataHelper = new OrderLinkManager(this, answersById, answersLiveData);
    }

    @Override
    public DocumentationViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // Delegates to inflateItemView so that subclasses can swap the card layout.
        return new DocumentationViewHolder(inflateItemView(container));
    }

    public ViewDataBinding inflateItemView(ViewGroup container) {
        return StringUtils.inflateBinding(container, R.layout.list_item_documentation_card, container, false);
    }

    @Override
    public void onBindViewHolder(DocumentationViewHolder holder, int index) {
        final DocumentationCardBinding binding = (DocumentationCardBinding) holder.binding;
        final DocumentationItem item = dataHelper.allItems.get(index);
        final boolean viewOnly = item.mode == EditMode.VIEW_ONLY;

        // View-only items just show their model; editable ones are bound, and every LiveData
        // emission goes back through saveItem.
        if (viewOnly) {
            binding.documentationCard.setQuestionItemViewModel(item);
        }
        else {
            binding.documentationCard.bindQuestionItem(context, item).observe(context, this::saveItem);
        }
    }

    /**
     * Handles three cases. With no stored answer and no record, it returns early without touching
     * the manager. With a stored answer but a null record, it removes the answer. With a record,
     * it stamps the record with the item's id and type and stores it. For example, item 7 whose
     * record was cleared has key 7 removed and the map posted, and then processItem runs.
     */
    public void saveItem(DocumentationItem item) {
        if (item == null) {
            return;
        }
        final Integer id = item.getEntryId();
        final QuestionResponse response = item.record;
        if (!answersById.containsKey(id) && response == null) {
            // Nothing changed
            return;
        }
        if (answersById.containsKey(id) && response == null) {
            answersById.remove(id);
            answersLiveData.postValue(answersById);
        }
        else if (response != null) {
            response.setQuestionId(item.getEntryId());
            response.setControlType(item.getType());
            answersById.put(id, response);
            answersLiveData.postValue(answersById);
        }
        dataHelper.processItem(item);
    }

    public void onItemChanged(QuestionResponse response) {
        dataHelper.restoreWithResult(response);
        notifyDataSetChanged();
    }

    public void setItems(List<DocumentationItem> documentationItems) {
        // Positions are set before the manager receives the list, so refresh already sees each
        // sortOrder.
        assignPositions(documentationItems);
        dataHelper.setItems(documentationItems);
        dataHelper.refresh();
    }

    public final void assignPositions(List<DocumentationItem> documentationItems) {
        // Numbers from one, so the third item gets 3; with showPositions false, each sortOrder is
        // null.
        for (int i = 0; i < documentationItems.size(); i++) {
            final DocumentationItem item = documentationItems.get(i);
            item.sortOrder = showPositions ? Integer.valueOf(i + 1) : null;
        }
    }

    public void scrollToMatchingItems(
            FabNestedScrollView scrollView,
            List<QuestionResponse> matches) {
        // Walks activeItems, not allItems, so i is an index into the active list; j is the match
        // index, and only j equal to 0 scrolls in the runnable.
        for (int i = 0; i < dataHelper.activeItems.size(); i++) {
            DocumentationItem docItem = dataHelper.activeItems.get(i);
            final QuestionResponse response = docItem.record;
            for (int j = 0; j < matches.size(); j++) {
                QuestionResponse match = matches.get(j);

                if (!response.getQuestionId().equals(match.getQuestionId())) {
                    continue;
                }
                // Clears both values now; the runnable later rebinds row i and removes its map
                // entry.
                response.setValueInteger(null);
                response.setValueString(null);
                RecyclerView recyclerView;
                (recyclerView = scrollView.getRecyclerView()).post(
                        new ScrollToItemRunnable(this, recyclerView, i, j, scrollView, response)
                );
            }
        }
        // Posts the map once, after every match has been handled.
        answersLiveData.postValue(answersById);
    }

    @Override
    public int getItemCount() {
        // Counts allItems, the same list that onBindViewHolder indexes.
        return dataHelper.allItems.size();
    }

    public final void collectMatchingLabels(
            List<String> descriptions,
            List<String> range) {
        // Appends to the caller's list, after whatever it already holds, the descriptions of care
        // plan standard responses whose code is in range.
        final pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(matchingItems);
        final com.annimon.stream.operator.ObjFilter matches = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, new ValueInListPredicate(range));
        while (matches.hasNext()) {
            descriptions.add(((StandardResponse) matches.next()).getDescription());
        }
    }

    /**
     * Inner class that holds the generated binding, so onBindViewHolder can cast it to the
     * layout's binding type.
     */
    public class DocumentationViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;


        public DocumentationViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** A response confirmed on another screen replaces the item's answer. */
    public void saveItem(QuestionResponse response) {
        onItemChanged(response);
    }
}
