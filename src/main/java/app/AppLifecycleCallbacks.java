/*
 * Uploads the push token until one has been saved. On every activity resume it checks the member
 * preferences for a stored token. If none is found and CoroutineUtils.isReady allows, it fetches
 * the token on a main-dispatcher coroutine. The callback sends guid, token, advertising id and
 * build type to the API client. On success, TokenUploadCallback stores the token and unregisters
 * the lifecycle callbacks held by app.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlanix.base.api.TorlaNixApiClientV2;

import app.firebase.FcmTokenCoroutine;
import app.firebase.FcmTokenFetcher;
import app.config.AppConfig;
import app.prompt.CoroutineUtils;
import app.tracking.AdvertisingIdProvider;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

public class AppLifecycleCallbacks
implements Application.ActivityLifecycleCallbacks {
    /**
     * Kept so that TokenUploadCallback can reach the holder's registered callbacks after a
     * successful upload.
     */
    public final AppContextHolder app;

    public AppLifecycleCallbacks(AppContextHolder app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        MemberPrefs memberPrefs = new MemberPrefs();
        // The constructor already calls initPrefs, so this is a second guard before prefs is read
        // directly below.
        if (memberPrefs.prefs == null) {
            memberPrefs.initPrefs();
        }
        // A saved token key stops the work at once. TokenUploadCallback writes this key after a
        // successful upload.
        if (memberPrefs.prefs.contains("com.torlanix.gcm.token")) {
            return;
        }
        if (CoroutineUtils.isReady(AppContextHolder.application)) {
            FcmTokenFetcher fetcher = new FcmTokenFetcher();
            Function1<String, Unit> callback = token -> {
                String guid = memberPrefs.getGuid();
                String advertisingId = AdvertisingIdProvider.getInstance().getAdvertisingId();
                String buildType = AppConfig.instance.getBuildType();
                // The upload is skipped when any of guid, token or advertising id is null or
                // empty, while buildType is sent unchecked. The key then stays unset, so the next
                // resume fetches and tries again.
                if (guid != null && !guid.isEmpty() && token != null && !token.isEmpty()
                        && advertisingId != null && !advertisingId.isEmpty()) {
                    TorlaNixApiClientV2.INSTANCE.requestNotifyUpdateToken(guid, token, advertisingId, buildType).subscribeWith(new TokenUploadCallback(this, token));
                }
                return null;
            };
            // Fetch the FCM token in the background and hand it to the callback
            kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new FcmTokenCoroutine(scope, fetcher, callback).fetchAndDeliver(continuation));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

}
