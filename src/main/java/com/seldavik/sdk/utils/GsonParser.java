/*
 * Turns JSON text into an instance of a given class through one shared Gson instance.
 */
package com.seldavik.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON解析
 */
public class GsonParser {

    private static final Gson gson = new Gson();

    /**
     * @return the parsed object, or null when the text is not valid JSON for the class
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        // Gson's syntax errors extend JsonParseException, so malformed text such as { returns null
        // instead of throwing; an empty string also gives null.
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
