/*
 * Click handler that turns any click into a back press on the fragment's host activity, so the
 * button acts like the system back key.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

public final class BackClickListener implements View.OnClickListener {
    public final CalsaTiaFragment fragment;

    public BackClickListener(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
