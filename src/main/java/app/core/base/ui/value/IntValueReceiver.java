package app.core.base.ui.value;

/**
 * A view or holder that can be handed an int value from an observer.
 */
public interface IntValueReceiver {
}
