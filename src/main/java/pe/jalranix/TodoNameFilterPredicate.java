/*
 * Condition that passes an InstructionInfo when its name, lowercased in the English locale,
 * contains the fragment's lowercased searchText; empty search text matches everything.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.Locale;

import pe.functional.Condition;
import filters.tasks.InstructionInfo;

public final class TodoNameFilterPredicate implements Condition {
    public final TodoFragment fragment;

    public TodoNameFilterPredicate(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object o) {
        InstructionInfo input = (InstructionInfo) o;
        return input.getName().toLowerCase(Locale.ENGLISH)
            .contains(fragment.searchText.toLowerCase(Locale.ENGLISH));
    }
}
