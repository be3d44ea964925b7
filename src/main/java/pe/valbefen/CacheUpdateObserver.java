/*
 * Observer that mirrors one documentation item's answer into an ApplyToAllAdapter's chart response
 * map, keyed by the item's resolved key, and republishes the map through its live data.
 */
package pe.valbefen;

import java.util.Objects;

import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;
import pe.taltevo.DocumentationItem;

public final class CacheUpdateObserver implements Observer {
   public final ApplyToAllAdapter target;

   public final void onChanged(Object value) {
      ApplyToAllAdapter adapter = this.target;
      DocumentationItem item = (DocumentationItem)value;
      Objects.requireNonNull(adapter);
      if (item != null) {
         String key = item.getResolvedKey();
         QuestionResponse response = item.record;
         // A cleared answer removes the key rather than storing null, so an unanswered item leaves
         // no entry; a null item changes nothing.
         if (response == null) {
            adapter.chartResponses.remove(key);
         } else {
            adapter.chartResponses.put(key, response);
         }

         adapter.chartResponsesData.setValue(adapter.chartResponses);
      }
   }

   public CacheUpdateObserver(ApplyToAllAdapter target) {
      this.target = target;
   }
}
