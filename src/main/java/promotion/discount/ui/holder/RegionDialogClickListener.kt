/*
 * Handles a tap on a row's header link. It fetches extra text for the promotion and shows it in a
 * dialog, with a progress bar visible while the request runs. The request runs in a LiveData
 * coroutine that is observed on the fragment's view lifecycle.
 */
package promotion.discount.ui.holder

import android.view.View
import androidx.lifecycle.liveData
import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.promotion.list.ui.DiscountDataCallback
import app.promotion.list.ui.ErrorDialogObserver
import base.report.ErrorReporter

class RegionDialogClickListener(val holder: PromotionDiscountViewHolder, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing happens when the adapter had no callback.
        holder.callback?.let {
            val regionId = position
            val versionCode = AppConfig.instance.getVersionCode()
            // The callback must be a DiscountDataCallback, or this cast throws.
            val fragment = (it as DiscountDataCallback).fragment
            val context = fragment.context
            val progressBar = fragment.progressBar
            val lifecycleOwner = fragment.viewLifecycleOwner

            progressBar.visibility = View.VISIBLE
            // The block starts once the observer is attached and the view lifecycle is at least
            // started.
            liveData {
                var message = ""
                try {
                    message = ApiClientCoroutines.instance.getPromotionAdditionalInfo(
                        versionCode,
                        regionId
                    ).data?.prompt?.message ?: ""
                    emit(message)
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                } finally {
                    // This runs on success, failure and cancellation alike, so the progress bar is
                    // hidden in each case.
                    progressBar.visibility = View.GONE
                }
            }.observe(lifecycleOwner, ErrorDialogObserver(context))
        }
    }
}
