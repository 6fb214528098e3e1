// Stand-in for MPAndroidChart's YAxis: a vertical value axis, at the left or the right of the chart.
package com.github.mikephil.chart_3_0_1v.components;

public class YAxis extends AxisBase {
}
