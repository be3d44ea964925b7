/*
 * Opens external links from ResidentManager's resident list. With exactly one entry it goes
 * straight to that link: a URL already in residentsById opens in a VIEW intent, otherwise a
 * progress indicator shows while ExternalLinks.EstablishConnection runs for that id. With zero or
 * several entries it opens ExternalLinksFragment in CEContainerActivity instead.
 */
package pe.ixnebex;

import android.content.Intent;
import android.net.Uri;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.more.ExternalLinksFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import java.util.List;
import java.util.Objects;

import pe.f6.ExternalLinks;
import pe.seldario.Option;
import pe.torvoza.ResidentManager;

public final class ExternalLinksLauncher implements Runnable {

    public final CalsaTiaFragment fragment;

    public ExternalLinksLauncher(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CalsaTiaFragment fragment = this.fragment;
        int i = CalsaTiaFragment.NONE;
        Objects.requireNonNull(fragment);
        List<Option> list = ResidentManager.INSTANCE.residentList;
        if (list.size() == 1) {
            Integer valueOf = list.get(0).getExternalLinkId();
            // The id is stored on the fragment before either branch, so the asynchronous
            // connection path also leaves it recorded.
            fragment.pendingIndex = valueOf;
            if (ResidentManager.INSTANCE.residentsById.containsKey(valueOf)) {
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ResidentManager.INSTANCE.residentsById.get(valueOf))));
            } else {
                fragment.activity.showProgress();
                new ExternalLinks.EstablishConnection(valueOf).withContext(fragment.getOwner().activeId).execute();
            }
        } else {
            Intent intent = new Intent(fragment.getActivity(), CEContainerActivity.class);
            intent.putExtra("extra_fragment_class", ExternalLinksFragment.class);
            fragment.startActivityForResult(intent, 0);
        }
    }
}
