// Thin class for the R8-shortened name m0.w.c.q: kotlin.jvm.internal.Intrinsics (kotlin-stdlib, served).
// b = checkExpressionValueIsNotNull, c = checkNotNull, d = checkNotNullExpressionValue, e = checkNotNullParameter,
// f = checkParameterIsNotNull, n = throwUninitializedPropertyAccessException.
package m0.w.c;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("deprecation")
public final class q {
    private q() {
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    public static void n(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
