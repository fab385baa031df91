package app.listing.salepage

import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Bridges an Rx success callback into a suspended coroutine by resuming it with the delivered
 * list.
 */
class ResumeWithListConsumer(
    private val continuation: Continuation<List<MemberDeliveryByShop>>
) : Consumer<List<MemberDeliveryByShop>> {
    override fun accept(result: List<MemberDeliveryByShop>) {
        continuation.resume(result)
    }
}
