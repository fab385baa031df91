/*
 * Draws a right-pointing chevron (an open "greater-than" stroke) in one colour, 3px wide and
 * anti-aliased, vertically centred in the canvas clip and starting at its left edge.
 */
package app.promotion.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ArrowDrawable extends Drawable {

    public int color;

    public ArrowDrawable(int color) {
        this.color = color;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Paint paint = new Paint();
        // Fill in background first.
        paint.setColor(Color.TRANSPARENT);
        canvas.drawPaint(paint);

        paint.setStrokeWidth(3);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        Rect bounds = canvas.getClipBounds();
        int y = bounds.bottom / 2;
        int x = 0;

        // Fixed sizes that do not depend on bounds: (int)(38*0.375) = 14 px wide, and
        // (int)(40*0.380) = 15 px from the centre line to each end.
        int sizeX = (int) (38 * 0.375);
        int sizeY = (int) (40 * 0.380);

        // With a clip bottom of 40, y is 20, so the points are (0,5), (14,20) and (0,35). Math.max
        // only clamps an end to 0 when the clip is shorter than about 30 px.
        Point a = new Point(x, Math.max(y - sizeY, 0));
        Point b = new Point(x + sizeX, Math.max(y, 0));
        Point c = new Point(x, Math.max(y + sizeY, 0));

        Path path = new Path();
        path.moveTo(a.x, a.y);
        path.lineTo(b.x, b.y);
        path.lineTo(c.x, c.y);

        canvas.drawPath(path, paint);
    }

    /**
     * Alpha and colour filter are ignored, so fades or tints applied through the Drawable API have
     * no effect. The colour field alone sets the look.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
