/*
 * Turns an incoming Intent into a routing action for the held activity. handleIntent checks three
 * sources in order: a URI scheme (unless the from.fdl extra flag is set), the flagged data string,
 * and a parcelled NotifyMessage extra. Scheme URIs are parsed into a NotifyMessage's TargetType
 * and CustomField1, which handleNotify resolves through the activity's registry into an
 * ActionRouter. Flagged intents resolve straight from the URL and fall back to opening it. Each
 * handled path logs a deprecated-call record and returns true, while false means nothing matched.
 */
package app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.data.model.NotifyMessage;

import app.deeplink.DeepLinkRouter;
import app.navi.notify.NotifyTargetType;
import app.navi.target.IntentTargetRegistry;
import app.navi.target.action.ActionRouter;
import app.util2.AppLogger;
import app.ui.theme.UiUtilsKt;
import app.prompt.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class IntentTargetHandler {
    public FragmentActivity activity;

    public IntentTargetHandler(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    /**
     * Returns quietly when the registry is null or resolves no router for the message. The
     * registry is cast to DeepLinkRouter, so any other registry implementation throws
     * ClassCastException.
     */
    public final void handleNotify(IntentTargetRegistry registry, NotifyMessage notifyMessage, FragmentActivity activity) {
        if (registry == null) {
            return;
        }

        ActionRouter router = ((DeepLinkRouter) registry).resolveNotifyMessage(notifyMessage);
        if (router == null) {
            return;
        }

        if (router.requiresWindowFocus() && activity.hasWindowFocus()) {
            router.route(activity);
        } else {
            router.route(activity);
        }
    }

    @Deprecated
    public boolean handleIntent(Intent intent) {
        String scheme = intent.getScheme();
        Bundle extras = intent.getExtras();
        // The flag is read only when extras exist, and an absent key reads as false.
        boolean fromFdl = extras != null && intent.getExtras().getBoolean("com.torlanix.welcomepageactivity.from.fdl");
        // A schemed intent that carries the from.fdl flag skips this block and is handled by the
        // flag branch below instead.
        if (scheme != null && !fromFdl) {
            Uri uri = intent.getData();
            NotifyMessage notifyMessage = new NotifyMessage();
            // For web links, the third and fourth path segments become the target type and custom
            // field. For example, /a/b/coupon/42 gives TargetType "coupon" and CustomField1 "42".
            // With two or fewer segments, both stay unset.
            if ("http".equals(scheme) || "https".equals(scheme)) {
                List<String> pathSegments = uri.getPathSegments();
                if (pathSegments.size() > 2) {
                    notifyMessage.TargetType = pathSegments.get(2);
                    if (pathSegments.size() > 3) {
                        notifyMessage.CustomField1 = pathSegments.get(3);
                    }
                }
            } else if (AppContextHolder.appContext.getString(R.string.ref_scheme).equals(scheme)) {
                // Joins the path segments with ", " by stripping the brackets from List.toString,
                // so segments [x, y] become "x, y". The host becomes the target type and this
                // string the custom field.
                String path = uri.getPathSegments().toString().replace("[", "").replace("]", "");
                List<String> parts = new ArrayList<>();
                parts.add(uri.getHost());
                parts.add(path);
                if (parts.size() > 0) {
                    NotifyTargetType targetType = NotifyTargetType.from(notifyMessage.TargetType = parts.get(0));
                    // These five target types are the payment-return cases. Every other target
                    // type takes the joined path as its custom field.
                    boolean isPaymentReturn = targetType == NotifyTargetType.LinePayCancel
                            || targetType == NotifyTargetType.LinePayConfirm
                            || targetType == NotifyTargetType.PXPayConfirm
                            || targetType == NotifyTargetType.PXPayCancel
                            || targetType == NotifyTargetType.PayChannelReturn;
                    if (isPaymentReturn) {
                        // Payment return links carry their target in the "url" query parameter
                        notifyMessage.CustomField1 = uri.getQueryParameter("url");
                    } else if (parts.size() > 1) {
                        notifyMessage.CustomField1 = parts.get(1);
                    }
                }
            } else if (AppContextHolder.appContext.getString(R.string.face_book_ref_scheme).equals(scheme)) {
                // Uses the same host-and-path split as the ref scheme, without the payment special
                // case.
                String path = uri.getPathSegments().toString().replace("[", "").replace("]", "");
                List<String> parts = new ArrayList<>();
                parts.add(uri.getHost());
                parts.add(path);
                if (parts.size() > 0) {
                    notifyMessage.TargetType = parts.get(0);
                    if (parts.size() > 1) {
                        notifyMessage.CustomField1 = parts.get(1);
                    }
                }
            } else if (scheme.contains(".scheme.module")) {
                String path = uri.getPathSegments().toString().replace("[", "").replace("]", "");
                List<String> parts = new ArrayList<>();
                parts.add(uri.getHost());
                parts.add(path);
                if (parts.size() > 0) {
                    notifyMessage.TargetType = parts.get(0);
                    if (parts.size() > 1) {
                        notifyMessage.CustomField1 = parts.get(1);
                    }
                }
            }
            // This runs for every schemed intent, and the method then reports true even when
            // handleNotify found no router.
            this.handleNotify(UiUtilsKt.getIntentTargetRegistry(this.activity), notifyMessage, this.activity);
            AppLogger.getInstance().recordDeprecatedCall("IntentTargetHelper.handleTarget() called from DeepLink, intent.dataString: " + intent.getDataString());
            return true;
        }
        if (fromFdl) {
            String dataString = intent.getDataString();
            // The whole data string is resolved as a URL. A null registry skips routing, yet the
            // method still returns true.
            IntentTargetRegistry registry = UiUtilsKt.getIntentTargetRegistry(this.activity);
            if (registry != null) {
                ActionRouter router = ((DeepLinkRouter) registry).resolveUrl(dataString);
                if (router != null) {
                    router.route(this.activity);
                } else {
                    CoroutineUtils.openUrl(this.activity, dataString, false);
                }
            }
            AppLogger.getInstance().recordDeprecatedCall("IntentTargetHelper.handleTarget() called from FDL, intent.dataString: " + intent.getDataString());
            return true;
        }
        // Plain intents are handled only when their extras carry a NotifyMessage under the message
        // key. Otherwise, false tells the caller nothing was done.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return false;
        }
        if (!bundle.containsKey("com.torlanix.gcm.notify.message")) {
            return false;
        }
        NotifyMessage notifyMessage = (NotifyMessage) bundle.getParcelable("com.torlanix.gcm.notify.message");
        this.handleNotify(UiUtilsKt.getIntentTargetRegistry(this.activity), notifyMessage, this.activity);
        AppLogger.getInstance().recordDeprecatedCall("IntentTargetHelper.handleTarget() called from GCM, msg.TargetTypeCode: " + notifyMessage.TargetTypeCode);
        return true;
    }
}
