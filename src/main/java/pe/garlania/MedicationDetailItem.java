/*
 * Serializable pair of one allergy alert and its matching allergy record; the allergy may be null
 * when no record shares the alert's id.
 */
package pe.garlania;

import java.io.Serializable;

import pe.alrilix.MedicationOrderAlert;
import pe.selritix.Allergy;

public class MedicationDetailItem implements Serializable {
    public Allergy drugInfo;
    public MedicationOrderAlert medication;

    public MedicationDetailItem(MedicationOrderAlert medication, Allergy allergy) {
        this.medication = medication;
        this.drugInfo = allergy;
    }
}
