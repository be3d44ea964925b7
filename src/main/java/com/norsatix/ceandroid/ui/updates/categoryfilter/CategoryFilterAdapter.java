/*
 * Shows event-type chips in a RecyclerView and keeps selectedTypes as the record of the choice.
 * loadCategories and applySelection derive each item's selected flag from that list. A chip click
 * flips the item's flag, updates selectedTypes, checks the chip, then publishes the count and a
 * copy of the list. Changing selectedTypes directly neither redraws nor publishes; callers follow
 * it with applySelection and notifyFiltersChanged.
 */
package com.norsatix.ceandroid.ui.updates.categoryfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pe.obvara.EventType;

/**
 * The chips of the updates category filter, one per event type (the resident types in resident
 * mode). selectedTypes holds the chosen types; countLive gets their number and selectedTypesLive a
 * copy of them whenever a chip is clicked.
 */
public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.ChipHolder> {
    public final boolean residentMode;
    public final List<CategoryFilterItem> items = new ArrayList<>();
    /**
     * Kept in click order, not enum order.
     */
    public final List<EventType> selectedTypes = new ArrayList<>();
    public final MutableLiveData<Integer> countLive = new MutableLiveData<>();
    public final MutableLiveData<List<EventType>> selectedTypesLive = new MutableLiveData<>();

    public CategoryFilterAdapter(boolean residentMode) {
        this.residentMode = residentMode;
    }

    /**
     * Rebuilds the items from the enum on each call. Types that are still listed keep their
     * selection, because the flag comes from selectedTypes.
     */
    public final void loadCategories() {
        items.clear();
        List<EventType> types = residentMode ? Arrays.asList(EventType.getResidentEventTypes())
                : Arrays.asList(EventType.values());
        for (EventType type : types) {
            // UNKNOWN never gets a chip.
            if (type != EventType.UNKNOWN) {
                CategoryFilterItem item = new CategoryFilterItem(type);
                item.selected = selectedTypes.contains(type);
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /** Recomputes each chip's selected flag from selectedTypes. */
    public final void applySelection() {
        for (CategoryFilterItem item : items) {
            item.selected = selectedTypes.contains(item.type);
        }
        notifyDataSetChanged();
    }

    public final void notifyFiltersChanged() {
        // Publishes a copy, so later chip clicks do not change a list an observer already holds.
        selectedTypesLive.setValue(new ArrayList<>(selectedTypes));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_category_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        final CategoryFilterItem item = items.get(position);
        holder.chip.setText(item.type.getShortName());
        holder.chip.setChecked(item.selected);
        // A new listener is set on each bind and captures the item, not the position, so a click
        // acts on the item bound here.
        holder.chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.selected = !item.selected;
                if (item.selected) {
                    selectedTypes.add(item.type);
                } else {
                    selectedTypes.remove(item.type);
                }
                ((Chip) v).setChecked(item.selected);
                // The count is published before the list; for example, after two chips are
                // selected, observers get 2 and then a list of those two types.
                countLive.setValue(selectedTypes.size());
                notifyFiltersChanged();
            }
        });
    }

    public static class ChipHolder extends RecyclerView.ViewHolder {
        public final Chip chip;

        public ChipHolder(View itemView) {
            super(itemView);
            // Looks up the chip inside the inflated row view.
            chip = itemView.findViewById(R.id.category_filter_chip);
        }
    }
}
