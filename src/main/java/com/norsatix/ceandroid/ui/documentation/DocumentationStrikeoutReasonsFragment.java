/*
 * Specializes StrikeoutReasonsFragment for a documentation task. onCreate takes the answered item
 * from the arguments and starts a StrikeoutRecord carrying the task's service request id; loadData
 * wires the FAB to a warning listener. submitStrikeout shows loading, starts a save timer and
 * sends the strikeout request tagged with the owner's activeId. The matching response arrives on
 * an EventBus background thread, stops the timer and is handed to the UI thread through
 * StrikeoutDocumentationRunnable.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.ThreadMode;

import pe.w5.AnalyticsEvent;
import pe.w5.AppDynamicsTracker;
import pe.solrovan.StringIds;
import pe.valbefen.StrikeoutDocumentationRunnable;
import pe.valbefen.StrikeoutWarningClickListener;
import org.greenrobot.eventbus.Subscribe;
import app.documentation.StrikeoutRecord;
import pe.selritix.Resident;
import filters.api.ServiceDocumentationRequests;
import pe.houses.HouseTask;
import pe.taltevo.DocumentationItemModel;

public class DocumentationStrikeoutReasonsFragment extends StrikeoutReasonsFragment {
    public static final int emptyCount = 0;
    public DocumentationItemModel strikeoutViewModel;

    @Override
    public String getTitle() {
        return strikeoutViewModel.task.getDescription();
    }

    @Override
    public void setupToolbar() {
        // Required tasks show a checked header with the required label, which needs the task to be
        // a HouseTask at runtime; other tasks show the header built by getDocumentationType.
        if (strikeoutViewModel.isRequired()) {
            toolbarBinding.setChecked(true);
            toolbarBinding.setLabel(((HouseTask) strikeoutViewModel.task).getRequiredLabel());
        } else {
            toolbarBinding.setPatientTask(getDocumentationType());
        }

        toolbarBinding.toolbar.setActionButtonVisible(false);
    }

    public final void submitStrikeout() {
        activity.showLoading();
        AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.serviceTaskStrikeoutSave);

        // submit the strikeout data
        new ServiceDocumentationRequests.StrikeoutServiceDocumentationRequest(
                strikeoutViewModel.model.getId(), (StrikeoutRecord) reasonProvider)
                .setActivity(getOwner().activeId)
                .execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);

        // Created before the arguments are read, so without arguments the record exists but has no
        // service request id.
        reasonProvider = new StrikeoutRecord();
        Bundle args = getArguments();
        if (args != null) {
            strikeoutViewModel = (DocumentationItemModel) args.getSerializable(StringIds.EXTRA_ANSWERED_ITEM);
            ((StrikeoutRecord) reasonProvider).setServiceRequestId(strikeoutViewModel.task.getServiceRequestId());
        }
    }

    /**
     * ASYNC mode delivers on a separate background thread, hence the hand-off to runOnUiThread for
     * any view work.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventStrikeoutDocumentation(
            ServiceDocumentationRequests.StrikeoutServiceDocumentationRequest.StrikeoutResponse e) {
        // Responses for other activeId values share the bus and are ignored, without stopping this
        // fragment's timer.
        if (!e.isFor(getOwner().activeId)) {
            return;
        }
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.serviceTaskStrikeoutSave);
        activity.runOnUiThread(new StrikeoutDocumentationRunnable(this, e));
    }

    @Override
    public Resident getDocumentationType() {
        // Also supplies the non-required header in setupToolbar.
        return strikeoutViewModel.createRequest();
    }

    @Override
    public void loadData() {
        binding.fab.setOnFabClickListener(new StrikeoutWarningClickListener(this));
        // The FAB starts hidden.
        binding.fab.hide();
    }

    @Override
    public AnalyticsEvent getReasonListener() {
        return AnalyticsEvent.SelectResidentHeaderTask;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createProgressDialog();

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
