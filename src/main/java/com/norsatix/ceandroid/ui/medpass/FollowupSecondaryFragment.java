/*
 * Builds the follow-up screen for a medication task: a pick list of effectiveness options and,
 * only when the visit's configuration requires a progress note for PRN, a progress-note item.
 * onCreate must run first with arguments, because it reads the task and gets the activity-scoped
 * MedPassViewModel that onCreateView relies on. Answers already held in the view model's
 * cachedLinkMap are written back into the items, so the screen reopens with them. The adapter's
 * cache LiveData feeds a FollowupSecondaryObserver. On back, the fragment either shows an
 * unsaved-changes dialog or hands saveTarget and selectedAnswers to the shared view model.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pe.meldeto.DocumentationAdapter;
import pe.stream.IteratorWrapper;
import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.StringIds;
import androidx.databinding.DataBindingUtil;
import pe.taltevo.DocumentationItem;
import pe.ralvolor.ControlType;
import pe.evnovel.MapIterator;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import filters.medpass.AppBarFabBinding;
import filters.medpass.FollowupSecondaryBackListener;
import filters.medpass.FollowupSecondaryDialogClickListener;
import filters.medpass.FollowupSecondaryObserver;
import filters.medpass.FollowupStringResolver;
import filters.medpass.MedPassHost;
import filters.medpass.SecondaryBackClickListener;
import app.documentation.QuestionResponse;
import pe.synevia.AnswerOption;
import pe.synevia.QuestionTemplate;
import pe.torvoza.ResidentManager;
import filters.medication.FollowupEffectiveness;
import filters.medication.MedicationTask;
import filters.medication.ObservationFollowUp;
import pe.view.ViewUtils2;
import pe.garlania.MedPassViewModel;
import pe.garlania.ResponseKey;

/**
 * Collects the follow-up effectiveness answer (and, when enabled, a progress note) for a medication task.
 */
public class FollowupSecondaryFragment extends CEBaseFragment implements MedPassHost {
    public static final int REQUEST_CODE = 0;
    /**
     * Task read from the ARG_TASK argument in onCreate; it stays null when the fragment gets no
     * arguments.
     */
    public MedicationTask documentation;
    /**
     * Obtained with the activity as owner, so other fragments of the same activity share its
     * cachedLinkMap and selectedRecordLiveData.
     */
    public MedPassViewModel viewModel;
    public QuestionResponse currentAnswer;
    /**
     * Published to the view model by isBackAllowed when the back press goes ahead; this class
     * itself never assigns it or selectedAnswers.
     */
    public ObservationFollowUp saveTarget;
    public Map<String, QuestionResponse> selectedAnswers;
    public List<DocumentationItem> items = new ArrayList<>();
    public DocumentationAdapter adapter;
    public PatientTaskBaseBinding toolbarBinding;
    public AppBarFabBinding binding;


    /**
     * Created with this fragment as its host and subscribed to the adapter's cache LiveData at the
     * end of onCreateView.
     */
    public Observer<Map<String, QuestionResponse>> resultsObserver = new FollowupSecondaryObserver(this);
    public View.OnClickListener fabClickListener = new SecondaryBackClickListener(this);

    @Override
    public void refreshView() {
    }

    @Override
    public MedicationTask getMedication() {
        return this.documentation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for the life of the fragment instance, so the setup below runs only
        // once; later calls just return the existing root view.
        if (this.binding == null) {

            this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_secondary, container, false);
            this.binding.headerBinding.setHost(this);
            this.binding.setViewModel(this);
            // attachToParent is true, so the resident header becomes a child of appBar
            // immediately.
            toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_header_resident_documentation, this.binding.appBar, true);
            toolbarBinding.setPatientTask(this.viewModel.createWorkflowRecord());
            toolbarBinding.toolbar.setActionButtonVisible(false);
            setupResidentView(toolbarBinding.container, viewModel.createWorkflowRecord(), null);
            PccToolbar toolbar = this.toolbarBinding.toolbar;
            // A popup shows a clear icon and any other case shows a back arrow; the listener set
            // next handles the tap.
            toolbar.setupWithActivity(this.activity, false, null, true,
                    this.isPopup ? R.drawable.ic_clear : R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new FollowupSecondaryBackListener(this));
            // The adapter is created once here and is also the source of documentCacheLiveData
            // observed at the end.
            if (this.adapter == null) {
                this.adapter = new DocumentationAdapter((CEBaseActivity) this.getActivity());
                this.binding.fabScrollView.setAdapter(adapter);
               this. binding.fabScrollView.setFabIcon(R.drawable.ic_arrow_forward);
                this.binding.fabScrollView.setOnFabClickListener(fabClickListener);
            }


            List<AnswerOption> effectivenessOptions = new ArrayList<>();
            //set all the options for the effectiveness pick list
            int counter = 0;

            // Each FollowupEffectiveness constant is turned into display text by
            // FollowupStringResolver, and the option id is its position; with three constants the
            // ids would be 0, 1 and 2 in declaration order.
            IteratorWrapper options = IteratorWrapper.ofArray(FollowupEffectiveness.values());
            MapIterator iterator = new MapIterator<>(options.iterator, new FollowupStringResolver(this));
            while (iterator.hasNext()) {
             String optionText = (String) iterator.next();
             effectivenessOptions.add(new AnswerOption(counter,optionText));
             counter++;
            }
            QuestionTemplate q1 = new QuestionTemplate(0, CEApplication.instance.getString(R.string.followup_secondary_effectiveness)
                    , effectivenessOptions);
            // The effectiveness question is always added first, so it sits at index 0.
            DocumentationItem effectivenessItem = new DocumentationItem(q1, ControlType.PICK_LIST);

            effectivenessItem.applyKey(ResponseKey.EFFECTIVENESS);
            items.add(effectivenessItem);
            DocumentationItem Q2Item = null;

            // items.size() is 1 here, so the progress-note item is built with index 1.
            if (this.isEnabled()) {
                Q2Item = ViewUtils2.createProgressNoteItem(items.size(), this.documentation);
                items.add(Q2Item);
            }


            // Cached answers are matched by ResponseKey string. A progress-note answer is applied
            // only if that item exists, which means only when the PRN setting is on.
            if (viewModel.cachedLinkMap != null) {
                Map<String, QuestionResponse> results = viewModel.cachedLinkMap;
                if (results.get(ResponseKey.EFFECTIVENESS.getKey()) != null) {
                    effectivenessItem.updateRecord(results.get(ResponseKey.EFFECTIVENESS.getKey()));
                }

                if (Q2Item != null && results.get(ResponseKey.PROGRESS_NOTE.getKey()) != null) {
                    Q2Item.updateRecord(results.get(ResponseKey.PROGRESS_NOTE.getKey()));
                }
            }

            adapter.setItems(items);

            // Observed with the fragment as lifecycle owner, so the observer is removed when the
            // fragment is destroyed.
            adapter.documentCacheLiveData.observe(this, resultsObserver);
        }


        return this.binding.getRoot();
    }

    public final boolean isEnabled() {
        // Only Boolean.TRUE (the facility's PRN progress-note setting) enables the progress note; false or null disables it.
        return Boolean.TRUE.equals(ResidentManager.instance.filterState.visit.getOrderAdministrationConfiguration().getRequireProgressNoteForPrn());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads viewModel, so it depends on the arguments being present here.
        if (getArguments() != null) {
            this.documentation = (MedicationTask) getArguments().getSerializable(StringIds.ARG_TASK);
            this.viewModel = new ViewModelProvider(this.activity).get(MedPassViewModel.class);
        }
    }

    @Override
    public boolean isBackAllowed() {
        // Returning true consumes the back press. While this fragment is on top, the keyboard and
        // focus are cleared and the unsaved-changes dialog decides what happens next.
        if (isTopOfStack()) {
            hideKeyboard();
            ViewUtils2.clearFocus(this.activity);
            this.showDialogForThis(new FollowupSecondaryDialogClickListener(this),
                    null, this.getString(R.string.documentation_unsaved_changes_dialog_title), getString(R.string.ok),
                    getString(R.string.cancel));
            return true;
        }
        // Otherwise the selection and the answer map go to the shared view model before back
        // proceeds; cachedLinkMap is what onCreateView reads to restore answers on a later visit.
        viewModel.selectedRecordLiveData.setValue(this.saveTarget);
        viewModel.cachedLinkMap = this.selectedAnswers;

        return false;
    }


}
