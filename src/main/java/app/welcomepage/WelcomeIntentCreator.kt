/*
 * Builds the base MainActivity intent for the welcome launch. The activity is taken from the weak
 * reference once, at construction. The NEW_TASK intent is created on first access and is null if
 * the activity was already gone, which makes the chaining methods do nothing.
 */
package app.welcomepage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.torlanix.MainActivity
import java.lang.ref.WeakReference

class WelcomeIntentCreator(weakReference: WeakReference<FragmentActivity>) {
    val activity: FragmentActivity? = weakReference.get()
    private val intentLazy: Lazy<Intent?> = lazy {
        activity?.let {
            Intent(it, MainActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
    }

    val intent: Intent? by intentLazy

    fun withExtras(extras: Bundle?): WelcomeIntentCreator {
        extras?.let {
            intent?.putExtras(it)
        }
        return this
    }

    fun withData(data: Uri?): WelcomeIntentCreator {
        intent?.data = data
        return this
    }
}
