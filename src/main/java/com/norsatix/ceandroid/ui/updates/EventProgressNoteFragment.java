/*
 * Shows one event's progress note as a read-only screen. onCreate reads an UpdateItem and a
 * ClinicalNote from the arguments. onCreateView builds the view once: a resident toolbar header, a
 * warning line with the cleared date and note, and two cards with the event description and the
 * note text. Both arguments are dereferenced in onCreateView, so the caller must supply both.
 */
package com.norsatix.ceandroid.ui.updates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import pe.jalnenor.TaskDetailBindingBase;
import pe.garlania.TitleContentPair;
import pe.stream.Optional;
import pe.calnovan.DateTimes;
import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.StringIds;
import app.updates.UpdateItem;
import filters.medication.ClinicalNote;
import pe.selritix.Resident;
import pe.time.DateFormatter;
import pe.bravaza.BackClickListener;

/**
 * Shows the progress note of an event from the updates list.
 */
public class EventProgressNoteFragment
		extends CEBaseFragment
{
	//-------------------------------------------------------------------------
	// DATA FIELDS

	public ClinicalNote documentationArgs;
	public UpdateItem   progressNoteArgs;

	public PatientTaskBaseBinding toolbarBinding;
	public TaskDetailBindingBase  binding;


	//-------------------------------------------------------------------------
	// LIFECYCLE METHODS

	@Nullable @Override public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
	{
		// The binding is created only once and kept in the field, so a second onCreateView returns
		// the same root without rebuilding it.
		if (binding == null)
		{
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_updates_event_progress_note, container, false);

			// TOOLBAR HEADER
			toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_header_resident_documentation, binding.appBar, true);
			// The resident header is filled only when the update carries details; otherwise the
			// toolbar header stays empty.
			if (progressNoteArgs.details != null)
			{
				final Resident resident = new Resident(Optional.of(progressNoteArgs.details));
				toolbarBinding.setPatientTask(resident);
				setupResidentView(toolbarBinding.container, resident, null);
			}

			final PccToolbar toolbar = toolbarBinding.toolbar;
			// The toolbar has no title and a back arrow, and its action button is hidden.
			toolbar.setupWithActivity(activity, false, null, true, R.drawable.ic_arrow_back);
			toolbar.setActionButtonVisible(false);
			toolbar.setNavigationOnClickListener(new BackClickListener(this));

			// NOTIFICATION
			binding.warningItem.setWarningTitle(CEApplication.instance.getString(
				R.string.update_event_progress_note_cleared_status,
				progressNoteArgs.date == null ? "" : DateFormatter.ofInstant(progressNoteArgs.date, DateTimes.defaultZone).format(DateTimes.dateTimeFormat),
				progressNoteArgs.note != null ? progressNoteArgs.note : ""));

			// DESCRIPTION
			binding.documentedCardA.setContent(new TitleContentPair(
				R.string.update_event_progress_note_description,
				progressNoteArgs.description));

			// DOCUMENTED TEXT
			binding.documentedCardB.setContent(new TitleContentPair(
				R.string.update_event_progress_note_text,
				documentationArgs.getText()));
		}
		// Returns the binding's root view, whether it was just inflated or kept from an earlier
		// call.
		return binding.getRoot();
	}

	@Override public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// With no arguments, both fields stay null, and the dereferences in onCreateView would
		// then fail.
		if (getArguments() != null)
		{
			// These keys match the ones UpdateEventsFragment puts in the bundle when it opens this
			// screen.
			progressNoteArgs = (UpdateItem   )getArguments().getSerializable(StringIds.PROGRESS_NOTE_ARGS);
			documentationArgs = (ClinicalNote)getArguments().getSerializable(StringIds.DOCUMENTATION_ARGS);
		}
	}
}
