/*
 * Lists the external link options held by ResidentManager in a RecyclerView and sends row clicks
 * to ExternalLinkItemListener. When a connection response for this owner arrives on the main
 * thread, it hides the loading indicator. On success it stores the returned URL in residentsById
 * under the current linkId and opens it with an ACTION_VIEW intent. On failure it passes the
 * response to handleStatus.
 */
package com.norsatix.ceandroid.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import filters.adapters.GenericListAdapter;
import pe.f6.ExternalLinks;
import filters.more.ExternalLinkItemListener;
import filters.more.ExternalLinksBackListener;
import filters.more.ExternalLinksBaseBinding;
import pe.seldario.Option;
import pe.recycler.RecyclerAdapter;
import pe.torvoza.ResidentManager;
import org.greenrobot.eventbus.Subscribe;
import androidx.databinding.DataBindingUtil;

public class ExternalLinksFragment extends CEBaseFragment
{
    public ExternalLinksBaseBinding binding;
    /**
     * Holds the same list reference as ResidentManager.INSTANCE.residentList, read when the
     * fragment is constructed.
     */
    public List<Option> links = ResidentManager.INSTANCE.residentList;
    /**
     * Key under which the response handler stores the returned URL, so it must hold the right
     * link's id before the response arrives.
     */
    public int linkId;

    public RecyclerAdapter.ItemClickListener itemClickListener = new ExternalLinkItemListener(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // DataBinding -------------------------------------------------------------------------------------------------
        if (binding == null)
        {
            binding = (ExternalLinksBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_external_links_fragment, container, false);
            // Toolbar ---------------------------------------------------------------------------------------------------
            PccToolbar toolbar = binding.toolbar;
            toolbar.setupWithActivity(activity, true, getString(R.string.external_link_title), true, R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new ExternalLinksBackListener(this));

            RecyclerView listView = binding.recyclerView;
            GenericListAdapter genericListAdapter = new GenericListAdapter<>(getContext(), R.layout.list_item_external_links);
            genericListAdapter.setItems(links);
            genericListAdapter.clickListener = itemClickListener;
            listView.setAdapter(genericListAdapter);
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        return binding.l;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenGetUserExternalLinkUrl(ExternalLinks.EstablishConnection.EstablishConnectionResponse event)
    {
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        // Runs after the owner check, so only a response for this screen hides the loading indicator.
        activity.hideLoading();
        if (event.isSuccess())
        {
            // The URL is cached before the browser intent starts.
            ResidentManager.INSTANCE.residentsById.put(linkId, event.url);

            // Open the external link
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.url));
            startActivity(intent);
        }
        else
        {
            handleStatus(event);
        }
    }
}
