// Stand-in for MPAndroidChart's LineChart: a View that draws its LineData as lines over value axes, with a legend and a marker at the touched point.
package com.github.mikephil.chart_3_0_1v.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.components.ComponentBase;
import com.github.mikephil.chart_3_0_1v.components.IMarker;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LineChart extends View {

    private static final int GRID_COLOR = Color.LTGRAY;
    private static final int AXIS_LINE_COLOR = Color.GRAY;
    private static final int HIGHLIGHT_COLOR = Color.GRAY;
    /** about this many labels per axis */
    private static final int LABEL_COUNT = 6;
    /** text size of labels and legend, in dp */
    private static final float TEXT_SIZE = 10f;

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private IMarker mMarker;
    private Highlight mHighlight;
    private Entry mHighlightEntry;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /** the value range shown, worked out at each draw */
    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Removes the data; the chart then draws nothing. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** The marker drawn at the touched point. */
    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    /** Callers pass 1, 1 (no zoom); this chart has no zoom, so there is nothing to do. */
    public void setScaleMinima(float scaleX, float scaleY) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mViewPortHandler.getContentRect().isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlightNearest(event.getX(), event.getY());
        }
        return true;
    }

    /** Highlights the entry whose point lies nearest to the touch. */
    private void highlightNearest(float touchX, float touchY) {
        // Picks the point nearest in straight-line pixel distance over all sets; the library's
        // highlighter first narrows entries by closest x value.
        float best = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dx = xPix(e.getX()) - touchX;
                float dy = yPix(e.getY()) - touchY;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    mHighlight = new Highlight(e.getX(), e.getY(), i);
                    mHighlightEntry = e;
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing at all, while the library's chart shows a no-data
        // text in its place.
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        computeRanges();
        RectF content = layoutContent();
        drawYAxis(canvas, mAxisLeft, true, content);
        drawYAxis(canvas, mAxisRight, false, content);
        drawXAxis(canvas, content);

        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawLine(canvas, mData.getDataSetByIndex(i), content);
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawCirclesAndValues(canvas, mData.getDataSetByIndex(i), i);
        }
        drawHighlight(canvas, content);
        drawLegend(canvas);
    }

    private void computeRanges() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin == xMax) {
            xMin -= 1;
            xMax += 1;
        }
        if (yMin == yMax) {
            yMin -= 1;
            yMax += 1;
        }
        // 10 % room above and below the values
        float space = (yMax - yMin) * 0.1f;
        mXMin = xMin;
        mXMax = xMax;
        mYMin = yMin - space;
        mYMax = yMax + space;
    }

    /** Works out the data area: the view less the room for axis labels and the legend below. */
    private RectF layoutContent() {
        float xLabelHeight = mXAxis.isEnabled() ? textHeight(mXAxis) + dp(5) : 0;
        float legendHeight = mLegend.isEnabled() ? legendLineHeight() + dp(5) : 0;
        RectF content = mViewPortHandler.getContentRect();
        content.set(yLabelWidth(mAxisLeft) + dp(10),
                dp(10),
                getWidth() - yLabelWidth(mAxisRight) - dp(10),
                getHeight() - dp(10) - xLabelHeight - legendHeight);
        return content;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left, RectF content) {
        if (!axis.isEnabled()) {
            return;
        }
        // Both y axes share the one range built from all sets; in the library each axis spans the
        // sets bound to its side.
        float[] values = labelValues(mYMin, mYMax, axis);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.7f));
        mPaint.setColor(GRID_COLOR);
        for (float v : values) {
            canvas.drawLine(content.left, yPix(v), content.right, yPix(v), mPaint);
        }
        float lineX = left ? content.left : content.right;
        mPaint.setColor(AXIS_LINE_COLOR);
        canvas.drawLine(lineX, content.top, lineX, content.bottom, mPaint);
        setTextPaint(axis);
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float centre = -(mPaint.ascent() + mPaint.descent()) / 2;
        for (float v : values) {
            canvas.drawText(axis.getFormattedLabel(v), left ? lineX - dp(5) : lineX + dp(5), yPix(v) + centre, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float[] values = labelValues(mXMin, mXMax, mXAxis);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.7f));
        mPaint.setColor(GRID_COLOR);
        for (float v : values) {
            canvas.drawLine(xPix(v), content.top, xPix(v), content.bottom, mPaint);
        }
        mPaint.setColor(AXIS_LINE_COLOR);
        // The x axis and its labels always go at the bottom here; the library's XAxis defaults to
        // the top position.
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
        setTextPaint(mXAxis);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = content.bottom + dp(5) - mPaint.ascent();
        for (int i = 0; i < values.length; i++) {
            String label = mXAxis.getFormattedLabel(values[i]);
            float x = xPix(values[i]);
            if (mXAxis.isAvoidFirstLastClippingEnabled() && (i == 0 || i == values.length - 1)) {
                float half = mPaint.measureText(label) / 2;
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            canvas.drawText(label, x, baseline, mPaint);
        }
    }

    /** Fill (if enabled) and line of one data set. */
    private void drawLine(Canvas canvas, ILineDataSet set, RectF content) {
        if (set.getEntryCount() == 0) {
            return;
        }
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            float x = xPix(e.getX());
            float y = yPix(e.getY());
            if (j == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prevX + x) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            // The fill always runs down to the bottom of the data area; the library's default fill
            // stops at zero when the y range spans it.
            fill.lineTo(prevX, content.bottom);
            fill.lineTo(xPix(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saveId = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saveId);
            } else {
                // The fill colour is used as is; the library draws it with the set's fill alpha,
                // 85 of 255 by default, so this fill is more opaque.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        // Fixed at 1 dp; the library takes the width from the set's line width.
        mPaint.setStrokeWidth(dp(1));
        canvas.drawPath(path, mPaint);
    }

    private void drawCirclesAndValues(Canvas canvas, ILineDataSet set, int dataSetIndex) {
        DecimalFormat plain = new DecimalFormat("#,##0.##");
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            float x = xPix(e.getX());
            float y = yPix(e.getY());
            // Fixed 4 dp circle with a white 2 dp hole; the library takes the circle radius, hole
            // radius and hole colour from the set.
            float radius = dp(4);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler)
                        : plain.format(e.getY());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(dp(set.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, x, y - (set.isDrawCirclesEnabled() ? radius : 0) - dp(4), mPaint);
            }
        }
    }

    /** Cross lines through the touched point and the marker at it. */
    private void drawHighlight(Canvas canvas, RectF content) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        float x = xPix(mHighlight.getX());
        float y = yPix(mHighlight.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        // Gray for every set; the library draws the cross in the set's highlight colour.
        mPaint.setColor(HIGHLIGHT_COLOR);
        canvas.drawLine(x, content.top, x, content.bottom, mPaint);
        canvas.drawLine(content.left, y, content.right, y, mPaint);
        if (mMarker != null) {
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    /** One row at the bottom left: a square in the set's colour and its label, per data set. */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float size = dp(mLegend.getFormSize());
        float centreY = getHeight() - dp(10) - legendLineHeight() / 2;
        float x = dp(10);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, centreY - size / 2, x + size, centreY + size / 2, mPaint);
            x += size + dp(4);
            setTextPaint(mLegend);
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label(set), x, centreY - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
            x += mPaint.measureText(label(set)) + dp(10);
        }
    }

    private float legendLineHeight() {
        return Math.max(textHeight(mLegend), dp(mLegend.getFormSize())) + dp(3);
    }

    private static String label(ILineDataSet set) {
        return set.getLabel() == null ? "" : set.getLabel();
    }

    /** Width of the widest label of a y axis, 0 if it shows none. */
    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0;
        }
        setTextPaint(axis);
        float width = 0;
        for (float v : labelValues(mYMin, mYMax, axis)) {
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + dp(5);
    }

    /**
     * Label values between min and max: whole multiples of a round step (1, 2 or 5 times a power of ten, at least the
     * axis granularity) that gives about the axis' label count.
     */
    private static float[] labelValues(float min, float max, AxisBase axis) {
        double raw = (max - min) / LABEL_COUNT;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double ratio = raw / magnitude;
        // Range 20 over 6 labels gives raw 3.33, magnitude 1, ratio 3.33, so step 5; the library
        // rounds the raw interval to one significant digit (3 here), only jumps to ten above 5,
        // and applies granularity only when it is enabled.
        double step = (ratio > 5 ? 10 : ratio > 2 ? 5 : ratio > 1 ? 2 : 1) * magnitude;
        step = Math.max(step, axis.getGranularity());
        long first = (long) Math.ceil(min / step);
        long last = (long) Math.floor(max / step);
        float[] values = new float[(int) Math.max(0, last - first + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) ((first + i) * step);
        }
        return values;
    }

    private void setTextPaint(ComponentBase component) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(component.getTextColor());
        mPaint.setTextSize(dp(TEXT_SIZE));
    }

    private float textHeight(ComponentBase component) {
        setTextPaint(component);
        return mPaint.descent() - mPaint.ascent();
    }

    private float xPix(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - mXMin) / (mXMax - mXMin) * content.width();
    }

    private float yPix(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - mYMin) / (mYMax - mYMin) * content.height();
    }

    private float dp(float value) {
        return value * mDensity;
    }
}
