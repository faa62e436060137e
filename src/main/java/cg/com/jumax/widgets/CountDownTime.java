/*
 * A countdown display that splits a remaining-seconds count into hour, minute and second digit
 * pairs, each pair shown in two TextViews from an inflated layout. setTime stores the count and
 * hides the hour and separator views. start schedules a Timer whose background task only posts an
 * empty message, so the Handler does the decrement and the text updates on its own looper thread
 * rather than the Timer thread. When the count is already zero, the next tick calls stop, which
 * cancels and clears the timer so that start can schedule a new one.
 */
package cg.com.jumax.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cg.com.jumax.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTime extends LinearLayout {
    private Timer timer;
    private TextView hourTensView, hourUnitsView,
            separatorView, minuteTensView, minuteUnitsView,
            secondTensView, secondUnitsView;
    private int hourTens, hourUnits, minuteTens, minuteUnits,
            secondTens, secondUnits;
    private Context context;
    /**
     * Seconds left. It is set by setTime and lowered only by the handler, one step per tick.
     */
    private int remainingSeconds;
    /**
     * Each tick either takes one second off and redraws, or stops at zero. For example, with 1
     * second left, a tick lowers it to 0 and shows zeros, and the following tick calls stop.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (remainingSeconds > 0) {
                remainingSeconds--;
                updateDisplay();
            } else {
                stop();
            }
        }
    };

    public CountDownTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 从布局文件中获得布局
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_countdowntimer, this);
        hourTensView = (TextView) view.findViewById(R.id.tv_hour_decade);
        hourUnitsView = (TextView) view.findViewById(R.id.tv_hour_unit);
        separatorView = (TextView) view.findViewById(R.id.tv_fen);
        minuteTensView = (TextView) view.findViewById(R.id.tv_min_decade);
        minuteUnitsView = (TextView) view.findViewById(R.id.tv_min_unit);
        secondTensView = (TextView) view.findViewById(R.id.tv_sec_decade);
        secondUnitsView = (TextView) view.findViewById(R.id.tv_sec_unit);
        // The font is loaded from assets once and applied to the six digit views only, so the
        // separator keeps its own font.
        Typeface typeface = Typeface.createFromAsset(
            context.getAssets(), "fonts/DS-DIGI.TTF");
        hourTensView.setTypeface(typeface);
        hourUnitsView.setTypeface(typeface);
        minuteTensView.setTypeface(typeface);
        minuteUnitsView.setTypeface(typeface);
        secondTensView.setTypeface(typeface);
        secondUnitsView.setTypeface(typeface);
    }

    /**
     * 更新当前时间数据
     */
    private void updateDisplay() {
        // Example: 3725 seconds gives h = 1, m = (3725 - 3600) / 60 = 2 and s = 3725 - 3600 - 120
        // = 5, shown as 0 1, 0 2 and 0 5.
        int h = remainingSeconds / 3600;
        if(h >= 0) {
            hourTens = h / 10;
            // The value minus tens times ten is the value modulo 10. Above 99 hours the tens digit
            // becomes more than one digit.
            hourUnits = h - hourTens * 10;
            hourTensView.setText(hourTens + "");
            hourUnitsView.setText(hourUnits + "");
        }
        int m = (remainingSeconds - h * 3600) / 60;
        if(m >= 0) {
            minuteTens = m / 10;
            minuteUnits = m - minuteTens * 10;
            minuteTensView.setText(minuteTens + "");
            minuteUnitsView.setText(minuteUnits + "");
        }
        int s = remainingSeconds - h * 3600 - m * 60;
        if(s >= 0) {
            secondTens = s / 10;
            secondUnits = s - secondTens * 10;
            secondTensView.setText(secondTens + "");
            secondUnitsView.setText(secondUnits + "");
        }
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // A timer is created only when none exists, so repeated start calls do not add ticks.
        // After stop it is null again.
        if (timer == null) {
            timer = new Timer();
            // The zero delay makes the first tick fire at once, so the display drops one second
            // right after start.
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    /**
     * 设置时间
     */
    public void setTime(int mTens, int mUnits) {
        // Both values must be in 0 to 59. The first is minutes and the second is seconds, so
        // setTime(5, 30) gives 330 seconds and shows 0 5 3 0.
        if(mTens >= 60 || mUnits >= 60 || mTens < 0 || mUnits < 0) {
            throw new RuntimeException("Time format is error," +
                    "please check out your code");
        }
        remainingSeconds = mTens * 60 + mUnits;
        minuteTens = mTens / 10;
        minuteUnits = mTens - minuteTens * 10;
        secondTens = mUnits / 10;
        secondUnits = mUnits - secondTens * 10;
        // After setTime only minutes and seconds are visible, though updateDisplay still writes
        // the hidden hour views.
        hourTensView.setVisibility(GONE);
        hourUnitsView.setVisibility(GONE);
        separatorView.setVisibility(GONE);
        minuteTensView.setText(minuteTens + "");
        minuteUnitsView.setText(minuteUnits + "");
        secondTensView.setText(secondTens + "");
        secondUnitsView.setText(secondUnits + "");
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        // With no timer running, stop does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
