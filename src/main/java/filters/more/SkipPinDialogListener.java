/*
 * Handles the answer to the PIN setup screen's dialog. It shows loading, replaces the fragment's
 * preference store with a fresh active store holding two false flags, and commits that store with
 * PinCodeSetupRunnable as the callback. It then sends ce_user_skipped_pin_unlock with the value
 * "N" as a user preference.
 */
package filters.more;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.more.PinCodeSetupFragment;

import pe.fennonix.OrgApiModels.AppPreferencesUpdateRequest;
import pe.fennonix.OrgApiModels.UnlockPinDeleteRequest;
import filters.model.KeyValueEntry;
import pe.calveto.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public final class SkipPinDialogListener implements DialogInterface.OnClickListener {
    public final PinCodeSetupFragment fragment;
    public final boolean skipPin;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        PinCodeSetupFragment fragment = this.fragment;
        boolean skipPin = this.skipPin;
        fragment.activity.showLoading();
        // A new store is created on every click, so flags from an earlier attempt are not carried
        // over.
        PreferenceStore store = new PreferenceStore();
        store.active = true;
        fragment.preferences = store;
        store.put("setSkipPin", false);
        fragment.preferences.put("deletePin", false);
        fragment.preferences.commit(new PinCodeSetupRunnable(fragment));
        List<KeyValueEntry> entries = new ArrayList<KeyValueEntry>();
        entries.add(new KeyValueEntry("ce_user_skipped_pin_unlock", "N"));
        new AppPreferencesUpdateRequest("USER", entries).withConfig(fragment.getOwner().activeId).execute();
        // When skipPin is true, an UnlockPinDeleteRequest is sent under the owner's active id.
        // Otherwise no request is made and the store's deletePin flag is set to true.
        if (skipPin) {
            new UnlockPinDeleteRequest().withConfig(fragment.getOwner().activeId).execute();
        } else {
            fragment.preferences.put("deletePin", true);
        }
    }

    public SkipPinDialogListener(PinCodeSetupFragment fragment, boolean skipPin) {
        this.fragment = fragment;
        this.skipPin = skipPin;
    }
}
