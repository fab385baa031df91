/*
 * Moves a target view up and down with RecyclerView scrolling by changing its translationY,
 * keeping it between 0 and minus hideHeight. onScrolled shifts the view by each scroll delta and
 * clamps it. When scrolling stops, onScrollStateChanged either snaps the view fully shown or
 * hidden, or scrolls the list to finish the move. scrolledDistance adds up every dy since
 * construction and is not reset here, and enabled gates both callbacks.
 */
package app.cache.tabbar;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

public class TranslateScrollListener  extends ScrollListenerBase  {
    
    public View targetView;
    public int scrolledDistance = 0;
    public boolean enabled;
    /**
     * Travel distance in pixels; translationY stays within minus hideHeight to 0.
     */
    public int hideHeight;
    public int initialOffset;
    
    public TranslateScrollListener(View target, int hideHeight, int initialOffset) {
        super();
        this.targetView = target;
        this.hideHeight = hideHeight;
        this.initialOffset = initialOffset;
        this.enabled = true;
    }
    
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!enabled)
            return;
        if (newState != RecyclerView.SCROLL_STATE_IDLE)
            return;
        
        if (!enabled)
            return;
        View view = targetView;
        // Stops any running animation so the snap below starts from the view's current position.
        Animation animation = view.getAnimation();
        if (animation != null)
            animation.cancel();
        view.clearAnimation();
        view.animate().cancel();
        
        // Nothing to do when the view's bottom edge already sits at the top, meaning it is fully
        // off screen.
        if (this.targetView.getBottom() + this.targetView.getTranslationY() == 0.f)
            return;
        
        // Snap the view fully in or out depending on how far it has been moved
        int absTY = Math.abs((int) this.targetView.getTranslationY());
        // With hideHeight 200, a translation of -80 gives absTY 80, which is at most 100, so the
        // view slides back to 0 over 300 ms.
        if (absTY <= (this.hideHeight / 2)) {
            if (!enabled)
                return;
            this.targetView.animate().translationY(0).setDuration(300).start();
        } else if (this.scrolledDistance >= this.hideHeight) {
            if (!enabled)
                return;
            // Reached when the view is more than half hidden and the list has scrolled at least
            // hideHeight in total, so the view slides fully out.
            this.targetView.animate().translationY(-this.hideHeight).setDuration(300).start();
        } else {
            // Otherwise the list is scrolled by the view's still-visible height so that onScrolled
            // pushes it the rest of the way out, unless the list is already at its last item and
            // cannot scroll further.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            View lastItem = recyclerView.getChildAt(layoutManager.getChildCount() - 1);
            int pos = recyclerView.getChildPosition(lastItem);
            boolean scrollEnough = layoutManager.getDecoratedBottom(lastItem) <= recyclerView.getBottom() - recyclerView.getPaddingBottom();
            boolean isLastItem = pos == adapter.getItemCount() - 1;
            boolean scrolledToBottom = isLastItem && pos != RecyclerView.NO_POSITION && scrollEnough;
            if (!scrolledToBottom)
                recyclerView.smoothScrollBy(0, (int) (this.targetView.getBottom() + this.targetView.getTranslationY()));
        }
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!enabled)
            return;
        
        scrolledDistance += dy;
        
        if (!enabled)
            return;
        // A positive dy (scrolling down) moves the view up; for example, a translation of -50 with
        // dy 30 gives -80.
        float ty = this.targetView.getTranslationY() - dy;
        
        float maxTY = -this.hideHeight;
        // Clamp: with hideHeight 200, -230 becomes -200 and any positive value becomes 0.
        if (ty < maxTY) {
            this.targetView.setTranslationY(maxTY);
        } else if (ty > 0) {
            this.targetView.setTranslationY(0);
        } else {
            this.targetView.setTranslationY(ty);
        }
    }
    
}
