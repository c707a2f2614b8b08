/*
 * Converts nullable epoch-millisecond Long values to Date objects and back, passing null through
 * unchanged.
 */
package com.valrinix.data.db.converter;

import java.util.Date;

public class DateConverter {
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
