/*
 * Puts the favourite button back to favourite when a remove request fails or answers with another
 * code.
 */
package app.ui.product

import app.api.ApiReturnCode
import app.core.base.rx.BaseObserver
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.data.model.apiresponse.ReturnCode

/**
 * The answer to removing item [itemId] from the favourites; the button already shows it as not a
 * favourite, and goes back when the server did not remove it.
 */
class FavoriteRemoveObserver(private val button: FavoriteButton, private val itemId: Int) : BaseObserver<ReturnCode>() {
    override fun onNext(t: ReturnCode) {
        // A rollback needs a code other than API0001 and a button that still shows itemId; a
        // rebound button is left as it is.
        if (ApiReturnCode.from(t.ReturnCode) != ApiReturnCode.API0001 && button.itemId == itemId) {
            button.updateState(true, false, false)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (button.itemId == itemId) {
            button.updateState(true, false, false)
        }
    }
}
