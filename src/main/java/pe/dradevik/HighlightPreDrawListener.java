/*
 * One-shot pre-draw hook on the anchor view: once the anchor is laid out, it cuts the spotlight
 * hole over it, adds a clickable highlight there, and then hands off to TooltipPositionListener on
 * the tooltip root.
 */
package pe.dradevik;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

public class HighlightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CoachMark coachMark;

    public HighlightPreDrawListener(CoachMark coachMark) {
        this.coachMark = coachMark;
    }

    @Override
    public boolean onPreDraw() {
        Objects.requireNonNull(this.coachMark);
        CoachMark coachMark = this.coachMark;
        View anchor = coachMark.anchorView;
        Objects.requireNonNull(coachMark);
        final Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int radius = coachMark.cornerRadius;
        int x = rect.left;
        int y = rect.top;
        // Only the hole widens by extraWidth, and only to the right, since x stays rect.left: an
        // anchor spanning 100..300 with extraWidth 40 gives a hole spanning 100..340, while the
        // clickable highlight keeps the anchor's own size.
        int width = coachMark.extraWidth + rect.width();
        int height = rect.height();

        coachMark.addHighlight(rect, anchor);

        coachMark.spotlight.setBackgroundResource(coachMark.backgroundRes);
        coachMark.spotlight.setAlpha(coachMark.dimAlpha);
        // Passing false clears a rounded rectangle rather than a circle.
        coachMark.spotlight.highlight(x, y, width, height, radius, coachMark.highlightPadding, false);
        coachMark.spotlight.postInvalidate();

        coachMark = this.coachMark;
        int vJustification = coachMark.arrowPlacement;
        int hJustification = coachMark.horizontalAlign;
        coachMark.arrowPlacement = vJustification;
        coachMark.horizontalAlign = hJustification;

        coachMark.binding.root.getViewTreeObserver().addOnPreDrawListener(new TooltipPositionListener(coachMark, vJustification, hJustification));

        // Removing itself and returning false cancels this draw pass, so the next frame draws with
        // the hole in place and the tooltip listener runs.
        this.coachMark.anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
