package com.norsatix.ceandroid.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.more.SettingsFragment;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;
import com.norsatix.ceandroid.ui.todo.TodoFragment;
import com.norsatix.ceandroid.ui.uicomponent.MenuItemView;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pe.solrovan.ActivityDialogClickListener2;
import pe.solrovan.BadgeCountObserver;
import pe.solrovan.BottomBarActivityObserver;
import pe.solrovan.BottomBarAnimator;
import pe.solrovan.BottomBarBinding;
import pe.solrovan.BottomBarDialogClickListener;
import pe.solrovan.BottomBarTabListener;
import pe.solrovan.StringIds;
import pe.quanerel.DeepLinkScreen;
import pe.quanerel.DeepLinkState;
import pe.obvara.Event;
import pe.alvanex.AppLog;
import pe.torvoza.ResidentManager;
import pe.calsato.FlagHolder;
import app.updates.EventsViewModel;
import filters.listeners.KeyboardVisibilityDetector;
import filters.listeners.VisibilityListener;

public class CEBottomBarActivity extends CEBaseActivity {
    /**
     * Current tab id; it is set from the launch intent, new intents and showFragmentFor, and
     * reapplied to the bar in onResume.
     */
    public int selectedMenuId;

    public BottomBarBinding binding;
    public EventsViewModel viewModel;

    public VisibilityListener bottomNavTracker = null;

    public Observer<List<Event>> menuObserver = new BadgeCountObserver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the session check logs out, the rest of setup is skipped and binding stays unset.
        if (logoutIfSessionInvalid(true)) {
            return;
        }

        binding = (BottomBarBinding) DataBindingUtil.setContentView(
                this,
                R.layout.activity_bottom_bar);
        viewModel = new ViewModelProvider(this).get(EventsViewModel.class);
        viewModel.eventsLiveData.observe(this, menuObserver);
        binding.bottomBar.setOnNavigationItemSelectedListener(new BottomBarTabListener(this));
        bottomNavTracker = new BottomBarAnimator(this);
        attachTooltip(binding.getRoot());

        // The tooltip listener is added only when the bar's orientation reports 0; onDestroy
        // removes it when both are present.
        if (binding.bottomBar.getOrientation() == 0) {
            tooltip.addListener(bottomNavTracker);
        }

        // Every tab starts disabled until onDataLoadingFinishedEvent enables some of them.
        for (MenuItemView menuItemView : binding.bottomBar.getItems()) {
            menuItemView.setEnabled(false);
        }

        selectedMenuId = getIntent().getIntExtra(StringIds.EXTRA_BOTTOM_BAR_ID, R.id.bb_todo);

        binding.bottomBar.setItemSelected(selectedMenuId);
        binding.setActivity(this);

        ResidentManager.INSTANCE.profileHolder.observe(
                this,
                new BottomBarActivityObserver(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (logoutIfSessionInvalid(true)) {
            return;
        }

        // -1 means the new intent carries no tab id, so the current selection is kept and
        // reselected.
        int onCreateBottomBarId = intent.getIntExtra(StringIds.EXTRA_BOTTOM_BAR_ID, -1);

        if (onCreateBottomBarId == -1) {
            onCreateBottomBarId = selectedMenuId;
        }

        selectedMenuId = onCreateBottomBarId;
        binding.bottomBar.setItemSelected(selectedMenuId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataLoadingFinishedEvent(FlagHolder simpleEvent) {
        /**
         * Activate bottom nav bar buttons only if data prefetch is complete
         */
        if (simpleEvent.flag) {
            try {
                for (MenuItemView menuItemView : binding.bottomBar.getItems()) {

                    if ((menuItemView.getId() == R.id.bb_todo)) {
                        menuItemView.setEnabled(true);
                    } else {
                        menuItemView.setEnabled(false);
                    }
                }

            } catch (Exception e) {
                AppLog.error(null, e.getMessage(), null);
            }
        } else {
            for (MenuItemView menuItemView : binding.bottomBar.getItems()) {
                switch (menuItemView.getId()) {
                    case R.id.bb_more:
                    case R.id.bb_todo:
                    case R.id.bb_residents:
                    case R.id.bb_updates:
                        menuItemView.setEnabled(true);
                        break;
                    default:
                        menuItemView.setEnabled(false);
                        break;
                }
            }

            Map<String, String> params = DeepLinkState.params;

            // A deep link is handled only when its params hold "sid"; for example "sid"="abc"
            // fails to parse, so the error is logged, the deep link state is reset and no
            // navigation happens.
            if (params.containsKey("sid")) {
                int sid;
                try {
                    sid = Integer.parseInt(params.get("sid"));
                } catch (NumberFormatException e) {
                    AppLog.error(null, e.getMessage(), null);
                    DeepLinkState.reset();
                    return;
                }

                DeepLinkScreen deepLinkScreen = DeepLinkScreen.getDeepLinkScreen(sid);

                if (deepLinkScreen != null) {
                    try {
                        // "sid" is removed so only the remaining params reach navigate; the
                        // finally block resets the state so a deep link is consumed once, even
                        // when navigation throws.
                        String paramsId = params.remove("sid");
                        int id = Integer.parseInt(paramsId);
                        deepLinkScreen = DeepLinkScreen.getDeepLinkScreen(id);
                        deepLinkScreen.navigate(this, params);

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        DeepLinkState.reset();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed before super.onDestroy, using local copies of both fields.
        VisibilityListener listener = this.bottomNavTracker;
        KeyboardVisibilityDetector tooltip = this.tooltip;
        if (tooltip != null && listener != null) {
            tooltip.removeListener(listener);
        }

        super.onDestroy();
    }

    /**
     * While any fragment has a registered title, navigation waits for a discard confirmation for
     * the top fragment, and the positive listener carries menuId; with no titles, the tab opens at
     * once.
     */
    public void requestNavigation(int menuId) {
        if (!titles.isEmpty()) {
            ActivityDialogClickListener2 activityDialogClickListener2 = new ActivityDialogClickListener2(this);
            BottomBarDialogClickListener bottomBarDialogClickListener = new BottomBarDialogClickListener(this, menuId);
            if (!titles.isEmpty()) {
                confirmDiscardChanges(idStack.peek(),
                        bottomBarDialogClickListener,
                        activityDialogClickListener2);
            }
        } else {
            showFragmentFor(menuId);
        }
    }

    public void showFragmentFor(int menuId) {
        Bundle args = new Bundle();
        Class<?> clazz;
        switch (menuId) {
            case R.id.bb_todo:
                selectedMenuId = menuId;
                clazz = TodoFragment.class;
                break;
            case R.id.bb_updates:
                selectedMenuId = menuId;
                clazz = UpdateEventsFragment.class;
                break;
            case R.id.bb_residents:
                selectedMenuId = menuId;
                clazz = ResidentsFragment.class;
                break;
            case R.id.bb_more:
                selectedMenuId = menuId;
                clazz = SettingsFragment.class;
                break;
            // An unknown id returns without changing selectedMenuId or launching anything.
            default:
                return;
        }

        startRootActivity(clazz, args, menuId);
    }

    @Override
    public int getContainerId() {
        return R.id.detail_container;
    }

    @Override
    public int getLayoutId() {
        return R.id.home_container;
    }

    public final void startRootActivity(Class<?> fragmentClass, Bundle args, int menuId) {
        // The tab id travels in the args, and the launch uses FLAG_ACTIVITY_NO_ANIMATION together
        // with overridePendingTransition(0, 0) so switching tabs shows no transition.
        args.putInt(StringIds.EXTRA_BOTTOM_BAR_ID, menuId);
        startActivityWithFragment(this,
                CERootActivity.class,
                fragmentClass,
                args,
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back transitions are suppressed unless this activity is the task's root.
        if (!isTaskRoot()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reselects the stored tab, for example when returning to an activity whose bar still
        // shows another selection.
        binding.bottomBar.setItemSelected(selectedMenuId);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Repeats the session check whenever the activity comes back from being stopped.
        logoutIfSessionInvalid(true);
    }
}
