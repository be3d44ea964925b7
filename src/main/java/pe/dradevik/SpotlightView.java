package pe.dradevik;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws only a transparent hole over its own background, which produces the spotlight effect.
 */
public class SpotlightView extends android.view.View {
    public Paint paint;
    public RectF rect = null;
    public int radius = 0;
    public int centerX = 0;
    public int centerY = 0;
    public boolean circular = false;

    public SpotlightView(Context _context){
        super(_context);
        // A software layer makes CLEAR erase only this view's pixels, including its background,
        // instead of drawing nothing.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The hole grows by padding on each side, and its corner radius also includes padding. For
     * example, x = 100, width 120 and padding 8 give 92 to 228. centerX and centerY are the
     * centre of the anchor and are only used when circular is true.
     */
    public void highlight(int _x, int _y, int _width, int _height, int _radius, int _padding, boolean _circular){
        circular = _circular;

        radius = _radius + _padding;
        centerX = _x + _width / 2;
        centerY = _y + _height / 2;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        rect = new RectF(_x-_padding, _y-_padding, _x+_width+_padding, _y+_height+_padding);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (circular) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        } else {
            // Until highlight is called, rect is null and no hole is cut.
            if (rect != null) {
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        }
    }
}
