/*
 * Records in the shared user settings that the orderTabPendingOtherTab coach mark was seen, then
 * sends that setting in an AppPreferencesUpdateRequest whose first argument is "USER".
 */
package filters.medpass;

import android.text.TextUtils;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import pe.fennonix.OrgApiModels;
import pe.torvoza.ResidentManager;
import filters.model.KeyValueEntry;
import pe.valsarex.AssignmentState;

public final class CoachMarkRunnable implements Runnable {
    public final MedPassFragment fragment;

    public CoachMarkRunnable(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override
    public final void run() {
        // Marks the pending-orders coach mark as seen and saves the user preference
        AssignmentState assignmentState = ResidentManager.INSTANCE.filterState;
        String str3 = "orderTabPendingOtherTab";
        if (!TextUtils.isEmpty("orderTabPendingOtherTab")) {
            // ce_user_coach_mark_seen holds a comma-separated list of seen marks: an empty value
            // becomes "orderTabPendingOtherTab", and "a" becomes "a,orderTabPendingOtherTab".
            String str2 = assignmentState.userSettings.get("ce_user_coach_mark_seen");
            Map<String, String> map;
            if (TextUtils.isEmpty(str2)) {
                map = assignmentState.userSettings;
                map.put("ce_user_coach_mark_seen", str3);
            } else if (!str2.contains("orderTabPendingOtherTab")) {
                map = assignmentState.userSettings;
                str3 = str2 + ",orderTabPendingOtherTab";
                map.put("ce_user_coach_mark_seen", str3);
            }
        }
        // The value is read back from userSettings after the update, so the request carries the
        // whole list and not only the new id.
        List list = Collections.singletonList(new KeyValueEntry("ce_user_coach_mark_seen",
                ResidentManager.INSTANCE.filterState.userSettings.get("ce_user_coach_mark_seen")));
        new OrgApiModels.AppPreferencesUpdateRequest("USER", list).execute();
    }
}
