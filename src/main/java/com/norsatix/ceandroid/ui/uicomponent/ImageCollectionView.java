/*
 * Shows a horizontal strip of image cards and, through its action button, opens an
 * ImageCollectionGalleryFragment with all of them. setSources or setSourceURLs fill both the
 * adapter and the sources field. The click listener later copies that field into a serializable
 * argument list, together with any title set through setShowAllCustomTitle. The view's context
 * must be a CEBaseActivity, since the listener casts it in order to show the fragment.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;

import java.util.ArrayList;
import java.util.List;

import filters.adapters.GenericListAdapter;
import pe.solrovan.CountButtonBaseBinding;
import pe.solrovan.StringIds;
import pe.garlavio.FragmentArgs;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;

/**
 * A view that displays a horizontal list of images and opens a gallery of all of them.
 */
public class ImageCollectionView extends LinearLayout {
    public CountButtonBaseBinding binding;
    public RecyclerView recyclerView;
    /**
     * The same list object for the view's lifetime; setSources refills it in place, so the click
     * listener always reads the current contents.
     */
    public List<Object> sources = new ArrayList<>();
    public GenericListAdapter adapter;
    public String showAllTitle;

    public ImageCollectionView(Context context) {
        super(context);
        init(context);
    }

    public ImageCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = (CountButtonBaseBinding) DataBindingUtil.inflate(inflater, R.layout.view_image_collection, this, true);
        recyclerView = binding.list;
        // Created vertical and then switched to horizontal, so the strip scrolls sideways.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new GenericListAdapter<>(context, R.layout.view_image_card);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager1);

        ViewUtils2.setClickListener(binding.actionButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the gallery shows whatever was last set rather than what
                // existed when the listener was built.
                List sourceList = sources;
                String title = showAllTitle;
                ImageCollectionGalleryFragment fragment = new ImageCollectionGalleryFragment();
                Bundle args = new Bundle();
                // Copied into an ArrayList because the Bundle needs a Serializable value and the
                // gallery reads it back as an ArrayList.
                ArrayList<Object> modified_list = new ArrayList<>(sourceList);
                args.putSerializable(StringIds.SOURCES_KEY, modified_list);
                // With no custom title the key is left out, and the gallery keeps a null title.
                if(title != null) {
                    args.putString(StringIds.TITLE_KEY, title);
                }
                FragmentArgs.putArgsInFragment(fragment, args);
                ((CEBaseActivity) v.getContext()).showFragment(fragment);
            }
        });
    }

    public void setShowAllCustomTitle(String title) {
        showAllTitle = title;
    }

    public void setSources(List<Object> sources) {
        this.sources.clear();
        this.sources.addAll(sources);
        // The adapter gets the caller's list, while the field holds a separate copy of it.
        adapter.setItems(sources);

        if (binding != null) {
            // Pushes the new item count and the root width into the binding and runs the bindings
            // at once rather than on the next frame.
            binding.setPageIndex(getSourcesCount());
            binding.setPageCount(binding.getRoot().getWidth());
            binding.executePendingBindings();
        }
    }

    public void setSourceURLs(List<String> sourceURLs) {
        List<Object> sources = new ArrayList<>();
        // A null list becomes an empty one, which clears the strip; each URL string is stored as
        // an Object entry.
        if (sourceURLs != null) {
            sources = new ArrayList<>(sourceURLs);
        }
        setSources(sources);
    }

    public int getSourcesCount() {
        // Counts the adapter's items, so the result reflects the latest setSources call.
        return adapter.getItemCount();
    }
}
