/*
 * Serializable capture of a preview's Resident from createTaskRecord, its current record and its
 * administration history, taken once at construction.
 */
package pe.garlania;

import java.io.Serializable;

public class MedPassSnapshot implements Serializable {

    public MedPassSnapshot(
            MedPassPreviewViewModel p
    ) {
        workflow = p.createTaskRecord();
        currentRecord = p.currentRecord;
        unit = p.medPassOrder;
    }

    public pe.selritix.Resident workflow;
    public filters.medication.MedicationTask currentRecord;
    public filters.medication.OrderAdministrationHistory unit;

}
