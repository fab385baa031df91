package app.home.ui

import android.view.View

/**
 * Holds the option views that a points-pay layout places.
 */
class PointsPayAdapter(val views: List<View>)
