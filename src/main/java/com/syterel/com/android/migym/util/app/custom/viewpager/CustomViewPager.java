/*
 * A ViewPager with only the inflation constructor, so it can be created from a layout but not from
 * code given only a Context.
 */
package com.syterel.com.android.migym.util.app.custom.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the home screen's image gallery tile, as its layout declares it.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
