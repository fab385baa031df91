package app.coupon.o2ocoupon

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Creates the job that scopes the presenter's coroutines.
 */
object SupervisorJobProvider : Function0<Job> {
    /**
     * A supervisor job lets one failed child coroutine fail without cancelling its siblings.
     */
    override fun invoke(): Job {
        return SupervisorJob()
    }
}
