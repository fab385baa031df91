/*
 * Singleton factory function that builds a new StaffBoardAdapter per call.
 */
package com.torlanix.ixrorix

import app.main.staffboard.list.StaffBoardAdapter

object AdapterFactory : () -> StaffBoardAdapter {
    override fun invoke(): StaffBoardAdapter {
        return StaffBoardAdapter()
    }
}
