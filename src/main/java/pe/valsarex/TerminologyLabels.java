/*
 * Supplies display labels for facility terms. Each getter returns the term from the FacilityTerms
 * object when both the object and that term are non-null, and otherwise a built-in English
 * default. The plural forms pass whichever singular label is in effect through Pluralizer. The
 * short alias getters at the end return the same strings as the full getters they call.
 */
package pe.valsarex;

import pe.dorberel.FacilityTerms;
import pe.calnovan.Pluralizer;

/**
 * <code>TerminologyLabels</code> is a wrapper class
 * for accessing generic facility specific labels
 */
public class TerminologyLabels {
	/**
	 * the current application-defined terminology settings
	 */
	public FacilityTerms terminology;

	public TerminologyLabels(FacilityTerms terminology) {
		this.terminology = terminology;
	}

	/**
	 * Leaves terminology null, so every getter returns its default until the public field is set.
	 */
	public TerminologyLabels() {
		// no operation
	}

	/**
	 * The field is read on each call, so assigning a new FacilityTerms later changes the labels at
	 * once.
	 */
	public String getCommunityLabel() {
		if (terminology != null && terminology.getFacility() != null) {
			return terminology.getFacility();
		}

		return "Community";
	}

	public String getInterventionLabel() {
		if (terminology != null && terminology.getIntervention() != null) {
			return terminology.getIntervention();
		}

		return "intervention";
	}

	public String getServicePlanLabel() {
		if (terminology != null && terminology.getKardex() != null) {
			return terminology.getKardex();
		}

		return "Individual Service Plan";
	}

	public String getResidentLabel() {
		if (terminology != null && terminology.getPatient() != null) {
			return terminology.getPatient();
		}

		return "Resident";
	}

	/**
	 * For example, with no terminology this pluralizes "Resident"; with a facility term it
	 * pluralizes that term instead.
	 */
	public String getResidentLabelFormatted() {
		return Pluralizer.pluralize(getResidentLabel());
	}

	public String getTaskLabel() {
		if (terminology != null && terminology.getTask() != null) {
			return terminology.getTask();
		}

		return "Task";
	}

	public String getTaskLabelFormatted() {
		return Pluralizer.pluralize(getTaskLabel());
	}

	/** The names callers use for these labels: task (sheet actions), resident (retry texts), kardex, intervention. */
	public String getName() { return getTaskLabel(); }

	public String getLabel() { return getTaskLabel(); }

	/**
	 * Unlike getName and getLabel, this alias returns the resident label.
	 */
	public String getDisplayName() { return getResidentLabel(); }

	public String getKardexLabel() { return getServicePlanLabel(); }

	public String getGivenName() { return getInterventionLabel(); }
}
