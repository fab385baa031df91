/*
 * Holds a list of strings as a Value with type code 2. getData returns the same list reference
 * that is stored.
 */
package app.setting.value;

import java.util.List;

public class ListValue implements Value {

    public List<String> value;

    public ListValue(List<String> value) {
        this.value = value;
    }

    @Override
    public Object getData() {
        return this.value;
    }

    @Override
    public int getType() {
        return 2;
    }
}
