package app.core;

import com.torlanix.shop.s039996.R;

/** Resource ids (animation) by name; each is the R id of the same name. */
public final class AnimRes {
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
    public static final int flipin = R.anim.flipin;
    public static final int flipin_reverse = R.anim.flipin_reverse;
    public static final int flipout = R.anim.flipout;
    public static final int flipout_reverse = R.anim.flipout_reverse;
    public static final int search_enter_top = R.anim.search_enter_top;

    private AnimRes() {
    }
}
