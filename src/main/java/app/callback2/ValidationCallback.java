/*
 * Reports whether something was found viable, along with an explanatory message.
 */
package app.callback2;

public interface ValidationCallback {
    void onValidated(boolean isViable, String msg);
}
