/*
 * Gathers small UI helpers used across screens: unit conversions from display metrics, tinted and
 * icon-font drawables built on state colour lists, platform alert dialogs, Bundle packing by
 * runtime type, and a few Rx and networking adapters. Colour helpers read the shop theme from the
 * CmsColor singleton at call time, so a drawable keeps the colour it was given even if the theme
 * changes later. Most dialog helpers funnel into showOptionsDialog. Most tint helpers wrap a
 * mutated drawable with DrawableCompat before setting a ColorStateList.
 */
package app.ui.theme

import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import app.AppContextHolder
import app.core.base.module.AppHost
import java.io.Serializable
import okhttp3.ResponseBody.Companion.toResponseBody
import com.apollographql.apollo.api.Error

// ---- sizes ----

@JvmOverloads
fun dpToPx(dp: Float, metrics: DisplayMetrics = Resources.getSystem().displayMetrics): Int =
    (dp * metrics.density + 0.5f).toInt()

/**
 * The JvmName is needed because this extension and the top-level dpToPx(Float, DisplayMetrics)
 * would compile to the same static signature. Both round to nearest: 3 dp at density 1.5 gives 4.5
 * + 0.5 = 5 px.
 */
@JvmName("dpToPxOf")
fun Float.dpToPx(metrics: DisplayMetrics): Int = dpToPx(this, metrics)

/** [dp] whole dps in pixels for [metrics]. */
fun dpToPx(dp: Int, metrics: DisplayMetrics): Int = dpToPx(dp.toFloat(), metrics)

/**
 * Uses the application's resources; the size is rounded to whole pixels, and a non-zero dimension
 * never rounds down to 0.
 */
fun getDimensionPixels(dimenRes: Int): Int =
    AppContextHolder.getAppResources().getDimensionPixelSize(dimenRes)

// ---- colours and drawables ----

private fun pressedStates(normal: Int, pressed: Int): ColorStateList = ColorStateList(
    arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_selected),
        intArrayOf()
    ),
    intArrayOf(pressed, pressed, normal)
)

/** Tints the view's background: [normal] at rest, [pressed] while pressed or selected. */
fun tintBackground(view: View, normal: Int, pressed: Int) {
    // A view without a background is left unchanged.
    view.background?.let { background ->
        val wrapped = DrawableCompat.wrap(background.mutate())
        DrawableCompat.setTintList(wrapped, pressedStates(normal, pressed))
        // The wrapped drawable is set back because wrap may return a new object rather than the
        // original.
        view.background = wrapped
    }
}

/** A tinted copy of [drawable]: [normal] at rest, [pressed] while pressed or selected. */
fun tintDrawable(drawable: Drawable, normal: Int, pressed: Int): Drawable {
    // Same mutate-and-wrap steps as tintBackground; the caller must use the returned drawable, not
    // the one passed in.
    val wrapped = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTintList(wrapped, pressedStates(normal, pressed))
    return wrapped
}

/**
 * Loaded from the application resources without an activity theme, then tinted as in tintDrawable.
 */
fun createTintedDrawable(drawableRes: Int, normal: Int, pressed: Int): Drawable =
    tintDrawable(AppContextHolder.getAppResources().getDrawable(drawableRes), normal, pressed)

/** Tints the layer [layerId] of the view's layer-list background with the theme colour [key]. */
fun setLayerColor(view: View, layerId: Int, key: Int) {
    // An ImageView's source drawable is preferred; any other view, or an ImageView without a
    // source, uses its background.
    val background = (view as? ImageView)?.drawable ?: view.background
    // If there is no layer-list, or no layer with that id, nothing is tinted.
    val layer = (background as? LayerDrawable)?.findDrawableByLayerId(layerId) ?: return
    // key is a ThemeKey value; the colour is read from CmsColor now, so later theme changes do not
    // reach this layer.
    DrawableCompat.setTint(DrawableCompat.wrap(layer.mutate()), CmsColor.getInstance().getColor(key))
}

/** The icon font of the app's assets; the default typeface when the font is not packaged. */
fun iconTypeface(context: Context): Typeface = try {
    Typeface.createFromAsset(context.assets, "fonts/iconEditor.ttf")
} catch (e: RuntimeException) {
    Typeface.DEFAULT
}

/**
 * Each call loads the font from the assets again; no typeface is kept between calls.
 */
fun TextView.setIconTypeface() {
    typeface = iconTypeface(context)
}

/**
 * Draws an icon-font glyph (a string resource) in one colour, centred in its bounds.
 */
private class IconDrawable(context: Context, private val glyph: String, color: Int, private val size: Int) : Drawable() {
    /**
     * One anti-aliased paint holds the colour, font, alignment and size; tinting, alpha and colour
     * filters all change this paint.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        typeface = iconTypeface(context)
        // Centre alignment makes the x passed to drawText the middle of the glyph rather than its
        // left edge.
        textAlign = Paint.Align.CENTER
        // a glyph that is a word (the icon strings read as words) at a smaller size, as wide as it needs
        textSize = if (glyph.length > 1) size * 0.6f else size.toFloat()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Vertical centring: ascent is negative, so with ascent -20 and descent 5 the baseline
        // goes 7.5 px below the centre. That puts the glyph's middle on the centre.
        val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(glyph, b.exactCenterX(), y, paint)
    }

    /**
     * The width is at least size; a multi-character glyph measured wider reports its real width,
     * so layouts using the intrinsic size do not clip it.
     */
    override fun getIntrinsicWidth(): Int = maxOf(size, paint.measureText(glyph).toInt())
    override fun getIntrinsicHeight(): Int = size
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    // a tint (e.g. the product page's icon on its circle) recolours the glyph
    override fun setTintList(tint: ColorStateList?) {
        // A null tint is ignored, and only the list's default colour is used, so state colours
        // inside a tint list are not applied.
        if (tint != null) {
            paint.color = tint.defaultColor
            invalidateSelf()
        }
    }

    /**
     * Always translucent, since the glyph never covers its whole bounds.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/**
 * The icon-font glyph [iconRes] as a drawable: [normalColor] at rest, [selectedColor] when
 * pressed or selected.
 */
fun createIconStateDrawable(
    context: Context,
    iconId: Int,
    normalColor: Int,
    selectedColor: Int = normalColor,
    iconSize: Int = dpToPx(24f, context.resources.displayMetrics)
): StateListDrawable {
    // The glyph text comes from a string resource, so iconId must name a string holding the
    // icon-font character.
    val glyph = context.getString(iconId)
    // StateListDrawable picks the first state set that matches, so the catch-all empty set must
    // stay last. Pressed is checked before selected, though both show the same colour.
    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), IconDrawable(context, glyph, selectedColor, iconSize))
        addState(intArrayOf(android.R.attr.state_selected), IconDrawable(context, glyph, selectedColor, iconSize))
        addState(intArrayOf(), IconDrawable(context, glyph, normalColor, iconSize))
    }
}

/**
 * Java sees this overload as createIconStateDrawableWithColor. It gives the same drawable as the
 * main version with equal colours and the default 24 dp size.
 */
@JvmName("createIconStateDrawableWithColor")
fun createIconStateDrawable(context: Context, iconRes: Int, iconColor: Int): StateListDrawable =
    createIconStateDrawable(context, iconRes, iconColor, iconColor)

/**
 * Java sees this one as createIconStateDrawableOfIcon. The Unit parameter keeps its Kotlin
 * signature distinct from the overload above, which a three-argument Kotlin call resolves to.
 */
@JvmName("createIconStateDrawableOfIcon")
fun createIconStateDrawable(context: Context, icon: Int, color: Int, unused: Unit = Unit): StateListDrawable =
    createIconStateDrawable(context, icon, color, color)

/**
 * A check box icon: the glyph [iconRes] in [iconColor], or, when checked and [checkedIconRes] is
 * given, that glyph in [checkedIconColor]; [sizeSp] is the glyph size, [borderPx] the space kept
 * around it.
 */
fun createIconStateDrawable(
    context: Context,
    iconRes: Int,
    checkedIconRes: Int? = null,
    sizeSp: Float,
    borderPx: Int,
    iconColor: Int,
    checkedIconColor: Int = iconColor
): StateListDrawable {
    val metrics = context.resources.displayMetrics
    // The size is in sp, so it grows with the user's font scale; 12 sp at scaledDensity 2 gives 24
    // px.
    val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, metrics).toInt()
    // Each glyph is inset by borderPx on all four sides, so the drawable is 2 × borderPx larger
    // than the glyph in each direction.
    fun glyph(res: Int, color: Int): Drawable =
        InsetDrawable(IconDrawable(context, context.getString(res), color, size), borderPx)
    return StateListDrawable().apply {
        // The checked entry is added before the catch-all so it wins while checked; without
        // checkedIconRes the icon looks the same in every state.
        if (checkedIconRes != null) {
            addState(intArrayOf(android.R.attr.state_checked), glyph(checkedIconRes, checkedIconColor))
        }
        addState(intArrayOf(), glyph(iconRes, iconColor))
    }
}

/**
 * Gives the same result as the three-colour call with equal normal and selected colours.
 */
fun createStateDrawable(context: Context, iconRes: Int, color: Int): StateListDrawable =
    createIconStateDrawable(context, iconRes, color, color)

// ---- dialogs and keyboard ----

/** A message the user has to confirm with OK; back and outside taps do not close it. */
fun showNoCancelDialog(context: Context?, message: String?, listener: DialogInterface.OnClickListener?) {
    // No context, no dialog.
    if (context == null) return
    AlertDialog.Builder(context)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, listener)
        .show()
}

fun hideKeyboard(context: Context?, view: View?) {
    // If either argument is null, nothing is done; the view only supplies its window's token.
    if (context == null || view == null) return
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

// ---- navigation ----

/** The app's deep link handler, which also resolves URLs to routes for an activity. */
@Suppress("UNCHECKED_CAST")
fun <T> getActivityComponent(activity: Activity?): T =
    ((activity?.application ?: AppContextHolder.application) as AppHost).getDeepLinkHandler() as T

// ---- bundles ----

/** Puts [value] (or [defaultValue] when it is null) under [key], by the type [type]. */
fun <T> putArgument(type: Class<T>, bundle: Bundle, value: T?, key: String, defaultValue: T?, mask: Int) {
    // A null value falls back to defaultValue; with both null, putAny stores a null String under
    // key.
    bundle.putAny(key, value ?: defaultValue)
}

/**
 * The order of the checks matters. String is Serializable and Bundle is Parcelable, so both are
 * tested before those broader cases. A class that is both Parcelable and Serializable is stored as
 * Parcelable. A value that is neither, such as a plain object, throws.
 */
fun Bundle.putAny(key: String, value: Any?) {
    when (value) {
        // A null is stored as a String, so a later get(key) returns null whatever type the caller
        // expects.
        null -> putString(key, null)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("Unsupported argument type for $key: ${value.javaClass}")
    }
}

/**
 * Stores through putAny, so the same type rules and failures apply.
 */
fun <T> Bundle.putBundleValue(key: String, value: T?) {
    putAny(key, value)
}

/**
 * This is an unchecked cast: a stored value of another type is not caught here and fails with
 * ClassCastException where the caller uses it.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle.getBundleValue(key: String): T? = get(key) as T?

fun <T> putBundleValue(type: Class<T>, bundle: Bundle, value: T?, key: String) = bundle.putAny(key, value)

/**
 * Same unchecked read as getBundleValue above; type only fixes T for the caller.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> getBundleValue(bundle: Bundle, type: Class<T>, key: String): T? = bundle.get(key) as T?

@Suppress("DEPRECATION")
fun <T> Bundle.readValue(type: Class<T>, key: String): Any? = get(key)

/**
 * Like putBundleValue; the class receiver only fixes T, and the value goes through putAny.
 */
fun <T> Class<T>.putBundleArg(bundle: Bundle, value: T?, key: String) {
    bundle.putAny(key, value)
}

/**
 * Same unchecked cast as getBundleValue; a type mismatch surfaces at the caller.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle.getBundleArg(type: Class<T>, key: String): T? = get(key) as T?

fun <T> Class<T>.putValueToBundle(bundle: Bundle, value: T?, key: String) = bundle.putAny(key, value)

fun <T> Class<T>.putValue(bundle: Bundle, value: T?, key: String) {
    bundle.putAny(key, value)
}

/** Emits the current value again, so observers run once more. */
fun <T> androidx.lifecycle.MutableLiveData<T>.notifyObserver() {
    // Assigning the same value still bumps the LiveData version, so active observers run again.
    // This is setValue, so it must be called on the main thread.
    value = value
}

/**
 * Rounds to nearest: 100 px at density 3 gives 33.3 + 0.5 = 33 dp.
 */
fun pxToDp(px: Int, metrics: DisplayMetrics): Int = (px / metrics.density + 0.5f).toInt()

/**
 * Uses the given context's metrics instead of the system default.
 */
fun convertDpToPx(context: Context, dp: Float): Int = dpToPx(dp, context.resources.displayMetrics)

/**
 * A null receiver gives false.
 */
fun String?.isValidColor(): Boolean = ThemeKey.isValidColor(this)

fun TextView.setStrikeThrough(strike: Boolean) {
    // Only the strike-through bit is set or cleared; the other paint flags stay.
    paintFlags = if (strike) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/** Tints the text's compound drawables with [color]. */
fun TextView.tintCompoundDrawables(color: Int) {
    // compoundDrawablesRelative returns start, top, end and bottom, and that order is passed back;
    // empty slots stay null.
    val tinted = compoundDrawablesRelative.map { drawable ->
        drawable?.let { DrawableCompat.wrap(it.mutate()).also { d -> DrawableCompat.setTint(d, color) } }
    }
    // The drawables are reset to their intrinsic bounds, so any custom bounds set earlier are
    // lost.
    setCompoundDrawablesRelativeWithIntrinsicBounds(tinted[0], tinted[1], tinted[2], tinted[3])
}

/**
 * Both this and getRouteRegistry return the deep link handler through an unchecked cast, so a
 * handler of another type fails with ClassCastException on return.
 */
fun getIntentTargetRegistry(activity: Activity?): app.navi.target.IntentTargetRegistry = getActivityComponent(activity)

fun getRouteRegistry(activity: Activity?): app.navi.target.IntentTargetRegistry = getActivityComponent(activity)

/** A dialog with up to two buttons; a null text leaves that button out. */
fun showOptionsDialog(
    context: Context?,
    title: String?,
    message: String?,
    positiveText: String?,
    positiveListener: DialogInterface.OnClickListener?,
    negativeText: String?,
    negativeListener: DialogInterface.OnClickListener?,
    cancelable: Boolean,
    dismissListener: DialogInterface.OnDismissListener?
) {
    // A null context shows nothing and runs no listener.
    if (context == null) return
    // cancelable covers both the back button and outside taps.
    val builder = AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
    if (!title.isNullOrEmpty()) builder.setTitle(title)
    if (positiveText != null) builder.setPositiveButton(positiveText, positiveListener)
    if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener)
    // The dismiss listener runs however the dialog closes, whether by either button or by
    // cancelling.
    if (dismissListener != null) builder.setOnDismissListener(dismissListener)
    builder.show()
}

/**
 * A confirm dialog, built but not yet shown: [positiveText] runs [positiveListener], the cancel
 * button runs [negativeListener]; no title when [title] is null or empty.
 */
fun showConfirmDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveListener: DialogInterface.OnClickListener?,
    positiveText: String?,
    negativeListener: DialogInterface.OnClickListener?
): AlertDialog {
    // No cancelable flag is set here, so the platform default applies and the dialog can be closed
    // without either button.
    val builder = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveListener)
        .setNegativeButton(android.R.string.cancel, negativeListener)
    if (!title.isNullOrEmpty()) builder.setTitle(title)
    // create() builds the dialog without showing it; the caller must call show().
    return builder.create()
}

/**
 * Always cancelable and titled; otherwise the same as showOptionsDialog.
 */
fun showSimpleDialog(
    context: Context?,
    title: String?,
    message: String?,
    positiveText: String?,
    positiveListener: DialogInterface.OnClickListener?,
    negativeText: String?,
    negativeListener: DialogInterface.OnClickListener?,
    dismissListener: DialogInterface.OnDismissListener?
) = showOptionsDialog(context, title, message, positiveText, positiveListener, negativeText, negativeListener, true, dismissListener)

/**
 * No title and no dismiss listener; otherwise the same as showOptionsDialog.
 */
fun showTwoButtonDialog(
    context: Context?,
    message: String?,
    cancelable: Boolean,
    positiveText: String?,
    positiveListener: DialogInterface.OnClickListener?,
    negativeText: String?,
    negativeListener: DialogInterface.OnClickListener?
) = showOptionsDialog(context, null, message, positiveText, positiveListener, negativeText, negativeListener, cancelable, null)

/** A title and message with a confirm button running [listener] and a cancel button. */
fun showCouponDialog(context: Context, title: String, message: String, listener: View.OnClickListener) {
    // The context is not null-checked here. The listener receives a null view, so it must not
    // depend on one. Cancel only closes the dialog.
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> listener.onClick(null) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** A message with an OK button and a button back to the home page. */
fun showOkOrHomeDialog(
    context: Context?,
    message: String?,
    listener: DialogInterface.OnClickListener,
    homeButtonListener: DialogInterface.OnClickListener
) = showOptionsDialog(context, null, message, context?.getString(android.R.string.ok), listener,
    context?.getString(app.core.ui.res.R.string.coupon_product_go_home), homeButtonListener, true, null)

/** A known (server-given) message with one OK button that only closes it. */
fun showKnownDialog(context: Context?, message: String?) = showOkDialog(context, message, null)

/** A message with one OK button. */
fun showOkDialog(context: Context?, message: String?, listener: DialogInterface.OnClickListener?) =
    showOptionsDialog(context, null, message, context?.getString(android.R.string.ok), listener, null, null, true, null)

/** The app's snackbar look: dark background, white text. */
fun setSnackbarStyle(snackbar: com.google.android.material.snackbar.Snackbar?) {
    // A null snackbar is ignored.
    snackbar ?: return
    snackbar.view.setBackgroundColor(android.graphics.Color.parseColor("#323232"))
    snackbar.setTextColor(android.graphics.Color.WHITE)
}

/** A size in pixels as scaled pixels (sp) for TextView.textSize. */
fun pxToSp(px: Float, metrics: DisplayMetrics): Float = px / metrics.scaledDensity

// ---- session ----

/** Whether the shop checks member sessions (its region settings turn session management on). */
fun isFeatureEnabled(): Boolean = app.config.AppConfig.instance.getRegionInfo().sessionManagementEnabled

/** What the caller gets instead of [response] once the session has ended: the same response with an empty JSON body. */
fun createSessionEndedResponse(response: okhttp3.Response): okhttp3.Response {
    // The content type is read before close, since closing releases the body.
    val type = response.body?.contentType()
    response.close()
    // The new response keeps the old one's code, headers and request; only the body becomes "{}"
    // with the old content type, so a JSON parser sees an empty object.
    return response.newBuilder().body("{}".toResponseBody(type)).build()
}

// ---- product buttons ----

/** Background of an enabled add-to-cart button: the shop's main theme colour. */
fun getAddToCartButtonDrawable(): Drawable =
    android.graphics.drawable.GradientDrawable().apply { setColor(CmsColor.getInstance().getMainThemeColor()) }

/** Background of a sold-out (disabled) product button: plain grey. */
fun getSoldOutButtonDrawable(): Drawable =
    android.graphics.drawable.GradientDrawable().apply { setColor(android.graphics.Color.parseColor("#BDBDBD")) }

/** Text of a choosable option button: the theme colour when selected, else black. */
fun setAltTextColor(button: android.widget.Button) {
    // Selected is listed first; the colour list takes the first matching state, so black applies
    // in every other state.
    button.setTextColor(ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(CmsColor.getInstance().getMainThemeColor(), android.graphics.Color.BLACK)))
}

/** Text of an option button that cannot be chosen: grey. */
fun setDefaultTextColor(button: android.widget.Button) {
    button.setTextColor(android.graphics.Color.GRAY)
}

/** [sp] scaled pixels in pixels for [metrics] (follows the user's font size). */
fun spToPx(sp: Float, metrics: DisplayMetrics): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)

/**
 * Checked comes first and the catch-all last, because ColorStateList uses the first match.
 */
private fun checkedStates(checked: Int, normal: Int): ColorStateList = ColorStateList(
    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
    intArrayOf(checked, normal)
)

/** A tinted copy of [drawable]: [checked] while checked, [normal] otherwise. */
fun tintCheckedDrawable(drawable: Drawable, checked: Int, normal: Int): Drawable {
    val wrapped = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTintList(wrapped, checkedStates(checked, normal))
    return wrapped
}

/** Text colour of [view]: [checked] while checked, [normal] otherwise. */
fun setTextColorState(view: TextView, checked: Int, normal: Int) {
    view.setTextColor(checkedStates(checked, normal))
}

/**
 * The rule line of a promotion: what the order has to reach (its condition type: a total amount,
 * a number of items, a number of one item, the listed items together) and what that gives (its
 * discount type: money off, a percentage off, a free gift); empty for a type the app does not know.
 */
fun buildPromotionText(context: Context, promotion: com.torlanix.data.model.promotion.v2.PromotionV2Data): String {
    // Both types are matched case-insensitively, so "totalprice" picks the same text as
    // "TotalPrice".
    val type = promotion.getTypeDef()
    val discountType = promotion.getDiscountTypeDef()
    // The return inside each when exits the whole function with an empty string, so an unknown
    // condition or discount type yields no text at all.
    val condition = when {
        "TotalPrice".equals(type, ignoreCase = true) -> app.R.string.promotion_rule_condition_total_price
        "TotalQty".equals(type, ignoreCase = true) -> app.R.string.promotion_rule_condition_total_qty
        "ReachQty".equals(type, ignoreCase = true) -> app.R.string.promotion_rule_condition_reach_qty
        "SalePage".equals(type, ignoreCase = true) -> app.R.string.promotion_rule_condition_sale_page
        else -> return ""
    }
    val discount = when {
        "DiscountPrice".equals(discountType, ignoreCase = true) -> app.R.string.promotion_rule_discount_price
        "DiscountRate".equals(discountType, ignoreCase = true) -> app.R.string.promotion_rule_discount_rate
        "FreeGift".equals(discountType, ignoreCase = true) -> app.R.string.promotion_rule_free_gift
        else -> return ""
    }
    // Example: TotalPrice with DiscountRate fills promotion_rule_format with the condition and
    // discount strings as its two arguments.
    return context.getString(app.R.string.promotion_rule_format, context.getString(condition), context.getString(discount))
}

// ---- product page ----

/** The text colour: [normal] at rest, [pressed] while pressed or selected. */
fun setTextColorStates(view: TextView, normal: Int, pressed: Int) {
    // Same state order as tintBackground: pressed, then selected, then rest.
    view.setTextColor(pressedStates(normal, pressed))
}

/** The text size of the styled attribute [index], else [defaultSp] scaled pixels. */
fun setTextSizeFromArray(array: android.content.res.TypedArray, view: TextView, index: Int, defaultSp: Int) {
    // getDimension already returns pixels, so the fallback is first converted from sp to px and
    // the size is then set in PX units to avoid scaling twice. For example, 14 sp at scaledDensity
    // 3 falls back to 42 px.
    val defaultPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultSp.toFloat(), view.resources.displayMetrics)
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(index, defaultPx))
}

fun setIconTypefaceToText(view: TextView) {
    view.setIconTypeface()
}

/** Runs the request on the IO scheduler and delivers its results on the main thread. */
fun <T> applyIoScheduler(flowable: io.reactivex.Flowable<T>): io.reactivex.Flowable<T> = flowable.applySchedulers()

/** The data of each GraphQL response (of TorlaNixApiClient.queryGraphQL); a response with errors goes to [handler] instead. */
fun <T> withErrorHandler(
    flowable: io.reactivex.Flowable<com.apollographql.apollo.api.Response<T>>,
    handler: (List<Error>, T?) -> Unit
): io.reactivex.Flowable<T> = onApolloError(flowable.toErrorsAndData(), handler)

/** A colour list: [normal] at rest, [pressed] while pressed or selected. */
fun createColorStateList(normal: Int, pressed: Int): ColorStateList = pressedStates(normal, pressed)

/**
 * The route of a PX Pay custom link: with a new enough PX Pay installed the shopper picks the pay
 * type that it opens with, else a dialog offers its store listing.
 */
fun createDefaultProvider(): app.navi.target.action.ActionRouter = object : app.navi.target.action.ActionRouter {
    // Unwraps ContextWrapper layers until it reaches a FragmentActivity; if none is found, the
    // link does nothing.
    override fun navigate(context: Context?) {
        val activity = generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<androidx.fragment.app.FragmentActivity>().firstOrNull() ?: return
        // A missing config entry means a null package name and version 0 are passed to the install
        // check.
        val pxPay = app.config.AppConfig.findByName(app.config.pay.ExternalAppKey.PXPay)
        // A true result opens the pay type picker; a false one opens the install prompt.
        val dialog = if (common.base.util.ErrorReporter.isAppInstalled(activity, pxPay?.packageName, pxPay?.versionCode ?: 0)) {
            com.torlanix.px.PXPayPayTypeSelectDialogFragment()
        } else {
            com.torlanix.px.PXPayNotInstallDialogFragment()
        }
        // Both dialogs share the tag "pxpay" in the activity's fragment manager.
        dialog.show(activity.supportFragmentManager, "pxpay")
    }
}
