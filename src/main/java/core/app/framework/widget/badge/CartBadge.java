/*
 * attachTo adds the badge to the target or to the target's parent and registers a layout listener
 * on that host, so each relayout moves the badge to the target's top-right corner. The count
 * arrives through receive, which shows or hides the view and asks for a new measure and redraw.
 * onMeasure sizes a pill around the label, or an 8 dp dot. onDraw fills a rounded rectangle and
 * centres the label in it.
 */
package core.app.framework.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import app.core.base.ui.value.IntValueReceiverImpl;

/**
 * A red badge drawn over the top-right corner of a view (the cart button): it shows the cart's
 * item count, or only a dot when showCount is false, and hides itself when the count is 0.
 * Call invalidate after changing the public fields.
 */
public class CartBadge extends View implements IntValueReceiverImpl {

    /** Horizontal shift of the badge from the target's top-right corner, in pixels. */
    public int offsetX;

    /** Vertical shift of the badge from the target's top-right corner, in pixels. */
    public int offsetY;

    /** Whether the number is drawn; false draws a plain dot. */
    public boolean showCount = true;

    private int count;
    private boolean exactCount;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CartBadge(Context context) {
        super(context);
        backgroundPaint.setColor(Color.parseColor("#FF3B30"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The default style is 11 sp text with counts over 99 capped; it runs after super because
        // it needs getResources.
        setBadgeStyle(11f, false);
        // The badge stays hidden until receive gets a positive count.
        setVisibility(GONE);
    }

    /**
     * Text size of the number in sp; with exactCount the full number is drawn, otherwise counts
     * over 99 show as "99+".
     */
    public void setBadgeStyle(float textSizeSp, boolean exactCount) {
        this.exactCount = exactCount;
        // Converted with the screen's scaled density: 11 sp at a scale of 3.0 gives 33 px.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                getResources().getDisplayMetrics()));
        // The text size sets the badge's size, so a new measure is needed.
        requestLayout();
    }

    /**
     * Puts the badge over the target: as a child of the target when it is a layout, otherwise
     * beside it in the target's parent.
     */
    public void attachTo(View target) {
        // Any earlier parent is removed first, because adding a view that already has a parent
        // throws IllegalStateException.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup host = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        // A target that is not a layout and has no parent leaves the badge unattached.
        if (host == null) {
            return;
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        final View anchor = target;
        // The listener runs on every layout of the host and rereads the target's bounds after they
        // change.
        host.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> position(anchor));
        // The high elevation draws the badge above siblings that have their own elevation.
        setElevation(100f);
    }

    private void position(View anchor) {
        // Inside the target, coordinates are the target's own, so its left and top are 0. As a
        // sibling, the target's position in the shared parent is used.
        int left = anchor == getParent() ? 0 : anchor.getLeft();
        int top = anchor == getParent() ? 0 : anchor.getTop();
        // For example, target left 100, width 48, badge 20 wide and offsetX 0 give x 128, so the
        // badge's right edge meets the target's.
        setX(left + anchor.getWidth() - getMeasuredWidth() + offsetX);
        setY(top + offsetY);
    }

    @Override
    public void receive(int value) {
        count = value;
        // A count of 0 or less hides the badge, and GONE also takes it out of the layout.
        setVisibility(value > 0 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    private String label() {
        // 120 shows "99+" and 99 shows "99"; with exactCount, 120 shows "120".
        if (!exactCount && count > 99) {
            return "99+";
        }
        return String.valueOf(count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        if (!showCount) {
            // The measure specs are ignored. At density 2.0 the dot is a 16 px square.
            int dot = Math.round(8 * density);
            setMeasuredDimension(dot, dot);
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The height is the text's ascent-to-descent span plus 4 dp of padding.
        int height = Math.round(metrics.descent - metrics.ascent + 4 * density);
        // The width is at least the height, so a one-digit count is a circle; longer labels widen
        // into a pill with 4 dp on each side.
        int width = Math.max(height, Math.round(textPaint.measureText(label()) + 8 * density));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height rounds the ends fully.
        float radius = h / 2f;
        canvas.drawRoundRect(0, 0, w, h, radius, radius, backgroundPaint);
        if (showCount) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // ascent is negative. With ascent -30, descent 8 and height 42, the baseline is 21 -
            // (-22)/2 = 32, which centres the glyphs vertically.
            float baseline = h / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(label(), w / 2f, baseline, textPaint);
        }
    }
}
