/*
 * Lists behavior records from the activity-scoped ItemsViewModel, each of which can be marked as
 * linked to the current medication task. It compares the linked keys with a snapshot taken in
 * onCreate. A matching TaskDetailResponse from the event bus opens ServiceDocumentationFragment in
 * a container activity in link/unlink mode. That screen's result updates the selected record's
 * controlled flag, the fab and the title count. On back, the fragment either asks to discard
 * unsaved changes, resets each item's flag from the stored keys, or commits the current item keys
 * to the view model and its keysLiveData.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import pe.stream.IteratorWrapper;
import pe.constants.RequestCodes;
import pe.solrovan.StringIds;
import androidx.databinding.DataBindingUtil;
import pe.taltevo.DocumentationItemModel;
import pe.taltevo.EditMode;
import pe.taltevo.ItemFieldMapper;
import pe.taltevo.ItemsViewModel;
import org.greenrobot.eventbus.Subscribe;
import pe.evnovel.MapIterator;
import androidx.lifecycle.ViewModelProvider;
import filters.medpass.DismissClickListener;
import filters.medpass.LinkBehaviorBackListener;
import filters.medpass.LinkBehaviorDismissListener;
import filters.medpass.LinkBehaviorHistoryObserver;
import filters.medpass.LinkBehaviorItemClickListener;
import filters.medpass.LinkBehaviorStartActivityTask;
import filters.medpass.MedPassListBinding2;
import pe.garlavio.FragmentArgs;
import pe.recycler.RecyclerAdapter;
import app.documentation.ServiceDocumentation;
import pe.fenbemex.TaskRepository;
import pe.synevia.ServiceTask;
import filters.medication.MedicationTask;
import pe.view.ViewUtils2;
import filters.adapters.GenericListAdapter;

/**
 * Lists behavior records that can be linked to or unlinked from the current task.
 */
public class LinkBehaviorHistoryFragment extends CEBaseFragment {

    public MedicationTask behavior;
    /**
     * Record the user is working on; onActivityResult expects it to be set, while the event
     * handler adds it to the arguments only when it is non-null.
     */
    public ServiceDocumentation selectedItem;
    public GenericListAdapter<DocumentationItemModel> adapter;
    public MedPassListBinding2 binding;
    public PccToolbar toolbar;
    public ItemsViewModel viewModel;
    /**
     * Task detail from the latest successful response; it becomes the behavior's schedule state
     * when the returned record is controlled.
     */
    public ServiceTask service;
    /**
     * Starting values true and false send a back press with no result to the branch that commits
     * the item keys.
     */
    public boolean isSaved = true;
    public boolean hasChanges = false;

    /**
     * Copy of viewModel.keys taken in onCreate, used as the baseline for detecting changes.
     */
    public List<String> originalLinks = new ArrayList<>();

    public RecyclerAdapter.ItemClickListener listener = new LinkBehaviorItemClickListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful return from the service documentation screen is handled, and its
        // EXTRA_CONTROLLED flag decides whether the selected record is linked.
        if(requestCode == RequestCodes.SERVICE_DOCUMENTATION.intValue() && resultCode == Activity.RESULT_OK) {
            selectedItem.setControlled(data.getExtras().getBoolean(StringIds.EXTRA_CONTROLLED));
            // Linking attaches the fetched service to the behavior; unlinking sets it to null.
            behavior.setScheduleState(selectedItem.isControlled() ? service : null);
            // Both flags become true only when the current item keys equal the snapshot. The fab,
            // which keeps the links, is shown only otherwise.
            isSaved = hasChanges = Objects.equals(originalLinks, viewModel.getItemKeys());
            if(!isSaved) {
                binding.fabNestedScrollView.showFab();
            } else {
                binding.fabNestedScrollView.hideFab();
            }
            // Redraws the list and recounts the linked items for the title.
            adapter.notifyDataSetChanged();
            updateTitle();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the owner active; incoming task detail responses are later checked against its
        // activeId.
        getOwner().setActive(true);
        viewModel = new ViewModelProvider(getActivity()).get(ItemsViewModel.class);
        behavior = viewModel.behavior;
        // Clearing first means a repeated onCreate on the same instance does not duplicate keys.
        originalLinks.clear();
        originalLinks.addAll(viewModel.keys);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(binding == null) {
            // The binding is reused across view recreations, so the toolbar, adapter, fab and
            // observer are set up only once.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_link_behavior_record_history, container, false);

            toolbar = binding.toolbar;
            toolbar.setupWithActivity(this.activity, false, null, true, R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new LinkBehaviorBackListener(this));
            toolbar.setTitle(R.string.link_behavior_documentation_title_text);
            adapter = new GenericListAdapter<>(this.getContext(), R.layout.list_item_link_behavior);
            adapter.clickListener = listener;
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.fabNestedScrollView.setFabIcon(R.drawable.ic_arrow_forward);
            binding.fabNestedScrollView.setOnFabClickListener(new DismissClickListener(this));
            viewModel.itemsLiveData.observe(this, new LinkBehaviorHistoryObserver(this));
        }

        return binding.getRoot();
    }


    /**
     * Declared with ThreadMode.MAIN, so this runs on the main thread. The activity start is
     * handed to ViewUtils2.post instead of being called here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceTaskDetail(TaskRepository.TaskDetailCall.TaskDetailResponse response) {
        // Responses for a different active request are ignored. For a matching one, loading is
        // hidden even when the call failed.
        if(!response.matchesActivity(getOwner().activeId)) {
            return;
        }
        activity.hideLoading();
        if(response.isSuccess()) {
            service = response.getDetail();
            ServiceTask detail = service;
            service.setBehavior(behavior.getBehaviorId());
            // The record's screen names the resident of the PRN being given, as the to-do list and PRN tab attach theirs
            service.setClient(behavior.getResident());
            // The container activity is told which fragment class to host, and the arguments are
            // packed into the intent through FragmentArgs.
            Intent target = new Intent(getActivity(), CEContainerActivity.class);
            target.putExtra("extra_fragment_class", ServiceDocumentationFragment.class);
            Bundle args = new Bundle();
            args.putSerializable(StringIds.TASK_DETAILS, detail);
            if(selectedItem != null) {
                args.putSerializable(StringIds.SERVICE_DOCUMENTATION, selectedItem);
            }
            args.putSerializable(StringIds.EDIT_MODE, EditMode.LINK_UNLINK);
            FragmentArgs.putArgsInIntent(target, args);
            ViewUtils2.post(new LinkBehaviorStartActivityTask(this, target));
        }
    }


    @Override
    public boolean isBackAllowed() {
        // Trace: after a result whose keys equal the snapshot, both flags are true and the middle
        // branch runs. If the keys differ, isSaved is false and the dialog consumes the back
        // press. With no result yet, true and false lead to the last branch.
        if(!isSaved) {
            activity.showAlertDialog(this.getContext(),
                    getString(R.string.link_behavior_unsaved_changes_dialog_title),
                    getString(R.string.link_behavior_unsaved_changes_dialog_message),
                    getString(R.string.ok), getString(R.string.cancel),
                    new LinkBehaviorDismissListener(this), null).show();
            return true;
        } else if(hasChanges) {
            // restore each item's link state from the stored keys
            IteratorWrapper items = IteratorWrapper.from(viewModel.items);
            MapIterator iterator = new MapIterator<>(items.iterator, ItemFieldMapper.instance);
            while (iterator.hasNext()) {
                ServiceDocumentation item = (ServiceDocumentation) iterator.next();
                // Items whose id is among the stored keys become linked, and all others become
                // unlinked.
                item.setControlled(viewModel.keys.contains(item.getId()));
            }
        } else {
            // Clear-then-add keeps the same list instance while replacing its contents with the
            // current item keys, which are then republished.
            viewModel.keys.clear();
            viewModel.keys.addAll(viewModel.getItemKeys());
            viewModel.keysLiveData.setValue(viewModel.keys);
        }
        return false;
    }

    public final void updateTitle() {
        // Counts controlled items across the adapter. Zero uses a separate default string; for
        // example, two linked items give the plural form with 2 inserted.
        int count = 0;
        for(int i = 0; i < adapter.getItemCount(); i++) {
            if(adapter.getItem(i).model.isControlled()) {
                count += 1;
            }
        }
        toolbar.setTitle(count == 0
                ? getString(R.string.link_behavior_linked_default_count)
                : getResources().getQuantityString(R.plurals.link_behavior_linked_count, count, count));
    }
}
