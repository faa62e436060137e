// Stand-in for Android-PickerView's TimePickerView under its obfuscated name (not served), with its Builder
// a_2 and listener b_2 (a(Date,View) = onTimeSelect). Instead of wheels it shows the framework's
// DatePickerDialog at the builder's date; setting a date reports it (at 00:00) to the listener. The type,
// offset and label options are kept but not used.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class c_2 {

    /** OnTimeSelectListener */
    public interface b_2 {
        void a(Date date, View v);
    }

    /** Builder */
    public static class a_2 {
        private final Context context;
        private final b_2 listener;
        private Calendar date;

        public a_2(Context context, b_2 listener) {
            this.context = context;
            this.listener = listener;
        }

        /** setType (not used: always a date) */
        public a_2 a(boolean[] type) {
            return this;
        }

        /** setDate */
        public a_2 a(Calendar date) {
            this.date = date;
            return this;
        }

        /** setTextXOffset (not used) */
        public a_2 a(int year, int month, int day, int hours, int minutes, int seconds) {
            return this;
        }

        /** isCenterLabel (not used) */
        public a_2 a(boolean centerLabel) {
            return this;
        }

        /** build */
        public c_2 a() {
            return new c_2(context, listener, date == null ? Calendar.getInstance() : date);
        }
    }

    private final Context context;
    private final b_2 listener;
    private final Calendar date;

    c_2(Context context, b_2 listener, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.date = (Calendar) date.clone();
    }

    /** show */
    public void e() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                date.setTime(chosen.getTime());
                if (listener != null) {
                    listener.a(chosen.getTime(), view);
                }
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
