/*
 * Turns a JSON string holding Date(...) into a TorlanixDate carrying three strings: the whole text
 * inside the parentheses, the leading millisecond number and the signed zone suffix.
 */
package com.torlanix.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.torlanix.data.model.gson.TorlanixDate;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses dates of the form "/Date(ms+zone)/" into TorlanixDate.
 */
public class TorlaNixDateDeserializer implements JsonDeserializer<TorlanixDate> {

    /**
     * Example: "/Date(1500000000000+0800)/" gives group 1 "1500000000000" and group 2 "+0800";
     * find() lets the surrounding slashes pass.
     */
    public static final Pattern OFFSET_DATE_PATTERN = Pattern.compile("Date\\((-{0,1}\\d+)([-+]\\d+)?\\)");

    public static final Pattern DATE_PATTERN = Pattern.compile("Date\\((.*)\\)");

    @Override
    public TorlanixDate deserialize(
            final JsonElement jsonElement,
            Type typeOfT,
            JsonDeserializationContext context)
            throws JsonParseException {

        return parseDate(jsonElement);
    }

    public TorlanixDate parseDate(final JsonElement jsonElement) throws JsonParseException {

        String raw = jsonElement.getAsString();

        String datetime = "0";
        String offset = "0";

        Matcher offsetMatcher = OFFSET_DATE_PATTERN.matcher(raw);
        if (offsetMatcher.find()) {
            datetime = offsetMatcher.group(1);
            // With no zone suffix, group 2 takes no part in the match, so offset becomes null
            // instead of keeping "0".
            offset = offsetMatcher.group(2);
        }

        String formated = "0";
        Matcher dateMatcher = DATE_PATTERN.matcher(raw);
        if (dateMatcher.find()) {
            formated = dateMatcher.group(1);
        }

        return new TorlanixDate(formated, datetime, offset);
    }
}
