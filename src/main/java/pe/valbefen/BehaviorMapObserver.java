package pe.valbefen;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.BehaviorDocumentationFragment;
import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.ArrayList;
import java.util.Map;

import filters.iteration.ListSource;

/**
 * Updates the save button and hasUnsavedChanges from the map of changed values.
 */
public final class BehaviorMapObserver implements androidx.lifecycle.Observer {
  public final BehaviorDocumentationFragment fragment;

  @Override
  public final void onChanged(Object o) {
    ServiceDocumentationFragment fragment = this.fragment;
    Map itemMap = (Map) o;
    pe.stream.IteratorWrapper entries = pe.stream.IteratorWrapper.of(fragment.adapter.dataHelper.activeItems);
    com.annimon.stream.operator.ObjMap groups = new com.annimon.stream.operator.ObjMap<>(entries.iterator, BehaviorKeyFunction.INSTANCE);
    ArrayList allItems = new ArrayList<>();
    while (groups.hasNext()) {
      allItems.add(groups.next());
    }
    boolean showFab;

    // A null or empty map hides the button and clears hasUnsavedChanges. A non-empty map always
    // sets hasUnsavedChanges, even in the branch that hides the button.
    if (itemMap != null && !itemMap.isEmpty()) {
      ListSource groupIterator = new ListSource<>(allItems);
      MapEntryPredicate predicate = new MapEntryPredicate(itemMap);
      // The active items' groups are checked with MapEntryPredicate, and only the first match is
      // looked at.
      com.annimon.stream.operator.ObjFilter matches = new com.annimon.stream.operator.ObjFilter<>(groupIterator, predicate);
      pe.stream.Optional firstMatch;
      if (matches.hasNext()) {
        Object match = matches.next();
        firstMatch = new pe.stream.Optional<>(match);
      } else {
        firstMatch = pe.stream.Optional.EMPTY;
      }

      if (firstMatch.isPresent()) {
        fragment.binding.fab.hideFab();
      } else {
        fragment.binding.fab.setFabIcon(R.drawable.ic_save);
        fragment.binding.fab.showFab();
        // Stored as a new list, so later changes to the map do not alter it.
        fragment.credentials = new ArrayList<>(itemMap.values());
      }
      showFab = true;
    } else {
      fragment.binding.fab.hideFab();
      showFab = false;
    }

    fragment.hasUnsavedChanges = showFab;
  }

  public BehaviorMapObserver(BehaviorDocumentationFragment fragment) {
    this.fragment = fragment;
  }
}
