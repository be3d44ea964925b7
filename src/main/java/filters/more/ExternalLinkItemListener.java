/*
 * Handles a tap on an external-link list row by recording that row's link id on the fragment and
 * then either opening a stored target or requesting one. ResidentManager.INSTANCE.residentsById
 * maps each link id to a string that is parsed as a URI.
 */
package filters.more;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsatix.ceandroid.ui.more.ExternalLinksFragment;

import pe.recycler.RecyclerAdapter;
import pe.f6.ExternalLinks.EstablishConnection;
import pe.torvoza.ResidentManager;

public final class ExternalLinkItemListener implements RecyclerAdapter.ItemClickListener {
    public final ExternalLinksFragment fragment;

    @Override
    public void onItemClick(View view, int pos) {
        ExternalLinksFragment fragment = this.fragment;
        Integer linkId = fragment.linkId = this.fragment.links.get(pos).getExternalLinkId();
        if (ResidentManager.INSTANCE.residentsById.containsKey(linkId)) {
            // A stored entry opens straight away through an ACTION_VIEW intent, with no network
            // call.
            this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ResidentManager.INSTANCE.residentsById.get(linkId))));
        } else {
            // With no stored entry, loading is shown and an EstablishConnection request for the id
            // runs under the owner's active id.
            this.fragment.activity.showLoading();
            new EstablishConnection(linkId).withConfig(this.fragment.getOwner().activeId).execute();
        }
    }

    public ExternalLinkItemListener(ExternalLinksFragment fragment) {
        this.fragment = fragment;
    }
}
