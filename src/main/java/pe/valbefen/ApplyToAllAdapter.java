package pe.valbefen;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.ApplyToAllCardLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pe.jalnenor.ApplyToAllCardBinding;
import pe.taltevo.DocumentationItem;
import pe.taltevo.ItemOrderComparator;
import app.documentation.QuestionResponse;
import pe.ralvolor.OptionListAdapter;
import filters.helpers.StringUtils;

/**
 * RecyclerView adapter that shows one card per documentation item on the apply-to-all screen.
 */
public class ApplyToAllAdapter extends RecyclerView.Adapter {
  public List<DocumentationItem> items = new ArrayList<>();
  public CEBaseActivity activity;
  public Map<String, QuestionResponse> chartResponses = new HashMap<>();
  public androidx.lifecycle.MutableLiveData<Map<String, QuestionResponse>> chartResponsesData = new androidx.lifecycle.MutableLiveData<>();
  private final CacheUpdateObserver cacheUpdateObserver = new CacheUpdateObserver(this);

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ApplyToAllViewHolder(
        (ApplyToAllCardBinding) StringUtils.inflateBinding(
            parent, R.layout.list_item_apply_to_all_card, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ApplyToAllViewHolder cardViewHolder = (ApplyToAllViewHolder) holder;
    DocumentationItem item = items.get(position);
    ApplyToAllCardLayout card = cardViewHolder.binding.applyToAllCard;
    CEBaseActivity owner = this.activity;
    card.questionItem = item;
    card.titleView.setText(item.entry.getQuestionText());
    if (item.painType.hasContainerView()) {
      // 0 is View.VISIBLE and 8 is View.GONE.
      card.inputContainer.setVisibility(View.VISIBLE);
      card.inputContainer.removeAllViewsInLayout();
      (card.inputView = item.painType.getOptionInputProvider().createItemView(card.inputContainer)).clearErrors();
      card.inputView.setQuestionItemViewModel(item);
      card.inputView.getInputLiveData().observe(owner, card.inputObserver);
    } else {
      card.inputContainer.setVisibility(View.GONE);
    }
    if (item.painType.hasQuestionOptionsView()) {
      card.optionsList.setVisibility(View.VISIBLE);
      card.setQuestionPickListHeader(item.getHeaderText());
      OptionListAdapter optionsAdapter = new OptionListAdapter(item);
      card.optionsAdapter = optionsAdapter;
      optionsAdapter.selectionListener = card;
      optionsAdapter.selectionState.observe(owner, card.optionsObserver);
      LinearLayoutManager manager = new LinearLayoutManager(card.getContext());
      // 1 is LinearLayoutManager.VERTICAL.
      manager.setOrientation(1);
      card.optionsList.setLayoutManager(manager);
      card.optionsList.setAdapter(card.optionsAdapter);
    } else {
      card.optionsList.setVisibility(View.GONE);
    }
    card.responseData.observe(this.activity, cacheUpdateObserver);
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Fills the existing list instead of replacing it, so any holder of the items reference sees the
   * update. The input is sorted with ItemOrderComparator. An empty list just clears the adapter. A
   * null list throws, but only after the old items are cleared.
   */
  public void setItems(List<DocumentationItem> newItems) {
    items.clear();
    List<DocumentationItem> target = items;
    Objects.requireNonNull(newItems);
    filters.iteration.ListSource source = new filters.iteration.ListSource<>(newItems);
    int sortOrder = DocumentationItem.Defaults.DEFAULT_VALUE;
    ItemOrderComparator comparator = ItemOrderComparator.instance;
    Iterator iterator = new com.annimon.stream.operator.ObjSorted<>(source, comparator);
    ArrayList sorted = new ArrayList<>();
    while (iterator.hasNext()) {
      sorted.add(iterator.next());
    }
    target.addAll(sorted);
    // The whole set is refreshed because sorting can move any position.
    notifyDataSetChanged();
  }

  public ApplyToAllAdapter(CEBaseActivity activity) {
    this.activity = activity;
  }

  public class ApplyToAllViewHolder extends RecyclerView.ViewHolder {
    public ApplyToAllCardBinding binding;

    public ApplyToAllViewHolder(ApplyToAllCardBinding binding) {
      super(binding.l);
      this.binding = binding;
    }
  }
}
