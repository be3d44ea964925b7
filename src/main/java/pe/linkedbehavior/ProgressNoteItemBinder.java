package pe.linkedbehavior;

import java.util.List;

import app.databinding.InputFieldBinding;
import com.norsatix.ceandroid.ui.uicomponent.fab.BehaviorAwareFabNestedScrollView;
import filters.adapters.GenericListAdapter;

/**
 * Binds one progress note row of the linked behaviors: the note's text goes into the row's field,
 * and the field is registered in the scroll view under the documentation id at the same position
 * (getUpdatedProgressNote reads it back).
 */
public class ProgressNoteItemBinder implements GenericListAdapter.ItemClickListener<String> {
    public final BehaviorAwareFabNestedScrollView scrollView;
    public final List<String> keys;

    public ProgressNoteItemBinder(BehaviorAwareFabNestedScrollView scrollView, List<String> keys) {
        this.scrollView = scrollView;
        this.keys = keys;
    }

    @Override
    public void onItemClick(GenericListAdapter<String>.ItemViewHolder holder, int position) {
        InputFieldBinding binding = (InputFieldBinding) holder.dataBinding;
        binding.editText.setText(holder.item);
        scrollView.progressNoteFields.put(keys.get(position), binding.editText);
    }
}
