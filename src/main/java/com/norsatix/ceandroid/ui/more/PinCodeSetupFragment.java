/*
 * Screen for managing the unlock PIN. The layout is bound to this fragment, both when the view is
 * created and again in onStart, so its views can call action methods such as showPinConfirmDialog.
 * Event-bus handlers drop responses for other owners. On success they record a flag in
 * preferences, "deletePin" or "setSkipPin"; on failure they pass the response to postStatusUpdate.
 * The confirmation dialog offers logout or cancel, and SkipPinDialogListener handles the logout
 * choice along with the wasForgot value.
 */
package com.norsatix.ceandroid.ui.more;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import org.greenrobot.eventbus.ThreadMode;

import pe.solrovan.PinCodeSetupBinding;
import filters.more.PinCodeSetupBackListener;
import filters.more.SkipPinDialogListener;
import pe.fennonix.OrgApiModels;
import pe.calveto.PreferenceStore;
import org.greenrobot.eventbus.Subscribe;
import androidx.databinding.DataBindingUtil;

public class PinCodeSetupFragment extends CEBaseFragment
{
    public PinCodeSetupBinding binding;
    /**
     * Created enabled in the constructor; the handlers write their success flags here.
     */
    public PreferenceStore preferences;

    public PinCodeSetupFragment()
    {
        preferences = new PreferenceStore();
        preferences.enabled = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // DataBinding -------------------------------------------------------------------------------------------------
        binding = (PinCodeSetupBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_pin_code_setup, container, false);

        // Toolbar -----------------------------------------------------------------------------------------------------
        PccToolbar toolbar = binding.toolbar;
        toolbar.setupWithActivity(activity, true, getString(R.string.more_pin_code), true, R.drawable.ic_clear_white);
        toolbar.setNavigationOnClickListener(new PinCodeSetupBackListener(this));

        binding.setFragment(this);
        return binding.l;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventDeleteUnlockPin(OrgApiModels.UnlockPinDeleteRequest.UnlockPinDeleteResponse event)
    {
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        if (event.isSuccess())
        {
            preferences.put("deletePin", true);
        }
        else
        {
            // Failures go through postStatusUpdate, while ChangeFiltersFragment uses handleStatus.
            postStatusUpdate(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventSetAppPreference(OrgApiModels.AppPreferencesUpdateRequest.AppPreferencesUpdateResponse event)
    {
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        if (event.isSuccess())
        {
            preferences.put("setSkipPin", true);
        }
        else
        {
            postStatusUpdate(event);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Binds the fragment again on each start, so the layout keeps a reference to the current
        // instance.
        binding.setFragment(this);
    }

    @Override
    public String getScreenName()
    {
        return "Manage Unlock PIN";
    }

    // Action Methods ====================================================================================================

    /**
     * Shows the forgot PIN / turn off PIN confirmation dialog
     */
    public final void showPinConfirmDialog(boolean wasForgot)
    {
        // wasForgot selects the forgot-PIN message; otherwise the turn-off-PIN message is shown.
        int msgResId = wasForgot
                ? R.string.more_forgot_pin_msg
                : R.string.more_use_pin_off_msg;

        // Only the logout button gets a listener; null is passed for the cancel action.
        Dialog dialog = activity.showAlertDialog(activity,
                getString(R.string.more_pin_code),
                getString(msgResId),
                getString(R.string.logout),
                getString(R.string.cancel),
                new SkipPinDialogListener(this, wasForgot), null);
        dialog.show();
    }
}
