/*
 * Shows a review of one documented medication administration, with a banner for the last
 * administration, a banner for any strikeout, and a toolbar action that starts a strikeout.
 * onCreate copies the order, task, administration history and progress-note flag from the
 * arguments into a fragment-scoped MedPassPreviewViewModel. onCreateView builds the view once: it
 * runs the load tasks that preview items need, requests linked service documentations, and
 * observes the resulting live data through observers from filters.medpass. refreshView opens the
 * detail screen only when there is neither preview data nor a progress note, and a RESULT_OK from
 * that screen finishes the hosting activity with RESULT_OK.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;

import java.util.ArrayList;
import java.util.List;

import pe.w5.AnalyticsEvent;
import pe.w5.AppDynamicsTracker;
import pe.prirevex.OrderQueries;
import pe.solrovan.GeneratedIds;
import pe.solrovan.MedPassReviewBindingBase;
import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.StringIds;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import filters.medpass.DocumentedCardsObserver;
import filters.medpass.MedPassHost;
import filters.medpass.ReviewDocumentationObserver;
import filters.medpass.ReviewDocumentedBackClickListener;
import filters.medpass.ReviewLinkedServicesObserver;
import filters.medpass.ReviewStrikeoutClickListener;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministrationHistory;
import filters.medication.Task2;
import pe.garlavio.FragmentArgs;
import pe.network.BaseResponse;
import pe.calnovan.DateTimes;
import pe.view.ViewUtils2;
import pe.garlania.SearchTask;
import pe.garlania.OrderHistoryLoadTask;
import pe.garlania.TaskHistoryLoadTask;
import pe.garlania.MedPassPreviewViewModel;
import androidx.databinding.DataBindingUtil;
import pe.time.DateFormatter;

public class MedPassReviewDocumentedFragment extends CEBaseFragment implements MedPassHost {

    public MedPassPreviewViewModel viewModel;

    public View rootView;
    public MedPassReviewBindingBase binding;
    public PatientTaskBaseBinding toolbarBinding;

    /**
     * Routes each strikeout reason result to handleStatus; it is observed in onCreateView.
     */
    public Observer<BaseResponse> resultObserver = this::handleStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);
        viewModel = new ViewModelProvider(this).get(MedPassPreviewViewModel.class);
        if (getArguments() != null) {
            viewModel.currentOrder = (Task2) getArguments().getSerializable(StringIds.EXTRA_ORDER);
            viewModel.currentRecord = (MedicationTask) getArguments().getSerializable(StringIds.EXTRA_TASK);
            // medPassOrder must be present, because onCreateView dereferences it without a null
            // check.
            viewModel.medPassOrder = (OrderAdministrationHistory) getArguments().getSerializable(StringIds.EXTRA_ADMINISTRATION_HISTORY);
            viewModel.hasProgressNote = getArguments().getBoolean(StringIds.EXTRA_HAS_PROGRESS_NOTE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_medpass_review_documented, container, false);
            // The flag is copied only when the argument exists, so otherwise the view model keeps
            // its current value.
            Boolean hasPreviewData = (Boolean) getArguments().getSerializable(StringIds.EXTRA_HAS_PREVIEW_DATA);
            if (hasPreviewData != null) {
                viewModel.hasPreviewData = hasPreviewData;
            }

            binding.orderHeaderBinding.setHost(this);
            binding.setOrderHeader(this);

            toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.toolbar_header_resident_documentation,
                    binding.appBar,
                    true);
            toolbarBinding.setPatientTask(viewModel.createTaskRecord());

            setupResidentView(toolbarBinding.container, viewModel.createTaskRecord(), AnalyticsEvent.SelectResidentHeaderOrder);
            // With preview data, the header icon is hidden.
            binding.orderHeaderBinding.icon.setVisibility(viewModel.hasPreviewData? View.GONE: View.VISIBLE);

            toolbarBinding.toolbar.setupWithActivity(activity, false, null, true,
                    isPopup? R.drawable.ic_clear : R.drawable.ic_arrow_back);
            toolbarBinding.toolbar.setNavigationOnClickListener(new ReviewDocumentedBackClickListener(this));
            // The strikeout button shows only when the history allows a strikeout and there is no
            // progress note; for example, canStrikeout true together with a progress note still
            // hides it.
            toolbarBinding.toolbar.setActionButtonVisible(viewModel.medPassOrder.getCanStrikeout() && !viewModel.hasProgressNote);
            PccTextView actionButton = toolbarBinding.toolbar.actionButton;
            if (actionButton != null) {
                ViewUtils2.setClickListener(actionButton, new ReviewStrikeoutClickListener(this));
            }

            // documentation banner
            binding.documentationBanner.setWarningTitle(CEApplication.instance.getString(R.string.documentation_banner_last_admin,
                    DateFormatter.of(viewModel.medPassOrder.getEffectiveDate(), DateTimes.defaultZone)
                            .format(DateTimes.DATE_TIME_FORMATTER),
                    viewModel.medPassOrder.getEnteredBy()));
            // strikeout warning banner
            binding.warningBanner.setVisibility(viewModel.medPassOrder.getStruckOutAt() != null? View.VISIBLE: View.GONE);
            // When there is no strikeout time, the title is set to an empty string, matching the
            // hidden banner.
            binding.warningBanner.setWarningTitle(viewModel.medPassOrder.getStruckOutAt() != null?
                    CEApplication.instance.getString(R.string.documentation_banner_strikeout,
                            DateFormatter.of(viewModel.medPassOrder.getStruckOutAt(), DateTimes.defaultZone)
                                    .format(DateTimes.DATE_TIME_FORMATTER),
                            viewModel.medPassOrder.getStrikeoutBy(),
                            viewModel.medPassOrder.getStrikeoutReason()):
                            "");
            activity.showLoading();
            viewModel.strikeoutReasonResult.observe(this, resultObserver);

            MedPassPreviewViewModel previewViewModel = viewModel;
            // Loading happens only once per view model. The fragment-scoped view model survives
            // configuration changes, so a re-created fragment reuses the existing previewItems
            // instead of reloading.
            if (previewViewModel.previewItems == null) {
                previewViewModel.bodySites.clear();
                previewViewModel.progressNote = null;
                previewViewModel.previewItems = new pe.lifecycle.LiveData2<>();
                List<Runnable> loadTasks = new ArrayList<>();
                // The body-site search runs only when the history has body-site ids that are not
                // yet resolved into body sites.
                if (previewViewModel.medPassOrder.getBodySites().isEmpty() && previewViewModel.medPassOrder.hasBodySiteIds()) {
                    loadTasks.add(new SearchTask(previewViewModel));
                }
                if (previewViewModel.medPassOrder.getFollowUpResult() != null) {
                    loadTasks.add(new OrderHistoryLoadTask(previewViewModel));
                }
                // run the needed load tasks, or publish the items right away
                if (!loadTasks.isEmpty()) {
                    // The latch is sized to the number of load tasks, e.g. 2 when both the
                    // body-site search and the follow-up history load are needed.
                    // TaskHistoryLoadTask is posted after all of them have been run.
                    previewViewModel.initLatch(loadTasks.size());
                    AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.orderTaskHistoryDetail);
                    for (Runnable loadTask : loadTasks) {
                        loadTask.run();
                    }
                    previewViewModel.post(new TaskHistoryLoadTask(previewViewModel));
                } else {
                    // With nothing to load, the preview items are built right away.
                    previewViewModel.buildPreviewItems();
                }
            }
            previewViewModel.previewItems.observe(this, new DocumentedCardsObserver(this));

            // Requested once per view model and tagged with the view model's cancelable activeId,
            // so the request belongs to the view model rather than to the fragment owner.
            if (viewModel.serviceDocumentations == null) {
                viewModel.serviceDocumentations = new pe.lifecycle.LiveData2<>();
                new OrderQueries.ServiceDocumentationsRequest(viewModel.medPassOrder.getId())
                        .withOwner(viewModel.getCancelable().activeId).send();
            }
            viewModel.serviceDocumentations.observe(this, new ReviewLinkedServicesObserver(this));

            viewModel.serviceTaskLiveData.observe(this, new ReviewDocumentationObserver(this));
            // The root is cached last, so the setup above runs only on the first call.
            rootView = binding.l;
        }
        return rootView;
    }

    @Override
    public MedicationTask getMedication() {
        return viewModel.currentRecord;
    }

    @Override
    public void refreshView() {
        // With preview data or a progress note, this does nothing.
        if (!viewModel.hasPreviewData && !viewModel.hasProgressNote) {
            Intent itemIntent = new Intent(getActivity(), CEContainerActivity.class);
            itemIntent.putExtra(
                    "extra_fragment_class", MedPassDetailFragment.class);
            Bundle args = new Bundle();
            args.putSerializable(StringIds.EXTRA_ORDER, viewModel.currentOrder);
            args.putSerializable(StringIds.EXTRA_TASK, viewModel.currentRecord);
            FragmentArgs.putArgsInIntent(itemIntent, args);

            startActivityForResult(itemIntent, GeneratedIds.REQUEST_REVIEW_DETAIL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for REQUEST_REVIEW_DETAIL is handled; any other request or result code is
        // ignored, and super is not called.
        if (requestCode == GeneratedIds.REQUEST_REVIEW_DETAIL &&
                resultCode == Activity.RESULT_OK) {
            returnResult(Activity.RESULT_OK, null);
            activity.finish();
        }
    }
}
