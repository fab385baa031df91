package app.hotsale;

import com.torlanix.shop.s039996.R;

/** Resource ids (dimen) of the hot sale list's item margins; each is the R id of the same name. */
public final class HotSaleDimenIds {
    public static final int small_margin_bottom = R.dimen.small_margin_bottom;
    public static final int small_margin_left = R.dimen.small_margin_left;
    public static final int small_margin_right = R.dimen.small_margin_right;
}
