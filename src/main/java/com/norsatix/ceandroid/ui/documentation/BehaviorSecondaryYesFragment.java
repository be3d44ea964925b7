/*
 * Shows one behavior documentation item as a selectable list in one of three modes, chosen by the
 * response type in the arguments: a checkbox list of options, an interventions list whose options
 * get a sub option from a pick list, or a flat list of every sub option. onCreate reads the item
 * and response type and records the starting selection of every option and sub option.
 * onCreateView builds the binding and the adapter for that mode once, then updateSelectedCount
 * sets the title and shows the FAB only while something is selected. A pick list result is applied
 * in onActivityResult to the option held in category, and applyYesStatus publishes the item
 * through the activity-scoped RecordsViewModel.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import filters.adapters.ExpandableAdapter;
import filters.adapters.GenericListAdapter;
import pe.garlavio.FragmentArgs;
import pe.solrovan.FabToolbarBinding;
import pe.constants.RequestCodes;
import pe.solrovan.StringIds;
import androidx.databinding.DataBindingUtil;
import pe.valbefen.BehaviorBackListener;
import pe.valbefen.BehaviorSecondaryClickListener;
import pe.valbefen.BehaviorToggleListener;
import pe.valbefen.BehaviorSecondaryYesDialogListener;
import pe.valbefen.BehaviorItemClickListener;
import pe.valbefen.BehaviorSecondaryYesClickListener;
import pe.valbefen.BehaviorSecondaryYesListener;
import pe.valbefen.ResponseSectionAdapter;
import com.annimon.stream.function.Predicate;
import filters.iteration.ListSource;
import androidx.lifecycle.ViewModelProvider;
import app.documentation.QuestionResponse;
import app.documentation.SubOption;
import com.annimon.stream.operator.ObjFilter;
import pe.synevia.AnswerOption;
import pe.garlania.ResponseKey;
import pe.torvoza.ResidentManager;
import pe.calnovan.AppUtils;
import pe.calnovan.Pluralizer;
import pe.taltevo.DocumentationItem;
import pe.taltevo.RecordsViewModel;

public class BehaviorSecondaryYesFragment extends CEBaseFragment {
    public static final int emptyCount = 0;

    /** Initial selection states of options and their sub options, keyed by id. */
    public Map<Integer, Boolean> selectionStates = new HashMap<>();
    /**
     * Kept across view destruction; once set, onCreateView skips all setup and returns the
     * existing root, so adapters and listeners are built only the first time.
     */
    public FabToolbarBinding binding;
    public RecordsViewModel viewModel;
    public DocumentationItem documentation;
    /**
     * Decides which single adapter onCreateView builds and which count updateSelectedCount uses;
     * any value outside the three behavior keys builds no adapter and counts zero.
     */
    public ResponseKey responseType;

    /**
     * At most one of these three adapters is ever created, the one matching responseType; the
     * other two stay null.
     */
    public GenericListAdapter<AnswerOption> categoryAdapter;
    public ResponseSectionAdapter interventionAdapter;
    public ExpandableAdapter detailAdapter;

    /** The option that receives the sub option picked in the pick list. */
    public AnswerOption category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is taken from the hosting activity's ViewModelProvider, so it is the same
        // RecordsViewModel instance other fragments of that activity get.
        if (getArguments() != null) {
            documentation = (DocumentationItem) getArguments().getSerializable(StringIds.EXTRA_ITEM);
            viewModel = new ViewModelProvider(activity).get(RecordsViewModel.class);
            responseType = (ResponseKey) getArguments().getSerializable(StringIds.EXTRA_TYPE);

            // Option ids and sub option ids share one map, so if an option and a sub option have
            // the same id, the later put (the sub option's) wins.
            for (AnswerOption behavior : documentation.getOptions()) {
                selectionStates.put(behavior.getId(), behavior.isSelected());
                for (SubOption detail : behavior.getSubOptions()) {
                    selectionStates.put(detail.getId(), detail.isSelected());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Also guards against rebuilding when the fragment comes back from the back stack, which
        // would otherwise reset the adapters and their listeners.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_behavior_secondary_yes,
                    container, false);
            binding.bindItem(documentation);
            documentation.updateRecord(documentation.record);
            binding.fab.setFabIcon(R.drawable.ic_arrow_forward);
            binding.fab.setOnFabClickListener(new BehaviorSecondaryYesClickListener(this));

            // set up toolbar
            binding.toolbar.setupWithActivity(activity, false, null, true, isPopup ?
                    R.drawable.ic_clear : R.drawable.ic_arrow_back);
            // The navigation icon set just above is a clear cross when the fragment is shown as a
            // popup and a back arrow otherwise; taps go to BehaviorBackListener.
            binding.toolbar.setNavigationOnClickListener(new BehaviorBackListener(this));

            // Each case creates its adapter only if it is still null, hands it to the FAB
            // container and hides the FAB; updateSelectedCount then decides whether it shows.
            switch (responseType) {
                case BEHAVIOR_CATEGORY_RESPONSE:
                    if (categoryAdapter == null) {
                        categoryAdapter = new GenericListAdapter<>(getContext(),
                                R.layout.list_item_question_option_checkbox);
                        categoryAdapter.itemClickListener = new BehaviorSecondaryClickListener(this);
                        categoryAdapter.setItems(documentation.getOptions());

                        binding.fab.setAdapter(categoryAdapter);
                        // Hidden here unconditionally; the count update after the switch shows it
                        // again when at least one item is already selected.
                        binding.fab.hide();
                    }
                    break;
                case BEHAVIOR_INTERVENTIONS_RESPONSE:
                    if (interventionAdapter == null) {
                        interventionAdapter = new ResponseSectionAdapter(getActivity(),
                                R.layout.list_item_behavior_interventions);
                        binding.fab.setAdapter(interventionAdapter);
                        binding.fab.hide();
                        // The same option list object is assigned to both items and items2, and
                        // notifyDataSetChanged runs before the click listeners are attached.
                        List items = documentation.getOptions();
                        interventionAdapter.items = items;
                        interventionAdapter.notifyDataSetChanged();
                        interventionAdapter.items2 = items;
                        interventionAdapter.itemClickListener = new BehaviorItemClickListener(this);
                        interventionAdapter.listener = new BehaviorSecondaryYesListener(this);
                    }
                    break;
                case BEHAVIOR_DETAILS_RESPONSE:
                    if (detailAdapter == null) {
                        detailAdapter = new ExpandableAdapter<>(getContext(),
                                R.layout.list_item_question_sub_option_checkbox,
                                R.layout.list_section_header_expandable_dark);
                        detailAdapter.itemClickListener = new BehaviorToggleListener(this);

                        // Flattens sub options of all options in option order; each sub option's
                        // note becomes its parent's description and sub option count, for example
                        // a parent described "Hitting" with 3 sub options gives each of them the
                        // note "Hitting (3)".
                        List<SubOption> details = new ArrayList<>();
                        for (AnswerOption behavior : documentation.getOptions()) {
                            for (SubOption detail : behavior.getSubOptions()) {
                                // The note is written on the shared SubOption objects themselves,
                                // so it replaces any note they carried before.
                                String note = behavior.getDescription() + " (" + behavior
                                        .getSubOptions().size() + ")";
                                detail.setNote(note);
                            }
                            details.addAll(behavior.getSubOptions());
                        }
                        detailAdapter.setItems(details);

                        binding.fab.setAdapter(detailAdapter);
                        binding.fab.hide();
                    }
                    break;
                default:
                    break;
            }

            // update UI
            updateSelectedCount();
        }

        return binding.getRoot();
    }

    /**
     * Returns true after opening the unsaved-changes dialog when this fragment is on top of the
     * stack; otherwise it first writes the yes status to the view model and returns false.
     */
    @Override
    public boolean isBackAllowed() {
        if (isTopOfStack()) {
            showDialogForThis(new BehaviorSecondaryYesDialogListener(this),
                    null, getString(R.string.documentation_unsaved_changes_dialog_title),
                    getString(R.string.ok), getString(R.string.cancel));
            return true;
        } else {
            applyYesStatus();
            return false;
        }
    }

    /**
     * Opens a pick list over one option's sub options, with request code PICK_LIST_INTERVENTION so
     * onActivityResult can match the result; the pick is applied to the category field, not to
     * this parameter.
     */
    public void openPickList(AnswerOption option) {
        PickListFragment picklist = PickListFragment.newInstance(this, RequestCodes.PICK_LIST_INTERVENTION);
        // The cast below throws ClassCastException unless getSubOptions returns an ArrayList.
        Bundle args = new Bundle();

        // set list of all available interventions for the category
        args.putSerializable("extra_list", (ArrayList<SubOption>) option.getSubOptions());

        // set list of already selected interventions
        SubOption selectedOption = option.getSelectedSubOption();
        // An option holds a single selected sub option, so at most one item is preselected; with
        // none selected the key is left out of the arguments.
        if (selectedOption != null) {
            ArrayList<SubOption> preselectedInterventions = new ArrayList<>();
            preselectedInterventions.add(selectedOption);
            args.putSerializable("extra_preselected_list", preselectedInterventions);
        }

        // set the picklist title with the current resident
        ResidentManager manager = ResidentManager.INSTANCE;
        String givenName = manager.getProfile().getGivenName();
        String title = getString(R.string.behavior_question_intervention_outcome_title, givenName);
        args.putString("extra_title", title);

        // Asks the pick list to return as soon as one item is selected.
        args.putBoolean("extra_flags_return_on_select", true);

        FragmentArgs.putArgsInFragment(picklist, args);

        activity.showFragment(picklist);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // check if user selected an item
        if (requestCode == RequestCodes.PICK_LIST_INTERVENTION.intValue() && resultCode == Activity.RESULT_OK) {
            // Runs only for the intervention pick list with RESULT_OK, and needs data to carry the
            // picked SubOption under extra_selected_item.
            SubOption o = (SubOption) data.getSerializableExtra("extra_selected_item");
            category.selectSubOption(o);
            interventionAdapter.notifyDataSetChanged();

            // update the UI
            updateSelectedCount();

            registerTitle(getString(R.string.documentation_unsaved_changes_dialog_message));
        }
    }

    /**
     * Category and interventions modes count options whose isSelected is true; details mode counts
     * selected sub options across all options. For example, two selected options give the plural
     * "items" string for 2, inserted into the items-selected title, and the FAB shows.
     */
    public final void updateSelectedCount() {
        int numOfItemsSelected = 0;

        if (responseType == ResponseKey.BEHAVIOR_CATEGORY_RESPONSE ||
                responseType == ResponseKey.BEHAVIOR_INTERVENTIONS_RESPONSE) {
            // count the selected options
            List<AnswerOption> options = documentation.getOptions();
            ListSource<AnswerOption> optionIterator = new ListSource<>(options);
            Predicate<AnswerOption> selected = AnswerOption::isSelected;
            ObjFilter<AnswerOption> selectedOptions = new ObjFilter<>(optionIterator, selected);
            // The filter is drained only to count matches; the long total is narrowed to int.
            long count = 0L;
            while (selectedOptions.hasNext()) {
                selectedOptions.next();
                count += 1L;
            }
            numOfItemsSelected = (int) count;
        } else if (responseType == ResponseKey.BEHAVIOR_DETAILS_RESPONSE) {
            for (AnswerOption i : documentation.getOptions()) {
                for (SubOption detail : i.getSubOptions()) {
                    if (detail.isSelected()) {
                        numOfItemsSelected++;
                    }
                }
            }
        }

        if (numOfItemsSelected > 0) {
            // The count is passed twice: once to pick the plural form, once as the format
            // argument.
            String items = getResources().getQuantityString(R.plurals.med_pass_post_error_dialog_item,
                    numOfItemsSelected, numOfItemsSelected);
            binding.titleText.setText(getResources().getString(R.string.behavior_question_items_selected, items));

            // show FAB
            binding.fab.show();
        } else {
            // With nothing selected, category and details modes show the generic question title,
            // interventions mode shows the resident's pluralized given name, and any other type an
            // empty title.
            String title;
            switch (responseType) {
                case BEHAVIOR_CATEGORY_RESPONSE:
                case BEHAVIOR_DETAILS_RESPONSE:
                    title = getResources().getString(R.string.behavior_question_title);
                    break;
                case BEHAVIOR_INTERVENTIONS_RESPONSE:
                    ResidentManager manager = ResidentManager.INSTANCE;
                    title = Pluralizer.pluralize(manager.getProfile().getGivenName());
                    break;
                default:
                    title = "";
                    break;
            }

            binding.titleText.setText(title);

            // hide FAB
            binding.fab.hide();
        }
    }

    /**
     * Sets selectedAnswer to YES only when a record exists and its multi options are non-empty;
     * otherwise it is cleared to null.
     */
    public final void applyYesStatus() {
        QuestionResponse response = documentation.record;
        documentation.selectedAnswer = (response != null && !AppUtils.isNullOrEmpty(response.getMultiOptions()))
                ? RecordsViewModel.YesNo.YES : null;
        // LiveData.setValue must be called on the main thread; observers sharing this
        // activity-scoped view model receive the updated item.
        viewModel.recordsLiveData.setValue(documentation);
    }
}
