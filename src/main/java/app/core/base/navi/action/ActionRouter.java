/*
 * Common contract for navigation targets: each resolved route opens itself when it is handed a
 * context.
 */
package app.core.base.navi.action;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * A resolved navigation target (a screen, a web page, an intent) that opens itself from the
 * given context. The ActionRouter types of the other packages extend this one in the order that
 * routes flow in: a route made by the route helpers can be handed to any of them.
 */
public interface ActionRouter {
    /**
     * The context is marked nullable, so an implementation has to cope when none is given.
     */
    void navigate(@Nullable Context context);
}
