/*
 * Handles the administration histories response on the follow-up tab. It hides the loading
 * indicator, then, on success with a non-empty list, keeps the histories accepted by
 * FollowupVisibilityFilter, orders them by the key from FollowupOverdueComparator, and passes the
 * first to ReviewDocumentedLauncher. On failure, on a null or empty list, or when nothing passes
 * the filter, the response goes to the fragment's handleStatus instead, so each run takes exactly
 * one of the two paths.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

import java.util.List;

import pe.prirevex.OrderQueries.AdministrationHistoriesRequest.AdministrationHistoriesResponse;
import filters.iteration.AbstractBufferedIterator;
import pe.evnovel.FilterIterator;
import pe.evnovel.SortedIterator;
import filters.medication.OrderAdministrationHistory;
import pe.stream.IteratorWrapper;
import filters.stream.KeyComparator;
import pe.stream.Optional;
import filters.stream.Ordering;

public final class MedPassFollowupLoadRunnable implements Runnable {
 public final MedPassFollowupTabFragment fragment;
 public final AdministrationHistoriesResponse loadResult;
 
 public MedPassFollowupLoadRunnable(MedPassFollowupTabFragment fragment, AdministrationHistoriesResponse loadResult){
   this.fragment = fragment;
   this.loadResult = loadResult;
 }
 
 @Override
 public final void run(){
   MedPassFollowupTabFragment fragment = this.fragment;
   AdministrationHistoriesResponse loadResult = this.loadResult;
   
   // Runs before any branch, so the indicator is hidden on failure as well.
   fragment.activity.hideLoading();
   if (loadResult.isSuccess()) {
     List<OrderAdministrationHistory> allHistories = loadResult.histories;
     
     if (allHistories != null && !allHistories.isEmpty()) {
       IteratorWrapper wrapper = IteratorWrapper.of(loadResult.histories);
       FilterIterator filtered = new FilterIterator<>(wrapper.iterator, new FollowupVisibilityFilter(fragment));
       
       FollowupOverdueComparator keyMapper = FollowupOverdueComparator.INSTANCE;
       int defaultOrder = Ordering.DEFAULT_ORDER;
       Ordering ordering = new Ordering<>(new KeyComparator(keyMapper));
       AbstractBufferedIterator sorted = new SortedIterator<>(filtered, ordering);
       
       // Only the head of the sorted sequence is used: for histories A, B and C, where B is
       // filtered out and C orders before A, C is launched.
       Optional first = sorted.hasNext() ? new Optional(sorted.next()) : Optional.EMPTY;
       ReviewDocumentedLauncher launcher = new ReviewDocumentedLauncher(fragment);
       Object value = first.value;
       if (value != null) {
         launcher.accept(value);
       }
       // Covers a filter that rejects every history, and a head element that is null.
       if (first.value == null)
               fragment.handleStatus(loadResult);
     }
     else
       fragment.handleStatus(loadResult);
   }
   else
     fragment.handleStatus(loadResult);
 }
}
