/*
 * Both touch entry points call ViewPager's own handling and turn an IllegalArgumentException into
 * a plain false; any other exception still propagates.
 */
package truba.touchgallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the full-screen product pictures. A pinch-zoom inside a page can leave the pager
 * in an inconsistent touch state; such touches are dropped instead of crashing the screen.
 */
public class NineyiGalleryViewPager extends ViewPager {

    public NineyiGalleryViewPager(Context context) {
        super(context);
    }

    public NineyiGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // False here means the pager does not intercept, so the event goes on to the page's
            // child view.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // False tells the parent that the pager did not consume this event.
            return false;
        }
    }
}
