/*
 * Builds the JSON for a Google Pay PaymentDataRequest and handles the prime response that follows.
 * The constructor picks the wallet environment from the stored server type and makes sure
 * TpdSettings exists. createPaymentDataRequest assembles the request from createBaseRequest,
 * createCardPaymentMethod, the transaction info, config and requirements, then parses it with
 * PaymentDataRequest.fromJson. onSuccess and onFailure act only for GetGooglePayPrime. They pass a
 * prime with its card and merchant reference data to paymentCallback, or an error status to
 * errorListener, each only when that listener is set.
 */
package selrivo.payment;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selrivo.resources.Defaults;
import selrivo.resources.StringIds;
import app.callback2.CardInfoCallback;
import app.callback2.StatusCallback;
import app.callback.model.CardInfo;
import app.callback.model.MerchantReferenceInfo;
import app.core.PrimeListener;
import app.task.PrimeCallback;
import tech.cherri.tpdirect.exception.TPDGooglePayException;

public class GooglePayProcessor implements PrimeCallback {

    public PaymentsClient paymentsClient;
    public StatusCallback errorListener;
    /**
     * Overwritten by the constructor, where Production maps to ENVIRONMENT_PRODUCTION and anything
     * else to ENVIRONMENT_TEST.
     */
    public int environment = WalletConstants.ENVIRONMENT_TEST;
    public CardInfoCallback paymentCallback;
    public Context context;
    public String merchantId;
    public PaymentConfig config;
    public RequirementFlags requirements;
    public Activity activity;

    public GooglePayProcessor(Activity activity, PaymentConfig config, RequirementFlags requirements) {
        this.config = config;
        this.requirements = requirements;
        // getServerType reads preferences through the static TpdSettings.appContext, so that
        // context must already be set when this line runs.
        this.environment = TpdSettings.getServerType().equals(Environment.Production)
                ? WalletConstants.ENVIRONMENT_PRODUCTION : WalletConstants.ENVIRONMENT_TEST;
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        TpdSettings.getInstance(context);
    }

    @Override
    public void onSuccess(JSONObject responseJson, PrimeListener apiCategory) {
        switch ((ApiRequestType) apiCategory) {
            case GetGooglePayPrime:
                try {
                    String prime = responseJson.getString("prime");
                    // card_info is required, so a missing object fails the same way as a missing
                    // prime; merchant_reference_info and its affiliate_codes are optional.
                    CardInfo cardInfo = CardInfo.fromJson(responseJson.getJSONObject("card_info"));
                    JSONObject referenceObject = responseJson.optJSONObject("merchant_reference_info");
                    ArrayList<String> codes = new ArrayList<>();
                    if (referenceObject != null) {
                        JSONArray array = referenceObject.optJSONArray("affiliate_codes");
                        // The null check sits in the loop condition, so a missing array leaves
                        // codes empty. For example, affiliate_codes ["A","B"] yields codes A, B.
                        for (int i = 0;array != null && i < array.length(); i++) {
                            codes.add(array.getString(i));
                        }
                    }
                    MerchantReferenceInfo referenceInfo = new MerchantReferenceInfo(codes);
                    if (paymentCallback != null) {
                        paymentCallback.onCardInfo(prime, cardInfo, referenceInfo);
                    }
                } catch (JSONException ex) {
                    if(errorListener != null) {
                        // Any JSON error above is reported as status -4, and paymentCallback is
                        // not called.
                        errorListener.onStatus(-4, "Unknown Error");
                    }
                }
                break;

            default:
                String msg = "Wrong tpdApi:" + apiCategory;
                if (Defaults.DISABLED) {
                }
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMessage, PrimeListener apiCategory) {
        // As in onSuccess, apiCategory must be an ApiRequestType or the cast throws.
        switch ((ApiRequestType) apiCategory) {
            case GetGooglePayPrime:
                if (errorListener != null) {
                    errorListener.onStatus(statusCode, errorMessage);
                }
                break;
            default:
                String msg = "Wrong tpdApi:" + apiCategory;
                if (Defaults.DISABLED) {
                }
        }
    }

    /**
     * Requires config and requirements to be non-null and config.allowedCardNetworks to be set.
     * Exceptions from building the JSON, from the auth method check or from fromJson propagate to
     * the caller.
     */
    public final PaymentDataRequest createPaymentDataRequest(TransactionInfo transactionInfo) throws Exception {
        JSONObject cardPaymentMethod = new JSONObject();
        // This object becomes the tokenizationSpecification of the card method, and its gateway
        // name comes from a string resource.
        cardPaymentMethod.put("type", "PAYMENT_GATEWAY");
        cardPaymentMethod.put("parameters",
                new JSONObject()
                        .put("gateway", context.getString(StringIds.gateway_processor_name))
                        .put("gatewayMerchantId", "selrivo"));
        JSONObject finalCardPaymentMethod = createCardPaymentMethod();
        finalCardPaymentMethod.put("tokenizationSpecification", cardPaymentMethod);
        JSONObject paymentDataRequestJson = createBaseRequest();
        paymentDataRequestJson.put("allowedPaymentMethods",
                new JSONArray().put(finalCardPaymentMethod));
        JSONObject transactionInfoJson = new JSONObject();
        transactionInfoJson.put("totalPrice", transactionInfo.getTotalPrice());
        int totalPriceStatus = transactionInfo.getTotalPriceStatus();
        String statusString;
        // Maps the WalletConstants price status to its Google Pay string. For example,
        // TOTAL_PRICE_STATUS_ESTIMATED gives ESTIMATED, and any value outside the three cases
        // gives FINAL.
        switch (totalPriceStatus) {
            case WalletConstants.TOTAL_PRICE_STATUS_FINAL:
                statusString = "FINAL";
                break;
            case WalletConstants.TOTAL_PRICE_STATUS_ESTIMATED:
                statusString = "ESTIMATED";
                break;
            case WalletConstants.TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN:
                statusString = "NOT_CURRENTLY_KNOWN";
                break;
            default:
                statusString = "FINAL";
        };
        transactionInfoJson.put("totalPriceStatus", statusString);
        transactionInfoJson.put("currencyCode", transactionInfo.getCurrencyCode());
        paymentDataRequestJson.put("transactionInfo", transactionInfoJson);
        JSONObject merchantInfoJson = new JSONObject();

        if (config == null) {
            throw(null);
        }
        // No merchant name is configured, so the key is left out
        merchantInfoJson.put("merchantName", null);

        paymentDataRequestJson.put("merchantInfo", merchantInfoJson);

        paymentDataRequestJson.put("emailRequired", requirements.emailRequired);
        // phoneNumberRequired is written only inside shippingAddressParameters, so it has no
        // effect unless shipping is required.
        if (requirements.shippingAddressRequired) {
            paymentDataRequestJson.put("shippingAddressRequired", true);
            JSONObject shippingAddressParameters = new JSONObject();
            shippingAddressParameters.put("phoneNumberRequired", requirements.phoneNumberRequired);
            paymentDataRequestJson.put("shippingAddressParameters", shippingAddressParameters);
        }
        return PaymentDataRequest.fromJson(paymentDataRequestJson.toString());
    }

    public final JSONObject createCardPaymentMethod() throws JSONException, TPDGooglePayException{
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONArray allowedCardNetworks = new JSONArray();
        CardNetwork[] swiftNetworks = config.allowedCardNetworks;
        HashSet<String> availableNetworks = new HashSet<>();
        // Networks are matched by numeric code. Unknown and UnionPay fall to default and are
        // skipped, and the set removes duplicates, so Visa, Visa, UnionPay yields just VISA.
        for (int i = 0; i < swiftNetworks.length; i++) {
            String network;
            switch(swiftNetworks[i].getValue()) {
                case 0x02: network = "VISA"; break;
                case 0x01: network = "JCB"; break;
                case 0x03: network = "MASTERCARD"; break;
                case 0x04: network = "AMEX"; break;
                // other network is not supported.
                default: continue;
            }
            availableNetworks.add(network);
        }
        // HashSet iteration order is unspecified, so the JSON order may differ from the configured
        // order.
        for (String network : availableNetworks) {
            allowedCardNetworks.put(network);
        }


        AuthMethod[] allowedAuthMethods = config.allowedAuthMethods;
        // An empty network list still passes and produces an empty array, but auth methods must
        // have at least one entry.
        if (allowedAuthMethods == null || allowedAuthMethods.length<=0) {
            throw new TPDGooglePayException("Auth methods cannot be null or empty.");
        }

        JSONArray allowedAuthMethod = new JSONArray();
        for (AuthMethod method : allowedAuthMethods) {
            // Writes each method's string, for example PanOnly as PAN_ONLY.
            allowedAuthMethod.put(method.getValue());
        }
        cardPaymentMethod.put("parameters", new JSONObject()
                .put("allowedAuthMethods", allowedAuthMethod)
                .put("allowedCardNetworks", allowedCardNetworks));
        return cardPaymentMethod;
    }

    /**
     * Google Pay API version 2.0 fields shared by the request.
     */
    public final JSONObject createBaseRequest() throws JSONException{
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);
    }
}
