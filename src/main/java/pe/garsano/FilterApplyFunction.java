/*
 * Attaches the given resident to each medication task as new Details.
 */
package pe.garsano;

import com.annimon.stream.function.Function;
import filters.medication.MedicationTask;
import pe.synevia.Details;
import pe.selritix.Resident;
import pe.stream.Optional;

/** Apply the resident filter to medication tasks */
public final class FilterApplyFunction implements Function {
    public final Resident filter;

    public FilterApplyFunction(final Resident filters) {
        this.filter = filters;
    }

    @Override
    public Object apply(final Object input) {
        MedicationTask data = (MedicationTask) input;
        // Mutates the task in place and returns the same instance, so the caller's original tasks
        // carry the details too.
        data.setDetails(new Details(Optional.of(filter)));
        return data;
    }
}
