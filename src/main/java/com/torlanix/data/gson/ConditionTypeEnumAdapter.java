/*
 * Maps ConditionType to and from its integer JSON code, using ConditionType.from when reading and
 * toInt when writing.
 */
package com.torlanix.data.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.core.promotion.ConditionType;

import java.io.IOException;

public class ConditionTypeEnumAdapter extends TypeAdapter<ConditionType> {

    @Override
    public ConditionType read(JsonReader reader) throws IOException {
        ConditionType result = null;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        } else if (reader.peek() == JsonToken.NUMBER) {
            // Reading as double then casting truncates, so a JSON value of 2.5 is looked up as 2.
            result = ConditionType.from((int) reader.nextDouble());
        } else {
            // A string such as "2" is not converted; it is skipped and the result stays null.
            reader.skipValue();
        }
        return result;
    }

    @Override
    public void write(JsonWriter writer, ConditionType conditionType) throws IOException {
        if (conditionType == null) {
            writer.nullValue();
        } else {
            writer.value(conditionType.toInt());
        }
    }
}
