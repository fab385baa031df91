/*
 * Reads the payment type and the result URL from the arguments before the base onCreate, then sets
 * the payment result title.
 */
package com.torlanix.web;

import android.os.Bundle;

import app.R;
import app.web.bridge.PayType;

/**
 * Shows the result page of a payment made in a third-party payment app. The payment type comes in
 * "com.torlanix.thirdpartypaymentredirect.type" and the result page address in
 * "com.torlanix.thirdpartypaymentredirect.data".
 */
public class ThirdPartyPaymentRedirectFragment extends RepayAbsFragment {

    public PayType payType = PayType.None;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            String type = args.getString("com.torlanix.thirdpartypaymentredirect.type");
            // Matching is by exact enum name, and since names are unique at most one value
            // matches; a missing or unknown type leaves PayType.None.
            for (PayType value : PayType.values()) {
                if (value.name().equals(type)) {
                    payType = value;
                }
            }
            // Without arguments the url field is left untouched.
            super.url = args.getString("com.torlanix.thirdpartypaymentredirect.data");
        }
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(R.string.web_actionbar_title_payment_result);
        setActionBarTitle(pageTitleOverride);
    }
}
