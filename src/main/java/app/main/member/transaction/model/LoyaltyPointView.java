/*
 * Passes the points page's root view, fragment and endless-scroll list straight to
 * LoyaltyPointViewImpl, which does all the work.
 */
package app.main.member.transaction.model;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.transaction.model.LoyaltyPointViewImpl;
import app.ui.product.PromoteTelreMexView;

/**
 * The views of the member points page as the page builds them: the points layout, the page, and the
 * list that forwards its scroll events.
 */
public class LoyaltyPointView extends LoyaltyPointViewImpl {
    public LoyaltyPointView(View rootView, Fragment fragment, PromoteTelreMexView endlessScroll) {
        super(rootView, fragment, endlessScroll);
    }
}
