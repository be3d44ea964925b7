/*
 * Shows a two-tab pager of pick lists, assignments first and units second, built from the
 * AssignmentState passed in the fragment arguments. onCreate reads that state, and onCreateView
 * then uses it, so onCreate must run first. onCreateView builds both pick-list fragments once per
 * instance. It preselects the current choice only in the tab for the active mode and opens that
 * tab. Each pick list targets this fragment with its own request code. onActivityResult uses that
 * code to tag the returned Intent with the tab that produced it, passes the result up through
 * returnResult, and then leaves the screen.
 */
package com.norsatix.ceandroid.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.uicomponent.adapter.PluggableFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import pe.fenlaren.Assignment;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import pe.valsarex.AssignmentState;
import filters.model.Unit;
import filters.more.AssignmentUnitBackListener;
import pe.garlavio.FragmentArgs;
import app.databinding.TabPagerToolbarBinding;
import androidx.databinding.DataBindingUtil;

/**
 * Sets up and manages assignment/unit selection
 */
public class AssignmentUnitFragment extends CEBaseFragment
{
    /**
     * Filter state supplied by the caller under StringIds.ARGS_KEY. It stays null until onCreate
     * runs, and onCreateView dereferences it without a check.
     */
    public AssignmentState args;

    public TabPagerToolbarBinding binding;
    /**
     * Kept across view recreation. Because of the null check in onCreateView, the two tab
     * fragments are created only once per fragment instance, and a rebuilt view reattaches the
     * same adapter.
     */
    public PluggableFragmentPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // DataBinding -------------------------------------------------------------------------------------------------
        binding = (TabPagerToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_assignment_unit, container, false);

        // Toolbar -----------------------------------------------------------------------------------------------------
        PccToolbar toolbar = binding.toolbar;
        // The back-arrow drawable is passed only when isPopup is set; otherwise null goes in.
        toolbar.setupWithActivity((AppCompatActivity) getActivity(), false, null, true, isPopup ? R.drawable.ic_arrow_back : null);
        toolbar.setNavigationOnClickListener(new AssignmentUnitBackListener(this));

        // Pager -------------------------------------------------------------------------------------------------------
        if (pagerAdapter == null)
        {
            // The adapter's fragments and titles lists start empty and are filled below in
            // matching order.
            pagerAdapter = new PluggableFragmentPagerAdapter(getParentFragmentManager());

            List<Assignment> assignments = args.getSlots();
            List<Unit> units = args.getUnits();

            // Create fragments and return result to this frag's onActivityResult()
            Fragment assignmentsFrag = new AssignmentUnitPickListFragment();
            // The two request codes are what let onActivityResult tell the tabs apart, so each
            // fragment must keep its own code.
            assignmentsFrag.setTargetFragment(this, GeneratedIds.ASSIGNMENT_REQUEST);
            Fragment unitsFrag = new AssignmentUnitPickListFragment();
            unitsFrag.setTargetFragment(this, GeneratedIds.UNIT_REQUEST);

            Bundle assignmentBundle = new Bundle();
            // The cast requires getSlots() to return an ArrayList instance; any other List
            // implementation throws ClassCastException here.
            assignmentBundle.putSerializable("extra_list", (ArrayList<Assignment>) assignments);
            // Both bundles use the same keys, so both tabs behave the same apart from their list
            // and preselection.
            assignmentBundle.putBoolean("extra_flags_return_on_select", true);

            Bundle unitBundle = new Bundle();
            unitBundle.putSerializable("extra_list", (ArrayList<Unit>) units);
            unitBundle.putBoolean("extra_flags_return_on_select", true);

            // Only the tab for the active mode gets a preselection. For example, in unit mode the
            // assignments tab opens with nothing preselected even if a slot is chosen.
            if (args.isUnitSelectionActive())
            {
                Unit selected = args.unit;
                // With no current unit, the bundle simply lacks the preselected key.
                if (selected != null)
                {
                    ArrayList<Unit> preselected = new ArrayList<>();
                    preselected.add(selected);
                    unitBundle.putSerializable("extra_preselected_list", preselected);
                }
            }
            else
            {
                Assignment selected = args.selectedSlot;
                if (selected != null)
                {
                    ArrayList<Assignment> preselected = new ArrayList<>();
                    preselected.add(selected);
                    assignmentBundle.putSerializable("extra_preselected_list", preselected);
                }
            }

            // Arguments are attached before the fragments go into the adapter, so each list has
            // its data when it is first created.
            FragmentArgs.putArgsInFragment(assignmentsFrag, assignmentBundle);
            FragmentArgs.putArgsInFragment(unitsFrag, unitBundle);

            String assignmentTitle = getString(R.string.assignment_tab);
            // fragments and titles are parallel lists. Adding assignments first keeps tab 0 as
            // assignments and tab 1 as units, which setCurrentItem below relies on.
            pagerAdapter.fragments.add(assignmentsFrag);
            pagerAdapter.titles.add(assignmentTitle);
            String unitTitle = getString(R.string.unit_tab);
            pagerAdapter.fragments.add(unitsFrag);
            pagerAdapter.titles.add(unitTitle);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // For example, when isUnitSelectionActive() is true, the pager opens on index 1, the units
        // tab.
        binding.viewPager.setCurrentItem(args.isUnitSelectionActive() ? 1 : 0);
        // Tab titles come from the adapter, so the adapter must be set on the pager first.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        return binding.l;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        String flag = null;

        // Every code other than RESULT_OK, not only RESULT_CANCELED, goes to the cancel branch,
        // which forwards no data.
        if (resultCode == Activity.RESULT_OK)
        {
            // Set flag to indicate which pager fragment produced the result
            if (requestCode == GeneratedIds.ASSIGNMENT_REQUEST)
            {
                flag = StringIds.ASSIGNMENT_FLAG_KEY;
                // The Intent is assumed to be non-null whenever a child reports RESULT_OK. The
                // flag added here is what ChangeFiltersFragment checks to tell an assignment pick
                // from a unit pick.
                data.putExtra(flag, true);
            }
            else if (requestCode == GeneratedIds.UNIT_REQUEST)
            {
                flag = StringIds.UNIT_FLAG_KEY;
                data.putExtra(flag, true);
            }

            // If the request code matches neither tab, the Intent is forwarded without a flag.
            returnResult(Activity.RESULT_OK, data);
        }
        else
        {
            // RESULT_CANCELED
            returnResult(Activity.RESULT_CANCELED, null);
        }

        // Both branches end here, so a single pick or cancel closes the whole pager.
        activity.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);

        // Arguments ---------------------------------------------------------------------------------------------------
        Bundle args = getArguments();
        // getArguments() is dereferenced directly, so the fragment must be created with a Bundle
        // holding an AssignmentState under ARGS_KEY.
        this.args = (AssignmentState) args.getSerializable(StringIds.ARGS_KEY);
    }

    @Override
    public String getScreenName()
    {
        return "Assignment / Unit Settings";
    }
}
