/*
 * Yields a value of type T on each get call, taking no arguments.
 */
package function;

public interface Supplier<T> {
    T get();
}
