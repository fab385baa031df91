/*
 * A static entry point that returns ErrorReporterKt's observable of a short link for the given
 * parameters; the private constructor keeps the class from being instantiated.
 */
package app.shared.common.rx;

import app.dynamiclink.DynamicLinkParameters;
import app.util4.ErrorReporterKt;
import io.reactivex.Observable;

/**
 * Short link helper of the product page buttons.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * Emits the short link built for the parameters.
     */
    public static Observable<String> createShortLink(DynamicLinkParameters params) {
        return ErrorReporterKt.createDynamicLinkObservable(params);
    }
}
