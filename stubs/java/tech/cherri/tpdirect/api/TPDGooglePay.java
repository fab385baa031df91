/* A stand-in for the TapPay SDK's Google Pay class (tech.cherri.tpdirect TPDGooglePay), because that SDK is not served here. It is a thin name over the app's own selrivo.payment.GooglePayProcessor, which does the work and keeps the activity, context, environment and payments client; the prime request (r1.a.a.g.b) never pays. */
package tech.cherri.tpdirect.api;

import android.app.Activity;

import selrivo.payment.AuthMethod;
import selrivo.payment.CardNetwork;
import selrivo.payment.GooglePayProcessor;
import selrivo.payment.PaymentConfig;
import selrivo.payment.RequirementFlags;
import tech.cherri.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.cherri.tpdirect.callback.TPDGooglePayGetPrimeSuccessCallback;

/** TPDGooglePay: successCallback and failureCallback receive the prime request's result, token is the Google Pay token sent with it. */
public class TPDGooglePay extends GooglePayProcessor {
    public TPDGooglePayGetPrimeSuccessCallback successCallback;
    public TPDGetPrimeFailureCallback failureCallback;
    public String token;

    public TPDGooglePay(Activity activity, TPDMerchant merchant, TPDConsumer consumer) {
        super(activity, paymentConfig(merchant), requirementFlags(consumer));
        this.paymentCallback = (prime, cardInfo, referenceInfo) -> {
            if (successCallback != null) {
                successCallback.onSuccess(prime, cardInfo, referenceInfo);
            }
        };
        this.errorListener = (status, message) -> {
            if (failureCallback != null) {
                failureCallback.onFailure(status, message);
            }
        };
    }

    private static PaymentConfig paymentConfig(TPDMerchant merchant) {
        PaymentConfig paymentConfig = new PaymentConfig();
        paymentConfig.allowedCardNetworks = new CardNetwork[merchant.supportedNetworks.length];
        for (int n = 0; n < merchant.supportedNetworks.length; n++) {
            paymentConfig.allowedCardNetworks[n] = CardNetwork.valueOf(merchant.supportedNetworks[n].name());
        }
        paymentConfig.allowedAuthMethods = new AuthMethod[merchant.supportedAuthMethods.length];
        for (int n = 0; n < merchant.supportedAuthMethods.length; n++) {
            paymentConfig.allowedAuthMethods[n] = AuthMethod.valueOf(merchant.supportedAuthMethods[n].name());
        }
        return paymentConfig;
    }

    private static RequirementFlags requirementFlags(TPDConsumer consumer) {
        RequirementFlags flags = new RequirementFlags();
        flags.shippingAddressRequired = consumer.shippingAddressRequired;
        flags.phoneNumberRequired = consumer.phoneNumberRequired;
        flags.emailRequired = consumer.emailRequired;
        return flags;
    }
}
