/*
 * Pairs a fixed integer code with a display name that can be changed later but must not be null.
 */
package app.setting.email;

import androidx.annotation.NonNull;

public class NotifyOption {
    public final int code;

    @NonNull
    public String name;

    public NotifyOption(int code, @NonNull String name) {
        this.code = code;
        this.name = name;
    }
}
