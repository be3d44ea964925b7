/*
 * Click listener that dismisses its coach mark; CoachMark installs it on the button, on highlight
 * views and, for placement 10, on the tooltip root.
 */
package pe.dradevik;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final CoachMark coachMark;

    public DismissClickListener(CoachMark coachMark) {
        this.coachMark = coachMark;
    }

    @Override
    public final void onClick(View view) {
        coachMark.dismiss();
    }
}
