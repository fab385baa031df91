package app.main.staffboard

/**
 * Receives the option picked in a staff board filter dropdown.
 */
typealias ItemClickListener = app.board.FilterSelectListener
