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
import pe.e2.a0;
import pe.e2.s;
import app.updates.EventsViewModel;
import pe.f6.ExternalLinks;
import pe.torvoza.ResidentManager;
import filters.api2.RetrievalController;
import filters.more.ScreenZoomListener;
import filters.more.ScreenZoomSeekListener;
import pe.jalranix.TimedSyncTracker;
import pe.wa.m;
import pe.x1.f;

/**
 * "More" screen. It binds the current filter state and preferences, and owns the screen zoom seek
 * bar.
 */
public class SettingsFragment extends CEBaseFragment {
    public SettingsBaseBinding binding;
    public s<Integer> progressData = new s<>();
    public int linkRequestId;

    @Override
    public String getScreenName() {
        return "More";
    }

    public final void refreshSettings() {
        binding.setFragment(this);
        binding.setSettingsData(ResidentManager.INSTANCE.filterState);
        binding.setPreferences(ResidentManager.INSTANCE.counts);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                binding.setSettingsData(ResidentManager.INSTANCE.filterState);
                // After settings change, the next retrieval is forced to refresh and the events
                // view model reloads, so the data follows the new settings.
                RetrievalController.getOrRegister(new TimedSyncTracker())
                        .forceRefresh = true;

                new a0(activity).a(EventsViewModel.class)
                        .refresh();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = f.c(inflater,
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

        // Four zoom steps, 0 to 3; the session zoom level is expected to stay in that range.
        binding.seekBar.setMax(3);
        binding.seekBar.setProgress(ResidentManager.INSTANCE.session.zoomLevel);
        binding.seekBar.setOnSeekBarChangeListener(new ScreenZoomSeekListener(this));
        progressData.e(this, new ScreenZoomListener(this));

        return binding.l;
    }

    @m(threadMode = ThreadMode.ASYNC)
    public void onEvenGetUserExternalLinkUrl(ExternalLinks.UserExternalLinkUrl.Response response) {
        // Loading is hidden before the isFor check, so responses for another activity also clear
        // it.
        activity.hideLoading();

        if (!response.isFor(getOwner().activity)) {
            return;
        }

        if (response.isSuccess()) {
            String url = response.url;
            // The URL is stored under linkRequestId before the browser opens.
            ResidentManager.INSTANCE.residentsById.put(linkRequestId, url);
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browser);
        } else {
            handleStatus(response);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled in onCreate so the external link response is delivered here.
        getOwner().setEventsEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds on every start so values changed on other screens show on return.
        refreshSettings();
    }
}
