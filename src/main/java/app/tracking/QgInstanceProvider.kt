/*
 * Supplies the QG instance for lazy initialisation, or null when QgConfig tracking is disabled at
 * call time.
 */
package app.tracking

import app.AppContextHolder
import app.qgconfig.QgConfig
import com.quantumgraph.sdk.QG

object QgInstanceProvider : () -> QG? {

    override fun invoke(): QG? {
        return if (QgConfig.isTrackingEnabled()) {
            QG.getInstance(AppContextHolder.application)
        } else {
            null
        }
    }
}
