/*
 * Updates the linked-behavior card whenever the observed list of linked documentation ids changes.
 * A non-empty list builds progress-note text for matching documentations and caches it in the
 * fragment's progressNotes. It then trims the cache to the current ids and gives the ids and texts
 * to a new adapter on the scroll view's list. An empty list only hides the card. Because of the
 * cache, a note's text is built only the first time its id appears.
 */
package filters.medpass;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.MedPassSecondaryFragment;
import com.norsatix.ceandroid.ui.uicomponent.fab.BehaviorAwareFabNestedScrollView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import filters.adapters.GenericListAdapter;
import pe.taltevo.ContainsIdPredicate;
import pe.taltevo.ItemFieldMapper;
import pe.taltevo.ItemsViewModel;
import pe.taltevo.PriorityKeyFunction;
import filters.stream.KeyComparator;
import pe.linkedbehavior.ProgressNoteItemBinder;
import filters.stream.Ordering;
import app.documentation.ServiceDocumentation;

public final class LinkedBehaviorsObserver implements androidx.lifecycle.Observer {
    public final MedPassSecondaryFragment fragment;

    @Override
    public final void onChanged(Object value) {
        MedPassSecondaryFragment fragment = this.fragment;
        List list = (List) value;
        if (!list.isEmpty()) {
            // Linked documentations of the view model's items, filtered, mapped and sorted
            ItemsViewModel viewModel = fragment.secondaryViewModel;
            pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(viewModel.items);
            // Items are filtered by ContainsIdPredicate, mapped by ItemFieldMapper and sorted by
            // PriorityKeyFunction keys; every mapped element must be a ServiceDocumentation for
            // the cast in the loop below.
            ContainsIdPredicate predicate = new ContainsIdPredicate(viewModel);
            Iterator iterator = stream.iterator;
            com.annimon.stream.operator.ObjFilter filtered = new com.annimon.stream.operator.ObjFilter<>(iterator, predicate);
            ItemFieldMapper mapper = ItemFieldMapper.instance;
            com.annimon.stream.operator.ObjMap mapped = new com.annimon.stream.operator.ObjMap<>(filtered, mapper);
            PriorityKeyFunction keyFunction = PriorityKeyFunction.instance;
            KeyComparator comparator = new KeyComparator(keyFunction);
            Ordering ordering = new Ordering<>(comparator);
            Iterator sorted = new com.annimon.stream.operator.ObjSorted<>(mapped, ordering);
            ArrayList documentations = new ArrayList<>();
            while (sorted.hasNext()) {
                documentations.add(sorted.next());
            }
            for (ServiceDocumentation documentation : (ArrayList<ServiceDocumentation>) documentations) {
                // Existing entries are kept, so text built earlier is not rebuilt. New text uses
                // the order task's schedule and a null second argument.
                if (!fragment.progressNotes.containsKey(documentation.getServiceDocumentationId())) {
                    fragment.progressNotes.put(documentation.getServiceDocumentationId(),
                            documentation.buildDocumentationText(fragment.orderTask.getSchedule(),
                                    null));
                }
            }
            // Removes cached notes whose id is no longer linked; for an entry to stay, its key
            // must equal an id in the list. Example: a cache of {A, C} plus new B, with a list of
            // [A, B], leaves A and B.
            fragment.progressNotes.keySet().retainAll(list);
            // Copying into a LinkedHashMap fixes one iteration order, so keyList and noteList
            // below line up index by index for the binder.
            LinkedHashMap linkedNotes = new LinkedHashMap<>();
            for (Map.Entry entry : fragment.progressNotes.entrySet()) {
                if (list.contains(entry.getKey())) {
                    linkedNotes.put(entry.getKey(), entry.getValue());
                }
            }
            fragment.binding.fabScrollView.setLinkedBehaviorVisible(true);
            BehaviorAwareFabNestedScrollView scrollView = fragment.binding.fabScrollView;
            Set keys = linkedNotes.keySet();
            ArrayList keyList = new ArrayList<>(keys);
            Collection notes = linkedNotes.values();
            ArrayList noteList = new ArrayList<>(notes);
            ((PccTextView) scrollView.findViewById(R.id.linked_behavior_text_question))
                    .setText(R.string.linked_behavior_progress_notes_card_title);
            scrollView.behaviorRecyclerView = (RecyclerView) scrollView.findViewById(R.id.linked_behaviors_pn_list);
            Context context = scrollView.getContext();
            // A new layout manager and a new adapter are made on each change, and
            // progressNoteFields is cleared so fields from the previous list do not remain.
            LinearLayoutManager manager = scrollView.behaviorLayoutManager = new LinearLayoutManager(context);
            scrollView.behaviorRecyclerView.setLayoutManager(manager);
            scrollView.behaviorRecyclerView.clearFocus();
            scrollView.progressNoteFields.clear();
            RecyclerView recyclerView = scrollView.behaviorRecyclerView;
            Context adapterContext = scrollView.getContext();
            ProgressNoteItemBinder binder = new ProgressNoteItemBinder(scrollView, keyList);
            GenericListAdapter adapter = new GenericListAdapter<>(adapterContext, R.layout.list_item_linked_behavior_pn);
            adapter.itemBinder = binder;
            adapter.setItems(noteList);
            recyclerView.setAdapter(adapter);
        } else {
            // An empty list hides the card and leaves the progressNotes cache untouched.
            fragment.binding.fabScrollView.setLinkedBehaviorVisible(false);
        }
    }

    public LinkedBehaviorsObserver(MedPassSecondaryFragment fragment) {
        this.fragment = fragment;
    }
}
