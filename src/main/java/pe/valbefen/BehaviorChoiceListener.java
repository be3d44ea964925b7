/*
 * Handles a Yes or No answer on a behavior documentation item by opening the matching follow-up
 * screen in the fragment's activity. Yes opens BehaviorSecondaryYesFragment with the item and a
 * ResponseKey chosen from the item type and the current visit's tracking level, then records YES
 * on the item. No builds a Resident from the view model and opens BehaviorSecondaryNoFragment with
 * it and the item.
 */
package pe.valbefen;

import android.os.Bundle;

import com.norsatix.ceandroid.ui.documentation.BehaviorDocumentationFragment;
import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryNoFragment;
import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryYesFragment;

import java.util.Objects;

import pe.solrovan.StringIds;
import pe.taltevo.DocumentationItem;
import pe.taltevo.RecordsViewModel;
import pe.garlavio.FragmentArgs;
import pe.synevia.QuestionType;
import pe.selritix.Resident;
import pe.garlania.ResponseKey;
import pe.torvoza.ResidentManager;

public final class BehaviorChoiceListener implements RecordsViewModel.Callback {
    public final BehaviorDocumentationFragment fragment;

    public final void onBehaviorChoice(RecordsViewModel.YesNo choice, DocumentationItem item) {
        BehaviorDocumentationFragment fragment = this.fragment;
        // The key stays null for item types other than the two pick lists, and for a behavior pick
        // list whose tracking level is neither detail nor category; a null key is still put in the
        // bundle.
        ResponseKey key = null;
        Objects.requireNonNull(fragment);
        if (choice == RecordsViewModel.YesNo.YES) {
            Objects.requireNonNull(item);
            if (QuestionType.INTERVENTION_PICK_LIST.equals(item.getType())) {
                key = ResponseKey.BEHAVIOR_INTERVENTIONS_RESPONSE;
            } else if (QuestionType.BEHAVIOR_PICK_LIST.equals(item.getType())) {
                // Detail is checked first, so it wins when both tracking checks would pass.
                if (ResidentManager.INSTANCE.filterState.visit.getServiceConfiguration().getTrackingLevel().isTrackingDetail()) {
                    key = ResponseKey.BEHAVIOR_DETAILS_RESPONSE;
                } else if (ResidentManager.INSTANCE.filterState.visit.getServiceConfiguration().getTrackingLevel().isTrackingCategory()) {
                    key = ResponseKey.BEHAVIOR_CATEGORY_RESPONSE;
                }
            }
            BehaviorSecondaryYesFragment behaviorSecondaryYesFragment = new BehaviorSecondaryYesFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringIds.EXTRA_ITEM, item);
            bundle.putSerializable(StringIds.EXTRA_TYPE, key);
            FragmentArgs.putArgsInFragment(behaviorSecondaryYesFragment, bundle);
            fragment.activity.showFragment(behaviorSecondaryYesFragment);
            // YES is recorded on the item only after the follow-up fragment is shown; the No
            // branch leaves selectedAnswer untouched.
            item.selectedAnswer = RecordsViewModel.YesNo.YES;
        } else if (choice == RecordsViewModel.YesNo.NO) {
            Resident resident = fragment.viewModel.createRequest();
            BehaviorSecondaryNoFragment behaviorSecondaryNoFragment = new BehaviorSecondaryNoFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable(StringIds.BEHAVIOR_NO, item);
            bundle2.putSerializable(StringIds.HEADER_RESIDENT, resident);
            FragmentArgs.putArgsInFragment(behaviorSecondaryNoFragment, bundle2);
            fragment.activity.showFragment(behaviorSecondaryNoFragment);
        }
    }

    public BehaviorChoiceListener(BehaviorDocumentationFragment fragment) {
        this.fragment = fragment;
    }
}
