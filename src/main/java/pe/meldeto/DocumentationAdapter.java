/*
 * RecyclerView adapter that shows each DocumentationItem in a documentation card and gathers the
 * responses the cards report into a shared cache. setItems replaces the list and redraws every
 * row. Binding asks the card to load its item and observes the result with a
 * DocumentationLoadObserver. That observer writes each response into documentCache under the
 * item's resolved key and republishes the map through documentCacheLiveData.
 */
package pe.meldeto;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pe.jalnenor.MedPassDocumentationCardBinding;
import pe.taltevo.DocumentationItem;
import pe.lifecycle.LiveData2;
import app.documentation.QuestionResponse;
import filters.helpers.StringUtils;

public class DocumentationAdapter extends RecyclerView.Adapter {

    public CEBaseActivity activity;
    public List<DocumentationItem> items = new ArrayList<>();
    public Map<String, QuestionResponse> documentCache = new HashMap<>();
    public LiveData2<Map<String, QuestionResponse>> documentCacheLiveData = new LiveData2<>();

    public DocumentationAdapter(CEBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each position is its own view type, equal to its index, so a recycled holder is only reused
     * for the same position.
     */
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
        DocumentationViewHolder vh = (DocumentationViewHolder) holder;
        DocumentationItem item = items.get(i);

        vh.binding.medPassDocumentationCard.loadDocumentation(activity, item).observe(activity, new DocumentationLoadObserver(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MedPassDocumentationCardBinding binding = (MedPassDocumentationCardBinding) StringUtils.inflateBinding(viewGroup, R.layout.list_item_med_pass_documentation_card, viewGroup, false);
        return new DocumentationViewHolder(binding);
    }

    /**
     * Copies into the adapter's own list instead of keeping the caller's, so later changes to the
     * argument do not reach the adapter.
     */
    public void setItems(List<DocumentationItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class DocumentationViewHolder extends RecyclerView.ViewHolder {
        public MedPassDocumentationCardBinding binding;

        public DocumentationViewHolder(MedPassDocumentationCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
