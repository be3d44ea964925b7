/*
 * Click handler for the kardex care plan screen that runs the host activity's back handling, as a
 * system back press would.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.ResidentKardexCarePlanFragment;

public final class ResidentKardexBackClickListener implements android.view.View.OnClickListener {
    public final ResidentKardexCarePlanFragment fragment;

    public ResidentKardexBackClickListener(ResidentKardexCarePlanFragment residentKardexCarePlanFragment) {
        this.fragment = residentKardexCarePlanFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.onBackPressed();
    }
}
