/*
 * Contract for a host screen that can redraw itself and supply the medication task it shows.
 */
package filters.medpass;

import filters.medication.MedicationTask;

public interface MedPassHost {
    void refreshView();
    MedicationTask getMedication();
}
