package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (animation) by name; each is the R id of the same name. */
public final class AnimationIds {
    public static final int enter_top = R.anim.enter_top;
    public static final int leave_top = R.anim.leave_top;

    private AnimationIds() {
    }
}
