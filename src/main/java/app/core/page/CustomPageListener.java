/*
 * Implemented by pages whose toolbox another view can ask to hide.
 */
package app.core.page;

/**
 * A page that shows the floating toolbox and can hide it, e.g. while a custom page covers it.
 */
public interface CustomPageListener {
    void hideToolbox();
}
