/*
 * Specializes the strikeout reasons screen for an order administration. onCreate replaces
 * reasonProvider with a TaskRecord stamped with the current assignment's shift id and today's
 * date. Title and header data come from the MedPassSnapshot argument. The FAB wired in loadData
 * leads, through StrikeoutOnClickListener, to saveStrikeout, which times and sends a
 * StrikeoutRequest. Its response arrives on a background thread in onEventPutOrderStrikeout and is
 * handed to StrikeoutDocumentOrderRunnable on the UI thread.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.ceandroid.ui.documentation.StrikeoutReasonsFragment;

import org.greenrobot.eventbus.ThreadMode;

import pe.w5.AnalyticsEvent;
import pe.w5.AppDynamicsTracker;
import pe.prirevex.OrderQueries;
import pe.solrovan.StringIds;
import pe.torvoza.ResidentManager;
import filters.medpass.StrikeoutDocumentOrderRunnable;
import filters.medpass.StrikeoutOnClickListener;
import filters.medication.TaskRecord;
import pe.selritix.Resident;
import pe.valsarex.AssignmentState;
import pe.calnovan.DateTimes;
import pe.garlania.MedPassSnapshot;
import org.greenrobot.eventbus.Subscribe;

public class OrderStrikeoutReasonsFragment extends StrikeoutReasonsFragment {

    public static final int NO_VALUE = 0;
    public MedPassSnapshot selectedTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);

        // saveStrikeout casts reasonProvider back to TaskRecord, so it must stay a TaskRecord.
        reasonProvider = new TaskRecord();

        Bundle args = getArguments();
        if (args != null) {
            selectedTask = (MedPassSnapshot) args.getSerializable(StringIds.EXTRA_STRIKEOUT_TASK);
            // The shift and date come from the resident manager's current filter state; the date
            // is formatted with DATE_FORMATTER.
            AssignmentState state = ResidentManager.instance.filterState;
            ((TaskRecord) reasonProvider).setShiftId(state.assignment.getShiftId());
            ((TaskRecord) reasonProvider).setTaskDate(state.now.format(DateTimes.DATE_FORMATTER.formatter()));
        }
    }

    @Override
    public String getTitle() {
        // getTitle and getDocumentationType both read selectedTask, which is set only when
        // arguments exist.
        return selectedTask.currentRecord.getDisplayName();
    }

    @Override
    public Resident getDocumentationType() {
        return selectedTask.workflow;
    }

    @Override
    public AnalyticsEvent getReasonListener() {
        return AnalyticsEvent.SelectResidentHeaderOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The progress dialog is created before the base class builds its view.
        createProgressDialog();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventPutOrderStrikeout(OrderQueries.StrikeoutRequest.StrikeoutResponse response) {
        // The handler runs on an async thread, so it only filters by owner and stops the timer; UI
        // work is posted to the UI thread.
        if (!response.isFor(getOwner().activeId)) {
            return;
        }
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.orderTaskStrikeoutSave);
        activity.runOnUiThread(new StrikeoutDocumentOrderRunnable(this, response));
    }

    @Override
    public void loadData() {
        binding.fabScrollView.setOnFabClickListener(fabClickListener);
        // The FAB starts hidden; the listener is attached first so that it is in place whenever
        // the FAB is shown.
        binding.fabScrollView.hideFab();
    }

    /**
     * Initialized when the fragment is constructed, so it exists before loadData attaches it.
     */
    public View.OnClickListener fabClickListener = new StrikeoutOnClickListener(this);

    public final void saveStrikeout() {
        activity.showLoading();
        // The timer started here is stopped in onEventPutOrderStrikeout once this owner's response
        // arrives.
        AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.orderTaskStrikeoutSave);
        new OrderQueries.StrikeoutRequest(
                selectedTask.unit.getId(),
                (TaskRecord) reasonProvider).withOwner(getOwner().activeId).send();
    }
}
