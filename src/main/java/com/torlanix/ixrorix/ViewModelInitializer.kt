/*
 * Singleton function that creates a fresh StaffBoardViewModel, backed by a new
 * StaffBoardRepository, on each invocation.
 */
package com.torlanix.ixrorix

import app.main.staffboard.StaffBoardRepository
import app.main.staffboard.StaffBoardViewModel

object ViewModelInitializer : () -> StaffBoardViewModel {
    override fun invoke(): StaffBoardViewModel {
        return StaffBoardViewModel(StaffBoardRepository())
    }
}
