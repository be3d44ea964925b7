/*
 * Observer that hides the toolbar actions and the edit menu item while loading is true and shows
 * them when it is false.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import androidx.lifecycle.Observer;

public final class ProfileLoadingObserver implements Observer {

    public final CalsaTiaFragment fragment;

    public ProfileLoadingObserver(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CalsaTiaFragment fragment = this.fragment;
        // A null emission throws NullPointerException when it is unboxed below.
        Boolean isLoading = (Boolean) obj;
        fragment.toolbarBinding.actionsLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        // editItem can be null; then only the actions layout changes.
        if (fragment.editItem != null) {
            fragment.editItem.setVisible(!isLoading);
        }
    }
}
