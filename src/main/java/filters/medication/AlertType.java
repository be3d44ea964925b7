/*
 * Severity kind of a MedicationAlert; by default Gson reads it by constant name.
 */
package filters.medication;

public enum AlertType {
    ALERT,
    WARNING
}
