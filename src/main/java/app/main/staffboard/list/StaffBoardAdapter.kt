package app.main.staffboard.list

/**
 * The staff board list's adapter.
 */
typealias StaffBoardAdapter = app.board.adapter.IxroRixAdapter
