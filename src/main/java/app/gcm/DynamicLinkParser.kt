/*
 * Turns a launch intent into a link string. An intent marked as coming from a push notification is
 * handled through its attached NotifyMessage: for a FullUrl target, its CustomField1 is resolved
 * as a dynamic link. Any other non-null intent is resolved as a dynamic link directly. Both paths
 * suspend in awaitDynamicLink, which hands the task's outcome to the success and failure
 * listeners, so either path can throw when no link comes back.
 */
package app.gcm

import android.content.Intent
import android.net.Uri
import app.navi.notify.NotifyTargetType
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.torlanix.data.model.NotifyMessage
import kotlin.coroutines.suspendCoroutine

internal class DynamicLinkParser {
    // Suspends until the task yields a link; a missing link or a failed task resumes with an exception.
    suspend fun Task<PendingDynamicLinkData>.awaitDynamicLink(): Uri = suspendCoroutine { continuation ->
        this
            .addOnSuccessListener(DynamicLinkSuccessListener(continuation))
            .addOnFailureListener(DynamicLinkFailureListener(continuation))
    }

    /**
     * Returns true only when the extras hold the fromwhere key and its value equals "FromGcm". A
     * null intent or missing extras gives false.
     */
    fun Intent?.isFromGcm(): Boolean {
        return this?.extras?.containsKey("com.torlanix.welcomepageactivity.fromwhere") ?: false &&
            this?.extras?.get("com.torlanix.welcomepageactivity.fromwhere") == "FromGcm"
    }

    suspend fun parse(intent: Intent?): String? {
        return if (intent.isFromGcm()) {
            val gcmMessage = intent?.extras?.getParcelable<NotifyMessage>("com.torlanix.gcm.notify.message")
            val gcmMessageTargetType = gcmMessage?.TargetType
            // A missing message, a missing target type or any target other than FullUrl yields
            // null without calling Firebase.
            val gcmFullURL = if (gcmMessage == null || gcmMessageTargetType == null) {
                null
            } else if (NotifyTargetType.from(gcmMessageTargetType) == NotifyTargetType.FullUrl) {
                FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(gcmMessage.CustomField1)).awaitDynamicLink()
            } else {
                null
            }
            gcmFullURL?.toString()
        } else if (intent != null) {
            val firebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
            val pendingDynamicLinkData = firebaseDynamicLinks.getDynamicLink(intent)
            val uri = pendingDynamicLinkData.awaitDynamicLink()
            uri.toString()
        } else {
            null
        }
    }
}
