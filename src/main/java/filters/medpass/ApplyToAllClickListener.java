/*
 * Click handler that opens an apply-to-all documentation screen for a fixed task list. onClick
 * builds a new ApplyToAllFragment, packs the tasks, the resident record and the ORDER_TASK apply
 * mode into its arguments, and asks the host activity to show it.
 */
package filters.medpass;

import filters.helpers.StringUtils;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

import java.util.List;

import pe.solrovan.StringIds;
import pe.solrovan.GeneratedIds;
import pe.selritix.Resident;
import pe.garlavio.FragmentArgs;

public final class ApplyToAllClickListener implements View.OnClickListener {
    public final MedPassFragment fragment;
    public final List tasks;

    public ApplyToAllClickListener(MedPassFragment medPassFragment, List list) {
        this.fragment = medPassFragment;
        this.tasks = list;
    }

    @Override
    public final void onClick(View view) {
        MedPassFragment fragment = this.fragment;
        List tasks = this.tasks;
        int requestCode = GeneratedIds.DOCUMENTATION_REQUEST;
        Fragment applyToAllFragment = new ApplyToAllFragment();
        // Setting the target fragment with this request code lets the opened screen report its
        // result back to the med pass fragment.
        applyToAllFragment.setTargetFragment(fragment, requestCode);
        Bundle bundle = new Bundle();
        StringUtils.putList(tasks, bundle, StringIds.ORDER_ITEMS);
        // The resident record is created at click time, so it reflects the view model's state when
        // the button is pressed.
        Resident resident = fragment.medPassViewModel.createWorkflowRecord();
        bundle.putSerializable(StringIds.RESIDENT, resident);
        ApplyToAllFragment.ApplyMode type = ApplyToAllFragment.ApplyMode.ORDER_TASK;
        bundle.putSerializable(StringIds.APPLY_MODE, type);
        FragmentArgs.putArgsInFragment(applyToAllFragment, bundle);
        fragment.activity.showFragment(applyToAllFragment);
    }
}
