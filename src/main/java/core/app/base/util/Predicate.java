/*
 * Its single method lets a lambda implement it, and true means the item passes.
 */
package core.app.base.util;

/**
 * A test on one item, for finding the first item of a list that passes it.
 */
public interface Predicate<T> {
    boolean evaluate(T input);
}
