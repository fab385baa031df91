// A bridge to Lottie 3.7's own parsers (served: com.airbnb.android:lottie), not a stand-in: the app's shrunk build merged
// Lottie's composition parsing into app/util4/ErrorReporter.kt, which calls KeyframeParser and ContentModelParser; those are
// package-private in this package, so the merged code reaches them through this public class in the same package.
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

public final class MergedParsers {
    private MergedParsers() {
    }

    /** KeyframeParser.parse for a one-dimensional value; valueParser is one of Lottie's value parsers (ColorParser.INSTANCE, ...). */
    @SuppressWarnings("unchecked")
    public static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale, Object valueParser,
                                        boolean animated) throws IOException {
        // The cast checks only that valueParser is a ValueParser at all, so any other object
        // throws ClassCastException here, and T itself is never checked.
        return KeyframeParser.parse(reader, composition, scale, (ValueParser<T>) valueParser, animated, false);
    }

    /** ContentModelParser.parse: one shape item of a layer, or null for a type Lottie does not know. */
    public static ContentModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        return ContentModelParser.parse(reader, composition);
    }
}
