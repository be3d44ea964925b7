/*
 * Maps a numeric screen id from a deep link to a screen and opens it. getDeepLinkScreen scans the
 * constants for the id. navigate looks up the resident's page in the PageRepository view model of
 * the activity and starts the container activity with the profile fragment and the resident in its
 * arguments. Any failure on the way is logged and turned into an error dialog whose button returns
 * to the residents tab.
 */
package pe.quanerel;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBottomBarActivity;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import java.util.Map;
import java.util.Objects;

import pe.solrovan.StringIds;
import androidx.lifecycle.ViewModelProvider;
import pe.alvanex.AppLog;
import pe.garlavio.FragmentArgs;
import pe.evvelor.PageRepository;
import pe.selritix.Resident;
import pe.stream.Optional;

public enum DeepLinkScreen {
    RESIDENT_PROFILE(1, new DefaultNavigation());

    private final NavigationTarget navigation;
    private final int screenId;

    DeepLinkScreen(int screenId, NavigationTarget navigation) {
        this.screenId = screenId;
        this.navigation = navigation;
    }

    /**
     * Opens the resident profile for the deep link parameters, or shows an error dialog
     * if that fails.
     *
     * @param deepLinkParams parameters of the deep link
     */
    public void navigate(CEBottomBarActivity activity, Map<String, String> deepLinkParams) {
        PageRepository pageRepository;

        // The cast accepts only a DefaultNavigation, which is what the single constant is built
        // with.
        Objects.requireNonNull((DefaultNavigation) navigation);
        pageRepository = new ViewModelProvider(activity).get(PageRepository.class);

        try {
            // A missing or non-numeric p1 makes Integer.valueOf throw NumberFormatException, which
            // the catch below turns into the error dialog; for p1 "42" the page stored under 42 is
            // used.
            Integer residentId = Integer.valueOf(deepLinkParams.get("p1"));

            // Wrap the stored entry in an Optional, as the Resident Profile expects
            Optional pageOptional = Optional.of(pageRepository.pages.get(residentId));
            Resident resident = new Resident(pageOptional);

            Intent intent = new Intent(CEApplication.instance, CEContainerActivity.class);
            intent.putExtra("extra_fragment_class", CalsaTiaFragment.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable(StringIds.KEY_RESIDENT, resident);
            FragmentArgs.putArgsInIntent(intent, bundle);

            activity.startActivity(intent);
        } catch (Exception e) {
            AppLog.debug(null, e.getMessage(), null);
            e.printStackTrace();

            activity.showErrorDialog(
                    activity.getString(R.string.deep_link_resident_profile_error_dialog_message),
                    activity.getString(R.string.deep_link_resident_profile_error_dialog_button), null,
                    new ResidentsTabDialogListener(activity), null);
        }
    }

    /**
     * Returns the first constant with the given id, or null when none matches: 1 gives
     * RESIDENT_PROFILE and any other id gives null, so callers must check the result.
     */
    public static DeepLinkScreen getDeepLinkScreen(int screenId) {
        for (DeepLinkScreen deepLinkScreen : DeepLinkScreen.values()) {
            if (deepLinkScreen.screenId == screenId) {
                return deepLinkScreen;
            }
        }

        return null;
    }
}
