/*
 * Fills a history entry's body sites from a map keyed by body site id. Each id of the entry's unit
 * is looked up, the resulting OrderBodySite objects are sorted by description, and the sorted list
 * replaces the unit's body sites.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassDetailHistoryFragment;

import java.util.ArrayList;
import java.util.Map;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import pe.garlania.PreviewEntry;
import filters.iteration.AbstractBufferedIterator;
import pe.evnovel.MapIterator;
import pe.evnovel.SortedIterator;
import filters.medication.OrderAdministrationHistory;
import filters.medication.OrderBodySite;
import pe.stream.IteratorWrapper;
import filters.stream.KeyComparator;
import filters.stream.Ordering;

public final class MedPassHistoryFilterConsumer implements Consumer {
 public final Map lookupMap;
 
 public MedPassHistoryFilterConsumer(Map lookupMap){
   this.lookupMap = lookupMap;
 }
 
 @Override
 public final void accept(Object obj){
   Map lookupMap = this.lookupMap;
   PreviewEntry item = (PreviewEntry) obj;
   int noValue = MedPassDetailHistoryFragment.INITIAL_VALUE;
   
   // The entry is left untouched when the map is null or empty, or when the unit has no body site
   // ids.
   if (lookupMap != null && !lookupMap.isEmpty() && !item.unit.getBodySiteIds().isEmpty()) {
     OrderAdministrationHistory unit = item.unit;
     IteratorWrapper wrapper = IteratorWrapper.of(unit.getBodySiteIds());
     // resolve each body site id through the lookup map, then sort by description
     Function lookup = id -> lookupMap.get(id);
     MapIterator mapped = new MapIterator<>(wrapper.iterator, lookup);
     Function descriptionKey = (Function<OrderBodySite, String>) OrderBodySite::getDescription;
     int defaultOrder = Ordering.DEFAULT_ORDER;
     Ordering ordering = new Ordering<>(new KeyComparator(descriptionKey));
     AbstractBufferedIterator sorted = new SortedIterator<>(mapped, ordering);
     // The sorted iterator is drained into a new list, so setBodySites receives a list separate
     // from the id list.
     ArrayList bodySites = new ArrayList<>();
     while (sorted.hasNext()) {
       bodySites.add(sorted.next());
     }
     unit.setBodySites(bodySites);
   }
 }
}
