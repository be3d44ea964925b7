/*
 * Hosts the two pain level pages in a tabbed pager: numeric at position 0 and PAINAD at position
 * 1, created once and kept in pagerAdapter3. onStart selects the PAINAD tab when the shared view
 * model's scale is PAIN_AD. Back presses are forwarded to the page whose index is held in
 * currentTab.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.uicomponent.adapter.PluggableFragmentPagerAdapter;

import pe.solrovan.TabbedViewPagerBaseBinding;
import pe.ralvolor.ControlType;
import androidx.databinding.DataBindingUtil;
import pe.valbefen.PainLevelBackListener;
import pe.valbefen.PainLevelTabListener;
import androidx.lifecycle.ViewModelProvider;
import pe.taltevo.PainLevelViewModel;

public class PainLevelAssessmentFragment extends CEBaseFragment {
    public TabbedViewPagerBaseBinding binding;
    public PainLevelViewModel viewModel;

    public static final int emptyCount = 0;

    public PluggableFragmentPagerAdapter pagerAdapter3;

    /**
     * 0 means the numeric page, 1 the PAINAD page; any other value makes isBackAllowed return
     * false.
     */
    public int currentTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pain_level_assessment, container, false);
        // Same activity-scoped instance the two child pages obtain, so all three read one
        // painScale.
        viewModel = new ViewModelProvider(activity).get(PainLevelViewModel.class);

        binding.toolbar.setupWithActivity(activity, false, null, true, R.drawable.ic_arrow_back);
        binding.toolbar.setNavigationOnClickListener(new PainLevelBackListener(this));

        if (pagerAdapter3 == null) {
            // The order of the adds fixes the tab indices that onStart and isBackAllowed rely on;
            // the pages are children of this fragment.
            pagerAdapter3 = new PluggableFragmentPagerAdapter(getChildFragmentManager());
            //add numeric page
            NumericPainLevelFragment numericFragment = new NumericPainLevelFragment();
            String numericTitle = getString(R.string.documentation_pain_level_numeric_tab);
            pagerAdapter3.fragments.add(numericFragment);
            pagerAdapter3.titles.add(numericTitle);
            //add pain-ad page
            PainAdPainLevelFragment painAdFragment = new PainAdPainLevelFragment();
            String painAdTitle = getString(R.string.documentation_pain_level_painad_tab);
            pagerAdapter3.fragments.add(painAdFragment);
            pagerAdapter3.titles.add(painAdTitle);
        }

        binding.viewPager.setAdapter(pagerAdapter3);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Added to the tab layout of each newly inflated view and given this fragment.
        binding.tabLayout.addOnTabSelectedListener(new PainLevelTabListener(this));

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        ControlType painControl = viewModel.painScale;
        if (painControl == ControlType.PAIN_AD) {
            // for PainAd select the pain ad tab
            TabLayout.Tab tab = binding.tabLayout.getTabAt(1);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    public boolean isBackAllowed() {
        hideKeyboard();
        // The keyboard is hidden first, then the result is the current page's own answer, with
        // that page cast to its known type.
        if (currentTab == 0) {
            //numeric
            return ((NumericPainLevelFragment) pagerAdapter3.getFragment(currentTab)).isBackAllowed();
        } else if (currentTab == 1) {
            //Pain-ad
            return ((PainAdPainLevelFragment) pagerAdapter3.getFragment(currentTab)).isBackAllowed();
        } else {
            return false;
        }
    }

    @Override
    public String getScreenName() {
        // A fixed screen name, independent of the selected tab.
        return "Pain Level";
    }
}
