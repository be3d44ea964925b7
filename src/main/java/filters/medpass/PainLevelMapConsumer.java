/*
 * Observer of a question response map that stores the map in the view model's cached links and
 * notes which keys are new. The map is replaced by an empty one unless the pain level response
 * exists and either isFlagU is true or it has both non-blank option text and an integer value.
 * Keys absent from, or differing from, the cached links are added to the fragment's administered
 * order ids before the cache is overwritten.
 */
package filters.medpass;

import pe.view.ViewUtils2;
import app.documentation.QuestionResponse;
import pe.garlania.VitalSignType;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PainLevelMapConsumer implements androidx.lifecycle.Observer {
    public final MedPassFollowupTabFragment fragment;

    public PainLevelMapConsumer(MedPassFollowupTabFragment medPassFollowupTabFragment) {
        this.fragment = medPassFollowupTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassFollowupTabFragment medPassFollowupTabFragment = this.fragment;
        Map map = (Map) obj;
        Objects.requireNonNull(medPassFollowupTabFragment);
        // the responses only count once the pain level has been answered
        if (map == null || map.isEmpty()) {
            map = Collections.emptyMap();
        } else {
            QuestionResponse questionResponse = (QuestionResponse) map.get(VitalSignType.PAIN_LEVEL.getKey());
            if (questionResponse == null || !(questionResponse.isFlagU() || (ViewUtils2.isNotBlank(questionResponse.getOptionText()) && questionResponse.getValueInteger() != null))) {
                map = Collections.emptyMap();
            }
        }
        // map2 is the same map that is cleared below, so the comparison must run first. For
        // example, cached {A: r1} and new {A: r1, B: r2} add only B.
        Map<String, QuestionResponse> map2 = medPassFollowupTabFragment.medPassViewModel.cachedLinks;
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!map2.containsKey(entry.getKey()) || !Objects.equals(map2.get(entry.getKey()), entry.getValue())) {
                arrayList.add(entry.getKey());
            }
        }
        medPassFollowupTabFragment.administeredOrderIds.addAll(arrayList);
        // Keys dropped from the new map are not added to the ids; they simply disappear from the
        // cache.
        medPassFollowupTabFragment.medPassViewModel.cachedLinks.clear();
        medPassFollowupTabFragment.medPassViewModel.cachedLinks.putAll(map);
        // first entry passing NonNullValueFilter, or null
        filters.iteration.ListSource entries = new filters.iteration.ListSource<>(map.entrySet());
        com.annimon.stream.operator.ObjFilter filtered = new com.annimon.stream.operator.ObjFilter<>(entries, NonNullValueFilter.INSTANCE);
        pe.stream.Optional first;
        if (filtered.hasNext()) {
            first = new pe.stream.Optional<>(filtered.next());
        } else {
            first = pe.stream.Optional.EMPTY;
        }
        // The flag is set before handleBackNavigation and updateFab run, so both see the new
        // value.
        medPassFollowupTabFragment.medPassViewModel.observationsChanged = first.isPresent();
        medPassFollowupTabFragment.handleBackNavigation();
        medPassFollowupTabFragment.updateFab();
    }
}
