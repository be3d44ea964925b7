/*
 * Tracks which documentation items are shown when answers to other items hide them. Each item
 * carries rules that name a target item id and a range of answer values. processItem compares the
 * item's answer with each rule, records the link in dependencies and removes a matched target from
 * activeItems. When an answer stops matching, isSoleLink drops the link, and promoteFromPending
 * restores the target once no other item still hides it. Each visibility change goes through
 * refresh, and the affected item's stored result is cleared and republished.
 */
package pe.valbefen;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import pe.calnovan.AppUtils;
import filters.iteration.ListSource;
import pe.lifecycle.LiveData2;
import pe.evnovel.FilterIterator;
import pe.synevia.QuestionRule;
import app.documentation.QuestionResponse;
import app.documentation.QuestionOption;
import pe.stream.IteratorWrapper;
import pe.stream.Optional;
import pe.taltevo.DocumentationItem;

public class OrderLinkManager {
   public RecyclerView.Adapter adapter;
   /**
    * Items currently shown; a hidden item is removed from it, and the list is re-sorted whenever
    * an item is promoted.
    */
   public List<DocumentationItem> activeItems;
   /**
    * Holds the full set after setItems; without an adapter, refresh overwrites it with the visible
    * items.
    */
   public List<DocumentationItem> allItems;
   /**
    * Size of activeItems at the last refresh.
    */
   public int count;
   /**
    * Maps a target id to the ids of items whose answers currently hide it; a missing or empty set
    * means nothing hides it.
    */
   public Map<Integer, Set<Integer>> dependencies;
   /**
    * Created in the constructor, so it is bound to the constructing thread's Looper; refresh posts
    * list updates through it.
    */
   public Handler handler;
   /**
    * Full item set from setItems; only setItems changes it, so hidden items can always be looked
    * up again when restored.
    */
   public List<DocumentationItem> pendingItems;
   /**
    * Stored answers by item id; when an item is hidden or restored its entry is removed and the
    * map is republished.
    */
   public Map<Integer, QuestionResponse> results;
   public LiveData2<Map<Integer, QuestionResponse>> resultsLiveData;

   /**
    * Applies the item's rules in turn. For example, item 3 with a rule for target 7 and range
    * ["1","2"], answered 2, records 7→{3}, clears and removes item 7 and drops results[7]; if the
    * answer later becomes 5, the rule no longer matches, and because 3 is 7's only link, item 7 is
    * promoted back.
    */
   public void processItem(DocumentationItem item) {
      QuestionResponse response = item.record;
      Integer itemId = item.getSortKey();
      for (QuestionRule rule : item.options) {
         Integer targetId = rule.getScheduleId();
         List<String> range = rule.getSubjectRange();
         int index = 0;
         // whether the item's answer falls inside the rule's range
         boolean matches = false;
         if (response != null) {
            // A single option value is compared by its string form; otherwise any selected option
            // whose id string is in the range counts as a match.
            if (response.getOptionValue() != null) {
               matches = range.contains(response.getOptionValue().toString());
            } else {
               List options = response.getSelectedOptions();
               DecimalFormat format = AppUtils.decimalFormat;
               if (options == null) {
                  options = Collections.EMPTY_LIST;
               }

               if (!options.isEmpty()) {
                  Iterator<QuestionOption> optionIterator = response.getSelectedOptions().iterator();
                  while (optionIterator.hasNext()) {
                     QuestionOption option = optionIterator.next();
                     if (option.getOptionId() != null && range.contains(option.getOptionId().toString())) {
                        matches = true;
                        break;
                     }
                  }
               }
            }
         }

         if (matches) {
            this.recordLink(itemId, targetId);
            // Only a target that is still visible is removed; if it is already hidden, just the
            // link is recorded.
            if (IteratorWrapper.of(this.activeItems).match(new ItemIdEqualsPredicate(targetId), 0)) {
               // drop the target from the active list and re-check the items linked from it
               while (index < this.activeItems.size()) {
                  if (!Objects.equals(this.activeItems.get(index).getSortKey(), targetId)) {
                     index++;
                     continue;
                  }

                  // The hidden target's answer is cleared, so its own rules no longer hold; the
                  // code below releases the items it was the last to hide.
                  this.activeItems.get(index).resetRecord(null);
                  this.activeItems.remove(index);
                  this.recordLink(itemId, targetId);
                  IteratorWrapper pending = IteratorWrapper.of(this.pendingItems);
                  FilterIterator pendingIterator = new FilterIterator<>(pending.iterator, new ItemIdMatchPredicate(targetId));
                  Optional found;
                  if (pendingIterator.hasNext()) {
                     Object next = pendingIterator.next();
                     found = new Optional<>(next);
                  } else {
                     found = Optional.EMPTY;
                  }

                  // The target must be present in pendingItems for its rules to be read.
                  List<QuestionRule> linkedRules = ((DocumentationItem)found.get()).options;
                  Set<Integer> linkedIds = new HashSet<>();
                  for (QuestionRule linkedRule : linkedRules) {
                     linkedIds.add(linkedRule.getScheduleId());
                  }

                  for (Integer linkedId : linkedIds) {
                     // A null response skips the range check, so each link from the hidden target
                     // is dropped, and any item it alone was hiding comes back.
                     if (this.isSoleLink(targetId, linkedId, linkedRules, null)) {
                        this.promoteFromPending(linkedId);
                     }
                  }
                  break;
               }

               this.refresh();
               this.results.remove(targetId);
               this.resultsLiveData.setValue(this.results);
            }
            // A matching rule never reaches the restore check below.
            continue;
         }

         // Reached when the answer does not match this rule, including when the item has no
         // answer.
         if (this.isSoleLink(itemId, targetId, item.options, response)) {
            this.promoteFromPending(targetId);
         }
      }
   }

   /**
    * Starts over with a new item set: all items are visible and pending, and all links are
    * forgotten; results are kept, and refresh is not called.
    */
   public void setItems(List<DocumentationItem> items) {
      this.allItems.clear();
      this.allItems.addAll(items);
      this.dependencies.clear();
      this.pendingItems.clear();
      this.activeItems.clear();
      this.pendingItems.addAll(items);
      this.activeItems.addAll(items);
   }

   /**
    * Creates its own results map and live data and has no adapter, so refresh copies the visible
    * items into allItems instead of posting.
    */
   public OrderLinkManager() {
      this.handler = new Handler();
      this.allItems = new ArrayList();
      this.activeItems = new ArrayList();
      this.pendingItems = new ArrayList();
      this.dependencies = new HashMap();
      this.results = new HashMap();
      this.resultsLiveData = new LiveData2();
   }

   public OrderLinkManager(RecyclerView.Adapter adapter, Map<Integer, QuestionResponse> results, LiveData2<Map<Integer, QuestionResponse>> resultsLiveData) {
      this.handler = new Handler();
      this.allItems = new ArrayList();
      this.activeItems = new ArrayList();
      this.pendingItems = new ArrayList();
      this.dependencies = new HashMap();
      this.adapter = adapter;
      this.results = results;
      this.resultsLiveData = resultsLiveData;
   }

   /**
    * Returns true only when itemId was the last item hiding targetId, and removes itemId from the
    * target's links unless a rule still matching the answer keeps it. With links 7→{3,4}, a call
    * for 3 returns false and leaves {4}; a later call for 4 returns true and leaves an empty set.
    */
   public final boolean isSoleLink(Integer itemId, Integer targetId, List<QuestionRule> rules, QuestionResponse response) {
      Set<Integer> links = this.dependencies.get(targetId);
      boolean sole = false;
      if (links != null && !links.isEmpty() && links.contains(itemId)) {
         if (response != null && response.getOptionValue() != null) {
            Objects.requireNonNull(rules);
            Iterator iterator = new FilterIterator<>(new ListSource<>(rules), new ScheduleIdPredicate(targetId));
            // a rule for the target that still matches the answer keeps the link
            while (iterator.hasNext()) {
               if (((QuestionRule)iterator.next()).getSubjectRange().contains(response.getOptionValue().toString())) {
                  return false;
               }
            }
         }

         // The size is checked before the removal below, so a size of 1 means itemId was the last
         // link.
         if (links.size() == 1) {
            sole = true;
         }

         if (this.dependencies.containsKey(targetId)) {
            this.dependencies.get(targetId).remove(itemId);
         }
      }

      return sole;
   }

   /**
    * Exactly one pending item must have the id, or NoSuchElementException or IllegalStateException
    * is thrown; the item is added at most once, and sorting restores natural item order.
    */
   public final void promoteFromPending(Integer itemId) {
      IteratorWrapper pending = IteratorWrapper.of(this.pendingItems);
      Iterator iterator = new FilterIterator<>(pending.iterator, new ItemIdFilterPredicate(itemId));
      if (!iterator.hasNext()) {
         throw new NoSuchElementException("Stream contains no element");
      }

      Object first = iterator.next();
      if (iterator.hasNext()) {
         throw new IllegalStateException("Stream contains more than one element");
      }

      DocumentationItem item = (DocumentationItem)first;
      if (!this.activeItems.contains(item)) {
         this.activeItems.add(item);
      }

      Collections.sort(this.activeItems);
      this.refresh();
      this.results.remove(itemId);
      this.resultsLiveData.setValue(this.results);
   }

   /**
    * The set is created on first use; because it is a HashSet, the second recordLink call in
    * processItem adds nothing new.
    */
   public final void recordLink(Integer itemId, Integer targetId) {
      if (!this.dependencies.containsKey(targetId)) {
         this.dependencies.put(targetId, new HashSet());
      }

      this.dependencies.get(targetId).add(itemId);
   }

   /**
    * count changes at once, while the adapter update runs later on the handler's thread.
    */
   public void refresh() {
      this.count = this.activeItems.size();
      if (this.adapter != null) {
         this.handler.post(new RefreshListTask(this));
      } else {
         this.allItems.clear();
         this.allItems.addAll(this.activeItems);
      }

   }

   /**
    * Applies the response to each pending item through AssignChartCodeConsumer, then makes all
    * pending items visible; dependencies are kept, and refresh is not called.
    */
   public void restoreWithResult(QuestionResponse response) {
      IteratorWrapper.of(this.pendingItems).forEach(new AssignChartCodeConsumer(response));
      this.activeItems.clear();
      this.activeItems.addAll(this.pendingItems);
   }
}
