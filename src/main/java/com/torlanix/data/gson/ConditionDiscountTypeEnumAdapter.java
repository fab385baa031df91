/*
 * Converts PromotionDiscountType to and from the integer code used in JSON, calling
 * PromotionDiscountType.from on read and toInt on write.
 */
package com.torlanix.data.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.core.promotion.PromotionDiscountType;

import java.io.IOException;

public class ConditionDiscountTypeEnumAdapter extends TypeAdapter<PromotionDiscountType> {

    @Override
    public PromotionDiscountType read(JsonReader reader) throws IOException {
        PromotionDiscountType result = null;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        } else if (reader.peek() == JsonToken.NUMBER) {
            result = PromotionDiscountType.from((int) reader.nextDouble());
        } else {
            // Any non-number, non-null token is consumed so parsing can continue, and null is
            // returned.
            reader.skipValue();
        }
        return result;
    }

    @Override
    public void write(JsonWriter writer, PromotionDiscountType value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.toInt());
        }
    }
}
