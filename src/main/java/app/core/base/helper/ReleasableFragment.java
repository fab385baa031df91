/*
 * Implementers free the resources they hold in release; the interface itself sets no order of
 * calls.
 */
package app.core.base.helper;

/**
 * A fragment that holds resources (players, web views) to let go of when its activity finishes.
 */
public interface ReleasableFragment {
    void release();
}
