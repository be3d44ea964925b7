package pe.crash;

import com.microsoft.appcenter.crashes.AbstractCrashesListener;

/**
 * App Center crash listener that asks the user before a crash report is sent: App Center waits
 * for the answer when showCrashDialog returns true.
 */
public abstract class CrashAction extends AbstractCrashesListener {
    public abstract boolean showCrashDialog();

    @Override
    public boolean shouldAwaitUserConfirmation() {
        return showCrashDialog();
    }
}
