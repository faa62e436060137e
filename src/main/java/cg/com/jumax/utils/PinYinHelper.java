package cg.com.jumax.utils;

import java.nio.charset.Charset;

/**
 * The index key of a contact name: a name that starts with a Latin letter is returned upper-cased,
 * a name that starts with a common (GB2312 level-1) Chinese character gives the upper-case initial
 * of its pinyin, anything else gives "#".
 */
public class PinYinHelper
{
    // Level-1 GB2312 characters are ordered by pinyin; each letter starts at the code below.
    private static final int[] LETTER_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    private static PinYinHelper instance;
    private final Charset gb2312 = Charset.forName("GB2312");

    public static synchronized PinYinHelper getInstance()
    {
        if (instance == null)
            instance = new PinYinHelper();
        return instance;
    }

    public String toPinYin(String name)
    {
        if (name == null || name.trim().length() == 0)
            return "#";
        name = name.trim();
        char first = name.charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z'))
            return name.toUpperCase();
        byte[] bytes = String.valueOf(first).getBytes(gb2312);
        if (bytes.length == 2)
        {
            int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
            for (int i = 0; i < LETTERS.length; i++)
            {
                if (code >= LETTER_STARTS[i] && code < LETTER_STARTS[i + 1])
                    return String.valueOf(LETTERS[i]);
            }
        }
        return "#";
    }
}
