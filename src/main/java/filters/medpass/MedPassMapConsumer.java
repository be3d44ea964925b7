/*
 * Observer that takes a map of question responses and drops incomplete two-part answers. It
 * compares the rest with the view model's cachedLinks and adds keys that are new or changed to the
 * fragment's selectedIds. It then replaces cachedLinks with the filtered map, sets
 * observationsChanged, and calls onResponsesChanged. The comparison must run before the cache is
 * overwritten, because it reads the previous contents.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.documentation.QuestionResponse;
import pe.synevia.QuestionType;
import pe.garlania.MedPassViewModel;

public final class MedPassMapConsumer implements androidx.lifecycle.Observer {
    public final MedPassAbstractFragment fragment;

    public MedPassMapConsumer(MedPassAbstractFragment medPassAbstractFragment) {
        this.fragment = medPassAbstractFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassAbstractFragment fragment = this.fragment;
        Map map = (Map) obj;
        Map responses;
        if (map != null && !map.isEmpty()) {
            HashMap filtered = new HashMap<>();
            responses = filtered;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                QuestionResponse value = (QuestionResponse) entry.getValue();
                // Two-part answers are left out until both parts are filled in
                if (value != null && !value.isFlagU()
                        && (value.getType() == QuestionType.BLOOD_PRESSURE || value.getType() == QuestionType.DOUBLE_NUMERIC)
                        && (value.getFirstValue() == null || value.getSecondValue() == null)
                        && (value.getPrimaryNote() == null || value.getSecondaryNote() == null)) {
                    continue;
                }
                // Null and not-applicable (flag U) responses are still kept.
                filtered.put(entry.getKey(), entry.getValue());
            }
        } else {
            // A null or empty input becomes an empty map, so every cached entry is cleared below
            // and no keys are reported as changed.
            responses = Collections.emptyMap();
        }
        Map<String, QuestionResponse> previous = fragment.medPassViewModel.cachedLinks;
        ArrayList changedKeys = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) responses.entrySet()) {
            // Keys that vanished from the new map are not reported; only added or altered entries
            // count.
            if (previous.containsKey(entry.getKey()) && Objects.equals(previous.get(entry.getKey()), entry.getValue())) {
                continue;
            }
            changedKeys.add(entry.getKey());
        }
        fragment.selectedIds.addAll(changedKeys);
        MedPassViewModel viewModel = fragment.medPassViewModel;
        viewModel.cachedLinks.clear();
        viewModel.cachedLinks.putAll(responses);
        MedPassViewModel targetViewModel = fragment.medPassViewModel;
        Set entries = responses.entrySet();
        filters.iteration.ListSource entryIterator = new filters.iteration.ListSource<>(entries);
        NonNullEntryFilter filter = NonNullEntryFilter.INSTANCE;
        com.annimon.stream.operator.ObjFilter matching = new com.annimon.stream.operator.ObjFilter<>(entryIterator, filter);
        pe.stream.Optional first;
        if (matching.hasNext()) {
            Object next = matching.next();
            first = new pe.stream.Optional<>(next);
        } else {
            first = pe.stream.Optional.EMPTY;
        }
        // True when at least one stored entry passes NonNullEntryFilter.
        targetViewModel.observationsChanged = first.isPresent();
        fragment.onResponsesChanged();
    }
}
