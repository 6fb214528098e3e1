// Stand-in for MPAndroidChart's Entry: one data point of a chart, its x and y value.
package com.github.mikephil.chart_3_0_1v.data;

public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
