package pe.dorberel;

import java.io.Serializable;

/**
 * The care plan part of the facility's service configuration: which report the kardex page shows
 * (type CARE_PLAN: the service plan; ASSESSMENT: the assessment with this id).
 */
public class PatientCarePlan extends DocumentationCategory implements Serializable {
}
