// Stand-in for MPAndroidChart's ILineDataSet: a line data set as the chart reads it.
package com.github.mikephil.chart_3_0_1v.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;

public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    LineDataSet.Mode getMode();

    int getColor();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    boolean isDrawFilledEnabled();

    /** The fill, or null to fill with getFillColor(). */
    Drawable getFillDrawable();

    int getFillColor();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setValueFormatter(IValueFormatter formatter);

    /** The formatter, or null to draw the plain number. */
    IValueFormatter getValueFormatter();

    int getValueTextColor();

    /** in dp */
    float getValueTextSize();
}
