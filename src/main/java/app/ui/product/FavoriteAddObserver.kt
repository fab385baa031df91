/*
 * Puts the favourite button back to not-favourite when an add request fails or answers with
 * another code.
 */
package app.ui.product

import app.api.ApiReturnCode
import app.core.base.rx.BaseObserver
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.data.model.apiresponse.ReturnCode

/**
 * The answer to adding item [itemId] to the favourites; the button already shows it as a
 * favourite, and goes back when the server did not add it.
 */
class FavoriteAddObserver(private val button: FavoriteButton, private val itemId: Int) : BaseObserver<ReturnCode>() {
    override fun onNext(t: ReturnCode) {
        // Any code other than API0001 rolls the button back, but only while it still shows itemId,
        // because it may have been rebound to another item meanwhile.
        if (ApiReturnCode.from(t.ReturnCode) != ApiReturnCode.API0001 && button.itemId == itemId) {
            button.updateState(false, false, false)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (button.itemId == itemId) {
            button.updateState(false, false, false)
        }
    }
}
