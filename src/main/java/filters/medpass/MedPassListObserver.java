/*
 * Observer that loads a new list of order administrations into the task adapter: the adapter's
 * initial-administration map is rebuilt keyed by administration id, its change flag is cleared,
 * and its tasks are set again.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import java.util.Iterator;
import java.util.List;

import pe.meldeto.MedPassAdapter;
import filters.medication.OrderAdministration;
import pe.observer.DataObserver;

public final class MedPassListObserver
  implements DataObserver
{
  public final MedPassAbstractFragment fragment;
  
  public MedPassListObserver(MedPassAbstractFragment paramMedPassAbstractFragment)
  {
    fragment = paramMedPassAbstractFragment;
  }
  
  public final void accept(Object paramObject)
  {
    MedPassAbstractFragment localMedPassAbstractFragment = fragment;
    List localList = (List)paramObject;
    MedPassAdapter localTaskAdapter = localMedPassAbstractFragment.taskAdapter;
    // Clearing first drops administrations that are missing from the new list.
    localTaskAdapter.initialAdministrations.clear();
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      OrderAdministration localOrderAdministration = (OrderAdministration)localIterator.next();
      // put overwrites on a repeated id, so the last administration with that id wins.
      localTaskAdapter.initialAdministrations.put(localOrderAdministration.getOrderAdministrationId(), localOrderAdministration);
    }
    localTaskAdapter.dataChanged = false;
    localTaskAdapter.notifyDataSetChanged();
    // Passing the adapter its own tasks runs task setup again against the rebuilt map.
    localTaskAdapter.setOrderTasks(localTaskAdapter.orderTasks);
  }
}
