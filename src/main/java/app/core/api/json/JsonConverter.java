/*
 * Wraps one shared Gson: toJson serialises by reflection, and fromJson turns any runtime failure
 * into null instead of throwing.
 */
package app.core.api.json;

import com.google.gson.Gson;

/**
 * Turns saved objects into JSON text and back.
 */
public final class JsonConverter {
    private static final Gson GSON = new Gson();

    private JsonConverter() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** The object of the given type in the JSON text; null for empty or malformed text. */
    public static <T> T fromJson(String json, Class<T> type) {
        // RuntimeException is caught broadly, so a type mismatch gives null just as a syntax error
        // does.
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
