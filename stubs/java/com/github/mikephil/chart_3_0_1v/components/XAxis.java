// Stand-in for MPAndroidChart's XAxis: the horizontal axis, drawn along the bottom of the chart.
package com.github.mikephil.chart_3_0_1v.components;

public class XAxis extends AxisBase {

    private boolean mAvoidFirstLastClipping;

    /** If true, the first and last labels are moved inside the chart instead of being cut at its edges. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }
}
