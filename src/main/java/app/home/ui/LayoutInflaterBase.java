/*
 * Abstract base whose constructor obtains a LayoutInflater from the given context.
 */
package app.home.ui;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class LayoutInflaterBase {
    public LayoutInflaterBase(Context context) {
        LayoutInflater.from(context);
    }
}
