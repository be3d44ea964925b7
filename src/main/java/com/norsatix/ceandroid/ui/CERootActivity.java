/*
 * Bottom bar activity that also shows a fragment named by "extra_fragment_class". Screen zoom
 * preferences for the current session are applied before super.onCreate, so they precede the
 * bottom bar setup. handleFragmentIntent runs on a fresh create and on every new intent, passing
 * the intent extras unchanged as the fragment's arguments, without the popup flag
 * CEContainerActivity adds.
 */
package com.norsatix.ceandroid.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pe.torvoza.ResidentManager;
import pe.zoom.ScreenZoomPrefs;

/**
 * This Activity is responsible for creating generic Fragments,
 * which must be passed at an extra to this class through a Intent with the
 * key set to "extra_fragment_class".
 */
public class CERootActivity extends CEBottomBarActivity {

    /**
     * Intents without the class extra are ignored; reflection failures are printed and nothing is
     * shown.
     */
    public void handleFragmentIntent(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) intent
                .getSerializableExtra("extra_fragment_class");

        if (fragmentClass != null) {
            try {
                Fragment fragment = fragmentClass.getConstructor().newInstance();
                Bundle args = intent.getExtras();
                fragment.setArguments(args);

                if (this.navigator != null) {
                    hideKeyboard();

                    navigator.showFragment(fragment, 3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String zoomTag = ScreenZoomPrefs.TAG;
        // Runs before super.onCreate, which sets the content view.
        ScreenZoomPrefs.Holder.INSTANCE.apply(
                this,
                ResidentManager.INSTANCE.session);
        super.onCreate(savedInstanceState);

        // A restored instance does not create the fragment again.
        if (savedInstanceState != null) {
            return;
        }

        handleFragmentIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super.onNewIntent first updates the selected tab, and then the fragment from the new
        // intent is shown.
        handleFragmentIntent(intent);
    }
}
