/*
 * Receiver that is handed each new int value through receive.
 */
package app.core.base.ui.value;

/**
 * An int receiver that takes each new value, such as a badge showing a count.
 */
public interface IntValueReceiverImpl extends IntValueReceiver {

    void receive(int value);
}
