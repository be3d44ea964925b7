/*
 * Handles a click by asking the gallery fragment's hosting activity to run its back-press
 * handling, so the control closes the gallery the same way the system back key does.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.ImageCollectionGalleryFragment;

public final class BackClickListener implements View.OnClickListener {
    public final ImageCollectionGalleryFragment fragment;

    public BackClickListener(ImageCollectionGalleryFragment imageCollectionGalleryFragment) {
        this.fragment = imageCollectionGalleryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
