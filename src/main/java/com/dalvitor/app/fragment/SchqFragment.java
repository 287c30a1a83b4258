/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern, in the device's default time zone
 * and locale.
 */
package com.dalvitor.app.fragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SchqFragment {

    public static String getDateToString(long milSecond, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(milSecond));
    }
}
