/*
 * Converts between a list of Field and one JSON string. It uses a single shared Gson instance and
 * a type taken from a TypeToken, so the elements come back as Field objects rather than generic
 * maps.
 */
package com.syterel.com.android.migym.data.local.room.typeconverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syterel.com.android.migym.data.local.room.pojo.Field;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a list of schema fields as one JSON string column and reads it back. Null stays null in
 * both directions.
 */
public class FieldsTypeConverter {

    private static final Gson GSON = new Gson();
    private static final Type FIELD_LIST_TYPE = new TypeToken<List<Field>>() { }.getType();

    /**
     * The empty private constructor keeps callers on the static methods.
     */
    private FieldsTypeConverter() {
    }

    public static String fieldsToStoredString(List<Field> fields) {
        return fields == null ? null : GSON.toJson(fields, FIELD_LIST_TYPE);
    }

    public static List<Field> storedStringToFields(String storedString) {
        return storedString == null ? null : GSON.fromJson(storedString, FIELD_LIST_TYPE);
    }
}
