/*
 * A ViewFlipper for banners that adds swipe paging, a row of indicator dots and a switch for
 * auto-flipping. Touches feed a GestureDetector whose fling callback picks the forward or reverse
 * animation pair and then changes page. While a parent ViewPager is set, each touch asks it not to
 * intercept, so horizontal swipes stay with the banner. A one-shot layout listener added in the
 * constructor starts or stops flipping once children exist.
 */
package app.home.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.torlanix.shop.s039996.R;
import app.util2.AppLogger;

public class BannerViewFlipper extends ViewFlipper {
    public Paint dotPaint;
    public float indicatorPaddingBottom;
    public GestureDetector gestureDetector;
    public ViewPager parentViewPager;
    public boolean isAutoFlippable;
    public IndicatorGravity indicatorGravity;
    public Animation inAnimation;
    public Animation outAnimation;
    public Animation reverseInAnimation;
    public Animation reverseOutAnimation;

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A horizontal travel of more than 50 px sets the direction: moving left goes forward
            // and moving right goes back. A shorter move changes nothing, but the fling is still
            // reported as handled.
            if (e1.getX() - e2.getX() > 50) {
                showNextItem();
            } else if (e2.getX() - e1.getX() > 50) {
                showPreviousItem();
            }

            return true;
        }
    };

    public void setParentViewPager(ViewPager viewPager) {
        this.parentViewPager = viewPager;
    }

    public void setFlipperBackgroundColor(int color) {
        this.setBackgroundColor(color);
    }

    public void setIndicatorGravity(IndicatorGravity gravity) {
        this.indicatorGravity = gravity;
    }

    public void setIsAutoFlippable(boolean autoFlippable) {
        this.isAutoFlippable = autoFlippable;
    }

    public void setIndicatorPaddingBottom(float space) {
        this.indicatorPaddingBottom = space;
    }

    public void showNextItem() {
        // The animation pair is installed before every switch so the slide direction matches the
        // travel direction. Automatic flips reuse whichever pair was set last.
        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
        this.showNext();
    }

    public void showPreviousItem() {
        setInAnimation(reverseInAnimation);
        setOutAnimation(reverseOutAnimation);
        this.showPrevious();
    }

    public BannerViewFlipper(Context context) {

        super(context);

        this.dotPaint = new Paint();
        // Padding is used as raw pixels in dispatchDraw.
        this.indicatorPaddingBottom = 10;

        this.isAutoFlippable = true;
        this.indicatorGravity = IndicatorGravity.Center;
        this.dotPaint.setAntiAlias(true);

        this.inAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.flipin);
        this.outAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.flipout);
        this.reverseInAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.flipin_reverse);
        this.reverseOutAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.flipout_reverse);

        // gestureListener is a field initializer, so it is already assigned when the constructor
        // body builds the detector.
        this.gestureDetector = new GestureDetector(this.getContext(), this.gestureListener);
        this.setInAnimation(inAnimation);
        this.setOutAnimation(outAnimation);

        this.addOnLayoutChangeListener(new FlipperLayoutChangeListener(this));
    }

    // Draws the page indicator dots over the flipper
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With zero or one child, or with gravity None, no dots are drawn.
        if (this.getChildCount() <= 1 || this.indicatorGravity == IndicatorGravity.None) return;
        int pivot = this.getWidth();
        float firstDotX;
        if (this.indicatorGravity == IndicatorGravity.Right) {
            // Dots have radius 10 and are 35 apart. For width 1080 and 3 children the first centre
            // is 975, and the centres are 975, 1010 and 1045.
            firstDotX = pivot - (35.0F * this.getChildCount());
        } else if (this.indicatorGravity == IndicatorGravity.Left) {
            firstDotX = 0;
        } else {
            // Centres the row. For width 1080 and 3 children: 540 - (105 - 15) / 2 + 10 = 505,
            // giving centres 505, 540 and 575, so the middle dot sits at the view centre.
            firstDotX = (pivot / 2.0F) - (((35.0F * this.getChildCount()) - 15.0F) / 2.0F) + 10.0F;
        }

        // The radius of 10 is subtracted so each dot's bottom edge sits indicatorPaddingBottom
        // above the bottom. For height 300 the centre is 280.
        float firstDotY = this.getHeight() - indicatorPaddingBottom - 10;
        float currentX = firstDotX;
        float currentY = firstDotY;
        canvas.save();

        for (int i = 0; i < this.getChildCount(); i++) {
            if (i == this.getDisplayedChild()) {
                // The paint is shared, so its colour is set on every pass. The displayed child
                // gets black and the others light grey.
                this.dotPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.cms_color_black));
                canvas.drawCircle(currentX, currentY, 10, this.dotPaint);
            } else {
                this.dotPaint.setColor(Color.parseColor("#D8D8D8"));
                canvas.drawCircle(currentX, currentY, 10, this.dotPaint);
            }
            currentX += 35;
        }
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The request is repeated on every event before dispatch, so the parent pager cannot take
        // over a gesture midway.
        if (this.parentViewPager != null) {
            ViewPager parent = this.parentViewPager;
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (this.parentViewPager != null) {
                ViewPager parent = this.parentViewPager;
                parent.requestDisallowInterceptTouchEvent(true);
            }
            // The detector's answer decides whether the flipper takes the gesture from its
            // children.
            return this.gestureDetector.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            AppLogger.getInstance().recordException2(new Exception("BannerViewFlipper_onInterceptTouchEvent: " + e));
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (this.parentViewPager != null) {
                ViewPager parent = this.parentViewPager;
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return this.gestureDetector.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            AppLogger.getInstance().recordException2(new Exception("BannerViewFlipper_onTouchEvent: " + e));
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void startFlipping() {
        // When auto-flip is off, every start request is ignored, including the one from the layout
        // listener.
        if (this.isAutoFlippable) super.startFlipping();

    }

    public enum IndicatorGravity {
        Right,
        Center,
        Left,
        None
    }
}
