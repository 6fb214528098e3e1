/*
 * Button that, after each click goes through performClick with the countdown on, disables itself
 * and starts a CountDownTimer that rewrites its label each second and re-enables it on finish.
 * Detaching from the window cancels the timer.
 */
package com.renvanor.pfml.ui.widgetview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮: 开启倒计时时, 点击后 60 秒内显示剩余秒数且不可点击, 结束后显示"重新发送".
 * setCountDownEnable(false) 时由页面自己计时.
 */
public class CountDownButton extends Button {

    /**
     * 60,000 ms total with a 1,000 ms tick, so the label shows whole seconds left via integer
     * division.
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    private boolean countDownEnable = true;
    private CountDownTimer timer;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownEnable(boolean enable) {
        countDownEnable = enable;
    }

    @Override
    public boolean performClick() {
        // The click listener runs first, so the page's send request starts before the countdown.
        boolean handled = super.performClick();
        if (countDownEnable) {
            startCountDown();
        }
        return handled;
    }

    private void startCountDown() {
        // Blocks further clicks, and so further countdowns, until onFinish.
        setClickable(false);
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText("重新发送");
                setClickable(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // Stops onTick and onFinish from touching a view no longer in a window.
            timer.cancel();
        }
    }
}
