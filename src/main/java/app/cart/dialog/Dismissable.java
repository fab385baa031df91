/*
 * Lets an overlay view be closed by whoever holds it.
 */
package app.cart.dialog;

/**
 * A view shown over the screen that closes itself once its work is done.
 */
public interface Dismissable {
    void dismiss();
}
