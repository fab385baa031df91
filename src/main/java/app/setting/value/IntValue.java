package app.setting.value;

import androidx.annotation.NonNull;

/**
 * Wraps an int as a Value with type code 0. getData boxes it into a non-null Integer.
 */
public class IntValue implements Value<Integer> {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }

    @NonNull
    @Override
    public Integer getData() {
        return this.value;
    }

    @Override
    public int getType() {
        return 0;
    }
}
