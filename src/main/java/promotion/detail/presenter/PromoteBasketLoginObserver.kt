/*
 * LiveData observer that casts each emitted value to Boolean and uses it to show or hide the
 * basket's login prompt; a value of any other type makes the cast throw.
 */
package promotion.detail.presenter

import androidx.lifecycle.Observer
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment

class PromoteBasketLoginObserver<T>(
        private val fragment: PromoteDetailFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        val booleanValue = t as Boolean
        fragment.basketLayout.setBasketLoginVisibility(booleanValue)
    }

}
