/*
 * Pairs a medication task with one administration history entry for a preview; the constructor
 * stores both as given.
 */
package pe.garlania;

public class PreviewEntry {
    public filters.medication.OrderAdministrationHistory unit;
    public filters.medication.MedicationTask task;
    public static final int DEFAULT_KIND = 0;
    public PreviewEntry(filters.medication.MedicationTask order, filters.medication.OrderAdministrationHistory unit) {
        this.task = order;
        this.unit = unit;
    }
}
