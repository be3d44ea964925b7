/*
 * RecyclerView adapter for documentation cards that also acts as a DocumentationFilterHost.
 * Callers pass selected filters, and the adapter records which rows match them so a click listener
 * can scroll there. Cards report loaded items to a VitalsObserver and receive
 * selectedFiltersLiveData for request errors. updateItems carries existing records over to new
 * items with the same question id before diffing, and applyEntries attaches Vitals to items by
 * question type.
 */
package pe.meldeto;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import filters.batch.BatchSubResponse;
import pe.jalnenor.MedPassDocumentationCardBinding;
import androidx.recyclerview.widget.DiffUtil;
import pe.ralvolor.ItemDiffCallback;
import pe.taltevo.DocumentationItem;
import pe.lifecycle.LiveData2;
import pe.pelronix.Vitals;
import pe.synevia.QuestionType;
import app.documentation.QuestionResponse;
import filters.helpers.StringUtils;
import pe.garlania.VitalSignType;
import filters.adapters.DocumentationFilterHost;

public class FilterableDocumentationAdapter extends RecyclerView.Adapter implements DocumentationFilterHost {

    public CEBaseActivity activity;

    public List<DocumentationItem> items = new ArrayList<>();
    public Map<String, QuestionResponse> documentCache = new HashMap<>();
    public LiveData2<Map<String, QuestionResponse>> documentCacheLiveData = new LiveData2<>();
    public List<BatchSubResponse> selectedFilters = new ArrayList<>();
    public LiveData2<List<BatchSubResponse>> selectedFiltersLiveData = new LiveData2<>();
    public LiveData2<Integer> filterCountLiveData = new LiveData2<>();
    public Map<String, QuestionResponse> filteredDocuments = new HashMap<>();
    /**
     * Maps a filter's bundle request id to the row index whose question type resolves to that key;
     * insertion order follows row order.
     */
    public Map<String, Integer> filterPositions = new LinkedHashMap<>();
    /**
     * -1 means no filter row is selected; setFilters resets it to this value.
     */
    public int selectedIndex = -1;
    public NestedScrollView scrollView;
    public View.OnClickListener clickListener = new ScrollClickListener(this);
    public RecyclerView recyclerView;

    public FilterableDocumentationAdapter(CEBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FilterableViewHolder vh = (FilterableViewHolder) holder;
        DocumentationItem item = items.get(i);

        vh.binding.medPassDocumentationCard.loadDocumentation(activity, item).observe(activity, new VitalsObserver(this));

        // The card gets the live list of selected filters, into which setFilters publishes a fresh
        // copy each time.
        vh.binding.medPassDocumentationCard.setRequestErrorObserver(activity, selectedFiltersLiveData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MedPassDocumentationCardBinding binding = (MedPassDocumentationCardBinding) StringUtils.inflateBinding(viewGroup, R.layout.list_item_med_pass_documentation_card, viewGroup, false);
        return new FilterableViewHolder(binding);
    }

    /**
     * Items whose type has no entry in the index get a null formatter, which clears any earlier
     * one.
     */
    public void applyEntries(List<Vitals> entries) {
        Map<QuestionType, Vitals> typeMap = Vitals.indexByType(entries);

        for (DocumentationItem item : items) {
            item.formatter = typeMap.get(item.getType());
        }
    }

    /**
     * Every new item is compared with every old one, so an old record is copied into each new item
     * sharing its question id; an old item without a record leaves the new item as it is.
     */
    public void updateItems(List<DocumentationItem> newItems) {
        for (DocumentationItem item : newItems) {
            for (DocumentationItem old : items) {
                if (old.entry.getQuestionId().equals(item.entry.getQuestionId())) {
                    QuestionResponse r = old.record;
                    if (r != null) {
                        item.updateRecord(r);
                    }
                }
            }
        }

        // The diff is computed against the old list before that list is replaced, then dispatched
        // so only changed rows are updated instead of the whole list.
        ItemDiffCallback cb = new ItemDiffCallback(items, newItems);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(cb);

        this.items.clear();
        this.items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Resets all filter state, then rebuilds the selection, its published copy, the cached
     * response per request id and the row positions from filters.
     */
    @Override
    public void setFilters(List<BatchSubResponse> filters) {
        filterPositions.clear();
        selectedIndex = -1;
        selectedFilters.clear();
        selectedFilters.addAll(filters);

        // update live data
        selectedFiltersLiveData.setValue(new ArrayList<>(selectedFilters));

        filteredDocuments.clear();

        List<String> docRequestIds = new ArrayList<>();
        for (BatchSubResponse filter : filters) {
            docRequestIds.add(filter.getBundleRequestId());
            // A request id with no cached response is stored with a null value.
            filteredDocuments.put(filter.getBundleRequestId(), documentCache.get(filter.getBundleRequestId()));
        }

        // With an empty list the previous count stays published; it is not set to zero.
        if (!selectedFilters.isEmpty()) {
            filterCountLiveData.setValue(selectedFilters.size());
        }

        // Example: if the filters hold the keys of rows 2 and 5, filterPositions becomes key2=2,
        // key5=5; when two rows share a key, the later index overwrites the earlier.
        for (int i = 0; i < items.size(); i++) {
            QuestionType type = items.get(i).getType();
            String path = VitalSignType.of(type).getKey();
            if (docRequestIds.contains(path)) {
                filterPositions.put(path, i);
            }
        }
    }

    @Override
    public LiveData<Integer> getFilterCount() {
        return filterCountLiveData;
    }

    public class FilterableViewHolder extends RecyclerView.ViewHolder {
        public MedPassDocumentationCardBinding binding;

        public FilterableViewHolder(MedPassDocumentationCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
