/*
 * Implementers decide how the toolbox hides, and the caller gets nothing back.
 */
package core.app.custompage;

/**
 * A page shown inside another screen, which can be asked to hide its own floating toolbox.
 */
public interface CustomPageListener {

    void hideFloatingToolbox();
}
