package app.util2.ext

import android.util.DisplayMetrics
import android.util.TypedValue
import app.config.AppConfig
import app.config.data.FeatureModule

/**
 * dp to whole pixels for the given display.
 */
fun dpToPx(dp: Float, displayMetrics: DisplayMetrics): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()

/**
 * The shop's login pages are taken over by the app's own login only where the member module is on.
 */
fun isFeatureEnabled(): Boolean = AppConfig.isFeatureEnabled(FeatureModule.MemberModule)
