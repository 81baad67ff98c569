/*
 * ViewPager that records the most recent disallow-intercept request in multiTouch. While that flag
 * is set and an event carries more than one pointer, interception is allowed during dispatch so
 * the pager can handle the gesture, and the flag is set again afterward.
 */
package com.fensazo.dubtts.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MutipleTouchViewPager extends ViewPager {
    private boolean multiTouch = false;

    public MutipleTouchViewPager(Context context) {
        super(context);
    }

    public MutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1 && multiTouch) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            // The override records this call as well, so multiTouch is true again after the
            // dispatch.
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        multiTouch = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
