/*
 * Handles the administration histories response on the main med pass screen. After hiding the
 * loading indicator, it keeps, on success, the histories accepted by MedPassUnsignedPredicate,
 * orders them by the key from NegativeCountMapper, and gives the head to MedPassReviewLauncher.
 * handleStatus runs on failure or when the filtered sequence yields no value. On success with a
 * null or empty list, neither the launcher nor handleStatus is called.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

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

public final class MedPassLoadRunnable implements Runnable {
 public final MedPassAbstractFragment fragment;
 public final AdministrationHistoriesResponse loadResult;
 
 public MedPassLoadRunnable(MedPassAbstractFragment fragment, AdministrationHistoriesResponse loadResult){
   this.fragment = fragment;
   this.loadResult = loadResult;
 }
 
 @Override
 public final void run(){
   MedPassAbstractFragment fragment = this.fragment;
   AdministrationHistoriesResponse loadResult = this.loadResult;
   
   // Hidden before the branches, so the loading state ends on every path.
   fragment.activity.hideLoading();
   if (loadResult.isSuccess()) {
     List<OrderAdministrationHistory> allHistories = loadResult.histories;
     
     if (allHistories != null && !allHistories.isEmpty()) {
       IteratorWrapper wrapper = IteratorWrapper.of(loadResult.histories);
       FilterIterator filtered = new FilterIterator<>(wrapper.iterator, new MedPassUnsignedPredicate(fragment));
       
       NegativeCountMapper keyMapper = NegativeCountMapper.INSTANCE;
       int defaultOrder = Ordering.DEFAULT_ORDER;
       Ordering ordering = new Ordering<>(new KeyComparator(keyMapper));
       AbstractBufferedIterator sorted = new SortedIterator<>(filtered, ordering);
       
       // Only the first element under the ordering is taken; for instance, if three histories pass
       // and one has the lowest mapped key, that one is launched.
       Optional max = sorted.hasNext() ? new Optional(sorted.next()) : Optional.EMPTY;
       MedPassReviewLauncher launcher = new MedPassReviewLauncher(fragment);
       Object value = max.value;
       if (value != null) {
         launcher.accept(value);
       }
       // Reached when every history is filtered out, or when the head element is null.
       if (max.value == null)
               fragment.handleStatus(loadResult);
     }
   }
   else
     fragment.handleStatus(loadResult);
 }
}
