/*
 * Button that runs a six-second countdown each time it is attached to a window, showing the
 * seconds left and staying disabled until the countdown ends. It then becomes enabled with a
 * confirmation label. Detaching cancels the timer, so a button that is attached again restarts the
 * full countdown.
 */
package com.fensazo.dubtts.readpackge.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.hjq.shape.view.ShapeButton;

public class AutoProtocolButton extends ShapeButton {

    private CountDownTimer timer;

    public AutoProtocolButton(Context context) {
        super(context);
    }

    public AutoProtocolButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoProtocolButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void startCountDown() {
        timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds come from integer division, so 4500 ms left shows 4. Disabling on every
                // tick keeps the button off until onFinish enables it.
                setText("请阅读自动续费协议（" + (millisUntilFinished / 1000) + "秒）");
                setEnabled(false);
            }

            @Override
            public void onFinish() {
                setText("确认自动续费协议");
                setEnabled(true);
            }
        };
        timer.start();
    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field makes later calls do nothing until a new countdown starts.
            timer = null;  // 释放资源
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCountDown();  // 在视图附加到窗口时启动倒计时
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();  // 在视图从窗口分离时取消倒计时
    }
}
