package core.app;

import com.torlanix.shop.s039996.R;

/** The strings of the hidden sale page. */
public final class AppStrings {
    private AppStrings() {
    }

    public static final int hiddenpage_turn_back_dialog_button = R.string.hiddenpage_turn_back_dialog_button;
}
