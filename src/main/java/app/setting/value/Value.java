/*
 * A value that reports an integer type code alongside its data. The implementations here use codes
 * 0 to 5.
 */
package app.setting.value;

public interface Value<T> {
    int getType();

    T getData();
}
