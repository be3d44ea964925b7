/*
 * Base fragment that links each screen to its host CEBaseActivity for titles, confirm dialogs,
 * loading state and a latch-gated background worker. onCreate resolves the host activity and the
 * popup flag, then merges in any arguments parked in the shared FragmentArgs cache. Titles are
 * keyed by this fragment's hashCode in the activity's titles map and idStack; back handling and
 * the confirm dialogs use them to decide which fragment a dialog belongs to. Work is queued with
 * createLatch first and then postToWorker, because postToWorker does nothing while latch is null.
 * Status responses count the latch down or release it entirely. onDestroy quits the worker thread,
 * deactivates the owner tracker and dismisses the activity's dialogs.
 */
package com.norsatix.ceandroid.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norsatix.android.ui.PccBaseFragment;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pe.w5.AnalyticsEvent;
import pe.network.BaseResponse;
import pe.garlavio.FragmentArgs;
import pe.calveto.PreferenceStore;
import filters.concurrent.ReleasableLatch;
import filters.concurrent.WorkerThread;
import pe.solrovan.ActivityDialogClickListener;
import pe.solrovan.DialogDismissTask;
import pe.solrovan.ErrorDialogRunnable;
import pe.solrovan.FinishWithResultRunnable;
import pe.solrovan.LatchAwaitRunnable;
import pe.solrovan.RemoveCallbackOnDismissListener;
import pe.solrovan.ResultDialogRunnable;
import pe.solrovan.StringIds;
import pe.solrovan.TrackingClickListener;
import pe.alvanex.AppLog;
import pe.torvoza.ResidentManager;
import pe.garlania.OrderTaskViewModel;
import filters.tracking.ActivationTracker;
import pe.selritix.Resident;
import filters.api2.AsyncTaskRunner;
import pe.calnovan.AppUtils;
import pe.view.ViewUtils2;
import filters.listeners.FragmentHolder;
import filters.listeners.IntValueSupplier;

public class CEBaseFragment extends PccBaseFragment {
    /**
     * Zero sentinel used as the latch's idle count, the lowest accepted patient id and the request
     * code for openCalsaTia.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Simple name of the runtime subclass, not of this base class.
     */
    public String tag = getClass().getSimpleName();

    /**
     * Assigned in onCreate by casting getActivity(), so it is null before onCreate runs and the
     * host must be a CEBaseActivity.
     */
    public CEBaseActivity activity;
    /**
     * Created only by createLatch; while it is null, postToWorker returns without queuing anything
     * and onStatusUpdate hides loading directly.
     */
    public ReleasableLatch latch;

    public WorkerThread workerThread;
    public AlertDialog progressDialog;

    /**
     * True when the arguments carry EXTRA_POPUP, which CEContainerActivity sets on every fragment
     * it hosts.
     */
    public boolean isPopup = false;

    /**
     * Built lazily by getOwner and switched inactive in onDestroy.
     */
    public ActivationTracker owner;

    /**
     * Its "activityStack" condition is set true in onResume and false in onSaveInstanceState;
     * finishWithResult hands its finishing step to runWhenReady on this store.
     */
    public PreferenceStore navigationState;

    public FragmentHolder pagerAdapter;

    public CEBaseFragment() {
        // Queuing and conditions are switched on at construction, before any lifecycle callback
        // touches the store.
        PreferenceStore store = new PreferenceStore();
        store.queueEnabled = true;
        store.conditionsEnabled = true;
        navigationState = store;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (CEBaseActivity) getActivity();
        isPopup = getArguments() != null && getArguments().getBoolean(StringIds.EXTRA_POPUP, false);
        // -1 marks "no cached arguments"; for example, arguments holding argsCacheId 7 take the
        // cache branch, while arguments without that key skip it.
        int argsCacheId = getArguments() != null ? getArguments().getInt("argsCacheId", -1) : -1;

        if (argsCacheId != -1) {
            Integer cacheId = argsCacheId;
            Bundle restored;
            if (cacheId == null) {
                restored = new Bundle();
            } else {
                // Take the cached arguments out of the shared cache
                FragmentArgs fragmentArgs = FragmentArgs.Holder.INSTANCE;
                // The entry is read and then removed, so each cached bundle is consumed once; a
                // later onCreate with the same id gets null, and putAll is skipped.
                restored = fragmentArgs.cache.get(cacheId);
                fragmentArgs.cache.remove(cacheId);
            }

            if (restored != null) {
                // putAll overwrites keys already present in the arguments with the cached values
                // of the same name.
                getArguments().putAll(restored);
            }
        }

        // Only subclasses that implement IntValueSupplier get a pager holder; getCount() serves
        // both as the holder's argument and as the view id used to find an existing child
        // fragment.
        if (this instanceof IntValueSupplier) {
            pagerAdapter = new FragmentHolder(
                    getChildFragmentManager(),
                    ((IntValueSupplier) this).getCount());
            Fragment fragment = getChildFragmentManager()
                    .findFragmentById(((IntValueSupplier) this).getCount());

            // A child base fragment found under that id receives the same holder, so parent and
            // child share one instance.
            if (fragment instanceof CEBaseFragment) {
                ((CEBaseFragment) fragment).pagerAdapter = pagerAdapter;
            }
        }
    }

    /**
     * ASYNC delivery runs this on an EventBus background thread. Successful responses are ignored;
     * an unauthorized response while the resident manager is not closed and is enabled cancels
     * loading and releases both this fragment's latch and the activity-scoped OrderTaskViewModel
     * latch.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventPccStatusResponse(BaseResponse pccStatusResponse) {
        if (pccStatusResponse.isSuccessful()) {
            return;
        }

        if (AppUtils.isUnauthorized(pccStatusResponse) && !ResidentManager.INSTANCE.isClosedStatus()) {
            if (ResidentManager.INSTANCE.isEnabled()) {
                activity.cancelLoading();
                // Clean current tasks
                if (null != this.latch && this.latch.getCount() != DEFAULT_VALUE) {
                    this.latch.releaseAll();
                }

                // Scoped to the activity, so every fragment in that activity reaches the same
                // OrderTaskViewModel and its latch.
                AsyncTaskRunner viewModel = new ViewModelProvider(activity)
                        .get(OrderTaskViewModel.class);
                if (null != viewModel.latch && viewModel.latch.getCount() != DEFAULT_VALUE) {
                    viewModel.latch.releaseAll();
                }
            }
        }
    }

    /**
     * Screen name of this fragment, or null when it has none.
     */
    public String getScreenName() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (ViewUtils2.isNotEmpty(getScreenName())) {
            boolean configEnabled = CEApplication.instance.sdkConfig.enabled;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.navigationState.setCondition("activityStack", true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.navigationState.setCondition("activityStack", false);
    }

    /**
     * Hides the keyboard first. When this fragment has a registered title, the activity is asked
     * to confirm discarding changes for this fragment's id and true is returned; otherwise false
     * is returned.
     */
    @Override
    public boolean isBackAllowed() {
        hideKeyboard();

        if (isTopOfStack()) {
            activity.confirmDiscardChanges(
                    hashCode(),
                    new ActivityDialogClickListener(activity),
                    null);
            return true;
        }

        return false;
    }

    /**
     * put replaces an existing title, but the id is pushed only once, so registering again updates
     * the text without moving the fragment on the stack.
     */
    public void registerTitle(String title) {
        Integer id = hashCode();
        activity.titles.put(id, title);
        if (!activity.idStack.contains(id)) {
            activity.idStack.push(id);
        }
    }

    /**
     * Removes the id from both the map and the stack, and only when it was registered.
     */
    public void unregisterTitle() {
        Integer id = hashCode();
        if (activity.titles.containsKey(id)) {
            activity.titles.remove(id);
            activity.idStack.remove(id);
        }
    }

    public boolean isTopOfStack() {
        return activity.hasTitleFor(hashCode());
    }

    public void showDialogOnTop(
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener,
            String title,
            String message,
            String negativeButtonMsg) {
        // Targets idStack.peek(), the most recently pushed id, which may belong to another
        // fragment; nothing is shown when no title is registered.
        if (!activity.titles.isEmpty()) {
            activity.showConfirmDialog(
                    activity.idStack.peek(),
                    positiveListener,
                    negativeListener,
                    title,
                    message,
                    negativeButtonMsg);
        }
    }

    public void showDialogForThis(DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener,
                                  String title,
                                  String message,
                                  String negativeButtonMsg) {
        activity.showConfirmDialog(
                hashCode(),
                positiveListener,
                negativeListener,
                title,
                message,
                negativeButtonMsg);
    }

    /**
     * Shows the dialog and schedules a DialogDismissTask 2000 ms later. The dismiss listener
     * removes that callback from the handler, so an earlier dismissal keeps the task from running.
     * Any exception, including a null progressDialog when createProgressDialog was never called,
     * is only logged.
     */
    public void showProgress(final boolean isDiscard) {
        try {
            progressDialog.show();
            final Handler handler = new Handler();
            final Runnable runnable = new DialogDismissTask(this, isDiscard);
            progressDialog.setOnDismissListener(new RemoveCallbackOnDismissListener(handler, runnable));
            handler.postDelayed(runnable, 2000);
        } catch (Exception e) {
            AppLog.debug(null, e.getMessage(), null);
        }
    }

    /**
     * Same cleanup as the unauthorized branch of onEventPccStatusResponse, limited to this
     * fragment's own latch.
     */
    public void stopLoading() {
        if (ResidentManager.INSTANCE.isEnabled()) {
            activity.cancelLoading();
            // Clean current tasks
            if (null != this.latch && this.latch.getCount() != DEFAULT_VALUE) {
                this.latch.releaseAll();
            }
        }
    }

    /**
     * An unauthorized response releases the latch at once; any other response counts it down by
     * one. Without a latch, the activity's loading indicator is hidden instead.
     */
    public void onStatusUpdate(BaseResponse response) {
        if (null != this.latch) {
            if (AppUtils.isUnauthorized(response)) {
                latch.releaseAll();
            } else {
                this.latch.countDown();
            }
        } else {
            activity.hideLoading();
        }
    }

    public void handleStatus(BaseResponse response) {
        // Both handlers post to the main thread, so they can be called from the ASYNC event thread
        // or the worker thread.
        ViewUtils2.runOnMainThread(new ErrorDialogRunnable(this, response));
    }

    public void postStatusUpdate(BaseResponse response) {
        ViewUtils2.runOnMainThread(new ResultDialogRunnable(this, response));
    }

    /** Runs on the main thread when postStatusUpdate got a successful response; nothing by default. */
    public void onResponseSuccess() {
    }

    public void openCalsaTia(Resident resident) {
        // Negative patient ids are rejected: an id of -1 opens nothing, while 0 or above launches
        // CEContainerActivity hosting CalsaTiaFragment.
        if (resident != null && resident.getPatientId() >= DEFAULT_VALUE) {
            Intent intent = new Intent(
                    CEApplication.instance,
                    CEContainerActivity.class);
            // CEContainerActivity reads the fragment class from this extra and passes the intent
            // extras to the fragment as its arguments.
            intent.putExtra("extra_fragment_class", CalsaTiaFragment.class);
            Bundle args = new Bundle();
            args.putSerializable(StringIds.KEY_RESIDENT, resident);
            FragmentArgs.putArgsInIntent(intent, args);
            startActivityForResult(intent, DEFAULT_VALUE);
        }
    }

    public void setupResidentView(View residentView, Resident resident, AnalyticsEvent event) {
        // The view gets a TrackingClickListener only when the resident has a patient id of 0 or
        // more, which is the same rule openCalsaTia applies.
        if (resident != null && resident.getPatientId() >= DEFAULT_VALUE) {
            ViewUtils2.setClickListener(
                    residentView,
                    new TrackingClickListener(this, resident, event));
        }
    }

    /**
     * The keyboard is hidden using the focused view's window token, so nothing happens when no
     * view in the activity has focus.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tears down in this order: owner deactivated, worker thread quit, activity dialogs
        // dismissed; activity must still be set at this point.
        if (null != this.owner) {
            this.owner.setActive(false);
        }

        if (this.workerThread != null) {
            this.workerThread.quit();
        }

        activity.dismissDialogs();
    }

    @Override
    public void onDestroyView() {
        // Detach the view from its parent so it can be attached again later
        if (getView() != null && getView().getParent() != null && getView().getParent() instanceof ViewGroup) {
            ((ViewGroup) getView().getParent()).removeView(getView());
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Created on first call and reused afterwards; its key is this fragment instance.
     */
    public ActivationTracker getOwner() {
        if (this.owner == null) {
            this.owner = new ActivationTracker() {
                @Override
                public Object getKey() {
                    return CEBaseFragment.this;
                }
            };
        }
        return this.owner;
    }

    public void createProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setView(R.layout.success_animation_dialog)
                .setCancelable(false);
        this.progressDialog = builder.create();
        // The transparent window background leaves only the success_animation_dialog layout
        // visible.
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The title is unregistered immediately so dialogs stop targeting this fragment, while the
     * actual finish waits until navigationState runs the FinishWithResultRunnable.
     */
    public void finishWithResult(int resultCode, Intent data) {
        unregisterTitle();
        navigationState.runWhenReady(new FinishWithResultRunnable(this, resultCode, data));
    }

    /**
     * Without a latch the runnable is dropped. The worker thread is started on first use, named
     * after the subclass, and reused for later posts until onDestroy quits it; each runnable is
     * wrapped in a LatchAwaitRunnable together with this fragment.
     */
    public void postToWorker(Runnable runnable) {
        if (latch == null) {
            return;
        }

        if (this.workerThread == null) {
            this.workerThread = new WorkerThread(getClass().getSimpleName());
            this.workerThread.start();
        }
        this.workerThread.post(
                new LatchAwaitRunnable(
                        this,
                        runnable));
    }

    public void createLatch(int numLatches) {
        latch = new ReleasableLatch(numLatches);
    }

    /**
     * Counts down once; does nothing when no latch was created.
     */
    public void releaseLatch() {
        // clear current tasks
        if (latch != null) {
            this.latch.countDown();
        }
    }
}
