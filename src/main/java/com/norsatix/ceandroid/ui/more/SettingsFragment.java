/*
 * The "More" settings screen, data-bound to the shared ResidentManager filter state and counts,
 * and rebound when the view is created and on every onStart so changes made elsewhere appear.
 * Coming back from the filter screen with RESULT_OK rebinds the filter data, marks the retrieval
 * controller as needing a retrieval and refreshes the activity-scoped EventsViewModel. A zoom seek
 * bar with steps 0 to 3 starts at the session level and reports through the zoom listeners. An
 * external-link response is cached under linkRequestId and its URL opened with ACTION_VIEW.
 */
package com.norsatix.ceandroid.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import org.greenrobot.eventbus.ThreadMode;

import pe.constants.RequestCodes;
import pe.solrovan.SettingsBaseBinding;
import androidx.lifecycle.ViewModelProvider;
import pe.lifecycle.LiveData2;
import app.updates.EventsViewModel;
import pe.f6.ExternalLinks;
import pe.torvoza.ResidentManager;
import filters.api2.RetrievalController;
import filters.more.ScreenZoomListener;
import filters.more.ScreenZoomSeekListener;
import pe.jalranix.TimedSyncTracker;
import org.greenrobot.eventbus.Subscribe;
import androidx.databinding.DataBindingUtil;

public class SettingsFragment extends CEBaseFragment {
    public SettingsBaseBinding binding;
    public LiveData2<Integer> progressData = new LiveData2<>();
    /**
     * Key under which the URL from a successful connection response is stored in residentsById.
     */
    public int linkRequestId;

    @Override
    public String getScreenName() {
        return "More";
    }

    public final void refreshSettings() {
        // Passing the fragment lets the layout call back into it; the other two values are read
        // fresh from the singleton each time this runs.
        binding.setFragment(this);
        binding.setSettingsData(ResidentManager.INSTANCE.filterState);
        binding.setPreferences(ResidentManager.INSTANCE.counts);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.CHANGE_FILTERS) {
            if (resultCode == Activity.RESULT_OK) {
                binding.setSettingsData(ResidentManager.INSTANCE.filterState);
                // Flags that the next retrieval must run, so data is fetched again under the new
                // filters.
                RetrievalController.getOrRegister(new TimedSyncTracker())
                        .retrieveRequired = true;

                // Scoped to the activity, so the EventsViewModel instance shared by that
                // activity's fragments is the one refreshed.
                new ViewModelProvider(activity).get(EventsViewModel.class)
                        .refresh();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_settings,
                container,
                false);

        binding.toolbar
                .setupWithActivity(activity,
                        true,
                        getString(R.string.more_title),
                        false,
                        null);

        refreshSettings();

        // A maximum of 3 gives four zoom steps, 0 through 3; a session level outside that range is
        // clamped by the SeekBar.
        binding.seekBar.setMax(3);
        binding.seekBar.setProgress(ResidentManager.INSTANCE.session.level);
        binding.seekBar.setOnSeekBarChangeListener(new ScreenZoomSeekListener(this));
        // The observer is bound to this fragment's lifecycle and stops receiving values once it is
        // destroyed.
        progressData.observe(this, new ScreenZoomListener(this));

        return binding.l;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenGetUserExternalLinkUrl(ExternalLinks.EstablishConnection.EstablishConnectionResponse response) {
        activity.hideLoading();

        if (!response.isFor(getOwner().activeId)) {
            return;
        }

        if (response.isSuccess()) {
            String url = response.url;
            // The URL is cached under linkRequestId before the browser is launched.
            ResidentManager.INSTANCE.residentsById.put(linkRequestId, url);
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browser);
        } else {
            // Failed responses are passed to the base class's handleStatus.
            handleStatus(response);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshSettings();
    }
}
