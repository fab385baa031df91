/*
 * Collects top-level helpers: CSS declaration parsing and rule compilation for HTML styling,
 * turning failures into DisplayCodeException and showing error toasts, readers that turn animation
 * JSON into Lottie model objects, color math, Rx, coroutine and Flow adapters for Apollo calls and
 * dynamic links, OkHttp client setup, and view and context shortcuts. Styles go from compileRule
 * through parseStyleProperty to parseColor or StyleValue.parse. The animation readers nest from
 * readLayer through readTransform and the point and scalar readers down to readKeyframeList and
 * linkKeyframes, and each expects the JsonReader at the start of its value. The file keeps no
 * state of its own and reads the global AppRuntime, AppConfig and session singletons.
 */
package app.util4

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PointF
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.text.Html
import android.text.Spanned
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.parser.moshi.JsonReader.Token as JsonToken
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.Group
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.config.AppConfig
import app.config.SoldOutType
import app.data.DataModule
import app.data.session.SessionStore
import app.dynamiclink.DynamicLinkParameters
import app.core.network.ThemeProvider
import app.res.R
import app.runtime.core.AppRuntime
import app.runtime.tracking.TrackingManager
import app.rx.BaseObserver
import app.rx.LambdaObserver
import app.rx.SimpleLambdaObserver
import app.security.CertificatePins
import app.security.PinnedHostnameVerifier
import app.util2.AppLogger
import app.util2.AsyncRunner
import app.util2.LambdaClickListener
import core.app.base.util.Predicate
import app.util.errorcode.ErrorCode
import app.util.errorcode.ErrorCodeFormat
import app.util2.html.HtmlStyler
import app.util2.html.property.BackgroundColorProperty
import app.util2.html.property.BorderColorProperty
import app.util2.html.property.BorderProperty
import app.util2.html.property.BorderStyleProperty
import app.util2.html.property.BorderWidthProperty
import app.util2.html.property.ClassSelector
import app.util2.html.property.ColorProperty
import app.util2.html.property.CompiledRule
import app.util2.html.property.DisplayProperty
import app.util2.html.property.ElementSelector
import app.util2.html.property.FontFamilyProperty
import app.util2.html.property.FontSizeProperty
import app.util2.html.property.FontStyleProperty
import app.util2.html.property.FontWeightProperty
import app.util2.html.property.IdSelector
import app.util2.html.property.MarginBottomProperty
import app.util2.html.property.MarginLeftProperty
import app.util2.html.property.MarginProperty
import app.util2.html.property.MarginRightProperty
import app.util2.html.property.MarginTopProperty
import app.util2.html.property.RelativeFontSizeProperty
import app.util2.html.property.StyleProperty
import app.util2.html.property.TextAlignProperty
import app.util2.html.property.TextIndentProperty
import app.util2.html.style.Style
import app.util2.html.style.StyleValue
import app.web.WebViewSupport
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.animation.keyframe.PathKeyframe
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePathValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.airbnb.lottie.model.animatable.AnimatableScaleValue
import com.airbnb.lottie.model.animatable.AnimatableShapeValue
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue
import com.airbnb.lottie.model.animatable.AnimatableTextFrame
import com.airbnb.lottie.model.animatable.AnimatableTextProperties
import com.airbnb.lottie.model.animatable.AnimatableTransform
import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.model.content.ContentModel
import com.airbnb.lottie.model.content.Mask
import com.airbnb.lottie.model.layer.Layer
import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.MergedParsers as ContentModelParser
import com.airbnb.lottie.parser.DocumentDataParser
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.MergedParsers as KeyframeParser
import com.airbnb.lottie.parser.PathParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.ScaleXYParser
import com.airbnb.lottie.parser.ShapeDataParser
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.utils.Utils
import com.airbnb.lottie.value.Keyframe
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.base.retrofit.NyJsonSyntaxException
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import css.parser.model.Rule
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.apollographql.apollo.api.Response as ApolloResponse

/**
 * Maps one CSS declaration to a typed StyleProperty and returns null when the key is not handled
 * or the value cannot be read. Each branch catches its own parse failure, so one bad declaration
 * never throws out of here. compileRule calls this once per declaration and drops the nulls.
 */
fun parseStyleProperty(key: String, value: String): StyleProperty? {
    return when (key) {
        "color" -> try {
            // parseColor ends in Color.parseColor, which throws IllegalArgumentException for text
            // it cannot read, so an unreadable color makes the property null.
            ColorProperty(key, value, parseColor(value))
        } catch (e: IllegalArgumentException) {
            null
        }

        "background-color" -> try {
            BackgroundColorProperty(key, value, parseColor(value))
        } catch (e: IllegalArgumentException) {
            null
        }

        "align", "text-align" -> try {
            // The value is upper-cased with the default locale and must then equal an enum
            // constant name exactly, because valueOf throws IllegalArgumentException for anything
            // else and that gives null.
            val align = Style.TextAlignment.valueOf(value.uppercase(Locale.getDefault()))
            TextAlignProperty(key, value, align)
        } catch (e: IllegalArgumentException) {
            null
        }

        "font-weight" -> try {
            val fontWeight = Style.FontWeight.valueOf(value.uppercase(Locale.getDefault()))
            FontWeightProperty(key, value, fontWeight)
        } catch (e: IllegalArgumentException) {
            null
        }

        "font-style" -> try {
            val fontStyle = Style.FontStyle.valueOf(value.uppercase(Locale.getDefault()))
            FontStyleProperty(key, value, fontStyle)
        } catch (e: IllegalArgumentException) {
            null
        }

        "font-family" -> FontFamilyProperty(key, value)
        "font-size" -> {
            // StyleValue.parse returns null when the text is not a measurement, which sends the
            // value to the numeric fallback below.
            val fontSizeMeasurement = StyleValue.parse(value)
            if (fontSizeMeasurement != null) {
                // The return leaves the function directly instead of giving a value to the when,
                // so this branch exits early.
                return FontSizeProperty(key, value, fontSizeMeasurement)
            } else {
                // A bare HTML size number becomes a factor: "1" gives 0.6, "2" gives 0.8, "5"
                // gives 1.4, "7" gives 1.8, and "3" or any other integer such as "9" gives 1.0.
                // Text that is not an integer, such as "large", throws NumberFormatException and
                // gives null.
                try {
                    // Not a measurement, so it is read as an HTML font size number
                    return RelativeFontSizeProperty(key, value, when (value.toInt()) {
                        1 -> 0.6f
                        2 -> 0.8f
                        4 -> 1.2f
                        5 -> 1.4f
                        6 -> 1.6f
                        7 -> 1.8f
                        else -> 1.0f
                    })
                } catch (e: NumberFormatException) {
                    return null
                }
            }
        }

        "margin-bottom" -> StyleValue.parse(value)?.let { MarginBottomProperty(it) }

        "margin-top" -> StyleValue.parse(value)?.let { MarginTopProperty(it) }

        "margin-left" -> StyleValue.parse(value)?.let { MarginLeftProperty(it) }

        "margin-right" -> StyleValue.parse(value)?.let { MarginRightProperty(it) }

        "margin" -> {
            // The split is on a single whitespace character, so "4px  8px" with two spaces gives
            // three parts, one of them empty, and lands in the three-value case.
            val parts = Pattern.compile("\\s").split(value)
            val topStr: String
            val leftStr: String
            val bottomStr: String
            val rightStr: String
            // Follows the CSS shorthand order. One value sets all sides, two set vertical then
            // horizontal, three set top, horizontal, bottom, and four go clockwise from the top.
            // For example "1px 2px 3px" gives top 1px, left and right 2px, and bottom 3px.
            when (parts.size) {
                1 -> {
                    bottomStr = parts[0]
                    topStr = parts[0]
                    leftStr = parts[0]
                    rightStr = parts[0]
                }

                2 -> {
                    topStr = parts[0]
                    bottomStr = parts[0]
                    leftStr = parts[1]
                    rightStr = parts[1]
                }

                3 -> {
                    topStr = parts[0]
                    leftStr = parts[1]
                    rightStr = parts[1]
                    bottomStr = parts[2]
                }

                4 -> {
                    topStr = parts[0]
                    rightStr = parts[1]
                    bottomStr = parts[2]
                    leftStr = parts[3]
                }

                else -> {
                    // More than four parts leaves every side as an empty string, which is passed
                    // to StyleValue.parse the same way as the other sides.
                    bottomStr = ""
                    leftStr = ""
                    topStr = ""
                    rightStr = ""
                }
            }

            // Each side is parsed on its own and may be null, so one unreadable side does not drop
            // the others.
            val bottom = StyleValue.parse(bottomStr)
            val top = StyleValue.parse(topStr)
            val left = StyleValue.parse(leftStr)
            val right = StyleValue.parse(rightStr)

            // The constructor takes the sides in the order bottom, top, left, right, not in the
            // CSS order.
            return MarginProperty(bottom, top, left, right)
        }

        "text-indent" -> StyleValue.parse(value)?.let { TextIndentProperty(it) }

        "display" -> try {
            // Same rule as the other enum branches: the upper-cased value must name a DisplayStyle
            // constant, or the property is null.
            val displayValue = Style.DisplayStyle.valueOf(value.uppercase(Locale.getDefault()))
            DisplayProperty(displayValue)
        } catch (e: IllegalArgumentException) {
            null
        }

        "border-style" -> try {
            val borderStyle = Style.BorderStyle.valueOf(value.uppercase(Locale.getDefault()))
            BorderStyleProperty(borderStyle)
        } catch (e: IllegalArgumentException) {
            null
        }

        "border-color" -> try {
            // Accepts the same forms as parseColor: short and long hex, rgb(...) and names
            // Color.parseColor knows.
            val borderColor = parseColor(value)
            BorderColorProperty(borderColor)
        } catch (e: IllegalArgumentException) {
            null
        }

        "border-width" -> StyleValue.parse(value)?.let { BorderWidthProperty(it) }

        "border" -> {
            // Border shorthand parts can come in any order. Each part is tried as a width, then as
            // a color, then as a style, and each slot is filled only by the first part that fits
            // it.
            val parts = Pattern.compile("\\s").split(value)
            var borderWidth: StyleValue? = null
            var borderStyle: Style.BorderStyle? = null
            var borderColor: Int? = null

            // For "1px solid #ccc", "1px" becomes the width if StyleValue.parse accepts it.
            // "solid" fails parseColor and is tried as a style name. "#ccc" is expanded to a
            // color. Parts that fit no free slot are ignored.
            for (part in parts) {
                if (borderWidth == null) {
                    // A failed width parse leaves borderWidth null, so later parts are tried as
                    // widths again.
                    borderWidth = StyleValue.parse(part)
                    if (borderWidth != null) {
                        continue
                    }
                }
                if (borderColor == null) {
                    try {
                        borderColor = parseColor(part)
                        // continue keeps a part that became the color from also being tried as a
                        // style name.
                        continue
                    } catch (e: IllegalArgumentException) {
                    }
                }
                if (borderStyle == null) {
                    try {
                        borderStyle = Style.BorderStyle.valueOf(part.uppercase(Locale.getDefault()))
                    } catch (e: IllegalArgumentException) {
                    }
                }
            }

            // Any of the three values may be null when no part fit it, so this property is built
            // even for a value with no usable parts.
            BorderProperty(
                borderColor,
                borderWidth,
                borderStyle
            )
        }

        else -> null
    }
}

/**
 * Runs [block]; any failure other than a [DisplayCodeException] is turned into one with [code].
 */
suspend fun <T> CoroutineScope.runSuspendWithDisplayCodeExceptionWrapperIfError(
    code: String,
    block: suspend CoroutineScope.() -> T,
) {
    // The value of block is dropped and the function returns Unit, so the helper only serves
    // blocks run for their side effects.
    try {
        block()
    } catch (e: Throwable) {
        // A DisplayCodeException is rethrown as it is, so a more specific code set deeper in the
        // block is not replaced by the outer code.
        if (e is DisplayCodeException) {
            throw e
        }
        // Every other Throwable is replaced by a new exception that carries only code, and the
        // original cause is not attached.
        throw DisplayCodeException(code)
    }
}

/**
 * A null response or a null body fails the non-null assertion. That NullPointerException and any
 * other failure become DisplayCodeException(code). Retrofit gives a null body for non-2xx
 * responses, so HTTP errors end up here as well.
 */
fun <T> getBodyOrThrowDisplayCodeException(response: Response<T>?, code: String): T {
    try {
        return response?.body()!!
    } catch (e: Throwable) {
        throw DisplayCodeException(code)
    }
}

fun String?.defaultIfBlank(defaultValue: String = ""): String {
    // null, "" and "   " all return defaultValue. Any other string is returned as it is, with no
    // trimming.
    if (this == null || this.isBlank()) {
        return defaultValue
    }
    return this
}

/**
 * Uses the default of defaultIfBlank, so a blank or null string becomes "".
 */
fun String?.emptyIfBlank(): String = this.defaultIfBlank()

/**
 * Runs the Apollo request in [block] and turns its first GraphQL error or any failure
 * into a [DisplayCodeException].
 */
suspend fun <T> wrapBodyOrThrowDisplayCodeException(
    apiName: String,
    pageError: ErrorCodeFormat.PageType,
    block: suspend () -> ApolloResponse<T>,
): ApolloResponse<T> {
    // There are two failure paths. GraphQL errors in a response that did arrive are turned into a
    // code inside the try, and thrown failures are sorted in the catch by exception type.
    try {
        val response = block()
        // Only the first GraphQL error counts. Its custom attribute "code" is used only when it is
        // a String; anything else becomes "".
        response.errors?.firstOrNull()?.let { error ->
            val pythiaErrorCode = error.customAttributes["code"] as? String ?: ""
            // Looks for the ErrorCode whose pythiaErrorCode equals the attribute and falls back to
            // UNKNOWN_ERROR when none matches, including for the empty string.
            val errorCode = ErrorCode.values().firstOrNull { it.pythiaErrorCode == pythiaErrorCode }
                ?: ErrorCode.UNKNOWN_ERROR
            // This is thrown inside the try, so the catch below sees it and rethrows it unchanged
            // through the DisplayCodeException check.
            throw DisplayCodeException(
                ErrorCodeFormat.format(
                    ErrorCodeFormat.ApiHost.BFF, apiName, errorCode.appErrorCode, pageError
                )
            )
        }
        return response
    } catch (e: Throwable) {
        if (e is DisplayCodeException) {
            throw e
        }
        val errorCode = if (e is ApolloHttpException) {
            // Whole-number division by 100 picks the status class. 404 gives 4 and HTTP_400, 503
            // gives 5 and HTTP_500, and a 3xx code gives UNKNOWN_ERROR.
            when (e.code() / 100) {
                4 -> ErrorCode.HTTP_400
                5 -> ErrorCode.HTTP_500
                else -> ErrorCode.UNKNOWN_ERROR
            }
        } else if (e is ApolloNetworkException) {
            // Network failures get their own code. Every other exception, parse errors included,
            // is reported as UNKNOWN_ERROR.
            ErrorCode.NETWORK_ERROR
        } else {
            ErrorCode.UNKNOWN_ERROR
        }
        // Both paths format the message with ApiHost.BFF, the api name, the app error code and the
        // page type, so each display code shows where the failure came from.
        throw DisplayCodeException(
            ErrorCodeFormat.format(ErrorCodeFormat.ApiHost.BFF, apiName, errorCode.appErrorCode, pageError)
        )
    }
}

/**
 * LazyThreadSafetyMode.NONE adds no locking, so the value must be created and read on one thread,
 * as the view bind helpers below do on the UI thread.
 */
fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Reads a number that may also come wrapped in an array. For [12.5, 3] it returns 12.5f and skips
 * the rest. Any other token throws IllegalArgumentException.
 */
fun readFloat(reader: JsonReader): Float {
    val jsonToken = reader.peek()
    return when (jsonToken) {
        JsonToken.NUMBER -> reader.nextDouble().toFloat()
        JsonToken.BEGIN_ARRAY -> {
            reader.beginArray()
            val `val`: Float = reader.nextDouble().toFloat()
            while (reader.hasNext()) {
                // Skipping the remaining elements leaves the reader at the closing bracket, so
                // endArray succeeds whatever the array length.
                reader.skipValue()
            }
            reader.endArray()
            `val`
        }

        else -> throw IllegalArgumentException("Unknown value for token of type $jsonToken")
    }
}

/**
 * Returns the first of [values] whose string form equals [name], ignoring case.
 */
fun <T> findByName(name: String?, values: Array<T>): T? {
    // A null name returns null. Both sides are lower-cased with the default locale, and when
    // several values match, the first in array order wins.
    if (name != null) {
        for (value in values) {
            if (value.toString().lowercase(Locale.getDefault()) == name.lowercase(Locale.getDefault())) {
                return value
            }
        }
    }
    return null
}

/**
 * Reports a failure to the user. It notifies the error monitor, stays silent when offline, then
 * picks a toast by exception type and records most exceptions in the app logger.
 */
fun handleError(throwable: Throwable?) {
    if (throwable?.message != null) {
        // The error monitor is told about every throwable that has a message, even ones that are
        // later dropped by the network check.
        AppRuntime.get().errorMonitor.onError()
        throwable.message
    }

    // With no network, nothing is logged or shown, so offline failures never produce data error
    // toasts.
    if (!isNetworkAvailable(AppRuntime.get().getContext())) {
        return
    }

    // An unknown host gets the network error text instead of a data error.
    if (throwable is UnknownHostException) {
        AppLogger.getInstance().recordException(throwable)
        val context: Context = AppRuntime.get().getContext()
        val networkError = context.getText(R.string.network_error)
        Toast.makeText(context.applicationContext, networkError, Toast.LENGTH_LONG).show()
    } else if (throwable is DisplayCodeException) {
        AppLogger.getInstance().recordException(throwable)
        // The toast shows the display code, so the user sees which API and page failed.
        showDataError(AppRuntime.get().getContext(), throwable.code)
    } else if (throwable is NyJsonSyntaxException) {
        // The JSON syntax failure is recorded as a new exception whose message holds its cause,
        // request URL and response body.
        AppLogger.getInstance().recordException(
            Exception(
                "Cause: " + throwable.cause.toString()
                        + " Request: " + throwable.url
                        + " Response: " + throwable.body
            )
        )
        showDataErrorToast(AppRuntime.get().getContext())
    } else {
        // An HttpException whose response message is exactly this text ends here with no log and
        // no toast.
        if (throwable is HttpException
            && throwable.response()?.message() == "session ended, should be logout"
        ) {
            // An ended session is not shown as a data error.
            if (AppRuntime.get().getBuildSettings().isDebug) {
                throwable.message
            }
            return
        }
        // A null throwable skips logging but still shows the generic data error toast.
        if (throwable != null) {
            AppLogger.getInstance().recordException(throwable)
        }
        showDataErrorToast(AppRuntime.get().getContext())
    }
}

fun Context.hideSoftKeyboard(view: View) {
    // Hides the keyboard for the window that holds view. Flag 0 asks for no special behavior.
    val imm =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun isPackageInstalled(context: Context?, packageName: String?): Boolean {
    // A null context gives false. A null package name is looked up as an empty name.
    val packageManager = context?.packageManager ?: return false
    return try {
        packageManager.getPackageInfo(packageName.orEmpty(), 0)
        true
    } catch (ex: PackageManager.NameNotFoundException) {
        false
    }
}

fun Context.isGPSEnable(): Boolean {
    val service = getSystemService(Context.LOCATION_SERVICE)
    val locationManager = service as LocationManager
    // LocationManagerCompat hides the API level differences in how the location setting is read.
    return LocationManagerCompat.isLocationEnabled(locationManager)
}

fun hasUserSession(): Boolean {
    // A user counts as logged in exactly when the session store holds a session.
    return SessionStore.get(DataModule.get().context).getSession() != null
}

fun isMemoryLow(): Boolean = with(Runtime.getRuntime()) {
    (totalMemory() - freeMemory()).toDouble() / maxMemory() > 0.9
}

/**
 * The prompt is wanted only when there is no session and the config has it enabled.
 */
fun shouldShowLoginPrompt(): Boolean = !hasUserSession() && AppConfig.isLoginPromptEnabled()

fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // A network that is still connecting also counts as available.
    return networkInfo != null && networkInfo.isConnectedOrConnecting
}

fun isPackageVersionAtLeast(context: Context?, packageName: String?, minVersion: Int): Boolean {
    val packageManager = context?.packageManager ?: return false
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName.orEmpty(), 0)
        val packageVersion = packageInfo.versionCode
        // Compares the integer versionCode. A missing package or a null context gives false.
        packageVersion >= minVersion
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun isNullOrBlank(text: String?): Boolean {
    return text == null || text.isBlank()
}

fun isGooglePlayServicesAvailable(context: Context): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    // Any result other than SUCCESS, such as missing or outdated services, counts as unavailable.
    return googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}

fun isValidEmail(target: CharSequence?): Boolean {
    // null and "" return false before the platform email pattern is tried.
    return if (target.isNullOrEmpty()) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}

@ColorInt
fun readColor(reader: JsonReader): Int {
    // Values after the first three, such as an alpha value, are skipped.
    reader.beginArray()
    // Reads an array of channel values from 0 to 1 and scales each to 0 to 255 by truncation. [1,
    // 0.5, 0, 1] gives red 255, green 127 (127.5 cut down) and blue 0.
    val r = (reader.nextDouble() * 255.0).toInt()
    val g = (reader.nextDouble() * 255.0).toInt()
    val b = (reader.nextDouble() * 255.0).toInt()
    while (reader.hasNext()) {
        reader.skipValue()
    }
    reader.endArray()
    // Alpha is always 255 because any alpha in the data is skipped above.
    return Color.argb(255, r, g, b)
}

/**
 * A point can come in three forms: bare numbers inside an array the caller has already opened, its
 * own array, or an object with x and y keys. Each result is multiplied by scale.
 */
fun readPoint(reader: JsonReader, scale: Float): PointF {
    when (reader.peek()) {
        // This branch does not open or close an array. readPointList opens and closes it around
        // this call, so only the extra elements are skipped here.
        JsonToken.NUMBER -> {
            val x = reader.nextDouble().toFloat()
            val y = reader.nextDouble().toFloat()
            while (reader.hasNext()) {
                reader.skipValue()
            }
            return PointF(x * scale, y * scale)
        }

        JsonToken.BEGIN_ARRAY -> {
            // For [10, 20, 0] with scale 2, x and y become 20 and 40 and the trailing 0 is skipped
            // before endArray.
            reader.beginArray()
            val x = reader.nextDouble().toFloat()
            val y = reader.nextDouble().toFloat()
            while (reader.peek() != JsonToken.END_ARRAY) {
                reader.skipValue()
            }
            reader.endArray()
            return PointF(x * scale, y * scale)
        }

        JsonToken.BEGIN_OBJECT -> {
            reader.beginObject()
            var x = 0f
            var y = 0f
            // Keys other than x and y are skipped, and a missing key leaves that coordinate at 0
            // before scaling.
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "x" -> x = readFloat(reader)
                    "y" -> y = readFloat(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return PointF(x * scale, y * scale)
        }

        else -> throw IllegalArgumentException("Unknown point starts with ${reader.peek()}")
    }
}

/**
 * Reads an array of point arrays. Each inner array is opened here, so readPoint takes its
 * bare-number branch, and is closed here after the point is read.
 */
fun readPointList(reader: JsonReader, scale: Float): List<PointF> {
    val points: MutableList<PointF> = ArrayList()
    reader.beginArray()
    // The loop stops at the first element that is not an array.
    while (reader.peek() == JsonToken.BEGIN_ARRAY) {
        reader.beginArray()
        points.add(readPoint(reader, scale))
        reader.endArray()
    }
    reader.endArray()
    return points
}

fun <T, R> LiveData<T>.map(mapFunc: (T) -> R): LiveData<R> {
    // Transformations.map runs mapFunc on the main thread each time the source emits.
    return Transformations.map(this, mapFunc)
}

fun CharSequence.matches(regex: String): Boolean {
    // The pattern is compiled again on every call and must match the whole text, not only part of
    // it.
    return Regex(regex).matches(this)
}

fun openPlayStoreListing(context: Context, packageName: String?) {
    if (packageName != null) {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets a context that is not an Activity start the store view. A null package
        // name does nothing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("market://details?id=$packageName")
        context.startActivity(intent)
    }
}

/**
 * An array holds animated keyframes. Each element goes to KeyframeParser.parse with PathParser and
 * isObject true when it starts an object, is wrapped in a PathKeyframe, and the list is then
 * linked. Anything else is read as one static point scaled to dp.
 */
fun readKeyframes(reader: JsonReader, composition: LottieComposition): AnimatablePathValue {
    val keyframes = ArrayList<Keyframe<PointF>>()
    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
        reader.beginArray()
        while (reader.hasNext()) {
            val isObject: Boolean = reader.peek() == JsonToken.BEGIN_OBJECT
            val keyframe: Keyframe<PointF> =
                KeyframeParser.parse(reader, composition, Utils.dpScale(), PathParser.INSTANCE, isObject)
            keyframes.add(PathKeyframe(composition, keyframe))
        }
        reader.endArray()
        // Linking sets end frames and end values, which PathKeyframe needs to build its path.
        linkKeyframes(keyframes)
    } else {
        keyframes.add(Keyframe(readPoint(reader, Utils.dpScale())))
    }
    return AnimatablePathValue(keyframes)
}

fun readTransform(reader: JsonReader, composition: LottieComposition): AnimatableTransform {
    // The transform may come as its own object, or the caller may already be inside that object,
    // so the object is opened and closed here only in the first case.
    val mustEndObject = reader.peek() == JsonToken.BEGIN_OBJECT
    if (mustEndObject) {
        reader.beginObject()
    }
    var rotation: AnimatableFloatValue? = null
    var scale: AnimatableScaleValue? = null
    var position: AnimatableValue<PointF, PointF>? = null
    var skewAngle: AnimatableFloatValue? = null
    var skew: AnimatableFloatValue? = null
    var anchorPoint: AnimatablePathValue? = null
    var opacity: AnimatableIntegerValue? = null
    var startOpacity: AnimatableFloatValue? = null
    var endOpacity: AnimatableFloatValue? = null
    while (reader.hasNext()) {
        val name = reader.nextName()
        when (name) {
            "a" -> {
                // The anchor is an object whose "k" key holds the keyframes. Its other keys are
                // skipped.
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "k" -> anchorPoint = readKeyframes(reader, composition)
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }

            "p" -> position = readAnimatablePoint(reader, composition)
            "s" -> scale = AnimatableScaleValue(
                readKeyframeListDefault(
                    reader, composition, ScaleXYParser.INSTANCE
                )
            )

            "rz", "r" -> {
                // "rz" is warned about and then read like "r"
                if (name == "rz") {
                    // "rz" is read the same as "r" after the warning, so a 3D z rotation becomes a
                    // plain 2D rotation.
                    composition.addWarning("Lottie doesn't support 3D layers.")
                }
                val rotationValue = readScalarAnimatable(reader, composition, false)
                // An empty list gets one keyframe with value 0 from frame 0 to
                // composition.endFrame, so the rotation always has a keyframe.
                if (rotationValue.keyframes.isEmpty()) {
                    rotationValue.keyframes.add(
                        Keyframe<Float>(
                            composition, 0f, 0f, null, 0f, composition.endFrame
                        )
                    )
                } else if (rotationValue.keyframes[0].startValue == null) {
                    // A first keyframe with no start value is replaced by the same 0-valued
                    // keyframe.
                    rotationValue.keyframes[0] =
                        Keyframe<Float>(composition, 0f, 0f, null, 0f, composition.endFrame)
                }
                rotation = rotationValue
            }

            "o" -> opacity = readPathProperty(reader, composition)
            "so" -> startOpacity = readScalarAnimatable(reader, composition, false)
            "eo" -> endOpacity = readScalarAnimatable(reader, composition, false)
            "sk" -> skew = readScalarAnimatable(reader, composition, false)
            "sa" -> skewAngle = readScalarAnimatable(reader, composition, false)
            else -> reader.skipValue()
        }
    }
    if (mustEndObject) {
        reader.endObject()
    }
    // Values that are static defaults are dropped.
    if (anchorPoint != null && anchorPoint.isStatic() && anchorPoint.keyframes[0].startValue!!.equals(0f, 0f)) {
        anchorPoint = null
    }
    if (position != null && position !is AnimatableSplitDimensionPathValue && position.isStatic()
        && position.keyframes[0].startValue!!.equals(0f, 0f)
    ) {
        position = null
    }
    if (rotation != null && rotation.isStatic() && rotation.keyframes[0].startValue == 0f) {
        rotation = null
    }
    // A static scale of 1 on both axes is dropped, and any other scale is kept as read.
    val convertedScale: AnimatableScaleValue? =
        if (scale != null && scale.isStatic() && scale.keyframes[0].startValue!!.let { it.scaleX == 1f && it.scaleY == 1f }) {
            null
        } else {
            scale
        }
    if (skew != null && skew.isStatic() && skew.keyframes[0].startValue == 0f) {
        skew = null
    }
    val convertedSkew: AnimatableFloatValue? =
        if (skewAngle != null && skewAngle.isStatic() && skewAngle.keyframes[0].startValue == 0f) {
            null
        } else {
            skewAngle
        }
    return AnimatableTransform(
        anchorPoint,
        position,
        convertedScale,
        rotation,
        opacity,
        startOpacity,
        endOpacity,
        skew,
        convertedSkew
    )
}

/**
 * sRGB decoding from a 0 to 1 channel value to linear light. 0.04 gives 0.04 / 12.92, about
 * 0.0031, and 0.5 gives (0.555 / 1.055)^2.4, about 0.214.
 */
fun srgbToLinear(color: Float): Float {
    return if (color <= 0.04045f) {
        color / 12.92f
    } else {
        Math.pow(((color + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
    }
}

/**
 * Reads one layer object in a single pass over its keys, in any order. Each field keeps its
 * default unless its key appears. The in and out frames are turned into visibility keyframes after
 * the object is closed.
 */
fun readLayer(reader: JsonReader, composition: LottieComposition): Layer {
    var matteType = Layer.MatteType.NONE
    val masks = ArrayList<Mask>()
    val shapes = ArrayList<ContentModel>()
    reader.beginObject()
    var timeStretch = 1.0f
    var outFrame = 0.0f
    var inFrame = 0.0f
    var startFrame = 0.0f
    var parentId = -1L
    var cl: String? = null
    var layerType: Layer.LayerType? = null
    var refId: String? = null
    var transform: AnimatableTransform? = null
    var solidWidth = 0
    var solidHeight = 0
    var solidColor = 0
    var preCompWidth = 0
    var preCompHeight = 0
    var text: AnimatableTextFrame? = null
    var textProperties: AnimatableTextProperties? = null
    var timeRemapping: AnimatableFloatValue? = null
    var hidden = false
    var layerId = 0L
    var layerName = "UNSET"
    while (reader.hasNext()) {
        when (reader.nextName()) {
            "nm" -> layerName = reader.nextString()
            "ind" -> layerId = reader.nextInt().toLong()
            "refId" -> refId = reader.nextString()
            "ty" -> {
                val type = reader.nextInt()
                // Type codes below 6 index LayerType.values() directly, and higher codes map to
                // UNKNOWN.
                layerType = if (type < 6) Layer.LayerType.values()[type] else Layer.LayerType.UNKNOWN
            }

            "parent" -> parentId = reader.nextInt().toLong()
            "sw" -> {
                val width = reader.nextInt().toFloat()
                // Solid sizes are multiplied by the dp scale and truncated. A width of 100 with a
                // scale of 2 gives 200.
                solidWidth = (Utils.dpScale() * width).toInt()
            }

            "sh" -> {
                val height = reader.nextInt().toFloat()
                solidHeight = (Utils.dpScale() * height).toInt()
            }

            "sc" -> solidColor = Color.parseColor(reader.nextString())
            "ks" -> transform = readTransform(reader, composition)
            "tt" -> {
                // The matte code indexes MatteType.values(), and each matte adds 1 to the
                // composition's matte and mask count.
                matteType = Layer.MatteType.values()[reader.nextInt()]
                composition.incrementMatteOrMaskCount(1)
            }

            "masksProperties" -> {
                reader.beginArray()
                while (reader.hasNext()) {
                    reader.beginObject()
                    var maskMode: Mask.MaskMode? = null
                    var maskPath: AnimatableShapeValue? = null
                    var maskOpacity: AnimatableIntegerValue? = null
                    var inverted = false
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "mode" -> {
                                val mode = reader.nextString()
                                // "a" and unknown modes give add, "s" subtract, and "i" intersect
                                // with a warning. An unknown mode is also logged.
                                maskMode = when (mode) {
                                    "a" -> Mask.MaskMode.MASK_MODE_ADD
                                    "s" -> Mask.MaskMode.MASK_MODE_SUBTRACT
                                    "i" -> {
                                        composition.addWarning("Animation contains intersect masks. They are not supported but will be treated like add masks.")
                                        Mask.MaskMode.MASK_MODE_INTERSECT
                                    }

                                    else -> {
                                        Logger.warning("Unknown mask mode $mode. Defaulting to Add.")
                                        Mask.MaskMode.MASK_MODE_ADD
                                    }
                                }
                            }

                            "pt" -> maskPath = AnimatableShapeValue(
                                readKeyframeList(reader, composition, Utils.dpScale(), ShapeDataParser.INSTANCE)
                            )

                            "o" -> maskOpacity = readPathProperty(reader, composition)
                            "inv" -> inverted = reader.nextBoolean()
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // A mask is built even when keys are missing, with null mode, path or opacity.
                    masks.add(Mask(maskMode, maskPath, maskOpacity, inverted))
                }
                // Adds the number of masks read to the composition's matte and mask count.
                composition.incrementMatteOrMaskCount(masks.size)
                reader.endArray()
            }

            "shapes" -> {
                reader.beginArray()
                while (reader.hasNext()) {
                    val shape = ContentModelParser.parse(reader, composition)
                    // Content the parser returns as null is left out of shapes.
                    if (shape != null) {
                        shapes.add(shape)
                    }
                }
                reader.endArray()
            }

            "t" -> {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "d" -> text = AnimatableTextFrame(
                            readKeyframeListDefault(reader, composition, DocumentDataParser.INSTANCE)
                        )

                        "a" -> {
                            // Only the first text animator is read. The rest are skipped by the
                            // loop that follows.
                            reader.beginArray()
                            if (reader.hasNext()) {
                                reader.beginObject()
                                var properties: AnimatableTextProperties? = null
                                while (reader.hasNext()) {
                                    // Only the nested "a" object of the animator is read. If "a"
                                    // appears more than once, the last one wins.
                                    if (reader.nextName() != "a") {
                                        reader.skipValue()
                                        continue
                                    }
                                    reader.beginObject()
                                    var color: AnimatableColorValue? = null
                                    var stroke: AnimatableColorValue? = null
                                    var strokeWidth: AnimatableFloatValue? = null
                                    var tracking: AnimatableFloatValue? = null
                                    while (reader.hasNext()) {
                                        when (reader.nextName()) {
                                            "fc" -> color = readFillColor(reader, composition)
                                            "sc" -> stroke = readFillColor(reader, composition)
                                            "sw" -> strokeWidth = readPropertyValue(reader, composition)
                                            "t" -> tracking = readPropertyValue(reader, composition)
                                            else -> reader.skipValue()
                                        }
                                    }
                                    reader.endObject()
                                    properties = AnimatableTextProperties(color, stroke, strokeWidth, tracking)
                                }
                                reader.endObject()
                                // An animator with no "a" object still gives text properties, with
                                // every value null.
                                textProperties = properties ?: AnimatableTextProperties(null, null, null, null)
                            }
                            while (reader.hasNext()) {
                                reader.skipValue()
                            }
                            reader.endArray()
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }

            "ef" -> {
                reader.beginArray()
                val effectNames = ArrayList<String>()
                while (reader.hasNext()) {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        if (reader.nextName() != "nm") {
                            reader.skipValue()
                            continue
                        }
                        effectNames.add(reader.nextString())
                    }
                    reader.endObject()
                }
                reader.endArray()
                composition.addWarning(
                    "Lottie doesn't support layer effects. If you are using them for  fills, strokes, trim paths etc. then try adding them directly as contents  in your shape. Found: "
                            + effectNames
                )
            }

            "sr" -> timeStretch = reader.nextDouble().toFloat()
            "st" -> startFrame = reader.nextDouble().toFloat()
            "w" -> {
                val width = reader.nextInt().toFloat()
                preCompWidth = (Utils.dpScale() * width).toInt()
            }

            "h" -> {
                val height = reader.nextInt().toFloat()
                preCompHeight = (Utils.dpScale() * height).toInt()
            }

            "ip" -> inFrame = reader.nextDouble().toFloat()
            "op" -> outFrame = reader.nextDouble().toFloat()
            "tm" -> timeRemapping = readScalarAnimatable(reader, composition, false)
            "cl" -> cl = reader.nextString()
            "hd" -> hidden = reader.nextBoolean()
            else -> reader.skipValue()
        }
    }
    reader.endObject()
    // The in and out frames are divided by the time stretch. With ip 10, op 70 and sr 2 the layer
    // is hidden for 0 to 5, shown for 5 to 35, and hidden from 35 to Float.MAX_VALUE.
    val scaledInFrame = inFrame / timeStretch
    var scaledOutFrame = outFrame / timeStretch
    val inOutKeyframes = ArrayList<Keyframe<Float>>()
    // When the layer starts at frame 0 or earlier, the leading hidden keyframe is left out.
    if (scaledInFrame > 0f) {
        inOutKeyframes.add(Keyframe<Float>(composition, 0f, 0f, null, 0f, scaledInFrame))
    }
    // An out frame of 0 or less, or NaN, becomes the composition's end frame.
    if (!(scaledOutFrame > 0f)) {
        scaledOutFrame = composition.endFrame
    }
    inOutKeyframes.add(Keyframe<Float>(composition, 1f, 1f, null, scaledInFrame, scaledOutFrame))
    inOutKeyframes.add(Keyframe<Float>(composition, 0f, 0f, null, scaledOutFrame, Float.MAX_VALUE))
    // A name ending in ".ai", or a cl value of "ai", only adds a warning. The layer is still
    // built.
    if (layerName.endsWith(".ai") || "ai" == cl) {
        composition.addWarning("Convert your Illustrator layers to shape layers.")
    }
    return Layer(
        shapes, composition, layerName, layerId, layerType, parentId, refId, masks, transform,
        solidWidth, solidHeight, solidColor, timeStretch, startFrame, preCompWidth, preCompHeight,
        text, textProperties, inOutKeyframes, matteType, timeRemapping, hidden
    )
}

fun <T> createObserver(_onNext: (T) -> Unit): BaseObserver<T> {
    // onNext is the only callback supplied here. Errors and completion are handled by
    // LambdaObserver.
    return LambdaObserver(_onNext)
}

fun <T> readKeyframeList(
    reader: JsonReader,
    composition: LottieComposition,
    scale: Float,
    valueParser: Any,
): List<Keyframe<T>> {
    // Reads an animatable property object and returns its keyframes. Only the "k" key is used, and
    // the list is linked before it is returned.
    val keyframes = ArrayList<Keyframe<T>>()
    // A string in place of the property object is an expression. It gets a warning and an empty
    // keyframe list.
    if (reader.peek() == JsonToken.STRING) {
        composition.addWarning("Lottie doesn't support expressions.")
        return keyframes
    }
    reader.beginObject()
    while (reader.hasNext()) {
        if (reader.nextName() != "k") {
            reader.skipValue()
            continue
        }
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            // An array that starts with a number is one static multi-part value, such as a point,
            // so it is parsed once with isObject false. Otherwise each element is a keyframe
            // object.
            if (reader.peek() == JsonToken.NUMBER) {
                keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false))
            } else {
                while (reader.hasNext()) {
                    keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, true))
                }
            }
            reader.endArray()
            continue
        }
        // A value that is not an array, such as a single number, becomes one static keyframe.
        keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false))
    }
    reader.endObject()
    linkKeyframes(keyframes)
    return keyframes
}

fun linearToSrgb(color: Float): Float {
    // sRGB encoding from linear light back to 0 to 1. The exponent is 1/2.4, so 0.214 gives about
    // 0.526 × 1.055 − 0.055, which is 0.5, the inverse of srgbToLinear.
    return if (color <= 0.0031308f) {
        color * 12.92f
    } else {
        (Math.pow(color.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }
}

fun <T> readKeyframeListDefault(
    reader: JsonReader,
    composition: LottieComposition,
    valueParser: Any,
): List<Keyframe<T>> {
    // Uses a scale of 1, for values that are not distances and need no dp scaling.
    return readKeyframeList(reader, composition, 1f, valueParser)
}

fun <T> createSimpleObserver(_onNext: (T) -> Unit = {}): BaseObserver<T> {
    return SimpleLambdaObserver(_onNext)
}

fun parseColor(value: String): Int {
    var color = value
    // Short hex is expanded, so "#abc" becomes "#aabbcc". Only a four-character string counts as
    // short, so "#abcd" is passed on as it is.
    if (color.length == 4 && color.startsWith("#")) {
        // Expands the short form #rgb to #rrggbb
        val builder = StringBuilder("#")
        for (i in 1 until color.length) {
            builder.append(color[i])
            builder.append(color[i])
        }
        color = builder.toString()
    } else if (color.startsWith("rgb")) {
        // The rgb form needs exactly a comma and one space between the numbers. "rgb(255, 0, 10)"
        // becomes "#FF000A", while "rgb(255,0,10)" does not match and reaches Color.parseColor
        // unchanged.
        val matcher = Pattern.compile("rgb\\((\\d{1,3}), (\\d{1,3}), (\\d{1,3})\\)").matcher(color)
        if (matcher.find()) {
            color = String.format(
                "#%02X%02X%02X",
                matcher.group(1)!!.toInt(),
                matcher.group(2)!!.toInt(),
                matcher.group(3)!!.toInt()
            )
        }
    }
    // Color.parseColor throws IllegalArgumentException for text it cannot read, and
    // parseStyleProperty relies on that to reject a value.
    return Color.parseColor(color)
}

fun readFillColor(reader: JsonReader, composition: LottieComposition): AnimatableColorValue {
    // Color keyframes are read without scaling, since colors are not distances.
    return AnimatableColorValue(readKeyframeListDefault(reader, composition, ColorParser.INSTANCE))
}

fun <T> AsyncRunner<T>.asyncWithErrorCode(
    code: String,
    block: suspend CoroutineScope.() -> T,
) {
    // The block runs inside the display-code wrapper, so every failure reaches the runner as a
    // DisplayCodeException that carries code.
    async { runSuspendWithDisplayCodeExceptionWrapperIfError(code, block) }
}

fun readPropertyValue(reader: JsonReader, composition: LottieComposition): AnimatableFloatValue {
    // Passes isDp true, so the values are multiplied by the dp scale, as for stroke widths and
    // tracking.
    return readScalarAnimatable(reader, composition, true)
}

fun <T : View> Activity.bind(@IdRes id: Int): Lazy<T> = lazyNone {
    // The view is looked up on first access, so the property must not be read before the layout is
    // set.
    findViewById<T>(id)
}

fun readScalarAnimatable(
    reader: JsonReader,
    composition: LottieComposition,
    isDp: Boolean,
): AnimatableFloatValue {
    // isDp chooses between the dp scale and 1. Rotation, opacity and time values are read with
    // false.
    return AnimatableFloatValue(
        readKeyframeList(
            reader, composition, if (isDp) Utils.dpScale() else 1f, FloatParser.INSTANCE
        )
    )
}

fun <T : View> Dialog.bind(@IdRes id: Int): Lazy<T> = lazyNone {
    findViewById<T>(id)
}

fun readPathProperty(reader: JsonReader, composition: LottieComposition): AnimatableIntegerValue {
    // Integer keyframes are read unscaled, which readTransform and mask parsing use for opacity.
    return AnimatableIntegerValue(readKeyframeListDefault(reader, composition, IntegerParser.INSTANCE))
}

fun <T : View> View.bind(@IdRes id: Int): Lazy<T> = lazyNone {
    findViewById<T>(id)
}

fun readVectorProperty(reader: JsonReader, composition: LottieComposition): AnimatablePointValue {
    // Point keyframes are scaled to dp, like other distances.
    return AnimatablePointValue(readKeyframeList(reader, composition, Utils.dpScale(), PointFParser.INSTANCE))
}

fun applyWebViewSettings(view: WebView?) {
    // A null view is ignored.
    if (view == null) {
        return
    }
    if (AppConfig.isDebug()) {
        // setWebContentsDebuggingEnabled is a static setting, so in debug builds it applies to
        // every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(true)
    }
    view.settings.domStorageEnabled = true
    // Removes any interfaces registered under these three names before pages load.
    view.removeJavascriptInterface("searchBoxJavaBridge_")
    view.removeJavascriptInterface("accessibility")
    view.removeJavascriptInterface("accessibilityTraversal")
    view.settings.savePassword = false
    WebViewSupport.prepare(view.context)
}

fun readAnimatablePoint(reader: JsonReader, composition: LottieComposition): AnimatableValue<PointF, PointF> {
    reader.beginObject()
    var keyframeAnimation: AnimatablePathValue? = null
    var xAnimation: AnimatableFloatValue? = null
    var yAnimation: AnimatableFloatValue? = null
    var hasExpression = false
    // Reading stops at the object's end token, so keys can come in any order.
    while (reader.peek() != JsonToken.END_OBJECT) {
        when (reader.nextName()) {
            "k" -> keyframeAnimation = readKeyframes(reader, composition)
            "x" -> {
                // A string under "x" or "y" is an expression. It is skipped and reported once with
                // a single warning after the object.
                if (reader.peek() == JsonToken.STRING) {
                    reader.skipValue()
                    hasExpression = true
                } else {
                    xAnimation = readPropertyValue(reader, composition)
                }
            }

            "y" -> {
                if (reader.peek() == JsonToken.STRING) {
                    reader.skipValue()
                    hasExpression = true
                } else {
                    yAnimation = readPropertyValue(reader, composition)
                }
            }

            else -> reader.skipValue()
        }
    }
    reader.endObject()
    if (hasExpression) {
        composition.addWarning("Lottie doesn't support expressions.")
    }
    // Combined "k" keyframes take priority. Otherwise separate x and y values are used, even when
    // both are null.
    return if (keyframeAnimation != null) {
        keyframeAnimation
    } else {
        AnimatableSplitDimensionPathValue(xAnimation, yAnimation)
    }
}

fun <T, R> Flow<T>.compatFlatMapConcat(transform: suspend (T) -> Flow<R>): Flow<R> {
    // Each upstream value is mapped to its flow, and each inner flow is collected to the end
    // before the next upstream value is taken, so results keep their upstream order.
    val mapped = map { transform(it) }
    return flow {
        mapped.collect { emitAll(it) }
    }
}

fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    // Each id referenced by the group is looked up from the root view, so the views need not be
    // children of the group. A null listener clears the handlers.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

/**
 * Turns a parsed CSS rule into a CompiledRule. Each selector becomes a chain of selector objects,
 * and each readable declaration becomes a StyleProperty.
 */
fun compileRule(rule: Rule, styler: HtmlStyler): CompiledRule {
    val compilingMessage = "Compiling rule $rule"
    val selectorChains = ArrayList<List<Any>>()
    val properties = ArrayList<StyleProperty>()
    for (selector in rule.selectors) {
        val chain = ArrayList<Any>()
        val parts = Pattern.compile("\\s").split(selector.text)
        // Parts are added in reverse, so the chain starts at the element the rule targets. "div
        // .note p" gives element p, class .note, then element div.
        for (i in parts.indices.reversed()) {
            val part = parts[i]
            chain.add(
                if (part.indexOf('.') != -1) {
                    ClassSelector(part, null)
                } else if (part.startsWith("#")) {
                    IdSelector(part, null)
                } else {
                    ElementSelector(part, null)
                }
            )
        }
        selectorChains.add(chain)
    }
    var style = Style()
    for (propertyValue in rule.propertyValues) {
        // Declarations that parseStyleProperty rejects are left out. Each accepted one is also
        // applied to a running Style through applyTo on the styler.
        val property = parseStyleProperty(propertyValue.property, propertyValue.value)
        if (property != null) {
            properties.add(property)
            style = property.applyTo(style, styler)
        }
    }
    val compiledMessage = "Compiled rule: $style"
    val ruleText = rule.toString()
    return CompiledRule(styler, selectorChains, properties, ruleText)
}

fun trackViewEvent(view: View, eventCategory: Int, eventLabel: Int) {
    // Passes the view and the two integer values to the shared tracker unchanged.
    TrackingManager.getInstance().tracker.trackView(view, eventCategory, eventLabel)
}

fun createOkHttpClient(
    config: ThemeProvider,
    interceptors: List<Interceptor>?,
    networkInterceptors: List<Interceptor>?,
): OkHttpClient {
    // Connect, write and read timeouts are each set to 30 seconds.
    val builder = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)

    if (config.useCustomHostnameVerifier) {
        builder.hostnameVerifier(PinnedHostnameVerifier())
    }

    try {
        // Builds an SSL socket factory from the platform's default trust store, which a null
        // KeyStore selects.
        if (!config.skipDefaultSslSetup) {
            // Set regular TrustManagers.
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Exactly one X509TrustManager is required. Anything else throws
            // IllegalStateException, which the catches below do not handle, so client creation
            // fails.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + trustManagers.contentToString()
                )
            }
            val trustManager = trustManagers[0] as X509TrustManager

            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)

            builder.sslSocketFactory(sslContext.socketFactory, trustManager)
        }
    } catch (e1: KeyManagementException) {
        e1.printStackTrace()
    } catch (e2: NoSuchAlgorithmException) {
        e2.printStackTrace()
    } catch (e3: KeyStoreException) {
        e3.printStackTrace()
    }

    // Certificate pinning
    if (AppConfig.isCertificatePinningEnabled) {
        val certificatePinner = CertificatePinner.Builder()
        // Every pin is added for every host, so each pinned host accepts any of the listed pins.
        for (host in CertificatePins.hosts) {
            for (pin in CertificatePins.pins) {
                certificatePinner.add(host, pin)
            }
        }
        builder.certificatePinner(certificatePinner.build())
    }

    // Network interceptors are added first. Both lists may be null or empty, and their order
    // inside each list is kept.
    if (networkInterceptors != null && !networkInterceptors.isEmpty()) {
        for (interceptor in networkInterceptors) {
            builder.addNetworkInterceptor(interceptor)
        }
    }

    if (interceptors != null && !interceptors.isEmpty()) {
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
    }

    // The logging interceptor is added after the caller's interceptors, so it sees requests after
    // they have changed them. At BODY level it logs headers and bodies.
    if (config.enableHttpLogging) {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(loggingInterceptor)
    }
    return builder.build()
}

/**
 * Sets each keyframe's end frame, and a missing end value, from the keyframe after it;
 * the last keyframe is removed when it has no start or end value and is not the only one.
 */
fun <T> linkKeyframes(keyframes: MutableList<Keyframe<T>>) {
    // The list must hold at least one keyframe, because the element at size − 1 is read.
    val size = keyframes.size
    for (i in 0..size - 2) {
        val current = keyframes[i]
        val next = keyframes[i + 1]
        // With keyframes starting at 0, 10 and 20, the first two get end frames 10 and 20. The
        // last keeps its own end frame.
        current.endFrame = next.startFrame
        if (current.endValue == null && next.startValue != null) {
            current.endValue = next.startValue
            // A path keyframe builds its path again once its end value is set.
            if (current is PathKeyframe) {
                current.createPath()
            }
        }
    }
    // The last keyframe is removed only when it lacks a value and is not the only one, so a single
    // keyframe is always kept.
    val lastKeyframe = keyframes[size - 1]
    if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size > 1) {
        keyframes.remove(lastKeyframe)
    }
}

/**
 * Waits for the short link task and returns the link as a string, or throws the task's failure.
 * The wait does not respond to cancellation.
 */
suspend fun awaitDynamicLink(params: DynamicLinkParameters): String =
    suspendCoroutine { cont ->
        createShortDynamicLink(params)
            .addOnSuccessListener { cont.resume(it.shortLink.toString()) }
            .addOnFailureListener { cont.resumeWithException(it) }
    }

fun View.setOnClickListener(interval: Long, listener: (View) -> Unit) {
    // The same interval is passed for both of LambdaClickListener's timing arguments.
    setOnClickListener(LambdaClickListener(listener, interval, interval))
}

fun createDynamicLinkObservable(params: DynamicLinkParameters): Observable<String> {
    // Emits one short link string and completes, or emits the task's error. Disposing the
    // observable does not stop the link request.
    return Observable.create { emitter ->
        createShortDynamicLink(params)
            .addOnSuccessListener {
                emitter.onNext(it.shortLink.toString())
                emitter.onComplete()
            }
            .addOnFailureListener { err ->
                emitter.onError(err)
            }
    }
}

/**
 * Shows the sold out text that matches the configured sold out type.
 */
fun TextView.setSoldOutText() {
    // A sold out type of 1 gives RESTOCK. 0 and any other value give OUT_OF_STOCK.
    val soldOutType = when (AppConfig.soldOutSettings.soldOutType) {
        0 -> SoldOutType.OUT_OF_STOCK
        1 -> SoldOutType.RESTOCK
        else -> SoldOutType.OUT_OF_STOCK
    }
    when (soldOutType) {
        SoldOutType.RESTOCK -> {
            this.setText(R.string.salepage_sold_out_restock)
        }
        else -> {
            this.setText(R.string.salepage_sale_out)
        }
    }
}

/**
 * ["A", "B"] becomes "&#8226;  A<br/>&#8226;  B<br/>" before parsing, and an empty list gives
 * empty text.
 */
fun toHtmlBullets(list: List<String>): Spanned {
    var result = ""
    val listSize = list.size
    for (i in 0 until listSize) {
        // Items are added without escaping, so HTML inside an item is read as markup.
        result = result + "&#8226;  " + list[i] + "<br/>"
    }
    return Html.fromHtml(result)
}

fun showDataError(context: Context, code: String) {
    // The code is added in parentheses after the data error text, so code X shows as that text
    // followed by (X).
    val errorText = context.getText(R.string.data_error).toString() + "(" + code + ")"
    Toast.makeText(context.applicationContext, errorText, Toast.LENGTH_LONG).show()
}

/**
 * Blends two ARGB colors. Alpha changes linearly, and red, green and blue are blended in linear
 * light. Halfway from black to white gives linear 0.5, which encodes to about 0.735 × 255, or 188,
 * not the 127 that blendArgb gives.
 */
fun lerpColor(fraction: Float, @ColorInt startColor: Int, @ColorInt endColor: Int): Int {
    val startA = (startColor shr 24 and 0xff) / 255f
    val startR = srgbToLinear((startColor shr 16 and 0xff) / 255f)
    val startG = srgbToLinear((startColor shr 8 and 0xff) / 255f)
    val startB = srgbToLinear((startColor and 0xff) / 255f)
    val endR = srgbToLinear((endColor shr 16 and 0xff) / 255f)
    val endG = srgbToLinear((endColor shr 8 and 0xff) / 255f)
    val endB = srgbToLinear((endColor and 0xff) / 255f)

    val alpha = ((endColor shr 24 and 0xff) / 255f - startA) * fraction + startA
    val red = (endR - startR) * fraction + startR
    val green = (endG - startG) * fraction + startG
    val blue = (endB - startB) * fraction + startB

    val r = linearToSrgb(red) * 255f
    val g = linearToSrgb(green) * 255f
    val b = linearToSrgb(blue) * 255f
    // Math.round on each scaled channel and the shifts put the channels back together as ARGB.
    return (Math.round(alpha * 255f) shl 24) or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(b)
}

fun showDataErrorToast(context: Context) {
    val errorText = context.getText(R.string.data_error)
    // The application context is used so the toast does not hold on to an Activity.
    Toast.makeText(context.applicationContext, errorText, Toast.LENGTH_LONG).show()
}

/**
 * Returns the first item of [collection] that matches [predicate], or null.
 */
fun <T> findFirst(collection: Collection<T>?, predicate: Predicate<T>): T? {
    // A null collection returns null, as does a collection with no matching item.
    if (collection != null) {
        for (item in collection) {
            if (predicate.evaluate(item)) {
                return item
            }
        }
    }
    return null
}

fun showLongToast(context: Context, text: CharSequence) {
    // The application context is used, so this also works from contexts that are not an Activity.
    Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG).show()
}

/**
 * Returns the position of each %n$s placeholder after the earlier placeholders are replaced by [input].
 */
fun String.findReplacerPosition(vararg input: String): List<Int> {
    // Only placeholders of the form %digits$s count. Having none, or a count different from the
    // number of inputs, throws IllegalArgumentException.
    val matches = Regex("%\\d+\\\$s").findAll(this).toList()
    if (matches.isEmpty()) {
        throw IllegalArgumentException("cannot find any %n\$s")
    }
    if (matches.size != input.size) {
        throw IllegalArgumentException("input count not match")
    }
    var offset = 0
    return matches.map { match ->
        val number = Regex("\\d+").find(match.value, 0)?.value ?: throw IllegalArgumentException()
        // The placeholder number picks the input, so input 1 replaces %1$s whatever order the
        // placeholders appear in.
        val index = number.toInt()
        val position = match.range.first + offset
        // For "Hi %1$s, you have %2$s" with inputs "ab" and "3", the positions are 3 and then 18 −
        // 2 = 16, because "ab" is two characters shorter than "%1$s".
        offset += input[index - 1].length - match.value.length
        position
    }
}

fun showShortToast(context: Context, text: CharSequence) {
    // Same as showLongToast, but with the short duration.
    Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
}

@CheckReturnValue
fun <T> toObservable(call: ApolloCall<T>): Observable<ApolloResponse<T>> {
    // A null call fails at once with the message "call == null".
    java.util.Objects.requireNonNull(call, "call == null")
    return Observable.create { emitter ->
        val clone = call.clone()
        // Each subscription enqueues its own clone, so the original call can be used again.
        // Disposing cancels that clone.
        emitter.setCancellable { clone.cancel() }
        clone.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: ApolloResponse<T>) {
                if (!emitter.isDisposed) {
                    // Every response is passed on, so more than one value can arrive before
                    // completion.
                    emitter.onNext(response)
                }
            }

            override fun onFailure(e: ApolloException) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }

            override fun onStatusEvent(event: ApolloCall.StatusEvent) {
                // The observable completes only on the COMPLETED status event, not after the first
                // response.
                if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        })
    }
}

fun Context.showSoftKeyboard(view: View) {
    val imm =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED asks for the keyboard even when the user has not asked for input.
    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

fun createShortDynamicLink(params: DynamicLinkParameters): Task<ShortDynamicLink> {
    // Android and iOS parameters come from AppConfig, and the target URL becomes the deep link.
    val androidBuilder = DynamicLink.AndroidParameters.Builder(AppConfig.getAppPackageName())
    val iosBuilder = DynamicLink.IosParameters.Builder(AppConfig.iosBundleId)
    val analyticsBuilder = DynamicLink.GoogleAnalyticsParameters.Builder()
    val socialMetaTagBuilder = DynamicLink.SocialMetaTagParameters.Builder()
    // "WEB" sets the target URL as the fallback on both platforms. "APP" sets only the iOS store
    // id. Any other value sets neither.
    when (AppConfig.dynamicLinkFallbackType) {
        "WEB" -> {
            androidBuilder.setFallbackUrl(Uri.parse(params.targetUrl))
            iosBuilder.setFallbackUrl(Uri.parse(params.targetUrl))
        }
        "APP" -> {
            iosBuilder.setAppStoreId(AppConfig.appStoreId)
        }
    }
    // Each analytics and social tag field is set only when present, and builders with no fields
    // are still built and attached.
    params.analyticsInfo?.source?.let { analyticsBuilder.setSource(it) }
    params.analyticsInfo?.medium?.let { analyticsBuilder.setMedium(it) }
    params.analyticsInfo?.campaign?.let { analyticsBuilder.setCampaign(it) }
    params.analyticsInfo?.term?.let { analyticsBuilder.setTerm(it) }
    params.analyticsInfo?.content?.let { analyticsBuilder.setContent(it) }
    params.socialMetaTag?.description?.let { socialMetaTagBuilder.setDescription(it) }
    params.socialMetaTag?.imageUrl?.let { socialMetaTagBuilder.setImageUrl(Uri.parse(it)) }
    params.socialMetaTag?.title?.let { socialMetaTagBuilder.setTitle(it) }
    // Forced redirect is turned off, and the link is shortened with the SHORT suffix. The returned
    // task finishes asynchronously.
    return FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setLink(Uri.parse(params.targetUrl))
        .setDomainUriPrefix(AppConfig.getDynamicLinkDomain())
        .setAndroidParameters(androidBuilder.build())
        .setIosParameters(iosBuilder.build())
        .setSocialMetaTagParameters(socialMetaTagBuilder.build())
        .setGoogleAnalyticsParameters(analyticsBuilder.build())
        .setNavigationInfoParameters(
            DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(false).build()
        )
        .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
}

fun parseHtmlList(htmlString: String): List<String> {
    // Tags are removed and the text is split on closing li tags. "<ul><li>A</li><li>B</li></ul>"
    // gives "A", "B" and a final empty string.
    return htmlString.replace("<ul>", "").replace("</ul>", "").replace("<li>", "")
        .split("</li>")
}

fun Activity.getCurrentFragmentById(
    contentViewId: Int = R.id.content_frame,
): Fragment? {
    // An Activity that is not a FragmentActivity, or an empty container, gives null.
    return (this as? FragmentActivity)?.supportFragmentManager?.findFragmentById(contentViewId)
}

fun String.toCardEdge(): CmsProductCardEdge {
    return try {
        // "4:3" gives 3 / 4 = 0.75. Text that is not a number throws, and the catch gives 1.0.
        with(this.split(":").map { it.toDouble() }) {
            val isNotZeroInArray = this.all { it != 0.0 }
            // A zero part or a part count other than two gives 1.0. The flag is true only when no
            // part is zero.
            if (!isNotZeroInArray || this.size != 2) return@with CmsProductCardEdge(1.0)
            CmsProductCardEdge(this[1] / this[0])
        }
    } catch (e: Exception) {
        CmsProductCardEdge(1.0)
    }
}

fun <T> ApolloCall<T>.toDeferred(): Deferred<ApolloResponse<T>> {
    val deferred = CompletableDeferred<ApolloResponse<T>>()
    // Cancelling the deferred cancels this call. Normal completion does not.
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            this@toDeferred.cancel()
        }
    }
    // The call itself is enqueued, not a clone. Callbacks that arrive after the deferred has
    // finished are ignored.
    enqueue(object : ApolloCall.Callback<T>() {
        override fun onResponse(response: ApolloResponse<T>) {
            if (deferred.isActive) {
                deferred.complete(response)
            }
        }

        override fun onFailure(e: ApolloException) {
            if (deferred.isActive) {
                deferred.completeExceptionally(e)
            }
        }
    })
    return deferred
}

/**
 * Returns the class name of the fragment shown in [contentViewId], or null when there is none.
 */
fun Activity.getCurrentFragmentClassNameById(
    contentViewId: Int = R.id.content_frame,
): String? {
    val contentFragment = getCurrentFragmentById(contentViewId) ?: return null

    return contentFragment.javaClass.name
}

fun <T> ApolloCall<T>.toFlow(): Flow<ApolloResponse<T>> = callbackFlow {
    // A clone is enqueued, so every collection starts a new request.
    val clone = this@toFlow.clone()
    clone.enqueue(object : ApolloCall.Callback<T>() {
        override fun onResponse(response: ApolloResponse<T>) {
            // Each response is offered to the channel, and the result of trySend is not checked.
            trySend(response)
        }

        override fun onFailure(e: ApolloException) {
            // A failure closes the flow with the exception, so collectors see it thrown.
            close(e)
        }

        override fun onStatusEvent(event: ApolloCall.StatusEvent) {
            if (event == ApolloCall.StatusEvent.COMPLETED) {
                // The flow ends on the COMPLETED status event, not after the first response.
                close()
            }
        }
    })
    // The clone is cancelled whenever the flow closes, including when the collector stops early.
    awaitClose { clone.cancel() }
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun String.toLowerCase(): String {
    // Uses the default locale, so the result can differ between devices with different language
    // settings.
    val locale = Locale.getDefault()
    return this.lowercase(locale)
}

fun View.rootActivity(): Activity? {
    var context: Context? = this.context
    // Follows the chain of base contexts until it reaches an Activity. A context that is not a
    // wrapper ends the search with null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun String.trimStartNumber(): String {
    // Removes only leading ASCII digits: "123abc" gives "abc", and "abc123" is unchanged.
    return Regex("^[0-9]+").replace(this, "")
}

/**
 * Scales the alpha of [color] by [fraction].
 */
fun applyAlpha(fraction: Float, color: Int): Int {
    // Only alpha changes. Alpha 255 with fraction 0.5 gives 127, because toInt cuts off the .5.
    val alpha = (fraction * (color shr 24 and 0xff)).toInt()
    return (alpha shl 24) or ((color shr 16 and 0xff) shl 16) or ((color shr 8 and 0xff) shl 8) or (color and 0xff)
}

/**
 * Interpolates each ARGB channel linearly between [startColor] and [endColor].
 */
fun blendArgb(fraction: Float, startColor: Int, endColor: Int): Int {
    // Each channel is blended directly in sRGB and truncated. Halfway from black to white gives
    // 127 per channel, from 255 × 0.5 = 127.5.
    val startA = startColor shr 24 and 0xff
    val startR = startColor shr 16 and 0xff
    val startG = startColor shr 8 and 0xff
    val startB = startColor and 0xff
    return ((startA + (((endColor shr 24 and 0xff) - startA) * fraction).toInt()) shl 24) or
            ((startR + (((endColor shr 16 and 0xff) - startR) * fraction).toInt()) shl 16) or
            ((startG + (((endColor shr 8 and 0xff) - startG) * fraction).toInt()) shl 8) or
            (startB + (fraction * ((endColor and 0xff) - startB)).toInt())
}
