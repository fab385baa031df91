/*
 * Lets a subscriber request a count of further items or cancel delivery.
 */
package reactive;

public interface Subscription {
    void request(long n);
    void cancel();
}
