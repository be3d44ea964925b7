package pe.valbefen;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.BehaviorDocumentationFragment;
import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.ArrayList;
import java.util.Map;

import pe.n3.a;

/**
 * Updates the save button and hasUnsavedChanges from the map of changed values.
 */
public final class BehaviorMapObserver implements pe.e2.t {
  public final BehaviorDocumentationFragment fragment;

  @Override
  public final void a(Object o) {
    ServiceDocumentationFragment fragment = this.fragment;
    Map itemMap = (Map) o;
    pe.k3.o entries = pe.k3.o.h(fragment.documentationPresenter.linkManager.activeItems);
    pe.o3.f groups = new pe.o3.f<>(entries.a, BehaviorKeyFunction.INSTANCE);
    ArrayList allItems = new ArrayList<>();
    while (groups.hasNext()) {
      allItems.add(groups.next());
    }
    boolean showFab;

    // A null or empty map hides the button and clears hasUnsavedChanges. A non-empty map always
    // sets hasUnsavedChanges, even in the branch that hides the button.
    if (itemMap != null && !itemMap.isEmpty()) {
      a groupIterator = new a<>(allItems);
      MapEntryPredicate predicate = new MapEntryPredicate(itemMap);
      // The active items' groups are checked with MapEntryPredicate, and only the first match is
      // looked at.
      pe.o3.d matches = new pe.o3.d<>(groupIterator, predicate);
      pe.k3.n firstMatch;
      if (matches.hasNext()) {
        Object match = matches.next();
        firstMatch = new pe.k3.n<>(match);
      } else {
        firstMatch = pe.k3.n.a;
      }

      if (firstMatch.c()) {
        fragment.binding.fab.hideFab();
      } else {
        fragment.binding.fab.setFabIcon(R.drawable.ic_save);
        fragment.binding.fab.showFab();
        // Stored as a new list, so later changes to the map do not alter it.
        fragment.changedValues = new ArrayList<>(itemMap.values());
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
