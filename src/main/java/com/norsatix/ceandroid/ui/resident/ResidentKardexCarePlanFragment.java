/*
 * Hosts the kardex and, for service users, the service plan as tabs of a ViewPager. It creates a
 * ResidentEntry view model scoped to this fragment, which the kardex page retrieves through its
 * parent. onCreate fills viewModel.items with the kardex items from the arguments in sorted order
 * and reads the patient id. onCreateView builds the pager adapter only once and hides the tab
 * strip when there is a single page. The options menu adds a search view wired to
 * KardexCarePlanSearchListener. Whether that search view was expanded is kept in
 * viewModel.selected across view recreation.
 */
package com.norsatix.ceandroid.ui.resident;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.uicomponent.adapter.PluggableFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import pe.solrovan.StringIds;
import androidx.lifecycle.ViewModelProvider;
import pe.calsatia.ResidentEntry;
import app.databinding.KardexTabsBindingBase;
import pe.torvoza.ResidentManager;
import filters.iteration.ListSource;
import pe.evnovel.SortedIterator;
import pe.selritix.CareItem;
import pe.ixnebex.KardexCarePlanSearchListener;
import pe.ixnebex.KardexPageChangeListener;
import pe.ixnebex.ResidentKardexBackClickListener;
import pe.view.ViewUtils2;
import pe.calnovan.AppUtils;
import androidx.databinding.DataBindingUtil;

public class ResidentKardexCarePlanFragment extends CEBaseFragment {
    public KardexTabsBindingBase binding;
    public ResidentEntry viewModel;
    public PluggableFragmentPagerAdapter pagerAdapter5;
    public MenuItem searchMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called and the search item is not added.
        setHasOptionsMenu(true);

        // Scoped to this fragment, so a child page asking its parent fragment for ResidentEntry
        // gets this instance and its items.
        viewModel = new ViewModelProvider(this).get(ResidentEntry.class);
        // getArguments() must not be null here; the kardex extra itself may be absent and then
        // reads as null.
        @SuppressWarnings({"unchecked", "ConstantConditions"}) List<CareItem> kardex =
                (List<CareItem>) getArguments().getSerializable(StringIds.EXTRA_KARDEX_ITEMS);
        ArrayList sortedKardex;
        // Items are ordered by CareItem.ItemOrdering.ORDER. A null or empty argument gives an
        // empty list, so viewModel.items is never null.
        if (!AppUtils.isNullOrEmpty(kardex)) {
            ListSource source = filters.helpers.StringUtils.iteratorOf(kardex, kardex);
            Comparator comparator = CareItem.ItemOrdering.ORDER;
            Iterator iterator = new SortedIterator<>(source, comparator);
            sortedKardex = new ArrayList<>();
            while (iterator.hasNext()) {
                sortedKardex.add(iterator.next());
            }
        } else {
            sortedKardex = new ArrayList<>();
        }
        viewModel.items = sortedKardex;
        // A missing patient id extra leaves patientId null.
        viewModel.patientId = (Integer) getArguments().getSerializable(StringIds.EXTRA_PATIENT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_resident_kardex_service_plan,
                container,
                false);
        PccToolbar toolbar = binding.toolbar;
        toolbar.setupWithActivity(activity,
                false,
                null,
                true,
                R.drawable.ic_arrow_back);

        toolbar.setActionButtonVisible(false);
        toolbar.setNavigationOnClickListener(new ResidentKardexBackClickListener(this));

        // The adapter outlives the view, so when the view is recreated the existing pages are
        // reused and not added a second time.
        if (pagerAdapter5 == null) {
            pagerAdapter5 = new PluggableFragmentPagerAdapter(getChildFragmentManager());
            pagerAdapter5.fragments.add(new ResidentKardexesFragment());
            pagerAdapter5.pageTitles.add(ResidentManager.INSTANCE.getProfile()
                    .getKardexLabel());
            if (ResidentManager.INSTANCE.isServiceUser()) {
                pagerAdapter5.fragments.add(new ResidentServicePlanFragment());
                pagerAdapter5.pageTitles.add(ResidentManager.INSTANCE.getPlanLabel());
            }
        }
        // Only the kardex page exists when the user is not a service user, and a single page needs
        // no tab strip.
        if (pagerAdapter5.fragments.size() < 2) {
            binding.tabs.setVisibility(View.GONE);
        }

        binding.setTitle(ResidentManager.INSTANCE.getTitle());
        binding.pager.setAdapter(pagerAdapter5);
        binding.pager.addOnPageChangeListener(new KardexPageChangeListener(this));
        binding.pager.setCurrentItem(0);
        binding.tabs.setupWithViewPager(binding.pager);

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        searchMenuItem = menu.findItem(R.id.action_search);

        // Re-expands the search view when it was open before the view was last destroyed.
        if (viewModel.selected) {
            searchMenuItem.expandActionView();
        }

        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.resident_profile_info_kardex_search,
                ResidentManager.INSTANCE.getProfile()
                        .getKardexLabel()));

        // The search view's own text field is found through the appcompat search_src_text id so it
        // can be styled.
        TextView searchSrc = (TextView) searchView.findViewById(R.id.search_src_text);

        ViewUtils2.styleSearchText(searchSrc);

        searchView.setOnQueryTextListener(new KardexCarePlanSearchListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The menu item is still null if the options menu was never created, and then the saved
        // flag is left unchanged.
        if (searchMenuItem != null) {
            viewModel.selected = searchMenuItem.isActionViewExpanded();
        }
    }
}
