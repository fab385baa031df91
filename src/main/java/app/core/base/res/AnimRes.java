package app.core.base.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (animation) by name; each is the R id of the same name. */
public final class AnimRes {
    public static final int enter_right = R.anim.enter_right;
    public static final int none_anim = R.anim.none_anim;

    private AnimRes() {
    }
}
