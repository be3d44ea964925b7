/*
 * Observer that ignores the emitted value and hides the activity's loading indicator each time the
 * observed LiveData changes.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

public final class MedPassCountConsumer implements androidx.lifecycle.Observer {
    public final MedPassFragment fragment;

    public MedPassCountConsumer(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassFragment medPassFragment = this.fragment;
        medPassFragment.activity.hideLoading();
    }
}
