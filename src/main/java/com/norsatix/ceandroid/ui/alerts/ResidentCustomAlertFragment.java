/*
 * Edits one custom alert text with an effective date and time for a resident, launched inside
 * CEContainerActivity by createIntent. Unlike the listing and review screens, it scopes
 * AlertsViewModel to this fragment, so its state is not shared with them. Text typed into the
 * input feeds CustomAlertDetailObserver. The save FAB is enabled only while shouldSendAlert holds,
 * and it is checked again after each date pick. onDoneClicked registers or clears a discard title,
 * then either shows the discard dialog or resets the model and returns the given result.
 */
package com.norsatix.ceandroid.ui.alerts;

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

import java.util.Collections;

import filters.alerts.CustomAlertCancelListener;
import filters.alerts.CustomAlertDetailObserver;
import filters.alerts.CustomAlertDiscardDialogListener;
import filters.alerts.CustomAlertSaveClickListener;
import filters.alerts.CustomAlertSubmitClickListener;
import filters.alerts.CustomSaveStateObserver;
import pe.bratenix.AlertsViewModel;
import filters.prefs.AppPreferences;
import androidx.databinding.DataBindingUtil;
import pe.ralvolor.ControlType;
import pe.solrovan.ItemBindingBase;
import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.StringIds;
import pe.valbefen.DocumentationView;
import pe.taltevo.DocumentationItem;
import pe.garlavio.FragmentArgs;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import pe.synevia.QuestionTemplate;
import pe.synevia.QuestionType;
import pe.selritix.Resident;
import pe.time.LocalDate;
import filters.listeners.DateTimeDialogHelper;
import pe.view.ViewUtils2;

/**
 * Shows the editor for a custom alert text, together with the effective date and time.
 */
public class ResidentCustomAlertFragment extends CEBaseFragment implements DocumentationView,
		DateTimeDialogHelper.DateTimeSelectedListener {

	public ItemBindingBase binding;

	public AlertsViewModel viewModel;

	public PatientTaskBaseBinding toolbarBinding;

	/**
	 * Names this fragment in the "extra_fragment_class" extra and places the resident under
	 * RESIDENT_ARG in an argument bundle attached through FragmentArgs.
	 */
	public static Intent createIntent(FragmentActivity context, Resident resident) {
		Intent intent = new Intent(context, CEContainerActivity.class);
		intent.putExtra("extra_fragment_class", ResidentCustomAlertFragment.class);
		Bundle args = new Bundle();
		args.putSerializable(StringIds.RESIDENT_ARG, resident);
		FragmentArgs.putArgsInIntent(intent, args);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scoped to this fragment rather than the activity, so nothing typed here reaches the
		// listing's shared model through the view model.
		viewModel = new ViewModelProvider(this).get(AlertsViewModel.class);
		if (getArguments() != null) {
			viewModel.patient = (Resident) getArguments().getSerializable(StringIds.RESIDENT_ARG);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated and wired once; later calls return the existing root.
		if (binding == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_alert, container, false);
			binding.bodyBinding.setItem(this);
			toolbarBinding =
					DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_header_resident_documentation,
							binding.appBar, true);
			if (viewModel.patient != null) {
				toolbarBinding.setPatientTask(viewModel.patient);
			}
			setupResidentView(toolbarBinding.container, viewModel.patient, null);

			toolbarBinding.toolbar.setupWithActivity(activity, false, null, true, R.drawable.ic_arrow_back);
			// Navigation goes to CustomAlertSaveClickListener, and the close button, when present,
			// goes to a throttled CustomAlertCancelListener.
			toolbarBinding.toolbar.setNavigationOnClickListener(new CustomAlertSaveClickListener(this));

			toolbarBinding.toolbar.setActionButtonText(getString(R.string.close));
			CustomAlertCancelListener cancelListener = new CustomAlertCancelListener(this);
			PccTextView actionButton = toolbarBinding.toolbar.actionButton;
			if (actionButton != null) {
				ViewUtils2.setOnThrottledClickListener(actionButton, cancelListener);
			}

			binding.bodyBinding.cardLayout.setQuestionTitle(getString(R.string.effective_date_and_time_title));
			binding.bodyBinding.setText(viewModel.formatCurrentDate());
			binding.headerBinding.cardLayout.setQuestionTitle(getString(R.string.custom_alert_text));
			// A single text-input question with id 0 and no answer options, shown without actions
			// and not collapsible.
			QuestionTemplate item =
					new QuestionTemplate(0, CEApplication.instance.getString(R.string.custom_alert_text), Collections.emptyList());
			item.setQuestionType(QuestionType.CUSTOM_ALERT);
			DocumentationItem itemViewModel = new DocumentationItem(item, ControlType.TEXT_INPUT);
			itemViewModel.visibleActions = false;
			itemViewModel.collapsible = false;
			binding.headerBinding.textInputBinding.questionInput.setQuestionItemViewModel(itemViewModel);

			// Each change in the input's live data reaches CustomAlertDetailObserver while this
			// fragment is alive.
			binding.headerBinding.textInputBinding.questionInput.getInputLiveData().observe(this,
					new CustomAlertDetailObserver(this));

			binding.fabScrollView.setFabIcon(R.drawable.ic_save);
			binding.fabScrollView.setOnFabClickListener(fabClickListener);
			// Sets the initial FAB state before anything is typed.
			updateFabState();
			// Unlike the review screen, this observer is tied to the view's lifecycle.
			viewModel.loadingState.observe(getViewLifecycleOwner(), saveEnabledObserver);
			createProgressDialog();
		}
		return binding.root;
	}

	public final void updateFabState() {
		// Called when the view is built and after every picker selection, so the FAB always
		// follows shouldSendAlert.
		if (viewModel.shouldSendAlert()) {
			binding.fabScrollView.enableFab();
		} else {
			binding.fabScrollView.disableFab();
		}
	}


	public Observer<Boolean> saveEnabledObserver = new CustomSaveStateObserver(this);

	public View.OnClickListener fabClickListener = new CustomAlertSubmitClickListener(this);

	/**
	 * Marks the screen as changed when hasPreviousText is true or the date differs from
	 * defaultDate. At the top of the stack the discard dialog is always shown. Otherwise the state
	 * is reset and the result returned at once.
	 */
	public final void onDoneClicked(int resultCode) {
		boolean hasPreviousText = ViewUtils2.isNotEmpty(viewModel.accountId);
		// Any non-empty accountId counts as a change, as does any date change. For example, an
		// empty accountId with currentDate equal to defaultDate clears the title, while a moved
		// date registers it.
		boolean shouldConfirmChanges = hasPreviousText || !viewModel.currentDate.isEqual(viewModel.defaultDate);
		if (shouldConfirmChanges) {
			registerTitle(getString(R.string.alerts_listing_dischard_change_dialog_message));
		} else {
			unregisterTitle();
		}
		if (isTopOfStack()) {
			showDialogForThis(new CustomAlertDiscardDialogListener(this, resultCode), null,
					getString(R.string.alerts_listing_dischard_change_dialog_title),
					getString(R.string.alerts_listing_dischard_change_dialog_discard), getString(R.string.cancel));
		} else {
			// Resets before returning, so the fragment-scoped model carries no stale text or date.
			viewModel.reset();
			returnResult(resultCode, null);
			activity.onBackPressed();
		}
	}

	@Override
	public void onSelected(String tag, LocalDate date) {
		// Out-of-range dates are rejected with an error dialog and leave currentDate unchanged.
		if ("picker_date_time".equals(tag)) {
			if (viewModel.isWithinRange(date)) {
				viewModel.currentDate = date;
				binding.bodyBinding.setText(viewModel.formatCurrentDate());
			} else {
				activity.showAlertDialog(activity, getString(R.string.error_title),
						getString(R.string.effective_date_and_time_error_message),
						getString(R.string.ok), null, null, null)
						.show();
			}
			// Runs after either outcome, so the FAB is re-evaluated even when the date was
			// rejected.
			updateFabState();
		}
	}

	@Override
	public void hideProgress() {
		LocalDate todayDate = viewModel.getTodayDate();
		LocalDate defaultDate = viewModel.getDefaultDate();

		// Opens the date/time picker with the current date preselected, passes today and the
		// default date along with it, and uses the 24-hour preference.
		DateTimeDialogHelper dialogHelper = new DateTimeDialogHelper(activity, false, AppPreferences.isShowTimeIn24Hours());
		activity.getFragmentManager();
		dialogHelper.show(this, "picker_date_time", viewModel.currentDate, todayDate, defaultDate);
	}

	@Override
	public void showProgress() {
		// Not applicable to this screen.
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

}
