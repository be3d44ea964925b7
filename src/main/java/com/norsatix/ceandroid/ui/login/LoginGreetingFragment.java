/*
 * Shows a greeting bound to the resident manager's filter state and profile, with a forward button
 * handled by GreetingFinishListener. On each resume the shift start is saved as a user preference
 * under the session's greeting key. The value goes both to the server and into the local
 * userSettings map. When a preference-save reply tagged for this fragment's owner arrives, loading
 * is hidden, and the activity finishes if finishWhenSaved is set.
 */
package com.norsatix.ceandroid.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import pe.valsarex.AssignmentState;
import pe.solrovan.GeneratedIds;
import androidx.lifecycle.ViewModelProvider;
import app.updates.EventsViewModel;
import pe.time.DateFormatter;
import pe.time.DatePattern;
import filters.model.KeyValueEntry;
import pe.alvanex.Logger;
import pe.almetro.GreetingFinishListener;
import pe.almetro.LoginGreetingBinding;
import pe.fennonix.OrgApiModels;
import pe.torvoza.ResidentManager;
import pe.calnovan.DateTimes;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;

public class LoginGreetingFragment extends CEBaseFragment {

    public AssignmentState session;

    public LoginGreetingBinding binding;

    /**
     * When true, the next matching preference-save reply closes the host activity.
     */
    public boolean finishWhenSaved;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // After the task filter screen returns OK, the greeting is rebound to the current filter
        // state and the activity-scoped EventsViewModel reloads.
        if (requestCode == GeneratedIds.TASK_FILTER_REQUEST_CODE.intValue() && resultCode == Activity.RESULT_OK) {

            binding.setGreetingModel(ResidentManager.INSTANCE.filterState);

            // load events
            new ViewModelProvider(activity).get(EventsViewModel.class).refresh();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // set active
        getOwner().setActive(true);

        // The filter state is captured here and captured again on every resume.
        session = ResidentManager.INSTANCE.filterState;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (LoginGreetingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login_greeting, container, false);
        binding.setFragment(this);
        binding.setGreetingModel(session);
        binding.setTaskModel(ResidentManager.INSTANCE.getProfile());

        binding.fabButton.setIconResource(R.drawable.ic_arrow_forward);

        ViewUtils2.attachListener(binding.fabButton, new GreetingFinishListener(this));

        return binding.root;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetAppPreferences(OrgApiModels.AppPreferencesUpdateRequest.AppPreferencesUpdateResponse event) {

        // only accept save events from the correct session context
        if (!event.belongsTo(getOwner().activeId)) {
            return;
        }

        activity.hideLoading();

        if (finishWhenSaved) {

            activity.finish();
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        session = ResidentManager.INSTANCE.filterState;

        try {

            // The shift start is read in the visit's time zone and written out in UTC. Any
            // exception, such as missing visit or assignment data, is logged, and nothing is
            // saved.
            DatePattern inputFormat = DatePattern.of(session.visit.getTimeZone());

            // The shift start in the facility's zone, as an ISO instant (LoginActivity compares it).
            String value = DateTimes.formatInUtc(
                    DateFormatter.of(session.now, session.assignment.getShiftStart(), inputFormat).toDateTime());

            KeyValueEntry entry = new KeyValueEntry(session.getGreetingKey(), value);

            List<KeyValueEntry> list = Collections.singletonList(entry);

            new OrgApiModels.AppPreferencesUpdateRequest("USER", list).execute();

            // The local map is updated right after the request starts, without waiting for the
            // reply.
            session.userSettings.put(session.getGreetingKey(), value);

        } catch (Exception e) {

            Logger.error(null, e.getMessage(), null);
        }

    }
}
