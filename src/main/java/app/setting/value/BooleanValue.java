/*
 * Wraps a boolean as a Value whose type code is 3, and returns it boxed from getData.
 */
package app.setting.value;

public class BooleanValue implements Value<Boolean> {
    public boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getData() {
        return this.value;
    }

    @Override
    public int getType() {
        return 3;
    }
}
