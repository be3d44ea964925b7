/*
 * Shows a task's details as a resident header plus a tabbed pager. onCreate reads the
 * InstructionInfo from the EXTRA_HEADER argument. onCreateView inflates the layout, adds the
 * resident documentation header into the app bar and, the first time only, fills a pager adapter
 * with an info page and, unless history is hidden, a history page, each given the same task under
 * TASK_DETAILS. Because the adapter outlives the view, each new view re-applies the tab visibility
 * and re-attaches the pager to the tab layout.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.uicomponent.adapter.PluggableFragmentPagerAdapter;

import pe.w5.AnalyticsEvent;
import pe.garlavio.FragmentArgs;
import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.StringIds;
import pe.solrovan.TabsBindingBase;
import androidx.databinding.DataBindingUtil;
import pe.valbefen.TaskDetailsBackClickListener;
import filters.tasks.InstructionInfo;
import pe.selritix.Resident;
import pe.houses.HouseTask;

public class DocumentationTaskDetailsFragment extends CEBaseFragment {
    public TabsBindingBase binding;
    public PatientTaskBaseBinding headerBinding;
    public PluggableFragmentPagerAdapter pagerAdapter2;
    public InstructionInfo task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // task stays null without this argument, and onCreateView reads it directly, so the
        // argument is required.
        if (getArguments() != null && getArguments().containsKey(StringIds.EXTRA_HEADER)) {
            task = (InstructionInfo) getArguments().getSerializable(StringIds.EXTRA_HEADER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Unlike the header content below, the whole layout is inflated anew on each view
        // creation.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_documentation_task_details, container, false);

        // inflate the original header
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.toolbar_header_resident_documentation,
                binding.appBar, true);

        // update label based on if the task is required or not
        if (task.isRequired()) {
            // The header inflated just above is attached straight into the app bar. A required
            // task shows a checked label taken from HouseTask, so its runtime type must be
            // HouseTask; other tasks show a Resident built from the task's resident info.
            headerBinding.setChecked(true);
            headerBinding.setLabel(((HouseTask) task).getRequiredLabel());
        } else {
            headerBinding.setPatientTask(new Resident(task.getResidentInfo()));
        }

        // hide the action button
        headerBinding.toolbar.setActionButtonVisible(false);
        // attach listener for the toolbar back arrow
        headerBinding.toolbar.setupWithActivity(
                (AppCompatActivity) getActivity(), false, null,true,
                R.drawable.ic_arrow_back);
        // The back arrow in the header is handled by TaskDetailsBackClickListener.
        headerBinding.toolbar.setNavigationOnClickListener(new TaskDetailsBackClickListener(this));

        // set up the resident part of the header
        setupResidentView(headerBinding.container, new Resident(task.getResidentInfo()),
                AnalyticsEvent.SelectResidentHeaderTask);

        // create the pager adapter
        if (pagerAdapter2 == null) {
            // Uses the child fragment manager, so the pages belong to this fragment; the adapter
            // is kept in the field and not rebuilt when the view is.
            pagerAdapter2 = new PluggableFragmentPagerAdapter(getChildFragmentManager());

            // add the info page
            InstructionInfo task1 = task;
            TaskDetailsInfoFragment fragment = new TaskDetailsInfoFragment();
            Bundle args = new Bundle();
            // Both pages receive the same task object in their arguments.
            args.putSerializable(StringIds.TASK_DETAILS, task1);
            FragmentArgs.putArgsInFragment(fragment, args);
            String infoTitle = getString(R.string.documentation_task_details_info_tab);
            pagerAdapter2.fragments.add(fragment);
            pagerAdapter2.titles.add(infoTitle);

            // without a history page the tabs are hidden
            if (task.isHistoryHidden()) {
                // With only the info page there is nothing to switch between, so the tab strip is
                // hidden.
                binding.tabLayout.setVisibility(View.GONE);
            } else {
                // add the history page
                InstructionInfo task2 = task;
                TaskDetailsHistoryFragment historyFragment = new TaskDetailsHistoryFragment();
                Bundle historyArgs = new Bundle();
                historyArgs.putSerializable(StringIds.TASK_DETAILS, task2);
                FragmentArgs.putArgsInFragment(historyFragment, historyArgs);
                String historyTitle = getString(R.string.documentation_task_details_history_tab);
                pagerAdapter2.fragments.add(historyFragment);
                pagerAdapter2.titles.add(historyTitle);
            }
        }

        // the new view needs the tabs hidden again when there is no history page
        if (task.isHistoryHidden()) {
            binding.tabLayout.setVisibility(View.GONE);
        }

        // set pager adapter on viewpager
        binding.tabPager.setAdapter(pagerAdapter2);

        // set pager on tablayout
        binding.tabLayout.setupWithViewPager(binding.tabPager);

        return binding.getRoot();
    }
}
