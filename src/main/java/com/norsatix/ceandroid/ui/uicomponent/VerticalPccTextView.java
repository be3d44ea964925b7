/*
 * A text view that draws its text rotated a quarter turn. It measures with width and height
 * swapped and draws its layout on a rotated canvas. The direction is fixed in the constructor:
 * clockwise unless the vertical gravity is bottom, in which case the gravity is changed to top and
 * the text turns counterclockwise.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import com.norsatix.android.ui.uicomponent.PccTextView;

/**
 * TextView that rotates to support vertical text display
 */
public class VerticalPccTextView extends PccTextView {
    /**
     * Set once in the constructor from the gravity; onDraw uses it to choose the translation and
     * the angle.
     */
    public final boolean rotateClockwise;

    public VerticalPccTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gravity is read after the superclass constructor so that XML gravity attributes have
        // been applied.
        int gravity = getGravity();
        // Rotate clockwise unless the vertical gravity is set to bottom.
        boolean requiresRotation = (!(Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM));
        if (requiresRotation) {
            // Rotate 90 degrees
            rotateClockwise = true;
        } else {
            // Set gravity to top
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            // Rotate -90 degrees
            rotateClockwise = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the paint's color and drawable state must be set here for
        // the layout to draw with the current text color and state.
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        final float rotationAngleDegrees;
        if (rotateClockwise) {
            // Moving the origin to the top-right corner before rotating by 90 degrees keeps the
            // rotated text within the view's bounds; the counterclockwise case uses the
            // bottom-left corner instead.
            canvas.translate(getWidth(), 0);
            rotationAngleDegrees = 90;
        } else {
            canvas.translate(0, getHeight());
            rotationAngleDegrees = -90;
        }
        canvas.rotate(rotationAngleDegrees);

        // The padding offsets are applied in the rotated space, so the left padding moves the text
        // along the rotated axis.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text is measured with the specs swapped so that its line runs along the height. For
        // example, a parent offering 50 wide and 200 tall measures the text as if it were 200 wide
        // and 50 tall, and the swap below reports 50 by 200.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
