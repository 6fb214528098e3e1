/*
 * Wraps one LineChart: the constructor builds a LineDataSet per series and hands the chart a
 * LineData holding those same objects, so the later setters change what is drawn just by mutating
 * dataSets. Every setter except setMarkView ends with invalidate() so the change shows at once.
 * values, labels and colors are parallel arrays: labels and colors need at least values.length
 * entries or the loop throws ArrayIndexOutOfBoundsException.
 */
package com.renvanor.pfml.ui.activity.draw;

import android.graphics.drawable.Drawable;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图: 每组 values 一条线 (名称 labels[i], 颜色 colors[i]), 构造时即把 LineData 设给图表.
 * 其余方法修改这些线、图例、坐标轴和气泡, 并刷新图表.
 */
public class LineChartEntity {

    private LineChart lineChart;
    /**
     * Same instances as inside the chart's LineData, so edits here need no rebuild of the data.
     */
    private List<LineDataSet> dataSets = new ArrayList<>();

    public LineChartEntity(LineChart lineChart, List<Entry>[] values, String[] labels, int[] colors, int valueColor, float textSize) {
        this.lineChart = lineChart;
        for (int i = 0; i < values.length; i++) {
            LineDataSet dataSet = new LineDataSet(values[i], labels[i]);
            dataSet.setColor(colors[i]);
            // Circles take the line's color so each point dot matches its series.
            dataSet.setCircleColor(colors[i]);
            dataSet.setValueTextColor(valueColor);
            dataSet.setValueTextSize(textSize);
            dataSets.add(dataSet);
        }
        // Copied into an ArrayList<ILineDataSet> because LineData takes the interface type; the
        // copy still refers to the same set objects.
        lineChart.setData(new LineData(new ArrayList<ILineDataSet>(dataSets)));
        // x 为从 1 开始的序号, 只在整数处标注
        lineChart.getXAxis().setGranularity(1f);
        // Only the left axis shows values, which is why setAxisFormatter formats the left axis
        // alone.
        lineChart.getAxisRight().setEnabled(false);
        lineChart.invalidate();
    }

    public void drawCircle(boolean drawCircle) {
        for (LineDataSet dataSet : dataSets) {
            dataSet.setDrawCircles(drawCircle);
        }
        lineChart.invalidate();
    }

    public void setLineMode(LineDataSet.Mode mode) {
        for (LineDataSet dataSet : dataSets) {
            dataSet.setMode(mode);
        }
        lineChart.invalidate();
    }

    public void initLegend(Legend.LegendForm form, float formSize, int textColor) {
        Legend legend = lineChart.getLegend();
        legend.setForm(form);
        legend.setFormSize(formSize);
        legend.setTextColor(textColor);
        lineChart.invalidate();
    }

    public void updateLegendOrientation(Legend.LegendVerticalAlignment vertical, Legend.LegendHorizontalAlignment horizontal, Legend.LegendOrientation orientation) {
        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(vertical);
        legend.setHorizontalAlignment(horizontal);
        legend.setOrientation(orientation);
        lineChart.invalidate();
    }

    /**
     * xFormatter 用于 X 轴, yFormatter 用于左侧 Y 轴
     */
    public void setAxisFormatter(IAxisValueFormatter xFormatter, IAxisValueFormatter yFormatter) {
        lineChart.getXAxis().setValueFormatter(xFormatter);
        lineChart.getAxisLeft().setValueFormatter(yFormatter);
        lineChart.invalidate();
    }

    public void setDataValueFormatter(IValueFormatter formatter) {
        // getData() returns the LineData set in the constructor, so the formatter applies to every
        // series.
        lineChart.getData().setValueFormatter(formatter);
        lineChart.invalidate();
    }

    public void setMarkView(NewMarkerView markerView) {
        // No invalidate here: the marker only appears when a point is highlighted, which redraws
        // anyway.
        lineChart.setMarker(markerView);
    }

    /**
     * 填充线下区域: drawables 不为 null 时用 drawables[i], 否则用 colors[i]
     */
    public void toggleFilled(Drawable[] drawables, int[] colors, boolean filled) {
        // Indexes drawables or colors by series position, so either array needs at least
        // dataSets.size() entries. When both are null only the fill flag changes and any earlier
        // fill stays.
        for (int i = 0; i < dataSets.size(); i++) {
            LineDataSet dataSet = dataSets.get(i);
            dataSet.setDrawFilled(filled);
            if (drawables != null) {
                dataSet.setFillDrawable(drawables[i]);
            } else if (colors != null) {
                dataSet.setFillColor(colors[i]);
            }
        }
        lineChart.invalidate();
    }
}
