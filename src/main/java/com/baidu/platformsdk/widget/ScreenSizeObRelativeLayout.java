/*
 * Detects the soft keyboard opening or closing by comparing each measured height with the one
 * before, and reports the new state to a SizeChangeListener. onMeasure flips keyboardShown when
 * the height moves by more than a threshold and then posts a delayed message. The main-looper
 * handler reads keyboardShown only when that message runs, so the listener gets the latest state.
 */
package com.baidu.platformsdk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.baidu.platformsdk.obf.ScreenObserver;
import com.baidu.platformsdk.obf.DisplayUtil;

public class ScreenSizeObRelativeLayout extends RelativeLayout implements
        ScreenObserver {

    private SizeChangeListener listener;
    /**
     * Flipped only when the threshold is crossed, so repeated measures in the same direction
     * report once.
     */
    private boolean keyboardShown = false;
    private Handler handler;
    /**
     * Zero means no height has been recorded yet, so the first measure only stores the height.
     */
    private int lastHeight;

    public ScreenSizeObRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler(context);
    }

    public ScreenSizeObRelativeLayout(Context context) {
        super(context);
        initHandler(context);
    }

    private void initHandler(Context context) {
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (listener != null) {
                    listener.onKeyboardVisibilityChanged(keyboardShown);
                }
            }
        };
    }

    public interface SizeChangeListener {
        void onKeyboardVisibilityChanged(boolean keyboardShown);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 判断软键盘弹起的方法，判断view的高度是否跟原来的高度相等，如果不等说明有软键盘。
        if (DisplayUtil.getScreenMode(getContext()) == 0) {
            int h = this.getMeasuredHeight();

            if (lastHeight == 0) {// 第一次获取时赋值
                lastHeight = h;
                return;
            }
            // 当前高度大于之前高度，说明是软键盘收起
            if (lastHeight < h) {
                // Example: if the threshold is 300 pixels, a rise from 1000 to 1800 (800 > 300)
                // marks the keyboard hidden, and a rise of 200 is ignored.
                if (h - lastHeight > DisplayUtil.dip2px(getContext(), 100.0F)) {
                    if (keyboardShown) {
                        keyboardShown = false;
                        // Removing the pending message first means a hide and show within 50 ms
                        // give one callback, carrying the final state.
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 50L);
                    }
                }
            }
            // 否则说明是软键盘弹起
            else {
                if (lastHeight > h) {
                    if (lastHeight - h > DisplayUtil.dip2px(getContext(), 100.0F)) {
                        if (!keyboardShown) {
                            keyboardShown = true;
                            handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(0, 50L);
                        }
                    }
                }
            }
            // Stored on every measure in this mode, so a change spread over several steps, each
            // under the threshold, is never reported.
            lastHeight = h;
        }
    }

    public void setOnSizeChangeListener(SizeChangeListener listener) {
        this.listener = listener;
    }
}
