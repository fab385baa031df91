/*
 * A null context does nothing. CLEAR_TASK takes effect only together with NEW_TASK, and the two
 * flags empty the task before MainActivity starts as its root.
 */
package app.navigation.route

import android.content.Context
import android.content.Intent
import com.torlanix.MainActivity

/**
 * Opens the shop's home page (the main screen) afresh, closing the screens above it.
 */
object Router {
    @JvmStatic
    fun openHomepage(context: Context?) {
        context ?: return
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
