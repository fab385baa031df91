/*
 * Draws a notification badge over an icon. The constructor pulls a bitmap out of a
 * StateListDrawable and prepares a colored fill paint and a white 1dp outline paint. draw centers
 * the bitmap inside the drawable's bounds. When the public showDot flag is set, it also paints a
 * dot with a white outline at the bitmap's top-right corner. Alpha and color filters are ignored.
 */
package app.ui.badge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;

import app.ApiClientManager;
import app.ui.theme.UiUtilsKt;
import app.util3.CommonHelpers;

public class BadgeDrawable extends Drawable {

    public Bitmap bitmap;
    public Paint bitmapPaint;
    public Paint dotPaint;
    public Paint strokePaint;
    public boolean showDot = false;

    public Rect bounds;

    /**
     * The cast throws ClassCastException unless baseIcon is a StateListDrawable. mutate stops
     * later changes from reaching other users of the same constant state.
     */
    public BadgeDrawable(Drawable baseIcon, int notificationColor) {
        StateListDrawable stateListDrawable = (StateListDrawable) baseIcon;
        BitmapDrawable current = new BitmapDrawable();
        stateListDrawable.mutate();
        Drawable.ConstantState state = stateListDrawable.getConstantState();
        if (state instanceof DrawableContainer.DrawableContainerState) {
            DrawableContainer.DrawableContainerState containerState =
                    (DrawableContainer.DrawableContainerState) state;
            // Keeps the last BitmapDrawable among the state children, so with several bitmap
            // states the final one wins regardless of the current state.
            for (Drawable d : containerState.getChildren()) {
                if (d instanceof BitmapDrawable) {
                    current = (BitmapDrawable) d;
                }

            }
        }
        bitmap = current.getBitmap();
        bitmapPaint = new Paint();
        dotPaint = new Paint();
        bounds = new Rect();
        dotPaint.setColor(notificationColor);

        // Copies the dot paint, which carries its settings over, then overrides the color, stroke
        // width and style so that only the outline differs.
        strokePaint = new Paint(dotPaint);
        strokePaint.setStrokeWidth(CommonHelpers.appDpToPixels(1.0F));
        strokePaint.setColor(Color.parseColor("#ffffff"));
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        // The source rect has the drawable's size but starts at 0,0. Gravity then centers the
        // bitmap's natural size in it, with no scaling. For example, 48x48 bounds and a 24x24
        // bitmap give a bounds field of (12,12,36,36).
        Rect bg = getBounds();
        Rect src = new Rect(0, 0, bg.width(), bg.height());
        Gravity.apply(Gravity.CENTER, bitmap.getWidth(), bitmap.getHeight(), src, bounds);
        canvas.drawBitmap(bitmap, null, bounds, bitmapPaint);
        // drawCircle takes this value as the radius, so the dot spans 6dp. It is centered on the
        // bitmap's right edge, 3dp below its top.
        int diameterLarge = UiUtilsKt.dpToPx(3.0F, ApiClientManager.getAppResources().getDisplayMetrics());
        int verticalOffset = CommonHelpers.appDpToPixels(3.0F);
        if (showDot) {
            // The fill is drawn first and the white stroke on top, so the outline frames the
            // colored dot.
            canvas.drawCircle(bounds.right, bounds.top + verticalOffset, diameterLarge, dotPaint);
            canvas.drawCircle(bounds.right, bounds.top + verticalOffset, diameterLarge, strokePaint);
        }
    }

    /**
     * Alpha changes are ignored, so fades and transparency set on this drawable have no effect.
     */
    @Override
    public void setAlpha(int alpha) {
        // No alpha
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // No color filter
    }

    /**
     * Reports the drawable as opaque whatever pixels are actually drawn.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
