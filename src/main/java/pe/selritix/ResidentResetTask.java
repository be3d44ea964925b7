/*
 * Runnable that calls clearLocation on the Resident it was built with. Resident's Optional
 * constructor runs it when no record is present.
 */
package pe.selritix;

public final class ResidentResetTask implements Runnable {
    public final Resident resident;

    public ResidentResetTask(Resident resident) {
        this.resident = resident;
    }

    @Override // java.lang.Runnable

    public final void run() {
        resident.clearLocation();
    }
}
