/*
 * Blocks its thread until the loader's latch reaches zero, then builds the medication rows. If it
 * is interrupted while waiting, it posts an empty list so observers still get a value, and logs
 * the message.
 */
package pe.garlania;

import java.util.Collections;
import java.util.Objects;

import pe.alvanex.AppLog;

public final class WaitForLoadRunnable implements Runnable
{
    public final MedicationAlertsViewModel loader;

    @Override
    public final void run() {
        final MedicationAlertsViewModel loader = this.loader;
        Objects.requireNonNull(loader);
        try {
            loader.latch.await();
            loader.buildMedicationRows();
        }
        catch (InterruptedException ex) {
            loader.medicationRowsLive.postValue(Collections.emptyList());
            AppLog.debug(null, ex.getMessage(), null);
        }
    }

    public WaitForLoadRunnable(final MedicationAlertsViewModel loader) {
        this.loader = loader;
    }
}
