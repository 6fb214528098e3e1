// Stand-in for MPAndroidChart's ViewPortHandler: holds the area of the chart that the data is drawn in.
package com.github.mikephil.chart_3_0_1v.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
