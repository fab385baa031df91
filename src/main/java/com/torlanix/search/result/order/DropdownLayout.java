/*
 * Holds a content panel, the child with id dropdown_content, above its top padding and slides it
 * down over a tinted overlay. Tapping the overlay goes to DropdownClickListener. onFinishInflate
 * finds the panel and hands itself to it when the panel is a SearchDropdownHost. onLayout parks
 * the panel just above the padding and records its height. toggle moves it down by that height or
 * back to zero while fading the overlay. The expanded and animating flags control which calls act:
 * any toggle or collapse made while the fade runs is ignored.
 */
package com.torlanix.search.result.order;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.torlanix.shop.s039996.R;
import i.a.search.filter.order.DropdownActions;
import i.a.search.filter.order.DropdownClickListener;
import i.a.search.filter.order.DropdownView;
import i.a.search.filter.order.SearchDropdownHost;

public class DropdownLayout extends RelativeLayout implements DropdownView {
    /**
     * Gets the start and end of both the expand and collapse fades.
     */
    public DropdownToggleListener toggleListener;
    /**
     * Collapse target for translationY. onLayout always sets it to 0.
     */
    public int bottom;
    public View content;
    public View overlay;
    /**
     * Measured height of the content panel from the last layout, used as the expand distance.
     */
    public int contentHeight;
    /**
     * True from the start to the end of the overlay fade. While it is set, toggle and collapse do
     * nothing.
     */
    public boolean animating = false;
    public boolean expanded = false;

    public DropdownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout starts hidden and only becomes visible when it expands.
        this.setVisibility(INVISIBLE);

        // The overlay is created in code and added before any inflated children.
        overlay = new View(getContext());
        overlay.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setOnClickListener(new DropdownClickListener(this));

        this.addView(overlay);
    }

    /**
     * If a fade is running, nothing happens and the listener is not called. If the layout is
     * already collapsed, the listener is called at once. Otherwise the layout collapses, and the
     * listener runs when the fade-out ends.
     */
    public void collapse(DropdownDismissListener listener){
        if (!animating){
            if (expanded){
                toggle(listener);
            }else{
                if (listener != null){
                    listener.onDismiss();
                }
            }
        }
    }

    /**
     * The listener is used only when collapsing. It does nothing until onFinishInflate has found
     * the content panel.
     */
    public void toggle(final DropdownDismissListener listener){
        final boolean show = !expanded;

        if (animating || content == null){
            return;
        }

        if (show) {
            // expanded flips right away, but animating is only set when the fade actually starts.
            expanded = true;
            this.setVisibility(VISIBLE);
            this.setClickable(true);
            content.setClickable(true);

            overlay.setBackgroundColor(Color.parseColor("#99000000"));
            if (content instanceof DropdownActions){
                ((DropdownActions) content).hide();
            }

            Animation alphaAni = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            alphaAni.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (toggleListener != null){
                        toggleListener.onExpandStart();
                    }
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    if (toggleListener != null){
                        toggleListener.onExpanded();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            Animation contentAni = AnimationUtils.loadAnimation(getContext(), R.anim.search_enter_top);
            contentAni.setFillAfter(true);
            contentAni.setFillEnabled(true);


            // Moving the panel down by its own height brings its top to the top padding. Example:
            // a 300 px panel with 100 px padding is laid out from -200 to 100 and slides to 100 to
            // 400.
            content.animate()
                    .setDuration(250)
                    .translationY(contentHeight)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            overlay.startAnimation(alphaAni);
        } else {
            // HIDE
            expanded = false;

            Animation alphaAni = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            alphaAni.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (toggleListener != null){
                        toggleListener.onCollapseStart();
                    }
                    animating = true;
                }

                // Once the fade-out ends, the layout is hidden and no longer clickable, the
                // caller's listener runs, and the content's show() is called, in that order.
                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    setVisibility(INVISIBLE);
                    setClickable(false);
                    if (listener != null){
                        listener.onDismiss();
                    }

                    if (content instanceof DropdownActions){
                        ((DropdownActions) content).show();
                    }

                    if (toggleListener != null){
                        toggleListener.onCollapsed();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            overlay.setBackgroundColor(Color.TRANSPARENT);
            // The panel goes back to translationY 0, its parked place above the padding.
            content.animate()
                    .setDuration(250)
                    .translationY(bottom)
                    .start();
            overlay.startAnimation(alphaAni);
        }
    }

    public View getContent(){
        return this.content;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.content = this.findViewById(R.id.dropdown_content);
        if (this.content instanceof SearchDropdownHost){
            ((SearchDropdownHost) this.content).setISearchDropdownView(this);
        }
    }


    /**
     * The parameter named bottom shadows the field, so the field is set through this.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The child's laid-out top is the collapse target, so translationY goes back to zero.
        this.bottom = 0;
        int width = right - left;
        int height = bottom - top;

        int l = getChildCount();
        for (int i = 0; i < l; i++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();

            if (child.getId() == R.id.dropdown_content){
                this.contentHeight = childHeight;
                // The panel is placed so that its bottom edge sits at the top padding, which keeps
                // it out of view until it is translated.
                child.layout(0, -1 * childHeight + this.getPaddingTop(), width, this.getPaddingTop());

            }else{
                // Every other child, including the overlay, starts at the top padding and is as
                // tall as the whole layout.
                child.layout(0, this.getPaddingTop(), width, this.getPaddingTop() + height);
            }
        }
    }

    /**
     * Top padding moves both the panel's resting edge and the overlay's top on the next layout.
     */
    public void setOffset(int offset){
        this.setPadding(0, offset, 0, 0);
    }

    public void setToggleListener(DropdownToggleListener l){
        this.toggleListener = l;
    }

    public interface DropdownToggleListener {
        void onExpanded();
        void onCollapsed();
        void onExpandStart();
        void onCollapseStart();
    }

    public interface DropdownDismissListener{
        void onDismiss();
    }
}
