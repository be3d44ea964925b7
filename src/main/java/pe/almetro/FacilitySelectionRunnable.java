/*
 * Decides after login whether the user must pick a facility. It looks up the session's default
 * facility id in the activity's facility options. If the id is -1, is absent, or belongs to an
 * inactive facility, it opens SelectFacilityFragment in a container activity for a result.
 * Otherwise it marks defaultFac loaded and starts loading that facility's info and positions, plus
 * the external links.
 */
package pe.almetro;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.login.LoginActivity;
import com.norsatix.ceandroid.ui.more.SelectFacilityFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import pe.solrovan.StringIds;
import pe.solrovan.GeneratedIds;
import pe.dorberel.Facility;
import pe.garlavio.FragmentArgs;

public final class FacilitySelectionRunnable implements Runnable {
    public final LoginActivity loginActivity;

    public FacilitySelectionRunnable(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void run() {
        boolean isActive;
        LoginActivity loginActivity = this.loginActivity;
        Integer defaultFacilityId = loginActivity.session.getCount();
        Iterator it = loginActivity.facilityOptions.iterator();
        // Linear search: the first facility with the matching id decides, and reaching the end
        // without a match counts as inactive.
        while (true) {
            if (!it.hasNext()) {
                isActive = false;
                break;
            }
            Facility facility = (Facility) it.next();
            if (facility.hasId(defaultFacilityId)) {
                boolean active = facility.getActive();
                isActive = active;
                break;
            }
        }
        // Example: id 12 found with getActive() false still goes to the picker, and so does -1
        // whether or not it matches.
        if (defaultFacilityId.intValue() == -1 || !isActive) {
            Intent intent = new Intent(loginActivity, CEContainerActivity.class);
            intent.putExtra("extra_fragment_class", SelectFacilityFragment.class);
            intent.putExtra(StringIds.EXTRA_SKIP_SESSION_CHECK, true);
            Bundle bundle = new Bundle();
            // The cast needs facilityOptions to be an ArrayList at runtime, or it throws
            // ClassCastException.
            bundle.putSerializable("extra_list", (ArrayList) loginActivity.facilityOptions);
            bundle.putString("extra_title", loginActivity.getString(R.string.select_facility_title, loginActivity.session.getProfile().getCommunityLabel()));
            // Lowercased with Locale.ENGLISH, so the header text does not depend on the device
            // locale.
            bundle.putString("extra_header_text", loginActivity.getString(R.string.select_facility_header_msg, loginActivity.session.getProfile().getCommunityLabel().toLowerCase(Locale.ENGLISH)));
            bundle.putString("extra_done_button_text", loginActivity.getString(R.string.apply));
            bundle.putBoolean("extra_flags_done_button", true);
            FragmentArgs.attach(intent, bundle);
            // Returns here, so none of the default-facility loading below runs on the picker path.
            loginActivity.startActivityForResult(intent, GeneratedIds.SELECT_FACILITY_REQUEST.intValue());
            return;
        }
        loginActivity.facilityLoadState.put("defaultFac", Boolean.TRUE);
        loginActivity.loadFacilityInfo(defaultFacilityId);
        loginActivity.loadFacilityPositions(defaultFacilityId);
        loginActivity.loadExternalLinks();
    }
}
