/*
 * Stands for an absent value. Its type code is 5 and getData always returns null.
 */
package app.setting.value;

public class NullValue implements Value {

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public Object getData() {
        return null;
    }
}
