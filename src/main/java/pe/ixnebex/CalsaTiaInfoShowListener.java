/*
 * LiveData observer that puts CalsaTiaInfoFragment into loading state 1 on every change, ignoring
 * the value passed in.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaInfoFragment;

import androidx.lifecycle.Observer;

public final class CalsaTiaInfoShowListener implements Observer {
    public final CalsaTiaInfoFragment fragment;

    public CalsaTiaInfoShowListener(CalsaTiaInfoFragment calsaTiaInfoFragment) {
        this.fragment = calsaTiaInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.setLoadingState(1);
    }
}
