/*
 * Stores short text values in the app's internal storage, replacing any earlier content. Write
 * errors go to recordException from BaseUtil instead of reaching the caller.
 */
package com.syterel.com.android.migym.util.app.file;

import android.content.Context;

import com.syterel.com.android.migym.util.BaseUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Writes small values to the app's private files.
 */
public class FileUtil extends BaseUtil {

    private static final String LANGUAGE_FILE_NAME = "language";

    private FileUtil() {
        throw new IllegalStateException("FileUtil Utility class");
    }

    /**
     * Records the device's current language for the file-based content.
     */
    public static void setLanguageToFiles(Context context) {
        // Saves only the language code, such as "en", without the country.
        saveStringsToFile(Locale.getDefault().getLanguage(), LANGUAGE_FILE_NAME, context);
    }

    /**
     * Replaces the file's content; a failure is recorded, not thrown.
     */
    public static void saveStringsToFile(String data, String fileName, Context context) {
        // MODE_PRIVATE truncates an existing file, and try-with-resources closes the stream even
        // when the write fails.
        try (FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            outputStream.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            recordException(e);
        }
    }
}
