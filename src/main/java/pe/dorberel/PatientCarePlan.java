package pe.dorberel;

import java.io.Serializable;

/** The care plan part of the facility's service configuration; the app reads none of its fields. */
public class PatientCarePlan implements Serializable {
}
