/*
 * Receives Firebase push messages and token refreshes for the app. onMessageReceived either hands
 * a message to the QG SDK, when that feature is on and the SDK accepts the message, or copies the
 * data payload into a Bundle for showNotification. showNotification parses the Bundle into a
 * NotifyMessage and builds an intent that launches WelcomePageActivity with the real destination
 * as an extra. It styles the title and body from payload keys through buildStyledText and posts
 * the notification. It then sets an unread flag in shared preferences, posts a sticky EventBus
 * event and reports analytics. onNewToken registers the token with QG and, when Play Services are
 * present and the upload check passes, sends it to the API with the member guid.
 */
package com.torlanix.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torlanix.MainActivity;
import com.torlanix.WelcomePageActivity;
import com.torlanix.base.api.TorlaNixApiClientV2;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.product.ProductPageActivity;
import com.quantumgraph.sdk.QG;

import app.DrawableIds;
import app.MemberPrefs;
import com.torlanix.shop.s039996.R;
import app.config.AppConfig;
import app.core.common.env.provider.ApplicationEnvProvider;
import app.navi.notify.NotifyTargetType;
import app.util2.ImageLoader;
import app.core.feature.FeatureFlags;
import app.core.notification.ChannelHelper;
import app.prompt.AppUtils;
import app.prompt.CoroutineUtils;
import app.core.push.TokenObserver;
import app.core.styledtext.BoldNode;
import app.core.styledtext.ColorNode;
import app.core.styledtext.SizeNode;
import app.core.styledtext.StyleNode;
import app.core.styledtext.TextNode;
import app.tracking.AdvertisingIdProvider;
import app.tracking.AnalyticsTracker;

import de.greenrobot.event.EventBus;
import java.util.HashMap;

public class TorlaNixFirebaseListenerService extends FirebaseMessagingService {

    /**
     * Shared environment provider; its context, not the service itself, is used for the
     * preferences write and the Play Services check.
     */
    public ApplicationEnvProvider appEnv = ApplicationEnvProvider.getInstance();
    /**
     * Replaced by a new instance on every showNotification call, so it only ever holds the helper
     * of the latest notification.
     */
    @NonNull
    public ChannelHelper channelHelper;

    /**
     * Writes the trace code and the fixed origin value "FromGcm" into the given bundle; a null
     * traceFr is stored as a null string entry.
     */
    public final void putRedirectExtras(@NonNull Bundle bundle,
                                   @Nullable String traceFr) {
        bundle.putString("com.torlanix.welcomepageactivity.frcode", traceFr);
        bundle.putString("com.torlanix.welcomepageactivity.fromwhere", "FromGcm");
    }

    /**
     * Wraps the message in style nodes from the inside out: colour first, then size, then bold,
     * and build() renders the outermost node. An empty argument skips its layer, so all-empty
     * arguments give plain text. Callers pass bundle values that default to "", so a missing key
     * never reaches isEmpty() as null. A malformed colour makes Color.parseColor throw
     * IllegalArgumentException, and a non-numeric size makes Integer.parseInt throw
     * NumberFormatException; neither is caught here. Example: color "#FF0000", size "14", bgColor
     * "" gives a ColorNode inside a SizeNode, with no bold.
     */
    public final CharSequence buildStyledText(String message, String color, String size, String bgColor) {
        StyleNode messageContent = new TextNode(message);
        if (!color.isEmpty()) {
            messageContent = new ColorNode(messageContent, Color.parseColor(color));
        }
        if (!size.isEmpty()) {
            messageContent = new SizeNode(messageContent, Integer.parseInt(size));
        }
        if (!bgColor.isEmpty()) {
            messageContent = new BoldNode(messageContent);
        }
        return messageContent.build();
    }

    /**
     * Uses the "t" payload key when it is present and non-empty, otherwise the app_name string;
     * for example, t="" or no "t" key gives the app name.
     */
    public final String getNotificationTitle(Bundle bundle) {
        if (!"".equals(bundle.getString("t", ""))) {
            return bundle.getString("t");
        }

        return getString(R.string.app_name);
    }

    /**
     * Builds and posts one notification from the payload bundle, then records that a new message
     * arrived. It blocks on the optional image download, so the notification is posted only after
     * that load ends. Besides the fields parseNotifyMessage extracts, it reads "message" for the
     * body, "t" for the title, "image_url", and the style keys mb, mc, ms, tb and tc.
     */
    public void showNotification(Bundle bundle) {

        channelHelper = new ChannelHelper();

        // The vibration pattern {0, 300} means no delay, then 300 ms of vibration; the light
        // blinks green for 300 ms on and 1000 ms off. Auto-cancel removes the notification once it
        // is tapped.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                        .setVibrate(new long[]{0, 300})                //震動
                        .setLights(Color.GREEN, 300, 1000)             //呼吸燈
                        .setAutoCancel(true);

        builder.setSmallIcon(R.drawable.ic_notification);
        // Provisional body; it is replaced below by the styled summary or the big text.
        builder.setContentText(bundle.getString("message", ""));

        // The same bundle is parsed twice: notifyMessage chooses the intent extras, and
        // activityNotifyMessage chooses the PendingIntent flags.
        NotifyMessage activityNotifyMessage = CoroutineUtils.parseNotifyMessage(bundle);
        NotifyMessage notifyMessage = CoroutineUtils.parseNotifyMessage(bundle);

        Bundle activityBundle = new Bundle();
        activityBundle.putString("com.torlanix.gcm.message.text",
                String.valueOf(bundle.getString("message", "")));
        // The raw message text, the parsed NotifyMessage and its Cbd map travel to the launched
        // activity; Cbd is dereferenced here, so parseNotifyMessage must return a non-null object.
        activityBundle.putParcelable("com.torlanix.gcm.notify.message", notifyMessage);
        activityBundle.putSerializable("com.torlanix.gcm.message.cbd", notifyMessage.Cbd);


        Intent activityIntent = null;
        // Every branch opens WelcomePageActivity on a cleared task and names the real target in
        // "com.torlanix.redirect.activity"; only SalePage differs.
        if (notifyMessage.TargetType == null) {
            putRedirectExtras(activityBundle, notifyMessage.TraceFR);

            activityIntent = new Intent(this, WelcomePageActivity.class);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityIntent.putExtra("com.torlanix.redirect.activity",
                    MainActivity.class);
            activityIntent.putExtras(activityBundle);

        } else if (notifyMessage.TargetType.equals(NotifyTargetType.SalePage.name())) {

            // Copies the shared extras and adds the sale page id, parsed from CustomField1 by
            // AppUtils.parseIntTrimmed, plus the Normal kind, so ProductPageActivity receives its
            // arguments through the welcome screen.
            Bundle salepageBundle = new Bundle();
            salepageBundle.putAll(activityBundle);
            salepageBundle.putInt("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId",
                    AppUtils.parseIntTrimmed(notifyMessage.CustomField1));
            salepageBundle.putString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageKindDef",
                    SalePageKindDef.Normal.name());
            putRedirectExtras(salepageBundle, notifyMessage.TraceFR);

            activityIntent = new Intent(this, WelcomePageActivity.class);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityIntent.putExtra("com.torlanix.redirect.activity", ProductPageActivity.class);
            activityIntent.putExtras(salepageBundle);
            // Only this branch sets "com.torlanix.redirect.hasparent" to true; the other targets
            // redirect to MainActivity without it.
            activityIntent.putExtra("com.torlanix.redirect.hasparent", true);

        } else if (notifyMessage.TargetType.equals(NotifyTargetType.MallHome.name())
                || notifyMessage.TargetType.equals(NotifyTargetType.ShopHome.name())) {
            // Gives the same MainActivity redirect as the null branch and the fallback branch.
            putRedirectExtras(activityBundle, notifyMessage.TraceFR);
            activityIntent = new Intent(this, WelcomePageActivity.class);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityIntent.putExtra("com.torlanix.redirect.activity",
                    MainActivity.class);
            activityIntent.putExtras(activityBundle);
        } else {
            putRedirectExtras(activityBundle, notifyMessage.TraceFR);

            activityIntent = new Intent(this, WelcomePageActivity.class);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityIntent.putExtra("com.torlanix.redirect.activity",
                    MainActivity.class);
            activityIntent.putExtras(activityBundle);
        }

        PendingIntent pi = null;

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one PendingIntent
        // slot and overwrite its extras with the latest message. Only unknown target types add
        // FLAG_ONE_SHOT, so that PendingIntent can fire once.
        if (activityNotifyMessage.TargetType == null) {
            pi = PendingIntent.getActivity(TorlaNixFirebaseListenerService.this, 0,
                    activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else if (activityNotifyMessage.TargetType.equals(NotifyTargetType.SalePage.name())) {
            pi = PendingIntent.getActivity(TorlaNixFirebaseListenerService.this, 0,
                    activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else if (activityNotifyMessage.TargetType.equals(NotifyTargetType.MallHome.name())
                || activityNotifyMessage.TargetType.equals(NotifyTargetType.ShopHome.name())) {
            pi = PendingIntent.getActivity(TorlaNixFirebaseListenerService.this, 0,
                    activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        } else {
            pi = PendingIntent.getActivity(TorlaNixFirebaseListenerService.this, 0,
                    activityIntent, PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_ONE_SHOT);
        }
        builder.setContentIntent(pi);

        Bitmap bm = null;
        // The large image is fetched synchronously only when image_url is non-empty; a failed load
        // leaves bm null, and the code falls back to the text style.
        if (!"".equals(bundle.getString("image_url", ""))) {

            ImageLoader loader = ImageLoader.getInstance(this);
            Bitmap bitmap = loader.loadImageSync(bundle.getString("image_url", ""));

            if (bitmap != null) {
                bm = bitmap;
            }
        }

        // With an image, the big-picture style is used, and the body and summary take the mb/mc
        // colours but no size. Without one, the big-text style applies the ms size as well, and
        // the launcher icon becomes the large icon, so bm is set before setLargeIcon in both
        // branches.
        if (bm != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(bm);
            builder.setContentText(getSummaryText(bundle));
            style.setSummaryText(getSummaryText(bundle));
            builder.setStyle(style);
        } else {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

            builder.setContentText(getBigText(bundle));
            style.bigText(getBigText(bundle));
            builder.setStyle(style);

            bm = BitmapFactory.decodeResource(this.getResources(), DrawableIds.ic_launcher);
        }

        builder.setLargeIcon(bm);
        // The title and ticker come from "t" or the app name, styled with the tc and tb keys.
        builder.setContentTitle(getTickerText(bundle));
        builder.setTicker(getTickerText(bundle));
        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        // The channel id goes on the builder before setupChannel runs; the channel is created
        // before notify is called below.
        builder.setChannelId(channelHelper.getChannelId());
        Notification notification = builder.build();

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String channelName = getString(R.string.channel_name);
        channelHelper.setupChannel(channelName, NotificationManager.IMPORTANCE_DEFAULT, this);

        // A fixed id of 1 means each new message replaces the notification already shown instead
        // of stacking.
        int id = 1;
        manager.notify(id, notification);


        // Sets an unread marker in a dedicated preferences file; apply() writes it asynchronously,
        // so this thread does not wait on disk.
        appEnv.getContext().getSharedPreferences("com.torlanix.notify.message", MODE_PRIVATE)
                .edit().putBoolean("com.torlanix.notifymessage.has.new.notify.message", true).apply();

        // A sticky post, so a subscriber that registers later still receives this string event.
        EventBus.getDefault().postSticky("onReceiveGcmMessage");

        // Firebase Tracker
        NotifyMessage tracingNM = CoroutineUtils.parseNotifyMessage(bundle);
        {
            // The received event is always sent, with the title as action, the target type code as
            // label, the message as value and the Cbd map attached.
            String eventAction = getNotificationTitle(bundle);
            String eventLabel  = tracingNM.TargetTypeCode;
            String eventValue  = bundle.getString("message", "");
            HashMap<String, String> cbdMap = tracingNM.Cbd;
            AnalyticsTracker.getInstance()
                    .sendNotificationReceived(eventAction, eventLabel, eventValue, cbdMap);
        }

        // Check if notification enabled --> if notifier displayed
        boolean areNotificationEnabled = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
        // Sends the same fields as the received event; an app whose notifications are blocked
        // produces a received event without a displayed one.
        if (areNotificationEnabled) {
            String eventAction = getNotificationTitle(bundle);
            String eventLabel  = tracingNM.TargetTypeCode;
            String eventValue  = bundle.getString("message", "");
            HashMap<String, String> cbdMap = tracingNM.Cbd;
            AnalyticsTracker.getInstance()
                    .sendNotificationDisplayed(eventAction, eventLabel, eventValue, cbdMap);
        }
    }

    /**
     * The body styled with the mc colour, the ms size and mb; missing keys default to "", so their
     * layers are skipped.
     */
    public final CharSequence getBigText(Bundle bundle) {
        String messageViewBackgroundColor = bundle.getString("mb", "");
        String messageViewTextColor = bundle.getString("mc", "");
        String messageViewTextSize = bundle.getString("ms", "");

        return buildStyledText(bundle.getString("message", ""),
                messageViewTextColor,
                messageViewTextSize,
                messageViewBackgroundColor);
    }

    /**
     * Like getBigText but never sizes the text; it serves as both content text and summary under
     * the big picture.
     */
    public final CharSequence getSummaryText(Bundle bundle) {
        String messageViewBackgroundColor = bundle.getString("mb", "");
        String messageViewTextColor = bundle.getString("mc", "");

        return buildStyledText(bundle.getString("message", ""),
                messageViewTextColor,
                "",
                messageViewBackgroundColor);
    }

    /**
     * Styles the title from getNotificationTitle with the tc and tb keys, with no size.
     */
    public final CharSequence getTickerText(Bundle bundle) {
        String messageViewBackgroundColor = bundle.getString("tb", "");
        String messageViewTextColor = bundle.getString("tc", "");

        return buildStyledText(getNotificationTitle(bundle),
                messageViewTextColor,
                "",
                messageViewBackgroundColor);
    }

    /**
     * When the Appier flag is on, QG gets first refusal: if handleRemoteMessage accepts the
     * message, only an ad-push analytics event is sent and no local notification is built. With
     * the flag off, && short-circuits and QG is never called.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (FeatureFlags.isAppierEnabled()
                && QG.getInstance(this).handleRemoteMessage(remoteMessage)) {

            AnalyticsTracker.getInstance().sendAdPushNotificationEvent("Appier");
        } else {
            Bundle bundle = new Bundle();

            // Copies every data payload entry as a string; only getData() entries reach
            // showNotification, so fields outside the data map are not read.
            for (String key : remoteMessage.getData().keySet()) {
                bundle.putString(key, remoteMessage.getData().get(key));
            }
            showNotification(bundle);
        }
    }

    /**
     * Reports the refreshed token to QG when Appier is on, then uploads it to the backend only if
     * Play Services are available and shouldUploadPushToken agrees.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

        if (FeatureFlags.isAppierEnabled()) {
            QG.logFcmId(this.getApplicationContext());
        }

        if (AppUtils.isPlayServicesAvailable(appEnv.getContext())) {
            String guid;
            String token = s;
            // The advertising id and the build type are sent alongside the token.
            String advertisingId = AdvertisingIdProvider.getInstance().getAdvertisingId();
            String buildType = AppConfig.INSTANCE.getBuildType();

            if (CoroutineUtils.shouldUploadPushToken(appEnv.getContext())) {
                // The guid from MemberPrefs identifies the member; the TokenObserver subscribed to
                // the request is handed the same token.
                guid = (new MemberPrefs()).getGuid();

                TorlaNixApiClientV2.INSTANCE.requestNotifyUpdateToken(guid, token, advertisingId, buildType)
                        .subscribeWith(new TokenObserver(this, token));
            }
        }
    }
}
