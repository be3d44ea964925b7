/*
 * Shows the alerts chosen in the activity's shared AlertsViewModel as one read-only card, together
 * with an effective date and time that the user can change, and offers a save button that submits
 * them. onCreateView builds the view only once. It wires the toolbar back and close actions, fills
 * the card through showReviewCards and starts observing the view model's loadingState.
 * hideProgress opens the date/time picker, and the picked value comes back through onSelected,
 * which keeps it only if the view model accepts it. isBackAllowed clears the shared view model
 * state.
 */
package com.norsatix.ceandroid.ui.alerts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.Collections;

import filters.model.Alert;
import pe.bratenix.AlertsViewModel;
import filters.alerts.ReviewBackClickListener;
import filters.alerts.ReviewDiscardClickListener;
import filters.alerts.ReviewSaveStateObserver;
import filters.alerts.ReviewSubmitClickListener;
import filters.prefs.AppPreferences;
import androidx.databinding.DataBindingUtil;
import pe.solrovan.DocumentationAppBarBinding;
import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.StringIds;
import pe.valbefen.DocumentationView;
import pe.taltevo.DocumentationItem;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import filters.api2.ApiError;
import pe.synevia.QuestionType;
import pe.selritix.Resident;
import app.documentation.QuestionResponse;
import app.documentation.ResponseGroup;
import app.documentation.SubResponse;
import pe.time.LocalDate;
import filters.listeners.DateTimeDialogHelper;
import pe.network.BaseResponse;
import pe.view.ViewUtils2;

/**
 * Shows the selected alerts for review, together with the effective date and time.
 */
public class ResidentAlertReviewFragment extends CEBaseFragment implements DocumentationView,
		DateTimeDialogHelper.DateTimeSelectedListener {

	/**
	 * Kept for the fragment's lifetime; onCreateView inflates and wires it only while it is null
	 * and otherwise returns the same root.
	 */
	public DocumentationAppBarBinding binding;

	public PatientTaskBaseBinding toolbarBinding;

	/**
	 * Taken from the activity's ViewModelProvider, so the patient, alerts, selections, send
	 * results and date are shared with other fragments of the same activity.
	 */
	public AlertsViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = new ViewModelProvider(activity).get(AlertsViewModel.class);
		if (getArguments() != null) {
			// Replaces the shared patient with the one in the arguments, or with null if the key
			// is absent.
			viewModel.patient = (Resident) getArguments().getSerializable(StringIds.RESIDENT_ARG);
		}
	}

	@SuppressLint("FragmentLiveDataObserve")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Guarding on the binding means listeners and the loadingState observer are registered
		// once, even when the view is requested again.
		if (binding == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_alert, container, false);
			binding.warningBinding.setItem(this);
			createProgressDialog();

			// Inflated straight into the app bar because attachToParent is true.
			toolbarBinding =
					DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_header_resident_documentation,
							binding.appBar, true);
			if (viewModel.patient != null) {
				toolbarBinding.setPatientTask(viewModel.patient);
			}
			// Called even when the patient is null.
			setupResidentView(toolbarBinding.container, viewModel.patient, null);

			toolbarBinding.toolbar.setupWithActivity(activity, false, null, true, R.drawable.ic_arrow_back);
			toolbarBinding.toolbar.setNavigationOnClickListener(new ReviewBackClickListener(this));

			toolbarBinding.toolbar.setActionButtonText(getString(R.string.close));
			ReviewDiscardClickListener discardClickListener = new ReviewDiscardClickListener(this);
			PccTextView actionButton = toolbarBinding.toolbar.actionButton;
			if (actionButton != null) {
				// Only wired when the toolbar actually has an action button.
				ViewUtils2.setOnThrottledClickListener(actionButton, discardClickListener);
			}

			binding.warningBinding.cardLayout.setQuestionTitle(getString(R.string.effective_date_and_time_title));
			binding.warningBinding.setText(viewModel.formatCurrentDate());
			showReviewCards();
			binding.fabScrollView.enableFab();
			binding.fabScrollView.setFabIcon(R.drawable.ic_save);
			binding.fabScrollView.setOnFabClickListener(fabClickListener);

			// Observed with the fragment itself as owner (hence the lint suppression), so the
			// observer outlives any single view.
			viewModel.loadingState.observe(this, saveEnabledObserver);
		}
		return binding.root;
	}

	/**
	 * Rebuilds the card from scratch. It clears the old item views, titles a multi-select question
	 * with the selected alert count, and adds one response group per selected alert, ordered by
	 * sortOrder. Each group shows the alert description with its category text as the only
	 * sub-response.
	 */
	public final void showReviewCards() {
		if (binding.documentationCard.itemContainer != null) {
			binding.documentationCard.itemContainer.removeAllViews();
		}
		QuestionResponse alertTypeCard = new QuestionResponse();
		alertTypeCard.setQuestionText(
				getString(R.string.alerts_review_card_title, viewModel.getAlertCount()));
		alertTypeCard.setQuestionType(QuestionType.MULTIPLE_SELECT_PICK_LIST);
		ArrayList<ResponseGroup> responses = new ArrayList<>();
		// Copied into a new list so that sorting does not reorder the collection returned by the
		// view model.
		ArrayList<Alert> selectedAlerts = new ArrayList<>(viewModel.filterAlerts());
		Collections.sort(selectedAlerts, Alert.AlertSorting.sortOrder);
		for (Alert alert : selectedAlerts) {
			ResponseGroup response = new ResponseGroup(alert.getDescription());
			// Send results are keyed by template id; an alert that has not been sent yet has no
			// entry here.
			BaseResponse sendResult = viewModel.responsesByCode.get(alert.getAlertTemplateId());
			// Alerts that failed to send show the error message of their result.
			if (viewModel.hasFailed(sendResult)) {
				Object error = sendResult.error;
				// Only ApiError errors produce a note; any other error type leaves the row without
				// one.
				if (error instanceof ApiError) {
					response.setNote(((ApiError) error).getDetail());
				}
			}
			response.setSubResponses(Collections.singletonList(
					new SubResponse(CEApplication.instance.getString(alert.getCategory().getDisplayTextRes()))));
			responses.add(response);
		}
		alertTypeCard.setMultiResponses(responses);
		DocumentationItem item = new DocumentationItem(alertTypeCard);
		item.readOnly = true;
		item.visibleActions = false;
		item.collapsible = false;
		// The chosen alerts are the card's answers: the card names them under their category.
		item.changed = true;
		binding.documentationCard.setQuestionItemViewModel(item);
	}

	/**
	 * Initialized with the instance, before any view exists, so onCreateView can register it
	 * directly.
	 */
	public Observer<Boolean> saveEnabledObserver = new ReviewSaveStateObserver(this);

	public View.OnClickListener fabClickListener = new ReviewSubmitClickListener(this);

	@Override
	public void onSelected(String tag, LocalDate date) {
		if ("picker_date_time".equals(tag)) {
			if (viewModel.isWithinRange(date)) {
				viewModel.currentDate = date;
				binding.warningBinding.setText(viewModel.formatCurrentDate());
			} else {
				activity.showAlertDialog(activity, getString(R.string.error_title),
						getString(R.string.effective_date_and_time_error_message),
						getString(R.string.ok), null, null, null)
						.show();
			}
		}
	}

	@Override
	public void showProgress() {
		// Not applicable to this screen.
	}

	@Override
	public void hideProgress() {
		// Today and the default date are handed to the picker together with the currently chosen
		// date, which is preselected.
		LocalDate todayDate = viewModel.getTodayDate();
		LocalDate defaultDate = viewModel.getDefaultDate();

		DateTimeDialogHelper dialogHelper = new DateTimeDialogHelper(activity, false, AppPreferences.isShowTimeIn24Hours());
		activity.getFragmentManager();
		dialogHelper.show(this, "picker_date_time", viewModel.currentDate, todayDate, defaultDate);
	}

	@Override
	public void refresh() {
		// Not applicable to this screen.
	}

	@Override
	public boolean isEnabled() {
		// Not applicable to this screen.
		return true;
	}

	@Override
	public int getPosition() {
		// Not applicable to this screen.
		return 0;
	}

	@Override
	public int getItemCount() {
		// Not applicable to this screen.
		return 0;
	}

	@Override
	public boolean isBackAllowed() {
		viewModel.reset();
		return false;
	}

}
