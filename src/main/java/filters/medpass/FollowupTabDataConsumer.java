/*
 * Observer that fills the follow-up tab from a list of medication tasks, using only the first
 * task. It keeps that task's required observations that pass PainLevelPredicate, maps them through
 * QuestionItemMapper into the follow-up adapter, and shows or hides the supplementary section. It
 * then shows the task as the only card, posts the card count to the view model, and shows the last
 * administration time when there is one.
 */
package filters.medpass;

import android.view.View;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pe.meldeto.FollowupCardAdapter;
import pe.calnovan.DateTimes;
import filters.medication.MedicationTask;
import pe.garlania.MedPassViewModel;

public final class FollowupTabDataConsumer implements androidx.lifecycle.Observer {
    public final MedPassFollowupTabFragment fragment;

    public FollowupTabDataConsumer(MedPassFollowupTabFragment medPassFollowupTabFragment) {
        this.fragment = medPassFollowupTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassFollowupTabFragment fragment = this.fragment;
        List list = (List) obj;
        // Only the first element is used; an empty list throws here, so the observed data must
        // hold at least one task.
        MedicationTask orderTask = (MedicationTask) list.get(0);
        pe.stream.IteratorWrapper documentations = pe.stream.IteratorWrapper.of(orderTask.getRequiredObservations());
        PainLevelPredicate filter = PainLevelPredicate.INSTANCE;
        com.annimon.stream.operator.ObjFilter filtered = new com.annimon.stream.operator.ObjFilter<>(documentations.iterator, filter);
        QuestionItemMapper mapper = QuestionItemMapper.instance;
        com.annimon.stream.operator.ObjMap mapped = new com.annimon.stream.operator.ObjMap<>(filtered, mapper);
        ArrayList supplementaryDocs = new ArrayList<>();
        // The filter and map run lazily, so nothing is tested or mapped until this loop drains
        // them.
        while (mapped.hasNext()) {
            supplementaryDocs.add(mapped.next());
        }
        if (!supplementaryDocs.isEmpty()) {
            fragment.followupAdapter.updateItems(supplementaryDocs);
            fragment.binding.subtitleView.setVisibility(View.VISIBLE);
            fragment.binding.warningsRecyclerView.setVisibility(View.VISIBLE);
            // The count in the title is read from the adapter after updateItems, so it shows what
            // the adapter holds rather than supplementaryDocs' size directly.
            fragment.binding.subtitleView.setText(fragment.getString(R.string.med_pass_supplementary_doc_title,
                    Integer.valueOf(fragment.followupAdapter.getItemCount())));
        } else {
            fragment.binding.subtitleView.setVisibility(View.GONE);
            fragment.binding.warningsRecyclerView.setVisibility(View.GONE);
        }
        fragment.medicationTask = orderTask;
        FollowupCardAdapter adapter = fragment.cardAdapter;
        // The card adapter ends up holding only this one task: old contents are cleared before the
        // singleton is added, and notifyDataSetChanged redraws it.
        List tasks = Collections.singletonList(orderTask);
        adapter.orderTasks.clear();
        adapter.orderTasks.addAll(tasks);
        adapter.notifyDataSetChanged();
        fragment.binding.titleView.setText(fragment.getString(R.string.prn_followup_header));
        MedPassViewModel viewModel = fragment.medPassViewModel;
        Integer count = fragment.cardAdapter.getItemCount();
        viewModel.countLiveData.setValue(count);
        org.threeten.bp.ZonedDateTime lastAdministered = ((MedicationTask) list.get(0)).getActiveOrder().getLastAdministrationDate();
        // When no administration date exists, the warning row is hidden instead of showing an
        // empty time.
        if (lastAdministered != null) {
            fragment.binding.secondWarningView.setVisibility(View.VISIBLE);
            fragment.binding.secondWarningView.setWarningTitle(
                    fragment.getString(R.string.prn_last_adm, lastAdministered.format(DateTimes.dateTimeFormat.formatter())));
        } else {
            fragment.binding.secondWarningView.setVisibility(View.GONE);
        }
    }
}
