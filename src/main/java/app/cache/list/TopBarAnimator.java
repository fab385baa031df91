/*
 * Slides a view out through the top and back in using two animation resources. It tracks the last
 * direction in visibilityState, so repeated calls in the same direction do nothing.
 */
package app.cache.list;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torlanix.shop.s039996.R;

public class TopBarAnimator {
    
    /**
     * Must be assigned before use; while it is null, both methods do nothing.
     */
    public View view;
    // 1 = shown, 2 = hidden
    public int visibilityState = 1;
    
    public void slideOut(Context context) {
        if (view != null && visibilityState != 2) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.leave_top);
            view.startAnimation(animation);
            // The state changes as soon as the animation starts, not when it ends.
            visibilityState = 2;
        }
    }
    
    public void slideIn(Context context) {
        if (view != null && visibilityState != 1) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.enter_top);
            view.startAnimation(animation);
            visibilityState = 1;
        }
    }
}
