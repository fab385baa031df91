/*
 * Holds a String exactly like StringValue but reports type code 4, so consumers can tell the two
 * apart.
 */
package app.setting.value;

public class TextValue implements Value {
    public String value;

    public TextValue(String value) {
        this.value = value;
    }

    @Override
    public Object getData() {
        return this.value;
    }

    @Override
    public int getType() {
        return 4;
    }
}
