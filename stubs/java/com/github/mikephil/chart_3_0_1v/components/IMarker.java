// Stand-in for MPAndroidChart's IMarker: what the chart draws at a touched data point.
package com.github.mikephil.chart_3_0_1v.components;

import android.graphics.Canvas;

import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;

public interface IMarker {

    /** Called before each draw with the touched entry. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
