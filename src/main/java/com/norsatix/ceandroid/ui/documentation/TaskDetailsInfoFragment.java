/*
 * Shows a task's description, instruction and scheduled time as three rows in a vertical list with
 * dividers. onCreate reads the task details from the arguments, and onCreateView builds the list
 * and its adapter. onActivityCreated, which Android calls after onCreateView, then fills the
 * adapter with one TaskDetailsHelper per row.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;
import pe.solrovan.StringIds;
import pe.solrovan.TaskDetailsInfoBaseBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import pe.taltevo.TaskDetailsHelper;
import filters.adapters.GenericListAdapter;
import filters.tasks.InstructionInfo;

public class TaskDetailsInfoFragment extends CEBaseFragment {


    /**
     * Set only when the arguments contain TASK_DETAILS; otherwise it stays null and each helper
     * receives null.
     */
    public InstructionInfo taskDetails;
    public GenericListAdapter<TaskDetailsHelper> adapter;
    public TaskDetailsInfoBaseBinding binding;




    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<TaskDetailsHelper> payloads = new ArrayList();
        // Rows appear in the order they are added: description, instruction, then scheduled time.
        // Each helper gets the same task details and context.
        payloads.add(new TaskDetailsHelper(this.getContext(), TaskDetailsHelper.DetailsType.TASK_DETAILS_DESCRIPTION, this.taskDetails));
        payloads.add(new TaskDetailsHelper(this.getContext(), TaskDetailsHelper.DetailsType.TASK_DETAILS_INSTRUCTION, this.taskDetails));
        payloads.add(new TaskDetailsHelper(this.getContext(), TaskDetailsHelper.DetailsType.TASK_DETAILS_SCHEDULED_TIME, this.taskDetails));
        this.adapter.setItems(payloads);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_details_info, container, false);
        // The adapter starts empty; its items arrive in onActivityCreated.
        this.adapter = new GenericListAdapter(this.getContext(), R.layout.list_item_documentation_task_details_info);
        this.binding.infoList.setAdapter(this.adapter);
        this.binding.infoList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        final RecyclerView recyclerView = this.binding.infoList;
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between stacked
        // rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1));
        return this.binding.getRoot();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(this.getArguments() != null && this.getArguments().containsKey(StringIds.TASK_DETAILS)) {
            this.taskDetails = (InstructionInfo)this.getArguments().getSerializable(StringIds.TASK_DETAILS);
        }

    }
}
