/*
 * Converts objects to and from JSON through one shared Gson instance with default settings.
 */
package com.belrevex.centersdk.utils;

import com.google.gson.Gson;

/**
 * JSON工具(Gson)
 */
public abstract class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
