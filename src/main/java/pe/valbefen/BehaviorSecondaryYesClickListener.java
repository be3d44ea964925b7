/*
 * Click handler that saves the fragment's current selections as the documentation item's response
 * and leaves the screen. It builds a QuestionResponse for the item's entry id, sets its type and
 * options according to the fragment's response type, records it on the item, refreshes the
 * selected count and yes status, and then navigates back.
 */
package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryYesFragment;

import java.util.ArrayList;
import java.util.List;

import pe.taltevo.DocumentationItem;
import pe.synevia.AnswerOption;
import pe.synevia.QuestionType;
import app.documentation.QuestionOption;
import app.documentation.QuestionResponse;

public final class BehaviorSecondaryYesClickListener implements View.OnClickListener {
    public final BehaviorSecondaryYesFragment fragment;

    @Override
    public final void onClick(View v) {
        DocumentationItem item = fragment.documentation;
        QuestionResponse response = new QuestionResponse(item.getEntryId());
        // Only the intervention and behavior kinds build a response from the selected options
        switch (fragment.responseType.ordinal()) {
            // Ordinal 11 uses the primary options: each selected AnswerOption becomes a
            // QuestionOption through its constructor, kept in list order.
            case 11:
                {
                    response.setType(QuestionType.INTERVENTION_PICK_LIST);
                    com.annimon.stream.operator.ObjFilter selected = new com.annimon.stream.operator.ObjFilter<>(pe.stream.IteratorWrapper.of(fragment.documentation.getOptions()).iterator,
                            (com.annimon.stream.function.Predicate<AnswerOption>) AnswerOption::isSelected);
                    com.annimon.stream.operator.ObjMap mapped = new com.annimon.stream.operator.ObjMap<>(selected,
                            (com.annimon.stream.function.Function<AnswerOption, QuestionOption>) QuestionOption::new);
                    ArrayList options = new ArrayList<>();
                    // The filter and map iterators are lazy, so the selection state is read while
                    // this loop drains them.
                    while (mapped.hasNext()) {
                        options.add(mapped.next());
                    }
                    response.setOptions(options);
                    break;
                }
            // Ordinals 9 and 10 share one branch that reads the secondary options instead and maps
            // each selected one through BehaviorModelMapper.
            case 9:
            case 10:
                {
                    response.setType(QuestionType.BEHAVIOR_PICK_LIST);
                    List list = fragment.documentation.getSecondaryOptions();
                    com.annimon.stream.operator.ObjFilter selected = new com.annimon.stream.operator.ObjFilter<>(new filters.iteration.ListSource<>(list),
                            (com.annimon.stream.function.Predicate<AnswerOption>) AnswerOption::isSelected);
                    com.annimon.stream.operator.ObjMap mapped = new com.annimon.stream.operator.ObjMap<>(selected, BehaviorModelMapper.INSTANCE);
                    ArrayList options = new ArrayList<>();
                    while (mapped.hasNext()) {
                        options.add(mapped.next());
                    }
                    response.setOptions(options);
                    break;
                }
            default:
                // Any other response type records null on the item instead of a built response.
                response = null;
                break;
        }
        item.updateRecord(response);
        fragment.updateSelectedCount();
        fragment.applyYesStatus();
        // Back navigation comes last, after the item and the fragment's count and status are
        // updated.
        fragment.getActivity().onBackPressed();
    }

    public BehaviorSecondaryYesClickListener(BehaviorSecondaryYesFragment fragment) {
        this.fragment = fragment;
    }
}
