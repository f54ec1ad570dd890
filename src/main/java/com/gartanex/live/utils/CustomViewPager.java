/*
 * A ViewPager inflated from layout XML, plus a nested interface that only re-declares ViewPager's
 * page-change callbacks under this class's name.
 */
package com.gartanex.live.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's pager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
