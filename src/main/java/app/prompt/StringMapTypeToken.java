/*
 * Gson type token that carries the HashMap<String, String> type, which erasure would otherwise
 * lose.
 */
package app.prompt;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
