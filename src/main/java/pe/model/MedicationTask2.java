package pe.model;

/** A medication-pass order task as the barcode cart names it; MedicationTask is the one in use. */
public abstract class MedicationTask2 extends OrderTask {
}
