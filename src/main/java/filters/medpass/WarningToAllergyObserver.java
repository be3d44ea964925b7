/*
 * When the allergy list for a warning arrives, hides the loading indicator and opens an allergy
 * detail screen with the list as its argument.
 */
package filters.medpass;

import android.os.Bundle;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassDetailAllergyFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassDetailWarningFragment;

import java.util.ArrayList;
import java.util.List;

import pe.garlavio.FragmentArgs;
import pe.solrovan.StringIds;

public final class WarningToAllergyObserver implements androidx.lifecycle.Observer {
    public final MedPassDetailWarningFragment fragment;

    public WarningToAllergyObserver(MedPassDetailWarningFragment medPassDetailWarningFragment) {
        this.fragment = medPassDetailWarningFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CEBaseFragment fragment = this.fragment;
        List list = (List) obj;
        fragment.activity.hideLoading();
        PccBaseActivity activity = fragment.activity;
        // The list is cast to ArrayList so it can be stored as a Serializable. Any other List type
        // throws here, while null passes through as a null argument.
        ArrayList allergies = (ArrayList) list;
        MedPassDetailAllergyFragment allergyFragment = new MedPassDetailAllergyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringIds.ARG_ALLERGIES, allergies);
        FragmentArgs.putArgsInFragment(allergyFragment, bundle);
        activity.showFragment(allergyFragment);
    }
}
