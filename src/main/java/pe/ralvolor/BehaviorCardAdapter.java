/*
 * Renders behavior cards as a variant of DocumentationAdapter. Each bound card gets the shared
 * selection live data and the button callback, and its option results flow back through saveItem.
 * When a response arrives from elsewhere, onItemChanged restores it, marks a refresh and rebinds
 * every row.
 */
package pe.ralvolor;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;

import app.databinding.BehaviorCardBinding2;
import app.documentation.QuestionResponse;
import filters.helpers.StringUtils;
import pe.taltevo.RecordsViewModel;
import pe.taltevo.DocumentationItem;

public class BehaviorCardAdapter extends DocumentationAdapter {

    public RecordsViewModel.Callback buttonClickListener;

    public LiveData<DocumentationItem> liveSelections;

    /**
     * Set by onItemChanged and cleared by the first bind after it, so only that one item is reset.
     */
    public boolean pendingRefresh;


    public BehaviorCardAdapter(
            CEBaseActivity context,
            LiveData<DocumentationItem> liveSelections,
            RecordsViewModel.Callback buttonClickListener) {
        super(context);
        this.liveSelections = liveSelections;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public ViewDataBinding inflateItemView(ViewGroup container) {
        return StringUtils.inflateBinding(container, R.layout.list_item_behavior_card, container, false);
    }

    @Override
    public DocumentationViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // Inflates the behavior card layout directly instead of going through inflateItemView.
        return new DocumentationViewHolder(
                StringUtils.inflateBinding(container, R.layout.list_item_behavior_card, container, false));
    }

    @Override
    public void onBindViewHolder(DocumentationViewHolder holder, int index) {
        final BehaviorCardBinding2 binding = (BehaviorCardBinding2) holder.binding;
        final DocumentationItem item = dataHelper.allItems.get(index);

        binding.card.setSecondaryResponseLiveData(context, liveSelections);
        binding.card.setOnButtonClickListener(buttonClickListener);
        // Whichever item binds first after a change has its answer set to NO and saved; later
        // binds skip this step.
        if (pendingRefresh) {
            item.selectedAnswer = RecordsViewModel.YesNo.NO;
            saveItem(item);
            pendingRefresh = false;
        }
        // bindOptions also receives the care plan responses; each result it emits is saved as it
        // arrives.
        binding.card.bindOptions(item, matchingItems).observe(context, this::saveItem);
    }

    @Override
    public void onItemChanged(QuestionResponse response) {
        dataHelper.restoreWithResult(response);
        pendingRefresh = true;
        notifyDataSetChanged();
    }

}
