/*
 * Observer that receives overdose warnings for the medication detail warning screen, hides the
 * activity's loading indicator and opens a new overdose fragment carrying the list as an argument.
 */
package filters.medpass;

import android.os.Bundle;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassDetailOverdoseFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassDetailWarningFragment;

import java.util.ArrayList;
import java.util.List;

import pe.garlavio.FragmentArgs;
import pe.solrovan.StringIds;
import pe.observer.DataObserver;

public final class OverdoseObserver
  implements DataObserver
{
  public final MedPassDetailWarningFragment warningFragment;
  
  public OverdoseObserver(MedPassDetailWarningFragment paramMedPassDetailWarningFragment)
  {
    warningFragment = paramMedPassDetailWarningFragment;
  }
  
  public final void accept(Object paramObject)
  {
    CEBaseFragment localCEBaseFragment = warningFragment;
    List localList = (List)paramObject;
    localCEBaseFragment.activity.hideLoading();
    PccBaseActivity localPccBaseActivity = localCEBaseFragment.activity;
    // The cast to ArrayList is needed because putSerializable needs a Serializable value; a list
    // of any other class fails with ClassCastException.
    ArrayList localArrayList = (ArrayList)localList;
    MedPassDetailOverdoseFragment localFragment = new MedPassDetailOverdoseFragment();
    Bundle localBundle = new Bundle();
    localBundle.putSerializable(StringIds.OVERDOSE_WARNINGS, localArrayList);
    // Arguments are attached before showFragment, so the new fragment can read them when it is
    // created.
    FragmentArgs.putArgsInFragment(localFragment, localBundle);
    localPccBaseActivity.showFragment(localFragment);
  }
}
