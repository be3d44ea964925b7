/*
 * Draws one white curved stroke across the view, from near the top-right corner to the bottom-left
 * corner, with an optional two-armed arrowhead at its upper end. Every constructor calls
 * initPaint, which sets a 5-pixel anti-aliased stroke and a 20 by 20 arrow size. onSizeChanged
 * stores the view's size in viewWidth and viewHeight. onDraw reads those fields to build the cubic
 * Bezier path.
 */
package com.norsatix.ceandroid.ui.coachmark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class BezierView extends View {
    public Paint paint;
    public int viewWidth;
    public int viewHeight;
    public int arrowWidth;
    public int arrowHeight;

    public BezierView(Context context) {
        super(context);
        initPaint();
    }

    public BezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        arrowWidth = 20;
        arrowHeight = 20;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        this.getGlobalVisibleRect(rect);
        // An arrow dimension drops to 0 when it is not smaller than the view's matching dimension,
        // so withArrow holds only when both fit; for example, a 15-pixel-wide view gets no arrow.
        int arrowWidth = this.arrowWidth < viewWidth ? this.arrowWidth : 0;
        int arrowHeight = this.arrowHeight < viewHeight ? this.arrowHeight : 0;
        boolean withArrow = arrowWidth * arrowHeight != 0;
        int tempViewWidth = viewWidth;
        // The curve starts one arrow width left of the right edge so that the right arm ends
        // exactly at viewWidth; with width 200 the curve starts at x 180, the left arm reaches 160
        // and the right arm reaches 200.
        if (withArrow) tempViewWidth = viewWidth - arrowWidth;
        Path path = new Path();
        // The 3-pixel inset is more than half the 5-pixel stroke, so the line is not cut off at
        // the top and left edges.
        path.moveTo(tempViewWidth, 3);
        path.cubicTo(tempViewWidth, viewHeight, 3, 3, 3, viewHeight);
        if (withArrow) {
            path.moveTo(tempViewWidth, 3);
            path.lineTo(tempViewWidth - arrowWidth, arrowHeight);
            canvas.drawPath(path, paint);
//            左箭头
            path.moveTo(tempViewWidth, 3);
            path.lineTo(viewWidth, arrowHeight);
            // The path still holds the curve and the left arm, so this call paints them again
            // together with the right arm.
            canvas.drawPath(path, paint);
//            右箭头
        } else {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stores the new size for onDraw and requests a redraw with it.
        viewWidth = w;
        viewHeight = h;
        invalidate();
    }
}
