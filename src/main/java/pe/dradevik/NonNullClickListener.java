/*
 * Click listener whose only action is to require a non-null coach mark, throwing
 * NullPointerException when it was built with null.
 */
package pe.dradevik;

import android.view.View;

import java.util.Objects;

public final class NonNullClickListener implements View.OnClickListener {
    public final CoachMark coachMark;

    public NonNullClickListener(CoachMark coachMark) {
        this.coachMark = coachMark;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(coachMark);
    }
}
