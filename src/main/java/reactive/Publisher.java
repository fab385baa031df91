/*
 * Accepts a subscriber of T or of any supertype through its single subscribe method.
 */
package reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
