/*
 * Case-insensitive substring match of an item's name against the view model's searchQuery, read on
 * each test call so that later query changes apply.
 */
package pe.calsatia;

import java.util.Locale;

import com.annimon.stream.function.Predicate;
import filters.tasks.InstructionInfo;

public final class SearchFilter implements Predicate<InstructionInfo> {
    public final CalsaTiaViewModel viewModel;

    public SearchFilter(CalsaTiaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Matches items whose name contains the search query, ignoring case
    @Override
    public boolean test(InstructionInfo t) {
        CalsaTiaViewModel viewModel = this.viewModel;
        String name = t.getName();
        // Locale.ENGLISH keeps matching independent of the device locale. An empty query matches
        // every item, and a null name or query throws NullPointerException.
        Locale locale = Locale.ENGLISH;
        return name.toLowerCase(locale).contains(viewModel.searchQuery.toLowerCase(locale));
    }
}
