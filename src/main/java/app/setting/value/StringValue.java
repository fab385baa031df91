/*
 * Wraps a String as a Value with type code 1. Any null passed in is returned as is.
 */
package app.setting.value;

public class StringValue implements Value {
    public String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public Object getData() {
        return this.value;
    }

    @Override
    public int getType() {
        return 1;
    }
}
