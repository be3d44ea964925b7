/*
 * Observer that mirrors a loaded DocumentationItem into the owning DocumentationAdapter's
 * documentCache. A null record removes the item's resolved key, otherwise the record is stored
 * under it. Null notifications are ignored and publish nothing.
 */
package pe.meldeto;

import pe.taltevo.DocumentationItem;
import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;

public record DocumentationLoadObserver(DocumentationAdapter owner) implements Observer {
    @Override
    public void onChanged(Object o) {
        DocumentationItem resp = (DocumentationItem) o;
        if (resp != null) {
            String key = resp.getResolvedKey();
            QuestionResponse response = resp.record;
            if (response == null) {
                owner.documentCache.remove(key);
            } else {
                owner.documentCache.put(key, response);
            }
            owner.documentCacheLiveData.setValue(owner.documentCache);
        }
    }
}
