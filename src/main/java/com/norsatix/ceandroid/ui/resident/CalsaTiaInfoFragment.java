/*
 * Builds the resident profile info list from the resident's special instructions plus four
 * clinical requests: advance directives, allergies, nutrition orders and care plan kardex items.
 * onCreateView binds the activity-scoped CalsaTiaViewModel's live data to observers, fills the
 * special instructions section, then calls refreshAll, which marks four keys pending in
 * loadTracker and sends the requests. Each @Subscribe handler ignores responses not for the
 * owner's activeId, rebuilds one section through resetSection, addContent and updateSection, sets
 * loadFailed on error and marks its key done. Clicking a row either opens the kardex care plan
 * screen or toggles the row's expanded state.
 */
package com.norsatix.ceandroid.ui.resident;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pe.recycler.RecyclerAdapter;
import pe.w5.AppDynamicsTracker;
import pe.garlavio.FragmentArgs;
import app.databinding.RefreshListBindingBase;
import pe.selritix.Allergy;
import pe.selritix.CareItem;
import pe.selritix.CarePlan;
import pe.selritix.DietProfile;
import pe.dalrara.ClinicalApi;
import androidx.lifecycle.ViewModelProvider;
import pe.lifecycle.LiveData2;
import com.annimon.stream.Collectors;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import pe.evnovel.DistinctIterator;
import pe.evnovel.FilterIterator;
import pe.evnovel.SortedIterator;
import pe.calsatia.ProfileSection;
import pe.calsatia.CalsaTiaInfo;
import pe.calsatia.CalsaTiaViewModel;
import pe.torvoza.ResidentManager;
import pe.ixnebex.InfoChildScrollListener;
import pe.ixnebex.InfoDetailAdapter;
import pe.ixnebex.InfoEventObserver;
import pe.ixnebex.InfoListObserver;
import pe.ixnebex.InfoRefreshListener;
import pe.ixnebex.InfoRefreshTask;
import pe.ixnebex.LowercaseMapper;
import pe.ixnebex.CalsaTiaInfoHideListener;
import pe.ixnebex.CalsaTiaInfoShowListener;
import pe.solrovan.StringIds;
import pe.calveto.PreferenceStore;
import pe.calnovan.AppUtils;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;

/**
 * Acts as the click listener for its own InfoDetailAdapter; the adapter's listener is set in
 * onCreateView.
 */
public class CalsaTiaInfoFragment extends CEBaseFragment implements RecyclerAdapter.OnItemClickListener {
    public static final int requestCode = 0;

    public CalsaTiaViewModel viewModel;
    public RefreshListBindingBase binding;
    public InfoDetailAdapter adapter;

    /**
     * Replaced on every successful kardex response and handed to ResidentKardexCarePlanFragment on
     * click. It starts empty, so a click on the service plan row before any load falls through to
     * the expand toggle instead of opening the care plan screen.
     */
    public List<CareItem> individualServicePlans = new ArrayList<>();

    /**
     * Only refreshAll resets this to false; any failed response sets it to true and no success
     * clears it, so a single failure lasts until the next refresh.
     */
    public boolean loadFailed;
    /**
     * Keyed by the four request names that refreshAll resets and that each response handler sets
     * to TRUE.
     */
    public PreferenceStore loadTracker;

    public CalsaTiaInfoFragment() {
        // enabled is set before any refresh, so every refreshAll starts from this tracker
        // configuration.
        PreferenceStore tracker = new PreferenceStore();
        tracker.enabled = true;
        this.loadTracker = tracker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager attaches the root that this
        // method returns.
        this.binding = (RefreshListBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_resident_profile_info, container, false);
        // Scoped to the activity rather than the fragment, so the sections outlive this view and
        // are shared with other fragments of the same activity that ask for CalsaTiaViewModel.
        this.viewModel = new ViewModelProvider(getActivity()).get(CalsaTiaViewModel.class);
        setLoadingState(1);
        this.adapter = new InfoDetailAdapter(getContext(), R.layout.list_item_resident_profile_info);
        this.adapter.listener = this;
        // The sections live data is created and initSections runs only the first time; a recreated
        // view reuses the sections already held by the view model.
        if (this.viewModel.sectionsLive == null) {
            this.viewModel.sectionsLive = new LiveData2<>();
            this.viewModel.initSections();
        }
        // Observers are tied to the view lifecycle owner, so they are dropped when the view is
        // destroyed and are not stacked on the next onCreateView.
        this.viewModel.sectionsLive.observe(getViewLifecycleOwner(), new InfoListObserver(this));
        this.viewModel.detailLive.observe(getViewLifecycleOwner(), new InfoEventObserver(this));
        this.binding.list.setAdapter(this.adapter);
        this.binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.refreshLayout.setOnRefreshListener(new InfoRefreshListener(this));
        this.binding.refreshLayout.setScrollUpHandler(new InfoChildScrollListener(this));
        this.viewModel.refreshEventLive.observe(getViewLifecycleOwner(), new CalsaTiaInfoHideListener(this));
        // Special instructions come from the resident already held by the view model, so they are
        // filled in synchronously before the network requests begin.
        loadSpecialInstructions();
        refreshAll();
        this.viewModel.progressLive.observe(getViewLifecycleOwner(), new CalsaTiaInfoShowListener(this));
        return this.binding.getRoot();
    }

    @Override
    public void onItemClick(View view, int index) {
        // The service plan row opens the care plan screen only when plans are loaded; with an
        // empty list the click falls through to the expand toggle below.
        if (this.adapter.items.get(index).sectionType == CalsaTiaInfo.INDIVIDUAL_SERVICE_PLAN && !AppUtils.isNullOrEmpty(this.individualServicePlans)) {
            List<CareItem> list = this.individualServicePlans;
            Integer residentId = this.viewModel.resident.getPatientId();
            ResidentKardexCarePlanFragment fragment = new ResidentKardexCarePlanFragment();
            Bundle args = new Bundle();
            // The cast requires the stored list to be Serializable; the list comes straight from
            // the kardex response, or the empty list when that is null.
            args.putSerializable(StringIds.EXTRA_KARDEX_ITEMS, (Serializable) list);
            args.putSerializable(StringIds.EXTRA_PATIENT_ID, residentId);
            FragmentArgs.putArgsInFragment(fragment, args);
            this.activity.showFragment(fragment);
            return;
        }
        InfoDetailAdapter detailAdapter = this.adapter;
        ProfileSection section = detailAdapter.items.get(index);
        // Only expandable sections toggle; the collapsed flag follows the new expanded state
        if (section.visible) {
            // Example: loaded false becomes true, so collapsed becomes false and the row is
            // redrawn expanded.
            section.loaded = !section.loaded;
            section.collapsed = !section.loaded;
            detailAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Clears the failure flag, marks all four loads pending, starts the timing event, sends the
     * four requests and then registers the completion task with the tracker.
     */
    public final void refreshAll() {
        this.loadFailed = false;
        // The keys are reset before any request is sent; the handlers run asynchronously and set
        // TRUE, so resetting afterwards could overwrite a response that has already arrived.
        this.loadTracker.put("advanceDirectiveConsents", Boolean.FALSE);
        this.loadTracker.put("allergyIntolerances", Boolean.FALSE);
        this.loadTracker.put("nutritionOrderList", Boolean.FALSE);
        this.loadTracker.put("carePlanKardexesList", Boolean.FALSE);
        AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.residentDetails);
        new ClinicalApi.AdvanceDirectivesRequest(this.viewModel.resident.getPatientId()).withContext(getOwner().activeId).execute();
        new ClinicalApi.AllergyRequest(this.viewModel.resident.getPatientId()).withContext(getOwner().activeId).execute();
        new ClinicalApi.NutritionOrdersRequest(this.viewModel.resident.getPatientId()).withContext(getOwner().activeId).execute();
        // The kardex request also carries the limit value held by ResidentManager.
        new ClinicalApi.CarePlanKardexRequest(Integer.valueOf(ResidentManager.INSTANCE.getLimit()), this.viewModel.resident.getPatientId()).withContext(getOwner().activeId).execute();
        this.loadTracker.onComplete(new InfoRefreshTask(this));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetAdvanceDirectiveConsents(ClinicalApi.AdvanceDirectivesRequest.AdvanceDirectivesResponse response) {
        String message;
        // Responses tagged for another context are ignored, so the section and the tracker key are
        // left untouched.
        if (response.isFor(getOwner().activeId)) {
            ProfileSection section = this.viewModel.resetSection(CalsaTiaInfo.CODE_STATUS);
            if (response.isSuccess()) {
                // Only active directives are listed. Example: two directives with one active gives
                // one line and no placeholder.
                Iterator it = new FilterIterator<>(Stream.of(response.directives).iterator(), (Predicate<CarePlan>) CarePlan::isActive);
                while (it.hasNext()) {
                    section.addContent(((CarePlan) it.next()).getDescription());
                }
                // A successful response with no active directive shows the to-be-determined text;
                // a failure shows the consents error text instead.
                if (section.isEmpty()) {
                    message = getString(R.string.resident_profile_info_to_be_determined);
                } else {
                    message = null;
                }
            } else {
                this.loadFailed = true;
                message = getString(R.string.resident_profile_info_consents_error_message);
            }
            if (message != null) {
                section.addContent(message);
            }
            // The key is marked done on failure as well as on success.
            this.loadTracker.put("advanceDirectiveConsents", Boolean.TRUE);
            this.viewModel.updateSection(section);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetAllergyIntolerances(ClinicalApi.AllergyRequest.AllergyResponse response) {
        if (response.isFor(getOwner().activeId)) {
            if (response.isSuccess()) {
                // Each allergy goes into the severe or the other list according to isSevere.
                Map<Boolean, List<Allergy>> allergies = Stream.of(response.allergies).collect(Collectors.partitioningBy(Allergy::isSevere));
                List<Allergy> severeList = allergies.get(Boolean.TRUE);
                List<Allergy> otherList = allergies.get(Boolean.FALSE);
                // The outliers string is passed as the other argument, which updateAllergyRow
                // compares with the no-known-allergies text.
                updateAllergyRow(CalsaTiaInfo.ALLERGY_SEVERE, severeList, response.outliers);
                updateAllergyRow(CalsaTiaInfo.ALLERGY_OTHER, otherList, response.outliers);
            } else {
                this.loadFailed = true;
                // Passing null for both arguments makes each row show the allergy error message.
                updateAllergyRow(CalsaTiaInfo.ALLERGY_SEVERE, null, null);
                updateAllergyRow(CalsaTiaInfo.ALLERGY_OTHER, null, null);
            }
            this.loadTracker.put("allergyIntolerances", Boolean.TRUE);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetNutritionOrderList(ClinicalApi.NutritionOrdersRequest.NutritionOrdersResponse response) {
        String message;
        if (response.isFor(getOwner().activeId)) {
            ProfileSection section = this.viewModel.resetSection(CalsaTiaInfo.DIET);
            if (response.isSuccess()) {
                // Same shape as the directives handler: only active diet orders are listed, with
                // to-be-determined text when none is active and the diet error text on failure.
                Iterator it = new FilterIterator<>(Stream.of(response.orders).iterator(), (Predicate<DietProfile>) DietProfile::isActive);
                while (it.hasNext()) {
                    section.addContent(((DietProfile) it.next()).getSummary());
                }
                if (section.isEmpty()) {
                    message = getString(R.string.resident_profile_info_to_be_determined);
                } else {
                    message = null;
                }
            } else {
                this.loadFailed = true;
                message = getString(R.string.resident_profile_info_diet_error_message);
            }
            if (message != null) {
                section.addContent(message);
            }
            this.loadTracker.put("nutritionOrderList", Boolean.TRUE);
            this.viewModel.updateSection(section);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetCarePlanKardexesList(ClinicalApi.CarePlanKardexRequest.CarePlanKardexResponse response) {
        if (response.isFor(getOwner().activeId)) {
            ProfileSection section = this.viewModel.resetSection(CalsaTiaInfo.INDIVIDUAL_SERVICE_PLAN);
            // The row title is taken from ResidentManager each time, even when the request fails.
            section.title = ResidentManager.INSTANCE.getTitle();
            if (response.isSuccess()) {
                List<CareItem> list = response.items;
                DecimalFormat df = AppUtils.currencyFormat;
                // A null item list becomes the empty list, so the iteration below and the click
                // check in onItemClick can rely on a non-null list.
                if (list == null) {
                    list = Collections.EMPTY_LIST;
                }
                this.individualServicePlans = list;
                // Maps each item to its category description, removes exact duplicates, then sorts
                // by the LowercaseMapper key. Example: Meals, Bathing, Meals becomes Bathing,
                // Meals.
                Iterator it = new SortedIterator<>(new DistinctIterator<>(new pe.evnovel.MapIterator<>(Stream.of(this.individualServicePlans).iterator(), (Function<CareItem, String>) CareItem::getCategoryDescription)), new ComparatorCompat<>(ComparatorCompat.comparing(LowercaseMapper.INSTANCE)));
                while (it.hasNext()) {
                    section.addContent((String) it.next());
                }
            } else {
                // On failure individualServicePlans keeps the list from the previous successful
                // load.
                this.loadFailed = true;
            }
            // collapsed is computed before the placeholder is added: a row with categories starts
            // collapsed, while an empty row stays open and shows the none text.
            section.collapsed = !section.isEmpty();
            String message = section.isEmpty() ? getString(R.string.resident_profile_info_kardex_none) : null;
            if (message != null) {
                section.addContent(message);
            }
            this.loadTracker.put("carePlanKardexesList", Boolean.TRUE);
            this.viewModel.updateSection(section);
        }
    }

    public final void loadSpecialInstructions() {
        ProfileSection section = this.viewModel.resetSection(CalsaTiaInfo.SPECIAL_INSTRUCTIONS);
        // A null value is treated as empty; after trimming, text with no content shows the none
        // string. Example: "  " trims to "" and shows the none text.
        String str = this.viewModel.resident.getSpecialInstructions();
        if (str == null) {
            str = "";
        }
        String instructions = str.trim();
        section.addContent(!ViewUtils2.hasText(instructions) ? getString(R.string.resident_profile_info_special_instructions_none) : instructions);
        this.viewModel.updateSection(section);
    }

    /**
     * With both allergies and other null the row shows the error text; when other equals the
     * no-known-allergies string that string is shown, even if allergies are present; otherwise the
     * active allergens are listed, and if none is active the to-be-determined text is shown.
     */
    public final void updateAllergyRow(CalsaTiaInfo info, List<Allergy> allergies, String other) {
        ProfileSection section = this.viewModel.resetSection(info);
        String message = null;
        if (allergies == null && other == null) {
            message = getString(R.string.resident_profile_info_allergy_intolerance_error_message);
        } else if (getString(R.string.resident_profile_info_no_known_allergies).equals(other)) {
            message = getString(R.string.resident_profile_info_no_known_allergies);
        } else {
            // A null allergy list with a non-null other string is iterated as empty.
            Iterator it = new FilterIterator<>(Stream.of(allergies == null ? Collections.EMPTY_LIST : allergies).iterator(), (Predicate<Allergy>) Allergy::isActive);
            while (it.hasNext()) {
                section.addContent(((Allergy) it.next()).getAllergen());
            }
            if (section.isEmpty()) {
                message = getString(R.string.resident_profile_info_to_be_determined);
            }
        }
        if (message != null) {
            section.addContent(message);
        }
        this.viewModel.updateSection(section);
    }

    public final void setLoadingState(int state) {
        // Passes the state value to ViewUtils2 together with the list and the empty view.
        ViewUtils2.showLoadingState(state, this.binding.list, this.binding.emptyView, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the owner active before any view or request is created.
        getOwner().setActive(true);
    }
}
