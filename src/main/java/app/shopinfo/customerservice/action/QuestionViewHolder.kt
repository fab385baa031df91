/*
 * Holder for the extra row: tapping the row opens the question form screen. A feature flag chooses
 * between two navigation paths.
 */
package app.shopinfo.customerservice.action

import android.view.View
import app.navigation.fragmentNavigator
import app.navigation.newInstanceOf
import com.torlanix.web.QuestionInsertFragment
import core.android.ext.isNewNavigationEnabled

class QuestionViewHolder(view: View) : CustomerServiceBaseViewHolder(view) {
    init {
        view.setOnClickListener {
            // Both branches open QuestionInsertFragment. The other path names it by class name and
            // passes null as its second argument.
            if (isNewNavigationEnabled()) {
                newInstanceOf<QuestionInsertFragment>().navigate(view.context)
            } else {
                fragmentNavigator(
                    QuestionInsertFragment::class.java.name,
                    null
                ).navigate(view.context)
            }
        }
    }
}
