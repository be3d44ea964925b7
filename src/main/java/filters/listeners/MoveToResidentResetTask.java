/*
 * Runnable that clears the animationScheduled flag of a MoveToResidentView when it runs.
 */
package filters.listeners;

import com.norsatix.ceandroid.ui.uicomponent.MoveToResidentView;

public final class MoveToResidentResetTask implements Runnable {
    public final MoveToResidentView moveToResidentView;

    public MoveToResidentResetTask(MoveToResidentView moveToResidentView) {
        this.moveToResidentView = moveToResidentView;
    }

    @Override
    public final void run() {
        this.moveToResidentView.animationScheduled.set(false);
    }
}
