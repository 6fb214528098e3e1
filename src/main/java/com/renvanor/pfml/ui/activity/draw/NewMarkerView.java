/*
 * Shows a bubble for the tapped chart point: each time the chart refreshes the marker,
 * refreshContent passes the entry's x and its y as text to the registered CallBack, which writes
 * the bubble text through getTvContent(), and then the base class lays the view out.
 */
package com.renvanor.pfml.ui.activity.draw;

import android.content.Context;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;

/**
 * 折线图点击某点时显示的气泡. 内容由 CallBack 根据该点的 x (从 1 开始的序号) 填入 getTvContent().
 */
public class NewMarkerView extends MarkerView {

    public interface CallBack {
        void onCallBack(float x, String value);
    }

    private TextView tvContent;
    private CallBack mCallBack;

    public NewMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout passed in must contain tvContent, or this field is null.
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (mCallBack != null) {
            // y goes through String.valueOf on a float, so 72 arrives as "72.0".
            mCallBack.onCallBack(e.getX(), String.valueOf(e.getY()));
        }
        // Called after the callback so the new text is in place when the base class measures and
        // lays out the view.
        super.refreshContent(e, highlight);
    }
}
