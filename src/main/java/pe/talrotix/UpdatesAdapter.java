/*
 * Feeds a RecyclerView with UpdateItems and picks a row layout from each item's section: event
 * card, updates-above banner, end-of-list note or loading row. setItems diffs the new list against
 * the current one with UpdatesDiffCallback, swaps the contents and decides whether the loading row
 * is hidden. Event cards get click listeners that find their item through view tags and call
 * replaceItem, which rebinds one row. Each card bind posts a TruncationCheckRunnable, and binding
 * the loading row asks the fragment's view model for the next page.
 */
package pe.talrotix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import java.util.ArrayList;
import java.util.List;

import filters.helpers.StringUtils;
import app.updates.UpdateItem;
import androidx.recyclerview.widget.DiffUtil;
import pe.calnovan.AppUtils;
import pe.torvoza.ResidentManager;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;
import pe.solrovan.LatestUpdatesBindingBase;
import pe.solrovan.PccTextBinding;
import pe.solrovan.ProgressBarBinding;
import pe.solrovan.UpdateEventsBindingBase;

/**
 * An adapter for displaying update events.
 */

public class UpdatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * An empty marker type; UpdateEventClickListener casts whatever implements it to
   * UpdateEventsFragment.
   */
  public interface UpdatesAdapterListener {
  }

  public Context context;
  public UpdateEventsFragment fragment;
  /**
   * Not assigned in this class; while it is null, card clicks do nothing.
   */
  public UpdatesAdapterListener listener;

  /**
   * The items to be displayed in the adapter.
   */
  public List<UpdateItem> items = new ArrayList<>();

  /**
   * Recomputed by each setItems call and passed to the loading row's setLoading when that row is
   * bound.
   */
  public boolean loadingHidden = false;

  public UpdatesAdapter(UpdateEventsFragment fragment) {
    this.context = fragment.getContext();
    this.fragment = fragment;
  }

  /**
   * The view type is the section's ordinal, which onCreateViewHolder turns back into a Section; a
   * null item is treated as a data row.
   */
  @Override
  public int getItemViewType(int position) {
    UpdateItem item = items.get(position);
    return item != null ? item.section.ordinal() : UpdateItem.Section.DATA_SECTION.ordinal();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    UpdateItem item = items.get(position);
    UpdateItem.Section section = item.section;

    if (section == UpdateItem.Section.DATA_SECTION) {
      EventCardViewHolder eHolder = (EventCardViewHolder) holder;

      String description = item.hasContent() && item.hasContent() ? item.description : null;


      eHolder.binding.descriptionView.setText(description);
      eHolder.binding.setHeader(item);
      eHolder.binding.setFragment(fragment);
      eHolder.binding.setResident(ResidentManager.INSTANCE.getProfile());

      // The card listener holds the item directly, while the expand and collapse listeners below
      // read it from the tags set just before them.
      ViewUtils2.setOnClick(eHolder.binding.cardView, new UpdateEventClickListener(this, item));

      eHolder.binding.expandView.setTag(item);
      ViewUtils2.setOnClick(eHolder.binding.expandView, new ExpandClickListener(this));

      eHolder.binding.descriptionView.setTag(item);
      ViewUtils2.setOnClick(eHolder.binding.descriptionView, new CollapseToggleListener(this));

      // Posted so the line count is checked after the text has been set and laid out.
      eHolder.binding.descriptionView.post(new TruncationCheckRunnable(this, eHolder));

    } else if (section == UpdateItem.Section.LOADING_SECTION) {
      LoadingViewHolder lHolder = (LoadingViewHolder) holder;

      // Each bind of the loading row requests another page, so paging advances whenever that row
      // is bound again.
      fragment.viewModel.loadNextPage();

      lHolder.binding.setLoading(loadingHidden);
    }
  }

  public void setItems(List<UpdateItem> newItems) {
    // The callback keeps a reference to items itself, not a copy, so the diff must be calculated
    // before items is cleared below.
    DiffUtil.Callback callback = new UpdatesDiffCallback(items, newItems);
    DiffUtil.DiffResult diff = DiffUtil.calculateDiff(callback);

    items.clear();
    items.addAll(newItems);

    // Dispatched after the swap so the rows that get rebound read the new contents.
    diff.dispatchUpdatesTo(this);

    // The loading row is shown only when newItems is non-empty, has at least two entries and the
    // entry StringUtils.getAt returns for 2 is UPDATES_ABOVE_SECTION; in every other case it is
    // hidden.
    loadingHidden = !(!AppUtils.isNullOrEmpty(newItems)
            && newItems.size() >= 2
            && StringUtils.getAt(newItems, 2).section == UpdateItem.Section.UPDATES_ABOVE_SECTION
    );

    if (loadingHidden) {
      // When hidden, the last row is refreshed so its binding picks up the new flag, if the entry
      // returned for 1 is a loading row.
      if (!items.isEmpty() && StringUtils.getAt(items, 1).section == UpdateItem.Section.LOADING_SECTION) {
        notifyItemChanged(getItemCount() - 1);
      }
    }

  }

  /**
   * If the position is within the item bounds, sets the element at the given position to the given
   * {@link UpdateItem} and notifies that this one item changed.
   */
  public final void replaceItem(int position, UpdateItem item) {
    // indexOf returns -1 for an item that is no longer listed, and that value is ignored here.
    if (position < 0 || position >= items.size()) return;

    items.set(position, item);

    // A null payload rebinds the whole row, which re-attaches its listeners and posts another
    // truncation check; that check skips items already active, so it does not loop.
    notifyItemRangeChanged(position, 1, null);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    // Ids equal positions, so an item's id changes when items shift.
    return position;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Only three sections are matched; any other section, including LOADING_SECTION, falls through
    // to the loading layout.
    UpdateItem.Section section = UpdateItem.Section.values()[viewType];

    if (section == UpdateItem.Section.DATA_SECTION) {
      UpdateEventsBindingBase binding =
              DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_event_card_layout, parent, false);

      return new EventCardViewHolder(binding);

    } else if (section == UpdateItem.Section.UPDATES_ABOVE_SECTION) {
      LatestUpdatesBindingBase binding =
              DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_new_updates_layout, parent, false);

      return new UpdatesAboveViewHolder(binding);

    } else if (section == UpdateItem.Section.NO_MORE_UPDATES_SECTION) {
      PccTextBinding binding =
              DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_no_more_updates_layout, parent, false);

      return new NoMoreUpdatesViewHolder(binding);

    }

    ProgressBarBinding binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_loading_item_layout, parent, false);

    return new LoadingViewHolder(binding);
  }

}
