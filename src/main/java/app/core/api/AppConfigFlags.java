/*
 * A single Gson, built when the class loads and shared by all callers; Gson instances are
 * thread-safe, so one can be reused.
 */
package app.core.api;

import com.google.gson.Gson;

/**
 * The Gson instance that cart screens use to read cart JSON.
 */
public final class AppConfigFlags {
    public static final Gson jsonConverter = new Gson();

    private AppConfigFlags() {
    }
}
