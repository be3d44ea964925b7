/*
 * Gathers allergy, black-box, interaction and overdose alerts for a medication from event-bus
 * responses and turns the allergy data into display rows. Each handler runs on a background thread
 * and ignores responses whose tag is not the runner's active id. The two allergy handlers store
 * data only on success but count the runner's latch down either way, so a waiter can proceed once
 * both have answered. buildMedicationRows then pairs each allergy alert with its allergy record,
 * while the other three alert kinds are published straight to their live streams.
 */
package pe.garlania;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import pe.dalrara.ClinicalApi;
import pe.collect.CollectorBuilderUtil;
import pe.stream.IteratorWrapper;
import org.greenrobot.eventbus.Subscribe;
import pe.lifecycle.LiveData2;
import pe.bribeno.AlertServices;
import filters.medication.MedicationOrder;
import pe.jalnoza.MedicationOrderSupply;
import filters.api2.AsyncTaskRunner;
import pe.alrilix.MedicationOrderAlert;
import pe.selritix.Allergy;

public class MedicationAlertsViewModel extends AsyncTaskRunner {
    public LiveData2<List<MedicationOrderSupply>> blackBoxAlertsLive;
    public LiveData2<List<pe.ixvidex.MedicationOrderAlert>> interactionAlertsLive;
    public LiveData2<List<pe.zalrino.MedicationOrderAlert>> overdoseAlertsLive;
    public LiveData2<List<MedicationDetailItem>> medicationRowsLive;

    public Integer medicationId;
    public MedicationOrder patientInfo;
    public List<Allergy> allergyIntolerances;
    public List<MedicationOrderAlert> allergyAlerts;
    public List<MedicationOrderSupply> blackBoxAlerts;
    public List<pe.ixvidex.MedicationOrderAlert> interactionAlerts;
    public List<pe.zalrino.MedicationOrderAlert> overdoseAlerts;
    public List<MedicationDetailItem> medicationRows;
    public String orderText;

    public MedicationAlertsViewModel() {
        getCancelable().setActive(true);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onAllergyIntolerances(ClinicalApi.AllergyRequest.AllergyResponse allergyResponse) {
        // Counting down outside the success check keeps a failed response from holding the latch.
        if (allergyResponse.isForTag(getCancelable().activeId)) {
            if (allergyResponse.isSuccess()) {
                this.allergyIntolerances = allergyResponse.allergies;
            }
            this.latch.countDown();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onGetAllergyAlerts(AlertServices.AllergyAlerts.AllergyAlertResponse allergyAlertResponse) {
        if (allergyAlertResponse.isForTag(getCancelable().activeId)) {
            if (allergyAlertResponse.isSuccess()) {
                this.allergyAlerts = allergyAlertResponse.data;
            }
            this.latch.countDown();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onGetBlackBoxAlerts(AlertServices.BlackBoxAlerts.BlackBoxAlertResponse blackBoxAlertResponse) {
        if (blackBoxAlertResponse.isForTag(getCancelable().activeId) && blackBoxAlertResponse.isSuccess()) {
            this.blackBoxAlerts = blackBoxAlertResponse.data;
            // Observers get a new list holding the same elements, separate from the stored field.
            this.blackBoxAlertsLive.postValue(new ArrayList<>(this.blackBoxAlerts));
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onInteractionAlerts(AlertServices.InteractionAlerts.InteractionAlertResponse interactionAlertResponse) {
        if (interactionAlertResponse.isForTag(getCancelable().activeId) && interactionAlertResponse.isSuccess()) {
            this.interactionAlerts = interactionAlertResponse.data;
            this.interactionAlertsLive.postValue(new ArrayList<>(this.interactionAlerts));
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onOverdoseAlerts(AlertServices.OverdoseAlerts.OverdoseAlertResponse overdoseAlertResponse) {
        if (overdoseAlertResponse.isForTag(getCancelable().activeId) && overdoseAlertResponse.isSuccess()) {
            this.overdoseAlerts = overdoseAlertResponse.data;
            this.overdoseAlertsLive.postValue(new ArrayList<>(this.overdoseAlerts));
        }
    }

    /**
     * Both allergy lists must already be set, and rows follow the order of allergyAlerts. Example:
     * an alert with allergy id 7 is paired with the allergy whose id is 7, and an alert whose id
     * has no match gets a null allergy, since Map.get returns null for an absent key.
     */
    public final void buildMedicationRows() {
        ArrayList<MedicationDetailItem> arrayList = new ArrayList<>();
        // Keyed by allergy intolerance id so each alert finds its allergy in one lookup.
        Map map = IteratorWrapper.ofIterable(this.allergyIntolerances).collect(CollectorBuilderUtil.toMapByKey(Allergy::getAllergyIntoleranceId));
        for (MedicationOrderAlert medicationOrderAlert : this.allergyAlerts) {
            arrayList.add(new MedicationDetailItem(medicationOrderAlert, (Allergy) map.get(Integer.valueOf(medicationOrderAlert.getAllergyIntoleranceId()))));
        }
        this.medicationRows = arrayList;
        this.medicationRowsLive.postValue(arrayList);
    }
}
