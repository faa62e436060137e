/*
 * Static text helpers for Android screens: HTML-coloured and size-spanned CharSequences, phone and
 * email checks, number and cent-amount formatting, lenient parsing with defaults, and MD5 hex
 * digests. Every parse helper checks isBlank first, so null, blank input or the literal "null"
 * returns the default without attempting a parse.
 */
package cg.com.jumax.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils
{
    public static CharSequence appendColoredHtml(String main, String extra, String color)
    {
        StringBuffer buf = new StringBuffer(main);
        // Both strings go into the markup as given, so any tags inside them are rendered by
        // Html.fromHtml as well.
        buf.append(" <font color=\"" + color + "\">" + extra + "</font>");
        return Html.fromHtml(buf.toString());
    }

    public static boolean checkPhoneNumber(Context context, String phoneNumber)
    {
        // Matches exactly 11 digits that begin with 13, 14, 15 (third digit not 4), 17 or 18.
        Pattern pattern = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(14[0-9])|(17[0-9])|(18[0-9]))\\d{8}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        boolean b = matcher.matches();
        // The toast appears only when the number fails to match.
        if (!b)
            ToastUtils.showToast(context, "请输入正确的手机号");
        return b;
    }

    public static boolean isBlank(String str)
    {
        // The trimmed text "null" in any letter case also counts as blank.
        return str == null || str.trim().equals("") || str.trim().equalsIgnoreCase("null");
    }

    public static String formatDecimal(float fl, int decimal)//decimal 是小数点后的长度
    {
        // The pattern always keeps at least one decimal place: decimal 0 or 1 gives "#0.0", and
        // decimal 3 gives "#0.000", so 3.14159f formats as "3.142".
        StringBuilder sb = new StringBuilder("#0.0");
        if (decimal > 1)
            for (int i = 1; i < decimal; i++)
                sb.append("0");
        return formatWithPattern(fl, sb.toString());
    }

    public static String formatWithPattern(float fl, String pattern)
    {
        DecimalFormat dcm = new DecimalFormat(pattern);
        return dcm.format(fl);
    }

    public static String formatAmount(int amount)
    {
        // The amount is read as cents: 12345 becomes "123.45" and 5 becomes "0.05".
        double d = (double) amount / 100;
        return new DecimalFormat("#0.00").format(d);
    }

    public static float parseFloatOrZero(String str)
    {
        return parseFloat(str, 0);
    }

    public static float parseFloat(String str, float defVal)
    {
        float val = defVal;
        if(!isBlank(str))
        {
            try{
                // Text that is not a number is ignored, leaving the default value.
                val = Float.parseFloat(str);
            }catch(Exception e){}
        }
        return val;
    }

    public static double parseDouble(String str, float defVal)
    {
        // The float default is widened to double.
        double val = defVal;
        if(!isBlank(str))
        {
            try{
                val = Double.parseDouble(str);
            }catch(Exception e){}
        }
        return val;
    }

    public static String join(String[] args)
    {
        StringBuffer sb = new StringBuffer();

        // Elements are joined with no separator, and a null element is appended as "null".
        for(int i=0; i<args.length; i++)
        {
            sb.append(args[i]);
        }
        return sb.toString();
    }

    public static boolean isEmail(String email)
    {
        // One or more word characters must sit on both sides of the @, and the part after it needs
        // at least one dot-separated segment, so "user@host" without a dot fails.
        String str = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static Spannable withAbsoluteSize(String origin, int size, int start, int end)
    {
        Spannable sp = new SpannableString(origin);
        // start and end are character offsets into origin, and the size is in pixels;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        sp.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static CharSequence appendSmallColoredHtml(String main, String extra, String color)
    {
        // A null main yields an empty result instead of markup, while a null extra would be
        // concatenated as the text "null".
        if (main == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer(main);
        buf.append(" <font color=\"" + color + "\"><small>" + extra + "</small></font>");
        return Html.fromHtml(buf.toString());
    }

    public static String md5(String string) {
        byte[] hash;
        try {
            // The hash is taken over the UTF-8 bytes of the string.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        // Each digest byte becomes two lowercase hex characters, and bytes below 0x10 get a
        // leading zero, so the result is always 32 characters long.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    public static int parseIntOrZero(String str) {
        return parseInt(str, 0);
    }

    public static int parseInt(String str, int defVal) {
        int ret = defVal;
        if (!isBlank(str)) {
            try {
                // Text that is not a number or lies outside the int range leaves defVal.
                ret = Integer.parseInt(str);
            } catch (Exception e) {}
        }
        return ret;
    }
}
