/*
 * Handles responses to the wallet prime and confirmation requests, and checks whether the wallet
 * can be used on a device. The constructor validates the return URL and keeps the application
 * context. The caller then sets callback and errorListener, which onSuccess and onFailure invoke
 * only when they are non-null. A prime response is forwarded as text through callback, while
 * failures of the prime request go to errorListener.
 */
package selrivo.payment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.CommonHelpers;
import selrivo.resources.Defaults;
import app.callback2.StatusCallback;
import app.callback2.TextCallback;
import app.core.PrimeListener;
import app.task.PrimeCallback;
import tech.cherri.tpdirect.exception.TPDEasyWalletException;

public class EasyWalletProcessor implements PrimeCallback {

    public StatusCallback errorListener;
    public TextCallback callback;
    public String returnUrl;
    public Context context;

    public EasyWalletProcessor(Context context, String returnUrl) throws TPDEasyWalletException {

        if (returnUrl == null || !Pattern.compile("[\\w-]+:\\/\\/\\w*[^\\s]+").matcher(returnUrl).matches()) {
            throw new TPDEasyWalletException(CommonHelpers.concatStrings("This return url is invalid. : ", returnUrl));
        }
        this.context = context.getApplicationContext();
        this.returnUrl = returnUrl;
    }

    public static boolean isEasyWalletAvailable(Context context) {
        boolean installed = false;
        // Any screen of the large size class or bigger counts as available without checking for
        // the app.
        boolean isTablet = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if(isTablet) {
            installed = true;
        } else {
            PackageManager manager = context.getPackageManager();
            try {
                // Throws NameNotFoundException when the wallet package is absent, which leaves
                // installed false.
                manager.getPackageInfo("com.easycard.wallet", 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException ignored) {

            }
        }
        return installed;
    }

    @Override
    public void onSuccess(JSONObject responseJson, PrimeListener apiCategory) {
        // apiCategory must be an ApiRequestType, because any other PrimeListener makes the cast
        // throw ClassCastException.
        switch ((ApiRequestType) apiCategory) {
            case GetEasyWalletPrime:
                try {
                    String prime = responseJson.getString("prime");
                    if (callback != null) {
                        callback.onMessage(prime);
                    }
                } catch (JSONException ex) {
                    // A response without a prime string is reported as status -4.
                    if (errorListener != null) {
                        errorListener.onStatus(-4, "Unknown Error");
                    }
                }
                break;

            case ConfirmEasyWallet:
                // The confirmation fields are only read, not forwarded
                try {
                    String status = responseJson.getString("status");
                    String recTradeId = responseJson.getString("rec_trade_id");
                    String bankTransactionId = responseJson.getString("bank_transaction_id");
                    String orderNumber = responseJson.getString("order_number");
                } catch (Exception ex) {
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
        // Only failures of the prime request reach errorListener; confirmation failures are
        // dropped.
        switch ((ApiRequestType) apiCategory) {
            case GetEasyWalletPrime:
                if (errorListener != null) {
                    errorListener.onStatus(statusCode, errorMessage);
                }
                break;
            case ConfirmEasyWallet:
                break;
            default:
                String msg = "Wrong tpdApi:" + apiCategory;
                if (Defaults.DISABLED) {
                }

        }
    }
}
