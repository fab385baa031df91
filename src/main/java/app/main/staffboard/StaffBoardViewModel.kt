package app.main.staffboard

/**
 * The staff board list's view model.
 */
typealias StaffBoardViewModel = app.board.IxroRixViewModel
