/*
 * Shows a grid of image cards for a list of sources and an optional title, both passed in through
 * the fragment arguments. onCreate reads the arguments. onCreateView then builds the data binding,
 * the adapter and a grid layout manager once and keeps them in fields, so later calls reuse the
 * same view tree. Each onCreateView call recomputes the column count and card size from the
 * container width with updateGridSizes, and the layout manager forces those sizes onto every card.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.List;

import filters.adapters.GenericListAdapter;
import pe.solrovan.StringIds;
import filters.listeners.BackClickListener;
import filters.listeners.ToolbarRecyclerBinding;
import androidx.databinding.DataBindingUtil;

public class ImageCollectionGalleryFragment extends CEBaseFragment {
    /**
     * Kept across onCreateView calls; a non-null value means the views, adapter and toolbar are
     * already set up.
     */
    public ToolbarRecyclerBinding binding;
    /**
     * Replaced by the argument list in onCreate, before onCreateView hands it to the adapter.
     */
    public List<Object> sources = new ArrayList<>();

    /**
     * Pixel sizes and column count written by updateGridSizes and read by the layout manager; the
     * values of 1 only hold until the first computation.
     */
    public int cardWidth = 1;
    public int cardHeight = 1;
    public int spanCount = 1;
    public String title = null;

    public GenericListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = (ToolbarRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_image_collection_gallery, container, false);

            adapter = new GenericListAdapter<>(getContext(), R.layout.view_image_card);

            // Must run before the layout manager is built, since spanCount is passed to its
            // constructor.
            updateGridSizes(container.getWidth());

            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount) {
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    if (lp instanceof GridLayoutManager.LayoutParams) {
                        lp.width = cardWidth;
                        lp.height = cardHeight;
                        return true;
                    }
                    return false;
                }
            };

            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.setAdapter(adapter);
            adapter.setItems(sources);

            PccToolbar toolbar = binding.toolbar;
            toolbar.setupWithActivity(activity, false, null, true, R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new BackClickListener(this));

            if (title != null) {
                binding.titleView.setText(title);
            }
        } else {
            // The view tree is reused, so only the span count is refreshed for the possibly
            // changed width; existing cards pick up the new size through checkLayoutParams.
            updateGridSizes(container.getWidth());

            if (binding != null && binding.recyclerView != null) {
                RecyclerView.LayoutManager lm = binding.recyclerView.getLayoutManager();
                if (lm != null && lm instanceof GridLayoutManager) {
                    ((GridLayoutManager)lm).setSpanCount(spanCount);
                }
            }
        }
        return binding.getRoot();
    }

    public void updateGridSizes(int width) {
        Resources res = getResources();
        float sideBySideMargins = res.getDimension(R.dimen.image_hor_recycler_card_horizontal_margins);
        float cardUnitWidth = res.getDimension(R.dimen.image_hor_recycler_card_width);
        // Clamped to at least 1 so the aspect ratio division below never divides by zero.
        cardUnitWidth = Math.max(1, cardUnitWidth);
        float cardUnitHeight = res.getDimension(R.dimen.image_hor_recycler_card_height);
        cardUnitHeight = Math.max(1, cardUnitHeight);

        float cardAspectRatio = cardUnitHeight / cardUnitWidth;

        // Fits as many cards as possible, with a margin before each card and one extra trailing
        // margin, and never fewer than one column. Example: width 1000, margin 16 and card 300x200
        // give (1000-16)/316 = 3.1, so 3 columns.
        spanCount = (int) ((float)(width - sideBySideMargins) / (float)(cardUnitWidth + sideBySideMargins));
        spanCount = Math.max(1, spanCount);

        // Shares the width left after all margins among the columns and keeps the resource aspect
        // ratio: (1000-64)/3 = 312 wide, and 312*200/300 = 208 high.
        cardWidth = (int) ( (float)( (width - (sideBySideMargins * spanCount + sideBySideMargins)) / spanCount) );
        cardHeight = (int) ((float)cardWidth * cardAspectRatio);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the empty list and null title stay, giving an empty grid with the
            // title text left unset.
            sources = (ArrayList<Object>) getArguments().getSerializable(StringIds.SOURCES_KEY);
            title = getArguments().getString(StringIds.TITLE_KEY);
        }
    }
}
