/*
 * Keeps a single static Gson, and the class itself cannot be instantiated.
 */
package app.config.flags;

import com.google.gson.Gson;

/** The Gson instance that turns stored settings into JSON and back. */
public final class AppConfigFlags {

    public static final Gson JsonConverter = new Gson();

    private AppConfigFlags() {
    }
}
