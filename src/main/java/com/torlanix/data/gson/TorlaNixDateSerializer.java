/*
 * Writes a TorlanixDate as a JSON string by wrapping whatever getRaw returns in "/Date(" and ")/",
 * the form TorlaNixDateDeserializer reads back.
 */
package com.torlanix.data.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.torlanix.data.model.gson.TorlanixDate;

import java.lang.reflect.Type;

/**
 * Writes TorlanixDate back in the "/Date(...)/" form the deserializer accepts.
 */
public class TorlaNixDateSerializer implements JsonSerializer<TorlanixDate> {

    public JsonElement serializeDate(TorlanixDate date) {
        // If getRaw returns "123+0800", the result is "/Date(123+0800)/".
        return new JsonPrimitive(new StringBuilder("/Date(").append(date.getRaw()).append(")/").toString());
    }

    @Override
    public JsonElement serialize(TorlanixDate torlanixDate, Type type, JsonSerializationContext jsonSerializationContext) {
        return serializeDate(torlanixDate);
    }
}
