/*
 * Shows body sites as a horizontal RecyclerView of chips, with a text line that shows the
 * zero-selected message while the count is zero. setItems sorts the given sites into the adapter
 * and publishes them through the adapter's itemLiveData. An observer on that LiveData keeps
 * selectedBodyLocations and selectedItems in step with each emitted list and refreshes the text.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.List;

import filters.adapters.CategoryListAdapter;
import filters.helpers.StringUtils;
import filters.iteration.AbstractBufferedIterator;
import filters.iteration.ListSource;
import pe.evnovel.SortedIterator;
import androidx.lifecycle.LifecycleOwner;
import pe.lifecycle.LiveData2;
import filters.medication.CaseInsensitiveNameComparator;
import filters.medication.OrderBodySite;

public class BodyLocationChipView extends LinearLayout {

    public RecyclerView recyclerView;
    public PccTextView defaultTextView;
    public CategoryListAdapter adapter;
    public Context context;
    public LiveData2<List<OrderBodySite>> selectedBodyLocations = new LiveData2<>();
    public List<OrderBodySite> selectedItems = new ArrayList<>();
    private LifecycleOwner observedOwner;

    public BodyLocationChipView(Context context) {
        this(context, null);
    }

    public BodyLocationChipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyLocationChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_body_location_chip_section, this, true);
        recyclerView = findViewById(R.id.horizontal_scroll);
        defaultTextView = (PccTextView) findViewById(R.id.default_text_view);
        // Starts at the zero message before any items arrive.
        defaultTextView.setText(context.getString(R.string.med_pass_body_location_item_selected, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new CategoryListAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setItems(LifecycleOwner activity, List<OrderBodySite> items) {
        adapter.items.clear();
        ListSource source = StringUtils.iterate(items, items);
        // Items are ordered with CaseInsensitiveNameComparator before they reach the adapter.
        AbstractBufferedIterator sortedIterator = new SortedIterator<>(source, CaseInsensitiveNameComparator.INSTANCE);
        ArrayList sortedItems = new ArrayList<>();
        while (sortedIterator.hasNext()) {
            sortedItems.add(sortedIterator.next());
        }
        adapter.items.addAll(sortedItems);
        // The adapter's list is pushed as the current value of itemLiveData before
        // notifyDataSetChanged redraws the chips.
        adapter.itemLiveData.setValue(adapter.items);
        adapter.notifyDataSetChanged();
        setDefaultTextView(items.size());
        // One observer per owner: calling again with the same owner keeps the existing observer,
        // so repeated setItems calls don't stack observers.
        if (observedOwner != activity) {
            observedOwner = activity;
            adapter.itemLiveData.observe(activity, selectedItems -> {
                setDefaultTextView(selectedItems.size());
                selectedBodyLocations.setValue(selectedItems);
                // The field receives copies of the elements rather than the emitted list itself,
                // so the two lists are separate objects.
                this.selectedItems.clear();
                this.selectedItems.addAll(selectedItems);
            });
        }
    }

    private void setDefaultTextView(int itemCount) {
        String text = "";
        // Any count above zero clears the text; for example, 3 items give an empty string and 0
        // gives the formatted zero message.
        if (itemCount == 0) {
            text = context.getString(R.string.med_pass_body_location_item_selected, 0);
        }
        defaultTextView.setText(text);
    }

    /** setItems under the name the body location screen uses. */
    public void setSelection(LifecycleOwner owner, List<OrderBodySite> items) {
        setItems(owner, items);
    }

    public LiveData2<List<OrderBodySite>> getSelectedBodyLocationsLiveData() {
        return selectedBodyLocations;
    }
}
