/*
 * Click handler that makes a view act as a back button on the allergy detail screen. It forwards
 * the tap to the back handling of the fragment's activity.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassDetailAllergyFragment;

public final class AllergyBackClickListener implements View.OnClickListener {
    public final MedPassDetailAllergyFragment fragment;

    public AllergyBackClickListener(final MedPassDetailAllergyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.activity.onBackPressed();
    }
}
