/*
 * One shared Gson instance with default settings, exposed as a public constant.
 */
package app.core.json;

import com.google.gson.Gson;

/**
 * JSON reading for responses that arrive as raw text.
 */
public final class AppConfigFlags {

    public static final Gson JsonConverter = new Gson();

    private AppConfigFlags() {
    }
}
