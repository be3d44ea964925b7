/*
 * Handles changes to a DocumentationItem. It copies the item's record into a QuestionResponse
 * tagged with the item's question type. While any filter is selected, it compares that response
 * with the stored filtered response for the matching vital sign key. When the value differs, that
 * filter is removed from `selectedFilters`, `filteredDocuments` and `filterPositions`, and the new
 * filter count is published. Every non-null item is then cached by its resolved key, and the cache
 * is posted.
 */
package pe.meldeto;

import java.util.Iterator;
import java.util.Objects;

import app.documentation.QuestionResponse;
import filters.batch.BatchSubResponse;
import pe.taltevo.DocumentationItem;
import androidx.lifecycle.Observer;
import pe.garlania.VitalSignType;
import pe.synevia.QuestionType;

public final class VitalsObserver implements Observer {

    public final FilterableDocumentationAdapter adapter;

    @Override
    public final void onChanged(Object object) {
        FilterableDocumentationAdapter adapter = this.adapter;
        DocumentationItem item = (DocumentationItem) object;
        Objects.requireNonNull(adapter);
        if (item != null) {
            String key = item.getResolvedKey();
            // The copy may be null, so the control type is set only on a real response.
            QuestionResponse response = QuestionResponse.copyOf(item.record);
            if (response != null) {
                response.setControlType(item.getType());
            }

            QuestionType type = item.getType();
            if (!adapter.selectedFilters.isEmpty()) {
                // The vital sign key for this question type is both the filter's bundle request id
                // and the lookup key in the filtered documents.
                final String bundleId = VitalSignType.of(type).getKey();
                final QuestionResponse oldResponse = adapter.filteredDocuments.get(bundleId);
                boolean valuesUnchanged;
                if (response == null) {
                    // A null response only counts as a change when an earlier response exists
                    // and this is not a pain level question
                    valuesUnchanged = oldResponse == null || type == QuestionType.PAIN_LEVEL;
                } else if (type == QuestionType.BLOOD_PRESSURE) {
                    // Unchanged when there is neither an old response nor any value, or when
                    // systolic and diastolic both match as strings. String.valueOf turns a null
                    // into "null" on either side. For example, old 120/80 and new 120/80 count as
                    // unchanged, while no old response and new 120/null counts as a change.
                    valuesUnchanged = !((oldResponse != null
                            || response.getDiastolicValue() != null
                            || response.getSystolicValue() != null)
                            && (oldResponse == null
                            || !String.valueOf(oldResponse
                            .getSystolicValue())
                            .equals(String.valueOf(response.getSystolicValue()))
                            || !String.valueOf(oldResponse
                            .getDiastolicValue())
                            .equals(String.valueOf(response.getDiastolicValue()))));
                } else {
                    String oldValue;
                    if (oldResponse != null) {
                        oldValue = oldResponse.getResponseAsString(type);
                    } else {
                        // A missing old response compares as an empty string, so a new empty
                        // answer counts as unchanged.
                        oldValue = "";
                    }
                    valuesUnchanged = Objects.equals(oldValue, response.getResponseAsString(type));
                }

                if (!valuesUnchanged) {
                    Iterator<BatchSubResponse> filterIt = adapter.selectedFilters
                            .iterator();
                    while (filterIt.hasNext()) {
                        // Only the first filter with this bundle id is removed.
                        if (filterIt.next().getBundleRequestId().equals(bundleId)) {
                            filterIt.remove();
                            break;
                        }
                    }
                    adapter.filteredDocuments.remove(bundleId);
                    adapter.filterPositions.remove(bundleId);
                    // Publishes the remaining number of selected filters after the removal.
                    adapter.filterCountLiveData.setValue(adapter.selectedFilters.size());
                }
            }

            // A null response is cached too, under the item's key.
            adapter.documentCache.put(key, response);
            // postValue delivers the cache asynchronously, and repeated posts before delivery
            // collapse into one.
            adapter.documentCacheLiveData.postValue(adapter.documentCache);
        }
    }

    public VitalsObserver(FilterableDocumentationAdapter adapter) {
        this.adapter = adapter;
    }
}
