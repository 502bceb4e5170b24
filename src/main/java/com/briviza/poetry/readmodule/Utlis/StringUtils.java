package com.briviza.poetry.readmodule.Utlis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers of the reader.
 */
public class StringUtils {

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern in the default time zone, e.g.
     * "yyyy-MM-dd'T'HH:mm:ss" gives "2024-03-01T08:30:00".
     */
    public static String dateConvert(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
