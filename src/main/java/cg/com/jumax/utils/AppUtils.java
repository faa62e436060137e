package cg.com.jumax.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Locale;

public class AppUtils
{
    /** Yuan with two decimals, e.g. 12.5 gives "12.50". */
    public static String formatPrice(double yuan)
    {
        return String.format(Locale.US, "%.2f", yuan);
    }

    /**
     * The discount in the Chinese "x折" sense with one decimal: sell / tag * 10, e.g. tag 100 and
     * sell 85 give "8.5". Without a tag price there is no discount to show, so it is "10.0".
     */
    public static String formatPercent(double tag, double sell)
    {
        if (tag <= 0)
            return "10.0";
        return String.format(Locale.US, "%.1f", sell / tag * 10);
    }

    public static void hideKeyboard(EditText editText, Context context)
    {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Focuses the field and opens the keyboard for it once the field has been laid out (callers run
     * this from onResume, before the window has focus).
     */
    public static void showKeyboard(final EditText editText, Context context)
    {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (imm == null)
            return;
        editText.post(new Runnable()
        {
            @Override
            public void run()
            {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
