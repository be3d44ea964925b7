/*
 * Positions the tooltip and its arrow once, just before a draw, when the measured sizes of the
 * tooltip root and its endContainer are known. With an anchor it reads the anchor's global visible
 * rectangle, sets the root's Y above, below or beside it by placement code and, unless the model
 * is cancelable, sets endContainer's X kept within the screen. Codes 1 to 3 then pin the root to
 * the top, bottom or middle of the screen. Last, it shows and places one arrow view, removes
 * itself and cancels the pass so the next draw uses the new positions.
 */
package pe.dradevik;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.internal.ViewUtils;

import java.util.Objects;

import pe.view.ViewUtils2;

public class TooltipPositionListener implements ViewTreeObserver.OnPreDrawListener {
    public final CoachMark coachMark;
    /**
     * Placement code for the tooltip, passed in from CoachMark.arrowPlacement.
     */
    public final int placement;
    /**
     * Arrow code, passed in from CoachMark.horizontalAlign: 1 puts the arrow at the right end, 2
     * in the centre, 3 at the left, and 4 hides it.
     */
    public final int arrowPosition;

    public TooltipPositionListener(CoachMark coachMark, int vJustification, int hJustification) {
        this.coachMark = coachMark;
        this.placement = vJustification;
        this.arrowPosition = hJustification;
    }

    @Override
    public boolean onPreDraw() {
        CoachMark coachMark = this.coachMark;
        View anchor = coachMark.anchorView;
        int placement = this.placement;

        View root = coachMark.binding.root;
        // Measured height of the tooltip root, valid here because layout has already run before
        // pre-draw.
        int height = root.getHeight();
        float verticalSpacing = coachMark.highlightPadding + coachMark.arrowSpacing;
        // 120dp is added to the gap above the anchor unless the arrow code is 4; both values are
        // computed the same way.
        float extraSpacing = coachMark.horizontalAlign != 4 ? ViewUtils.dpToPx(coachMark.activity, 120) : ViewUtils.dpToPx(coachMark.activity, 0);
        float horizontalBuffer = coachMark.horizontalAlign != 4 ? ViewUtils.dpToPx(coachMark.activity, 120) : ViewUtils.dpToPx(coachMark.activity, 0);

        // Anchor-relative placement happens only with an anchor and only when viewModel.refresh
        // returns false.
        if (anchor != null && !coachMark.viewModel.refresh()) {
            final Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            final int anchorHeight = rect.height();
            final int anchorWidth = rect.width();

            // placement 10 lays the tooltip directly over the anchor
            if (placement == 10) {
                // anchorWidth and anchorHeight equal the rect's own size, so both offsets are zero
                // and the root lands exactly on the anchor's top-left corner.
                int left = rect.left - ((anchorWidth - rect.width()) / 2);
                int top = rect.top - ((anchorHeight - rect.height()) / 2);

                // Placement 10 sizes both the root and endContainer to the anchor, so the tooltip
                // covers it exactly and clicking it runs the coach mark's clickListener.
                root.setLayoutParams(new FrameLayout.LayoutParams(anchorWidth, anchorHeight));
                root.setY(top);
                root.setX(left);

                coachMark.binding.endContainer.setLayoutParams(new LinearLayout.LayoutParams(anchorWidth, anchorHeight));
                ViewUtils2.setClickListener(root, coachMark.clickListener);
            }

            final int anchorY = rect.top;
            float targetY;
            // Below the anchor: anchor top 500, height 100 and spacing 60 give Y 660.
            if (placement == 5 || placement == 7 || placement == 9) {
                targetY = anchorY + anchorHeight + verticalSpacing;
                root.setY(targetY);
            } else if (placement == 4 || placement == 6 || placement == 8) {
                // Above the anchor: top 1200, tooltip height 200, spacing 60 and extra spacing 360
                // give Y 580.
                targetY = anchorY - height - verticalSpacing - extraSpacing;
                root.setY(targetY);
            } else if (!coachMark.viewModel.cancelable.b && (placement == 11 || placement == 12)) {
                targetY = (anchorHeight / 2) + anchorY - (height / 2);
                root.setY(targetY);
            }

            // Horizontal placement of endContainer is skipped entirely for a cancelable model.
            if (!coachMark.viewModel.cancelable.b) {
                final int left = rect.left;
                final int cx = anchorWidth / 2 + left;
                final int right = anchorWidth + left;
                final int pad = (int) ViewUtils.dpToPx(coachMark.activity, 4);

                float targetX;
                // Codes 9 and 8 align the container's right edge with the anchor's, 7 and 6 align
                // left edges, 11 and 12 place it beside the anchor with 4dp plus 120dp of gap, and
                // any other code centres it on the anchor.
                if (placement == 9 || placement == 8) {
                    targetX = right - coachMark.binding.endContainer.getWidth();
                } else if (placement == 7 || placement == 6) {
                    targetX = left;
                } else if (placement == 11) {
                    targetX = left - coachMark.binding.endContainer.getWidth() - pad;
                    targetX = targetX - horizontalBuffer;
                } else if (placement == 12) {
                    targetX = right + pad;
                    targetX = targetX + horizontalBuffer;
                } else {
                    targetX = cx - coachMark.binding.endContainer.getWidth() / 2;
                }

                // keep the container inside the screen
                float targetT = coachMark.binding.endContainer.getWidth() + targetX;
                // If the right edge passes the screen, shift left by the overflow plus 4dp: screen
                // 1080, width 600 and X 600 give an overflow of 120, so X becomes 468 at density
                // 3.
                if (targetT > coachMark.getScreenWidth()) {
                    targetX = targetX - (targetT - coachMark.getScreenWidth()) - pad;
                }

                // A zero or negative X becomes the 4dp pad, so the left clamp wins over the right
                // one when the container is wider than the screen.
                float clampedX = targetX <= 0.0F ? pad : targetX;

                // Codes 1 to 3 ignore the anchor and centre the container on the screen width.
                int arrowPlacement = coachMark.arrowPlacement;
                float finalX = arrowPlacement == 3 || arrowPlacement == 1 || arrowPlacement == 2
                        ? coachMark.getScreenWidth() / 2 - coachMark.binding.endContainer.getWidth() / 2
                        : clampedX;

                coachMark.binding.endContainer.setX(finalX);
            }
        }

        // These cases run with or without an anchor and only set the root's Y.
        switch (placement) {
            case 1:
                root.setY(coachMark.getStatusBarHeight());
                break;

            case 2:
                final int screenHeight = coachMark.activity.getResources().getDisplayMetrics().heightPixels;
                root.setY(screenHeight - height);
                break;

            case 3:
                final int screenHeightCenter = coachMark.activity.getResources().getDisplayMetrics().heightPixels / 2 - height / 2;
                // Centres on the screen and shifts down by half the status bar: height 2000,
                // tooltip 400 and status bar 60 give 800 + 30 = 830.
                root.setY(coachMark.getStatusBarHeight() / 2 + screenHeightCenter);
                break;
        }

        View arrowAnchor = coachMark.anchorView;
        int arrowPosition = this.arrowPosition;
        Objects.requireNonNull(coachMark);
        // Arrows are placed only with an anchor; without one the arrow views keep their current
        // state.
        if (arrowAnchor != null) {
            final Rect rect = new Rect();
            arrowAnchor.getGlobalVisibleRect(rect);

            LinearLayout container = coachMark.binding.endContainer;

            int anchorLeft = rect.left;
            int anchorWidth = rect.width();
            // The arrow's inset from the container edge is highlightPadding plus 16dp; bezierWidth
            // is the arrow's assumed 24dp width, used for centring.
            int margin = coachMark.highlightPadding + (int) ViewUtils.dpToPx(coachMark.activity, 16);
            int bezierWidth = (int) ViewUtils.dpToPx(coachMark.activity, 24);

            int containerWidth = container.getWidth();
            int containerHeight = container.getHeight();
            int containerX = (int) container.getX();

            if (arrowPosition == 4) {
                coachMark.binding.endBezier.setVisibility(View.GONE);
                coachMark.binding.startBezier.setVisibility(View.GONE);
            } else {
                int arrowPlacement = coachMark.arrowPlacement;
                View bezier;
                // Codes 11 and 12 lay startContainer out horizontally and show one arrow turned
                // sideways, its Y set to the container's middle minus 6dp.
                if (arrowPlacement == 12 || arrowPlacement == 11) {
                    // tooltip beside the anchor: the arrow points sideways from the middle of the container
                    coachMark.binding.startContainer.setOrientation(LinearLayout.HORIZONTAL);
                    if (coachMark.arrowPlacement == 11) {
                        bezier = coachMark.binding.endBezier;
                    } else {
                        bezier = coachMark.binding.startBezier;
                    }
                    bezier.setVisibility(View.VISIBLE);
                    bezier.setY(container.getY() + (containerHeight / 2) - ViewUtils.dpToPx(coachMark.activity, 6));

                    if (coachMark.arrowPlacement == 12) {
                        bezier.setRotation(-90.0F);
                        float bezierX = containerX - (bezierWidth / 2) + margin;
                        bezier.setX(ViewUtils.dpToPx(coachMark.activity, 2) + bezierX);
                    } else {
                        bezier.setRotation(90.0F);
                        bezier.setX(containerX - ViewUtils.dpToPx(coachMark.activity, 7));
                    }
                } else if (arrowPlacement != 3 && arrowPlacement != 2 && arrowPlacement != 1) {
                    int targetX;
                    if (arrowPosition == 1) {
                        if (!coachMark.viewModel.cancelable.b) {
                            targetX = containerX + containerWidth - margin;
                        } else {
                            targetX = anchorLeft + (anchorWidth - margin);
                        }
                    } else if (arrowPosition == 2) {
                        if (!coachMark.viewModel.cancelable.b) {
                            targetX = containerWidth / 2 + containerX;
                        } else {
                            targetX = anchorLeft + anchorWidth / 2;
                        }
                    } else if (arrowPosition == 3) {
                        targetX = coachMark.viewModel.cancelable.b ? anchorLeft + margin : containerX + margin;
                    } else {
                        targetX = 0;
                    }

                    // Tooltips above the anchor (4, 6, 8) show endBezier; every other code shows
                    // startBezier.
                    if (arrowPlacement == 4 || arrowPlacement == 6 || arrowPlacement == 8) {
                        bezier = coachMark.binding.endBezier;
                    } else {
                        bezier = coachMark.binding.startBezier;
                    }
                    bezier.setVisibility(View.VISIBLE);
                    // Subtracting half of bezierWidth centres the arrow on targetX.
                    bezier.setX(targetX - bezierWidth / 2);
                }
            }

            coachMark.binding.root.postInvalidate();
        }

        // One-shot: removing itself and returning false cancels this draw so the next frame shows
        // the new positions.
        this.coachMark.binding.root.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
