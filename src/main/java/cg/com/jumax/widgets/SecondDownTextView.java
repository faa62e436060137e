package cg.com.jumax.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮: startCountDown disables it for 60 seconds, showing the seconds left as "Ns",
 * then restores its text and enables it again.
 */
public class SecondDownTextView extends TextView {
    private static final long TOTAL = 60 * 1000;
    private CountDownTimer timer;
    private CharSequence originalText;

    public SecondDownTextView(Context context) {
        super(context);
    }

    public SecondDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时. A call while counting is ignored.
     */
    public void startCountDown() {
        if (timer != null) {
            return;
        }
        originalText = getText();
        super.setEnabled(false);
        setText(TOTAL / 1000 + "s");
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                finishCountDown();
            }
        };
        timer.start();
    }

    private void finishCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(originalText);
            super.setEnabled(true);
        }
    }

    /**
     * While counting, the button stays disabled whatever the screen's input checks say.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled && timer == null);
    }

    @Override
    protected void onDetachedFromWindow() {
        finishCountDown();
        super.onDetachedFromWindow();
    }
}
