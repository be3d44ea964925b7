/*
 * Lists a task's service documentations from the 14 days before the visit's current time and opens
 * any of them read-only. onCreate reads the task details and the repository, onCreateView attaches
 * an adapter over historyItems, and onActivityCreated sends the request when the task has history
 * or documentation. The response arrives through the event bus on a background thread. It is
 * filtered, sorted by entered date and wrapped, then copied into historyItems on the UI thread.
 * Returning from a tapped entry sends the request again.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pe.w5.AppDynamicsTracker;
import pe.valsarex.AssignmentState;
import androidx.databinding.DataBindingUtil;
import pe.valbefen.TaskDetailsHistoryAdapterFactory;
import pe.valbefen.TaskDetailsHistoryRunnable;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import pe.solrovan.TaskDetailsBaseBinding;
import pe.time.DateFormatter;
import pe.time.DatePattern;
import pe.time.DateTime;
import pe.taltevo.DocumentationContext;
import pe.taltevo.EditMode;
import org.greenrobot.eventbus.Subscribe;
import com.annimon.stream.function.Predicate;
import pe.stream.IteratorWrapper;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.evnovel.SortedIterator;
import filters.adapters.GenericListAdapter;
import pe.torvoza.ResidentManager;
import app.documentation.EnteredDateComparator;
import app.documentation.ServiceDocumentation;
import pe.garlavio.FragmentArgs;
import pe.recycler.RecyclerAdapter;
import filters.api.ServiceDocumentationRequests;
import filters.tasks.InstructionInfo;
import pe.view.ViewUtils2;

public class TaskDetailsHistoryFragment extends CEBaseFragment implements RecyclerAdapter.OnItemClickListener {

    /**
     * Filled only on the UI thread by onEventGetServiceDocumentations; it is the list given to the
     * adapter in onCreateView.
     */
    public List<DocumentationContext> historyItems = new ArrayList<>();
    public TaskDetailsBaseBinding binding;
    public GenericListAdapter<DocumentationContext> adapter;
    public InstructionInfo taskDetails;
    public boolean hasPendingRefresh;
    public boolean historyEmpty;
    public AssignmentState serviceRepository;

    public TaskDetailsHistoryFragment() {}

    /**
     * Shows the loading indicator and starts the listing timer; onEventGetServiceDocumentations
     * ends both when the matching response arrives. The window ends at the visit's current time,
     * so an end of the 15th at 10:00 gives a start of the 1st at 10:00. The request carries the
     * owner's activeId, which lets the handler ignore responses meant for others.
     */
    public final void loadServiceDocumentations() {
        this.activity.showLoading();
        AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.serviceTaskHistoryListing);
        DateFormatter
                end = this.serviceRepository.visit.getCurrentTime();
        // history covers the 14 days before the end date
        DateTime start = end.toDateTime().plus(-14L, org.threeten.bp.temporal.ChronoUnit.DAYS);
        ServiceDocumentationRequests.ServiceDocumentationsRequest request = new ServiceDocumentationRequests.ServiceDocumentationsRequest(this.taskDetails.getId(), start, end.toDateTime(), false);
        request.withContext(this.getOwner().activeId).send();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped row's model is the documentation to open. The task details always go along,
        // while the documentation is added only when the model is not null.
        final ServiceDocumentation sd = this.adapter.items.get(position).model;
        Intent intent = new Intent(this.getActivity(), CEContainerActivity.class);
        intent.putExtra("extra_fragment_class", ServiceDocumentationFragment.class);
        Bundle bundle = new Bundle();
        InstructionInfo serializable = taskDetails;
        bundle.putSerializable(StringIds.TASK_DETAILS, serializable);
        if(sd != null) {
            bundle.putSerializable(StringIds.SERVICE_DOCUMENTATION, sd);
        }
        // The target fragment is opened view-only and marked as reached from history.
        EditMode editMode = EditMode.VIEW_ONLY;
        bundle.putSerializable(StringIds.EDIT_MODE, editMode);
        bundle.putSerializable(StringIds.VIEW_FROM_HISTORY, Boolean.TRUE);
        FragmentArgs.putArgsInIntent(intent, bundle);
        // This request code lets onActivityResult recognise the return and reload the list.
        this.startActivityForResult(intent, GeneratedIds.serviceDocumentationRequest);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the owner active in onCreate, before loadServiceDocumentations can run from
        // onActivityCreated.
        this.getOwner().setActive(true);
        if(this.getArguments() != null && this.getArguments().containsKey(StringIds.TASK_DETAILS)) {
            this.taskDetails = (InstructionInfo)this.getArguments().getSerializable(StringIds.TASK_DETAILS);
        }
        // serviceRepository supplies the visit whose current time ends the history window.
        serviceRepository = ResidentManager.INSTANCE.filterState;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_details_history, container, false);
        this.adapter = new GenericListAdapter<>(this.getContext(), R.layout.list_item_documentation_task_details_history);
        this.adapter.setItems(this.historyItems);
        this.adapter.onItemClickListener = this;
        this.binding.historyList.setAdapter(this.adapter);
        this.binding.historyList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The empty screen starts hidden.
        this.binding.emptyScreen.emptyLayout.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /**
     * ASYNC mode runs this handler on a background thread, so the built list is handed to
     * ViewUtils2.runOnUiThread before historyItems is touched.
     */
    @Subscribe(
            threadMode = ThreadMode.ASYNC
    )
    public void onEventGetServiceDocumentations(ServiceDocumentationRequests.ServiceDocumentationsRequest.ServiceDocumentationsResponse event) {
        // Responses whose context does not match the owner's activeId are ignored, and the loading
        // indicator and timer are left as they are.
        if(event.isFor(this.getOwner().activeId)) {
            AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.serviceTaskHistoryListing);
            this.activity.hideLoading();
            if(event.isSuccess()) {
                // Cleared only on success; a failed response keeps the previous entries.
                // filter, sort and wrap the received documentations for the list
                FilterIterator fm = new FilterIterator(IteratorWrapper.from(event.data).iterator, (Predicate<ServiceDocumentation>) ServiceDocumentation::isStrikeoutDateMissing);
                int sortOrder = ServiceDocumentation.Defaults.value;
                EnteredDateComparator comparator = EnteredDateComparator.ENTERED_DATE_ORDER;
                // The remaining documentations are ordered by EnteredDateComparator before
                // TaskDetailsHistoryAdapterFactory wraps each one for the list.
                SortedIterator sm = new SortedIterator(fm, comparator);
                MapIterator mm = new MapIterator((Iterator)sm, new TaskDetailsHistoryAdapterFactory(this));
                List naturalFeed = new ArrayList();
                Iterator i = (Iterator)mm;
                while(i.hasNext()) {
                    Object element = i.next();
                    naturalFeed.add(element);
                    }
                ViewUtils2.runOnUiThread(() -> {
                    this.historyItems.clear();
                    this.historyItems.addAll(naturalFeed);
                    // TaskDetailsHistoryRunnable runs right after the list is replaced, in the
                    // same UI-thread task.
                    new TaskDetailsHistoryRunnable(this).run();
                });
            }
            else {
                // On failure the event goes to handleStatus.
                this.handleStatus(event);
            }
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only tasks that can show history or already have documentation trigger a request; any
        // other task keeps the empty initial list.
        if(this.taskDetails.canShowHistory() || this.taskDetails.hasDocumentation()) {
            this.loadServiceDocumentations();
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for this request triggers a reload, so the list is fetched again even
        // when nothing changed.
        if(requestCode == GeneratedIds.serviceDocumentationRequest) {
            this.loadServiceDocumentations();
        }

    }
}
