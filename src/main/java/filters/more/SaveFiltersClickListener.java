/*
 * Saves the filter screen when its control is tapped. It shows loading, starts a timer, publishes
 * the filter model to ResidentManager, and then sends a facility detail request and a user
 * preference update. Four flags in the fragment's preference store are tied to that work. The
 * store's commit receives a FilterChangeRunnable that stops the timer, hides loading and closes
 * the screen.
 */
package filters.more;

import android.text.TextUtils;
import android.view.View;

import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;

import pe.w5.AppDynamicsTracker;
import pe.selrilin.FacilityApi.FacilityDetailRequest;
import pe.torvoza.ResidentManager;
import pe.fennonix.OrgApiModels.AppPreferencesUpdateRequest;
import filters.model.KeyValueEntry;

import java.util.ArrayList;
import java.util.List;

public final class SaveFiltersClickListener implements View.OnClickListener {
    public final ChangeFiltersFragment fragment;

    @Override
    public void onClick(View view) {
        ChangeFiltersFragment fragment = this.fragment;
        fragment.activity.showLoading();
        // The timer chosen here must match the one FilterChangeRunnable stops, and both read the
        // same facilityChanged flag.
        AppDynamicsTracker.startTimer2(this.fragment.facilityChanged ? AppDynamicsTracker.TimedEvent.changingFiltersWithFac : AppDynamicsTracker.TimedEvent.changingFiltersNoFac);
        // The edited model is published before any request runs, so code reading ResidentManager
        // sees the new filters.
        ResidentManager.INSTANCE.filterState = this.fragment.filterModel;
        // All four completion flags are set to false before the requests start. userAppPreference
        // is set to true directly below only when there are no entries to send.
        this.fragment.preferences.put("facilityInfo", Boolean.valueOf(false));
        this.fragment.preferences.put("facilityResultCode", Boolean.valueOf(false));
        this.fragment.preferences.put("facilityAppPreference", Boolean.valueOf(false));
        this.fragment.preferences.put("userAppPreference", Boolean.valueOf(false));
        Integer facilityId = this.fragment.filterModel.visit.getFacId();
        FacilityDetailRequest.ConfigurationType[] configurationTypeArr = new FacilityDetailRequest.ConfigurationType[4];
        configurationTypeArr[0] = FacilityDetailRequest.ConfigurationType.clinicalConfiguration;
        configurationTypeArr[1] = FacilityDetailRequest.ConfigurationType.serviceConfiguration;
        configurationTypeArr[2] = FacilityDetailRequest.ConfigurationType.facilityTerms;
        configurationTypeArr[3] = FacilityDetailRequest.ConfigurationType.orderAdministrationConfiguration;

        // TextUtils.join calls toString on each of the four configuration types and separates the
        // results with commas, which yields a single request parameter for the facility being
        // saved.
        new FacilityDetailRequest(facilityId,
                TextUtils.join(",", configurationTypeArr))
                .withConfig(this.fragment.getOwner().activeId)
                .execute();
        // Each build method can return null, and a null is skipped. Entries that are kept follow
        // this fixed order: act-as position, slot, position, unit, facility.
        List<KeyValueEntry> entries = new ArrayList<>();
        KeyValueEntry entry1 = this.fragment.filterModel.buildActAsPositionChange();
        if (entry1 != null) {
            entries.add(entry1);
        }
        KeyValueEntry entry2 = this.fragment.filterModel.buildSlotChange();
        if (entry2 != null) {
            entries.add(entry2);
        }
        KeyValueEntry entry3 = this.fragment.filterModel.buildPositionChange();
        if (entry3 != null) {
            entries.add(entry3);
        }
        KeyValueEntry entry4 = this.fragment.filterModel.buildUnitChange();
        if (entry4 != null) {
            entries.add(entry4);
        }
        KeyValueEntry entry5 = this.fragment.filterModel.buildFacilityChange();
        if (entry5 != null) {
            entries.add(entry5);
        }
        // The greeting setting is sent as "1" when the greeting is disabled and "0" when it is
        // enabled, the same encoding GreetingCheckedListener writes.
        entries.add(new KeyValueEntry("ce_user_disable_greeting", String.valueOf(!this.fragment.filterModel.isGreetingEnabled() ? 1 : 0)));
        if (entries.isEmpty()) {
            this.fragment.preferences.put("userAppPreference", Boolean.valueOf(true));
        } else {
            new AppPreferencesUpdateRequest("USER", entries).withConfig(this.fragment.getOwner().activeId).execute();
        }
        // The commit callback does the closing work: it stops the timer, hides loading and
        // finishes the fragment with result -1.
        this.fragment.preferences.commit(new FilterChangeRunnable(this.fragment));
    }

    public SaveFiltersClickListener(ChangeFiltersFragment fragment) {
        this.fragment = fragment;
    }
}
