package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class StringResEnum {
    public static final int fa_view_type_switch_currency = R.string.fa_view_type_switch_currency;
    public static final int fa_view_type_switch_language = R.string.fa_view_type_switch_language;
    public static final int fa_view_type_switch_notification_language = R.string.fa_view_type_switch_notification_language;

    private StringResEnum() {
    }
}
