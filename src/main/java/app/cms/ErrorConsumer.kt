/*
 * Error handler for the custom page stream. It only hides the fragment's progress bar, and the
 * cast Throwable is not otherwise used.
 */
package app.cms

import android.view.View
import com.torlanix.cms.CustomPageFragment
import io.reactivex.functions.Consumer

class ErrorConsumer(private val fragment: CustomPageFragment) : Consumer<Any> {


    override fun accept(t: Any) {
        t as Throwable

        fragment.progressBar.visibility = View.GONE
    }
}
