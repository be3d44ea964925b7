/*
 * Hosts one fragment as a popup, named by the "extra_fragment_class" extra. The class is
 * instantiated through its public no-argument constructor and receives all intent extras plus
 * EXTRA_POPUP set to true, which CEBaseFragment reads into isPopup. The session check runs on
 * create, restart and new intent, and applySessionCheck also sets idleEnabled from the intent's
 * extras.
 */
package com.norsatix.ceandroid.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.norsatix.ceandroid.R;

import pe.solrovan.StringIds;
import pe.alvanex.AppLog;

/**
 * This Activity is responsible for creating generic Fragments as popups,
 * which must be passed at an extra to this class through a Intent with the
 * key set to "extra_fragment_class"
 */
public class CEContainerActivity extends CEBaseActivity {

    public static final String TAG2 = CEContainerActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.id.fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a restored instance only the session check runs; content setup and fragment creation
        // are skipped.
        if (savedInstanceState != null) {
            applySessionCheck();
            return;
        }
        ViewDataBinding binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_popup);
        attachTooltip(binding.getRoot());

        // A fragment is created only when the session check did not log out, that is, when
        // applySessionCheck returns false.
        if (getIntent() != null && !applySessionCheck()) {
            @SuppressWarnings("unchecked")
            Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) getIntent()
                    .getSerializableExtra("extra_fragment_class");

            if (fragmentClass != null) {
                try {
                    // Reflection needs a public no-argument constructor; any failure is printed
                    // and no fragment is shown.
                    Fragment fragment = fragmentClass.getConstructor().newInstance();
                    Bundle args = getIntent().getExtras();
                    args.putBoolean(StringIds.EXTRA_POPUP, true);
                    fragment.setArguments(args);
                    if (this.navigator != null) {
                        hideKeyboard();

                        navigator.showFragment(fragment, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Touches outside the window do not finish this popup activity.
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        applySessionCheck();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applySessionCheck();
    }


    public final boolean applySessionCheck() {

        // EXTRA_SKIP_SESSION_CHECK returns false without touching idleEnabled. Otherwise
        // EXTRA_DISABLE_SESSION_CHECK is inverted: when it is true, idleEnabled becomes false and
        // logoutIfSessionInvalid(false) decides the result.
        if (getIntent() == null || getIntent().getBooleanExtra(StringIds.EXTRA_SKIP_SESSION_CHECK, false)) {
            return false;
        } else {
            boolean isCheckSessionNeeded = !getIntent().getBooleanExtra(StringIds.EXTRA_DISABLE_SESSION_CHECK, false);
            AppLog.debug(TAG2, "Enable session check: " + isCheckSessionNeeded, null);
            idleEnabled = isCheckSessionNeeded;
            return logoutIfSessionInvalid(isCheckSessionNeeded);
        }
    }

}
