package app.promotion.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws only a rounded-rectangle outline in one colour around the full canvas size, with radii and
 * stroke width given by the caller.
 */
public class RoundRectBorderDrawable extends Drawable {

    public int color;
    public float radiusX;
    public float radiusY;
    public float strokeWidth;

    public RoundRectBorderDrawable(int color, float radiusX, float radiusY, float strokeWidth) {
        this.color = color;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The rectangle comes from the canvas size, not from getBounds(). The stroke is centred on
        // the rectangle's edge, so about half its width falls outside the canvas.
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        canvas.drawRoundRect(rect, radiusX, radiusY, paint);
    }

    /**
     * Like ArrowDrawable, alpha and colour filter requests are ignored. Only the colour, radii and
     * strokeWidth fields change what is drawn.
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
