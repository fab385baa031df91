/*
 * Static helpers with no shared state: string and StringBuilder assembly, dp-to-pixel conversion,
 * Bundle and SharedPreferences writes, Rx stream wiring, alert dialogs and Kotlin-style null
 * checks. Many helpers take a fieldName string that is used only as the label in the exception
 * thrown when a checked value is null, so a failure names the expression that held it. The builder
 * helpers append to the caller's StringBuilder and return it or its text, so the appended parts
 * stay in it afterwards. The only call from one helper to another is createObserver routing stream
 * errors to logException, which passes them on to AppLogger.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.play.core.internal.ag;
import com.google.gson.Gson;
import com.google.protobuf.BinaryWriter;
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo;
import com.torlanix.graphql.api.type.CustomType;

import app.ApiClientManager;
import app.config.AppConfig;
import app.config.data.FeatureModule;
import app.settings.locale.LanguageConfig;
import app.router.ActionRouter;
import app.ui.theme.UiUtilsKt;
import app.core.flags.AppConfigFlags;
import app.brivanor.viewmodel.BrivaNorPreferences;
import app.setting.email.NotifyOption;
import app.prompt.CoroutineUtils;
import app.prompt.SchedulerTransformer;
import app.tracking.EventTracker;
import app.data.query.input.OptionalInput;
import app.support.common.report.ErrorReporter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;
import kotlin.text.Regex;

import m0.a.a.a.v0.m.j1.l;

public class CommonHelpers {
    /**
     * Java string concatenation renders num in decimal, and a null str becomes "null", so (null,
     * 5) gives "null5".
     */
    public static String concatWithInt(String str, int num) {
        return str + num;
    }

    /**
     * The offset is subtracted before scaling: value 5, offset 1, scale 2 and base 3 give (5 - 1)
     * * 2 + 3 = 11.
     */
    public static float scaleOffsetFloat(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * Multiplication happens before the integer division, so only the final quotient is truncated:
     * 7 * 3 / 2 + 1 = 10 + 1 = 11. A null num throws NullPointerException on unboxing, a divisor
     * of 0 throws ArithmeticException, and a product beyond the int range wraps before dividing.
     */
    public static int scaleIntegerWithOffset(Integer num, int offset, int divisor, int base) {
        return num * offset / divisor + base;
    }

    public static String concatWithIntAndString(String str, int num, String suffix) {
        return str + num + suffix;
    }

    /**
     * The builder keeps the prefix and value appended here, so a builder that already holds text
     * passes that text on to the comparison as well. The assembled string goes to
     * ErrorReporter.matches as the second argument, after input.
     */
    public static boolean appendAndMatch(StringBuilder builder, String value, String fieldName, String input) {
        builder.append(AppConfigFlags.getPrefix());
        builder.append(value);
        String theString = builder.toString();
        Intrinsics.checkNotNullExpressionValue(theString, fieldName);
        return ErrorReporter.matches(input, theString);
    }

    public static String concatWithLong(String str, long num) {
        return str + num;
    }

    /**
     * The Boolean from the lookup is checked against null before it is unboxed on return, so a
     * missing value fails with fieldName in the message rather than a bare NullPointerException.
     */
    public static boolean getBooleanByIndex(m0.a.a.a.v0.f.z.b.b_2 arr, int index, String fieldName) {
        Boolean result = arr.d(index);
        Intrinsics.checkNotNullExpressionValue(result, fieldName);
        return result;
    }

    public static String concatWithFragment(String str, Fragment frag, String suffix) {
        return str + frag + suffix;
    }

    /**
     * Takes Resources from the application via ApiClientManager, so the result follows app-level
     * display metrics rather than those of a particular view. The View and Context variants below
     * differ only in where the Resources come from and which null checks run.
     */
    public static int dpToPixels(String fieldName, float dp) {
        Resources res = ApiClientManager.getAppResources();
        Intrinsics.checkNotNullExpressionValue(res, fieldName);
        return UiUtilsKt.dpToPx(dp, res.getDisplayMetrics());
    }

    public static String concatWithObject(String str, Object obj) {
        return str + obj;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Like the other append helpers, this mutates the passed builder and returns its whole
     * content, not just the two parts appended here.
     */
    public static String appendIntAndString(StringBuilder builder, int num, String str) {
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }

    public static int viewDpToPixels(View view, float dp) {
        return UiUtilsKt.dpToPx(dp, view.getResources().getDisplayMetrics());
    }

    public static String appendLongAndString(StringBuilder builder, long num, String str) {
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }

    public static String appendActivityAndString(StringBuilder builder, Activity activity, String str) {
        builder.append(activity);
        builder.append(str);
        return builder.toString();
    }

    public static String appendFragmentAndString(StringBuilder builder, Fragment frag, String str) {
        builder.append(frag);
        builder.append(str);
        return builder.toString();
    }

    public static String appendItemAndString(StringBuilder builder, OptionalInput opt, String str) {
        builder.append(opt);
        builder.append(str);
        return builder.toString();
    }

    public static String appendBoxedBooleanAndString(StringBuilder builder, Boolean bool, String str) {
        builder.append(bool);
        builder.append(str);
        return builder.toString();
    }

    public static String appendIntegerAndString(StringBuilder builder, Integer num, String str) {
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }

    public static String appendPrefixAndString(StringBuilder builder, String str) {
        builder.append(AppConfigFlags.getPrefix());
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendListAndString(StringBuilder builder, List lst, String str) {
        builder.append(lst);
        builder.append(str);
        return builder.toString();
    }

    /**
     * view is checked before its Resources are read, so a null view reports fieldName1 and null
     * Resources report fieldName2.
     */
    public static int viewDpToPixelsChecked(View view, String fieldName1, String fieldName2, float dp) {
        Intrinsics.checkNotNullExpressionValue(view, fieldName1);
        Resources res = view.getResources();
        Intrinsics.checkNotNullExpressionValue(res, fieldName2);
        return UiUtilsKt.dpToPx(dp, res.getDisplayMetrics());
    }

    public static String appendBooleanAndString(StringBuilder builder, boolean flag, String str) {
        builder.append(flag);
        builder.append(str);
        return builder.toString();
    }

    /**
     * Appends the text form of the Kotlin class object for the runtime class of obj, so a subclass
     * instance shows the subclass.
     */
    public static String appendSimpleClassName(l obj, StringBuilder builder) {
        builder.append(Reflection.getOrCreateKotlinClass(obj.getClass()));
        return builder.toString();
    }

    /**
     * Arrays.copyOf trims args to size or pads them with nulls: args {"a", "b", "c"}, size 2 and
     * "%s-%s" give "a-b". A format that asks for more arguments than size throws
     * MissingFormatArgumentException. String.format uses the default locale, so numbers can format
     * differently per device.
     */
    public static String formatArgs(Object[] args, int size, String format, String fieldName) {
        String result = String.format(format, Arrays.copyOf(args, size));
        Intrinsics.checkNotNullExpressionValue(result, fieldName);
        return result;
    }

    public static StringBuilder newBuilderWithChar(char ch) {
        StringBuilder builder = new StringBuilder();
        builder.append(ch);
        return builder;
    }

    /**
     * capacity only presizes the buffer, so longer text still fits; a negative capacity throws
     * NegativeArraySizeException.
     */
    public static StringBuilder newBuilderWithFourStrings(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderWithString(String str) {
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        return builder;
    }

    public static StringBuilder newBuilderWithStringIntString(String a, int num, String b) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(num);
        builder.append(b);
        return builder;
    }

    public static int appDpToPixels(float dp) {
        Resources res = ApiClientManager.getAppResources();
        return UiUtilsKt.dpToPx(dp, res.getDisplayMetrics());
    }

    /**
     * str is only checked; the returned builder starts empty and does not contain it.
     */
    public static StringBuilder checkedNewBuilder(String str, String fieldName) {
        Intrinsics.checkNotNullExpressionValue(str, fieldName);
        return new StringBuilder();
    }

    /**
     * String.valueOf turns a null str into "null", so a null input counts as length 4: (null, 2)
     * gives 6.
     */
    public static int stringLengthPlus(String str, int offset) {
        return String.valueOf(str).length() + offset;
    }

    public static StringBuilder newBuilderTwoStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * getExtras returns null when the intent carries no extras, so callers must handle a null
     * Bundle even though the intent itself was checked.
     */
    public static Bundle getIntentExtras(Activity activity, String fieldName) {
        Intent intent = activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, fieldName);
        return intent.getExtras();
    }

    public static StringBuilder newBuilderThreeStrings(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static Bundle createIntBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /**
     * The offset is added in pixels after the conversion, not in dp.
     */
    public static int viewDpToPixelsPlusOffset(View view, String fieldName1, String fieldName2, float dp, int offset) {
        Intrinsics.checkNotNullExpressionValue(view, fieldName1);
        Resources res = view.getResources();
        Intrinsics.checkNotNullExpressionValue(res, fieldName2);
        return UiUtilsKt.dpToPx(dp, res.getDisplayMetrics()) + offset;
    }

    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static StringBuilder newBuilderFiveStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * If key1 equals key2, the second putString replaces the first and the bundle holds one entry
     * with val2.
     */
    public static Bundle createTwoEntryBundle(String key1, String val1, String key2, String val2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, val1);
        bundle.putString(key2, val2);
        return bundle;
    }

    public static StringBuilder newBuilderWithItemAndString(String a, m0.a.a.a.v0.m.j1.i_2 item, String b) {
        return new StringBuilder().append(a).append(item).append(b);
    }

    public static DisplayMetrics getDisplayMetricsOf(View view, String fieldName1, String fieldName2) {
        Intrinsics.checkNotNullExpressionValue(view, fieldName1);
        Resources res = view.getResources();
        Intrinsics.checkNotNullExpressionValue(res, fieldName2);
        return res.getDisplayMetrics();
    }

    public static StringBuilder newBuilderWithObjectAndString(String a, l obj, String b) {
        return new StringBuilder().append(a).append(obj).append(b);
    }

    /**
     * Inflating with the parent's Context applies that parent's theme to the inflated views.
     */
    public static LayoutInflater getLayoutInflater(ViewGroup group, String fieldName) {
        Intrinsics.checkNotNullParameter(group, fieldName);
        return LayoutInflater.from(group.getContext());
    }

    /**
     * lst is only checked for null; the returned list is new and empty, not a copy of it.
     */
    public static ArrayList newArrayList(List lst, String fieldName) {
        Intrinsics.checkNotNullParameter(lst, fieldName);
        return new ArrayList();
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call this
     * only while it is attached. The factory is the activity's, so the view models it creates are
     * scoped to the activity and not to the fragment.
     */
    public static ViewModelProvider.Factory getViewModelFactory(Fragment frag, String fieldName1, String fieldName2) {
        ComponentActivity activity = frag.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, fieldName1);
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, fieldName2);
        return factory;
    }

    /**
     * Adds one key/value pair and the event name to the builder, then builds the map.
     */
    public static HashMap buildHashMap(EventTracker.EventBuilder builder, String key1, String val1, String key2) {
        // key2 is passed as the event name rather than put as a key, so key1 with val1 is the only
        // entry added through put.
        builder.put(key1, val1);
        builder.setEventName(key2);
        return builder.build();
    }

    /**
     * The store belongs to the activity, so view models kept in it outlive the fragment and are
     * shared with the activity's other fragments.
     */
    public static ViewModelStore getViewModelStore(Fragment frag, String fieldName1, String fieldName2) {
        ComponentActivity activity = frag.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, fieldName1);
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(store, fieldName2);
        return store;
    }

    /**
     * config is only checked for null; the returned map is new and empty and keeps insertion order
     * when iterated.
     */
    public static LinkedHashMap newLinkedHashMap(LanguageConfig config, String fieldName) {
        Intrinsics.checkNotNullParameter(config, fieldName);
        return new LinkedHashMap();
    }

    /**
     * The parcel is recycled after reading, so the caller must not touch it afterwards. It must be
     * positioned at a strong binder.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Builds a reflective reference to a one-receiver property of cls from its name and JVM
     * signature; params is passed through as the reference's flags.
     */
    public static KProperty1 createKFunction(Class cls, String methodName, String signature, int params) {
        return Reflection.property1(new PropertyReference1Impl(cls, methodName, signature, params));
    }

    /**
     * Same order of operations as scaleIntegerWithOffset, but with primitives, so there is no
     * unboxing: 7 * 3 / 2 + 1 = 11. A divisor of 0 throws ArithmeticException.
     */
    public static int scaleIntProduct(int a, int b, int divisor, int offset) {
        return a * b / divisor + offset;
    }

    public static m0.a.a.a.v0.f.q mergeProtos(m0.a.a.a.v0.f.q a, m0.a.a.a.v0.f.q b) {
        m0.a.a.a.v0.f.q.c builder = m0.a.a.a.v0.f.q.y(a);
        builder.f(b);
        return builder.i();
    }

    public static com.google.android.play.core.tasks.i newTask(ag service, String key, Object[] args) {
        service.d(key, args);
        // The returned object is created here and is not linked to the call on service above.
        return new com.google.android.play.core.tasks.i();
    }

    /**
     * lst must accept additions; a fixed-size or unmodifiable list throws
     * UnsupportedOperationException.
     */
    public static void addEntryToList(int id, String name, List lst) {
        lst.add(new NotifyOption(id, name));
    }

    public static EventTracker.EventBuilder createBuilderWithTwoPairs(EventTracker tracker, String key1, String val1, String key2, String val2) {
        // EventBuilder is an inner class, so each builder is bound to this tracker instance.
        EventTracker.EventBuilder builder = tracker.new EventBuilder();
        builder.put(key1, val1);
        builder.put(key2, val2);
        return builder;
    }

    public static void putBooleanPreference(SharedPreferences prefs, String key, boolean value) {
        // commit() writes synchronously on the calling thread and its success flag is dropped;
        // putBooleanAndApply is the non-blocking variant.
        prefs.edit().putBoolean(key, value).commit();
    }

    public static ActionRouter newInstanceOf(Class actionClass) {
        // Each router receives its own fresh, empty Bundle, so no arguments reach it.
        return CoroutineUtils.createActionRouter(actionClass, new Bundle());
    }

    /**
     * A null num throws NullPointerException on unboxing. The product is divided once, so 10 * 3 /
     * 4 gives 7.
     */
    public static int scaleInteger(Integer num, int a, int divisor) {
        return num * a / divisor;
    }

    public static <T> Flowable<T> applyFlowableTransform(Flowable<T> flow) {
        // A new transformer is created on each call, so no transformer instance is shared between
        // streams.
        return flow.compose(new SchedulerTransformer<T>());
    }

    public static void writeLengthPrefixedTag(BinaryWriter writer, int startBytes, int tag, int varint) {
        // The length is the byte count written since startBytes: startBytes 10 and a total of 25
        // write 15. Protobuf's BinaryWriter fills its buffer from the end, so writing the length
        // before the tag places the tag first in the output.
        writer.writeVarint32(writer.getTotalBytesWritten() - startBytes);
        writer.writeTag(tag, varint);
    }

    public static <T> Flowable<T> applyFlowableTransformChecked(Flowable<T> flow, String fieldName) {
        // Same as applyFlowableTransform, plus a null check on the composed flowable.
        Flowable<T> result = flow.compose(new SchedulerTransformer<T>());
        Intrinsics.checkNotNullExpressionValue(result, fieldName);
        return result;
    }

    public static void appendFormattedStrings(AppConfig config, FeatureModule module, StringBuffer buf, String first, String second) {
        // The option text for module comes first, then first and second, all appended to buf in
        // place.
        buf.append(config.getOptionConfig(module));
        buf.append(first);
        buf.append(second);
    }

    public static Object convertViaJson(Gson gson1, Object input, Gson gson2, Class cls, String fieldName) {
        // The object crosses as JSON text, so only what gson1 writes and gson2 reads survives: a
        // field that one instance excludes or renames differently from the other is lost. cls
        // decides the type of the result.
        String json = gson1.toJson(input);
        Object result = gson2.fromJson(json, cls);
        Intrinsics.checkNotNullExpressionValue(result, fieldName);
        return result;
    }

    public static void setBackgroundFromInfo(CmsSpaceInfo info, View view) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot read.
        view.setBackgroundColor(Color.parseColor(info.getBackgroundColor()));
    }

    public static String buildStringWithInt(int capacity, String prefix, int num) {
        return new StringBuilder(capacity).append(prefix).append(num).toString();
    }

    public static void putStringPreference(BrivaNorPreferences prefs, String key, String value) {
        SharedPreferences.Editor editor = prefs.getPrefs().edit();
        editor.putString(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        editor.apply();
    }

    public static String buildStringTwo(int capacity, String str, int num, String str2) {
        return new StringBuilder(capacity).append(str).append(num).append(str2).toString();
    }

    public static void checkCustomTypeArgs(String username, String usernameName, String password, String passwordName, CustomType type, String typeName) {
        // The checks run in order, so the first null argument is the one reported.
        Intrinsics.checkParameterIsNotNull(username, usernameName);
        Intrinsics.checkParameterIsNotNull(password, passwordName);
        Intrinsics.checkParameterIsNotNull(type, typeName);
    }

    public static String buildStringThree(int capacity, String prefix, int first, String middle, int last) {
        return new StringBuilder(capacity).append(prefix).append(first).append(middle).append(last).toString();
    }

    public static void checkStringPairs(String a, String aName, String b, String bName, String c, String cName) {
        Intrinsics.checkNotNullParameter(a, aName);
        Intrinsics.checkNotNullParameter(b, bName);
        Intrinsics.checkNotNullParameter(c, cName);
    }

    public static String buildStringFour(int capacity, String prefix, String mid1, String mid2) {
        return new StringBuilder(capacity).append(prefix).append(mid1).append(mid2).toString();
    }

    /**
     * ch is appended as a character, not as its numeric code.
     */
    public static void appendWithChar(StringBuilder builder, String start, char ch, String end) {
        builder.append(start);
        builder.append(ch);
        builder.append(end);
    }

    public static int dpToPixelsFromContext(Context ctx, String fieldName, float dp) {
        Resources res = ctx.getResources();
        Intrinsics.checkNotNullExpressionValue(res, fieldName);
        return UiUtilsKt.dpToPx(dp, res.getDisplayMetrics());
    }

    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(androidx.recyclerview.widget.MergedRecyclerViewAccess.exceptionLabel(view));
        return builder.toString();
    }

    public static boolean bundleContainsKey(Bundle bundle, String fieldName, Class cls, String key) {
        Intrinsics.checkNotNullParameter(bundle, fieldName);
        // The class loader must be set before containsKey, which may unpack the bundle; without
        // it, Parcelable values of the app's own classes could not be read back.
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(key);
    }

    public static String appendClassQualifiedName(Class cls, StringBuilder builder) {
        // getName gives the binary name, so a nested class appears as "Outer$Inner".
        builder.append(cls.getName());
        return builder.toString();
    }

    public static boolean matchesRegex(String pattern, String input) {
        // A new Regex is compiled on every call, and matches requires the whole input to match:
        // "\\d+" matches "123" but not "a123". An invalid pattern throws PatternSyntaxException.
        return new Regex(pattern).matches(input);
    }

    /**
     * The first item of list that passes predicate; null when none does.
     */
    public static <T> T findFirst(java.util.List<T> list, core.app.base.util.Predicate<T> predicate) {
        // A null item that passes the predicate also returns null, which callers can't tell apart
        // from no match. A null list throws NullPointerException.
        for (T item : list) {
            if (predicate.evaluate(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Records the exception in the crash reports.
     */
    public static void logException(Throwable e) {
        // Fetches the logger singleton on each call rather than holding it.
        app.util2.AppLogger.Companion.getInstance().recordException(e);
    }

    /**
     * A subscriber that hands every item to onNext; an error is recorded in the crash reports and
     * ends the stream.
     */
    public static <T> io.reactivex.subscribers.DisposableSubscriber<T> createObserver(kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onNext) {
        return new io.reactivex.subscribers.DisposableSubscriber<T>() {
            @Override
            public void onNext(T t) {
                onNext.invoke(t);
            }

            @Override
            public void onError(Throwable t) {
                // The error is recorded and not rethrown, so a failing stream stays inside this
                // subscriber.
                logException(t);
            }

            // Completion needs no work, because onNext has already passed each item on.
            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Thin wrapper over UiUtilsKt.dpToPx for callers that already hold metrics.
     */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return UiUtilsKt.dpToPx(dp, metrics);
    }

    public static boolean isEmptyString(String text) {
        // Only null and the zero-length string count as empty; " " does not.
        return text == null || text.isEmpty();
    }

    /**
     * Whether the app asks the server for the versions that must log out again (the "forceLogout"
     * flag of the app settings).
     */
    public static boolean isForceLogoutEnabled() {
        // The flag is looked up through AppConfig.INSTANCE on each call; nothing is cached here.
        return AppConfig.INSTANCE.getConfigFile().flag("forceLogout");
    }

    /**
     * Writes with apply(), which stores the value in the background.
     */
    public static void putBooleanAndApply(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * A dialog with a message and one button that hands its click to the listener.
     */
    public static void showOneButtonDialog(Activity activity, String message, boolean cancelable, String positive,
                                           android.content.DialogInterface.OnClickListener listener) {
        // With cancelable false, back-press and outside taps don't dismiss the dialog, so the
        // button is the only way out.
        new android.app.AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, listener)
                .show();
    }

    /**
     * After a permission was refused: tells the shopper to allow it in the app's settings, and OK
     * opens them (the result comes back under requestCode).
     */
    public static void showTimedOutSettingDialog(Activity activity, int requestCode) {
        // A null activity skips the dialog silently, since the builder needs a Context.
        if (activity == null) {
            return;
        }
        // Cancel passes a null listener, so it only closes the dialog.
        new android.app.AlertDialog.Builder(activity)
                .setMessage(activity.getString(app.R.string.location_permission_snackbar_allow_position_info))
                .setPositiveButton(activity.getString(app.R.string.ok), (dialog, which) -> CoroutineUtils.openAppSettings(activity, requestCode))
                .setNegativeButton(activity.getString(app.R.string.cancel), null)
                .show();
    }
}
