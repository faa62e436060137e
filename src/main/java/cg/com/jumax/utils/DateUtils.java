/*
 * Converts between date strings, Date objects and epoch-millisecond timestamps with
 * SimpleDateFormat patterns. parseToMillis chains parseDate and toMillis, while formatTimestamp
 * first normalises the timestamp's digit count and then formats it. Every call builds its own
 * formatter, so no formatter state is shared between calls.
 */
package cg.com.jumax.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils
{
    public static long parseToMillis(String string, String pattern) throws ParseException
    {
        // SimpleDateFormat.parse throws ParseException on text it cannot read, so a failed parse
        // never reaches the 0 branch below.
        Date date = parseDate(string, pattern);
        return (date == null) ? 0 : toMillis(date);
    }

    public static String formatTimestamp(long time, String pattern)
    {
        String tmp = "";
        try
        {
            // scale a timestamp in seconds (10 digits or fewer) to milliseconds, cut a longer one to 13 digits
            String timeStr = String.valueOf(time);
            // For example, 1500000000 (10 digits) gives a = 3 and is multiplied by 1000, while a
            // 16-digit value gives a = -3 and keeps only its first 13 digits; 11- and 12-digit
            // values pass through unchanged.
            int a = 13 - timeStr.length();
            if (a >= 3)
            {
                time *= 1000;
            } else if (a < 0)
            {
                timeStr = timeStr.substring(0, 13);
                time = Long.valueOf(timeStr);
            }
            // A null pattern, a blank one or the word "null" in any case falls back to the default
            // date-time pattern.
            if (pattern == null || pattern.trim().equals("") || pattern.trim().toUpperCase().equals("NULL"))
                pattern = "yyyy-MM-dd HH:mm:ss";
            Date date = new Date(time);
            // The locale affects localized text such as month or weekday names, not the numeric
            // fields.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.SIMPLIFIED_CHINESE);
            tmp = format.format(date);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // If anything above threw, for example on an invalid pattern, the trace is printed and the
        // empty string is returned.
        return tmp;
    }

    public static long toMillis(Date date)
    {
        return date.getTime();
    }

    public static Date parseDate(String string, String pattern) throws ParseException
    {
        // This uses the default locale, unlike formatTimestamp.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.parse(string);
    }

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
