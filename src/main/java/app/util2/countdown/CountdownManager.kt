package app.util2.countdown

/**
 * Handed to each coupon item view that shows a countdown; the views keep it so that items of one
 * list share one manager.
 */
class CountdownManager
