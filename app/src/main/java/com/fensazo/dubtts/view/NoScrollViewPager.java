/*
 * A ViewPager whose swiping can be switched off, and is off by default. While disabled, touch
 * events are neither intercepted nor consumed, so they reach child views and parents unchanged,
 * and setCurrentItem still changes pages from code.
 */
package com.fensazo.dubtts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * Starts true, so a pager is not swipeable until setNoScroll(false) is called.
     */
    private boolean noScroll = true;


    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves gestures with the child views instead of letting the pager claim
        // them for a swipe.
        if (noScroll) {
            // 不拦截触摸事件
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false reports the event as unhandled, so the pager never starts a drag and the
        // event goes back up to the parent.
        if (noScroll) {
            // 不处理触摸事件
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    /**
     * 设置是否禁用滑动
     */
    public void setNoScroll(boolean noScroll) {
        // The change applies from the next touch event onward.
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }


}
