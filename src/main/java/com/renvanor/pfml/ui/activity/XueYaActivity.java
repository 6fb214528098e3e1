/*
 * Shows a line chart of systolic pressure, diastolic pressure and heart rate for the current week,
 * month or year, and shows the latest reading as text. initialize selects the current week and
 * calls GetBloodWeek. The three range buttons in onViewClicked restyle themselves, recompute their
 * start and end bounds and call the matching loader. Each loader sends an OkGo GET with start, end
 * and the stored family id. On success it rebuilds the shared fields healthlist, values1 to
 * values3 and Xvalues1, then passes them to updateLinehart. A single requestSeq counter, shared by
 * all loaders, lets only the most recently started request change the screen.
 */
package com.renvanor.pfml.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.ui.activity.draw.DrawBloodJsonResult;
import com.renvanor.pfml.ui.activity.draw.LineChartEntity;
import com.renvanor.pfml.ui.activity.draw.NewMarkerView;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.util.DateUtils;
import com.renvanor.pfml.util.PreferencesUtils;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import owon.sdk.util.StringUtils;

/**
 * Activity behind the chart screen; its fields hold the range bounds and the series built from the
 * last accepted response, which the chart formatters read while drawing.
 */
public class XueYaActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.end)
    RelativeLayout end;
    @BindView(R.id.bt_week)
    Button btWeek;
    @BindView(R.id.bt_yue)
    Button btYue;
    @BindView(R.id.bt_year)
    Button btYear;
    @BindView(R.id.end2)
    LinearLayout end2;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_gaoya)
    TextView tvGaoya;
    @BindView(R.id.tv_diya)
    TextView tvDiya;
    @BindView(R.id.tv_bpm)
    TextView tvBpm;
    /**
     * Looked up by id in initialize rather than bound, so it is null until initialize runs; every
     * loader callback and showLoadError use it.
     */
    private LineChart mChart;

    /**
     * Three series built in lockstep: values1 is systolic, values2 diastolic and values3 heart
     * rate. Record i of healthlist becomes an Entry at x = i + 1 in each, so the first reading
     * sits at x = 1.
     */
    private List<Entry> values1;
    private List<Entry> values2;
    private List<Entry> values3;
    /**
     * X-axis date labels, one per record in healthlist order. The axis formatter maps position x
     * to Xvalues1.get(x - 1), so position 3 shows the label of the third record. It reads this
     * field at draw time, so the field must hold the plotted request's labels.
     */
    private List<String> Xvalues1;
    /**
     * Bounds sent as the start and end parameters. Each pair comes from DateUtils and is
     * recomputed just before its loader runs, so a loader always sends the values last computed
     * for its range.
     */
    private String FirstDayOfWeek;
    private String LastDayOfWeek;
    private String FirstDayOfMonth;
    private String LastDayOfMonth;
    private String FirstDayOfYear;
    private String LastDayOfYear;
    /**
     * Records of the last accepted response. Its last element fills the text views, and the marker
     * callback indexes the same list by touched position.
     */
    private List<DrawBloodJsonResult.ResultBean.DataBean> healthlist;
    private String username;
    private int gray;
    /**
     * Shared by all formatters: at most two decimals with thousands grouping, so 1234.567 prints
     * as "1,234.57" and 120.0 as "120".
     */
    private DecimalFormat mFormat;
    private float maxData = 0.0f;
    private String userId;
    /**
     * Shared by all three loaders. Each request takes ++requestSeq as its own number, and its
     * callbacks act only if no later request has started since. Example: week gets 1, a quick
     * month tap gets 2, and the late week reply (1 ≠ 2) is dropped.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind resolves the @BindView fields and the @OnClick handler from this
        // activity's views, so the content view must already exist; before this call every bound
        // field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        // Every @BindView id, and R.id.new_lineChart, must exist in this layout. ButterKnife fails
        // on a missing required view, and findViewById would return null for the chart.
        return R.layout.activity_xue_ya;
    }

    @Override
    protected void initialize() {
        // Week is the starting range: its label, its bounds and the first load all use the current
        // week.
        tvStartEnd.setText(DateUtils.getWeek());
        username = PreferencesUtils.getString(XueYaActivity.this, "username");
        mFormat = new DecimalFormat("#,###.##");
        // Assigned before GetBloodWeek is called, so the asynchronous callback finds the chart
        // ready.
        mChart = (LineChart) findViewById(R.id.new_lineChart);
        // The "familyid" preference, not the user name, is what every loader sends as uid.
        userId = PreferencesUtils.getString(XueYaActivity.this, "familyid");
        FirstDayOfWeek = DateUtils.dataOne(DateUtils.getFirstDayOfWeek());
        LastDayOfWeek = DateUtils.dataOne(DateUtils.getLastDayOfWeek());
        GetBloodWeek();
    }

    /**
     * getDrawable(int) on a Context needs API 21, which the annotation records; the handler calls
     * it for the unselected buttons.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.back, R.id.bt_week, R.id.bt_yue, R.id.bt_year})
    public void onViewClicked(View view) {
        // Each range button gives itself the selected style, resets the other two to the
        // white-and-gray style, then recomputes its label and bounds and reloads. Back just closes
        // the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_week:
                btWeek.setBackgroundResource(R.drawable.landi);
                btWeek.setTextColor(getResources().getColor(R.color.white));
                btYue.setBackground(getDrawable(R.drawable.baidiwhite));
                btYue.setTextColor(getResources().getColor(R.color.gray));
                btYear.setBackground(getDrawable(R.drawable.baidiwhite));
                btYear.setTextColor(getResources().getColor(R.color.gray));
                tvStartEnd.setText(DateUtils.getWeek());
                FirstDayOfWeek = DateUtils.dataOne(DateUtils.getFirstDayOfWeek());
                LastDayOfWeek = DateUtils.dataOne(DateUtils.getLastDayOfWeek());
                // Debug output of each raw bound next to its converted value.
                System.out.println("本周的第一天:" + DateUtils.getFirstDayOfWeek() + "时间戳---" + FirstDayOfWeek);
                System.out.println("本周的最后一天:" + DateUtils.getLastDayOfWeek() + "时间戳---" + LastDayOfWeek);
                GetBloodWeek();
                break;
            case R.id.bt_yue:
                btYue.setBackgroundResource(R.drawable.landi);
                btYue.setTextColor(getResources().getColor(R.color.white));
                btWeek.setBackground(getDrawable(R.drawable.baidiwhite));
                btWeek.setTextColor(getResources().getColor(R.color.gray));
                btYear.setBackground(getDrawable(R.drawable.baidiwhite));
                btYear.setTextColor(getResources().getColor(R.color.gray));
                tvStartEnd.setText(DateUtils.getMonth());
                // Month bounds are refreshed on every tap, so the request always covers the month
                // containing today.
                FirstDayOfMonth = DateUtils.dataOne(DateUtils.getFirstDayOfMonth());
                LastDayOfMonth = DateUtils.dataOne(DateUtils.getLastDayOfMonth());
                System.out.println("本月的第一天:" + DateUtils.getFirstDayOfMonth() + "时间戳---" + FirstDayOfMonth);
                System.out.println("本月的最后一天:" + DateUtils.getLastDayOfMonth() + "时间戳---" + LastDayOfMonth);
                GetBloodMonth();
                break;
            case R.id.bt_year:
                btYear.setBackgroundResource(R.drawable.landi);
                btYear.setTextColor(getResources().getColor(R.color.white));
                btWeek.setBackground(getDrawable(R.drawable.baidiwhite));
                btWeek.setTextColor(getResources().getColor(R.color.gray));
                btYue.setBackground(getDrawable(R.drawable.baidiwhite));
                btYue.setTextColor(getResources().getColor(R.color.gray));
                tvStartEnd.setText(DateUtils.getYear());
                // Year bounds are built from the current calendar year as "<year>-01-01-00-00-00"
                // and "<year>-12-31-23-59-59". That is the first and last second of the year in
                // dash-separated form, converted by DateUtils.dataOne like the other ranges.
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                FirstDayOfYear = DateUtils.dataOne(currentYear + "-01-01-00-00-00");
                LastDayOfYear = DateUtils.dataOne(currentYear + "-12-31-23-59-59");
                GetBloodYear();
                break;
        }
    }

    private void GetBloodWeek() {
        // Claims this request's sequence number before sending; see requestSeq.
        final int seq = ++requestSeq;
        // tag(this) marks the request with this activity so OkGo can cancel it by tag. Week and
        // month share this server path and differ only in their bounds.
        OkGo.<DrawBloodJsonResult>get("https://data.healthapp.example/app/health/blood-pressure-day/get")
                .tag(this)
                .params("start", FirstDayOfWeek)
                .params("end", LastDayOfWeek)
                .params("uid", userId)
                .execute(new JsonCallback<DrawBloodJsonResult>() {
                    @Override
                    public void onSuccess(Response<DrawBloodJsonResult> response) {
                        // A reply from a superseded request is ignored completely, so it can
                        // neither overwrite a newer range's chart nor clear it.
                        if (response != null && seq == requestSeq) {
                            // Only code 200 changes anything; any other code leaves the previous
                            // chart and text as they were.
                            if (response.body().getCode() == 200) {
                                // Each shared list is replaced with a fresh empty list, so the
                                // loop below rebuilds every series and label list from nothing.
                                if (healthlist == null) {
                                    healthlist = new ArrayList<>();
                                } else {
                                    healthlist.clear();
                                    healthlist = new ArrayList<>();
                                }
                                if (values1 == null) {
                                    values1 = new ArrayList<>();
                                } else {
                                    values1.clear();
                                    values1 = new ArrayList<>();
                                }
                                if (values2 == null) {
                                    values2 = new ArrayList<>();
                                } else {
                                    values2.clear();
                                    values2 = new ArrayList<>();
                                }
                                if (values3 == null) {
                                    values3 = new ArrayList<>();
                                } else {
                                    values3.clear();
                                    values3 = new ArrayList<>();
                                }
                                if (Xvalues1 == null) {
                                    Xvalues1 = new ArrayList<>();
                                } else {
                                    Xvalues1.clear();
                                    Xvalues1 = new ArrayList<>();
                                }
                                // The response data then replaces healthlist outright; from here
                                // on, the formatters and marker read this list.
                                healthlist = response.body().getResult().getData();
                                // No records: all four texts are blanked and the chart is cleared
                                // without a toast, which tells an empty range apart from
                                // showLoadError.
                                if (healthlist == null || healthlist.isEmpty()) {
                                    tvDate.setText("");
                                    tvGaoya.setText("");
                                    tvDiya.setText("");
                                    tvBpm.setText("");
                                    mChart.clear();
                                } else {
                                    if (healthlist.size() > 0) {
                                        // The last record in the list is shown as the latest
                                        // reading. Its time goes through DateUtils.timedate, and
                                        // the other values are shown as received.
                                        tvDate.setText(DateUtils.timedate("" + healthlist.get(healthlist.size() - 1).getGauge_time()));
                                        tvGaoya.setText("" + healthlist.get(healthlist.size() - 1).getSystolic_pressure());
                                        tvDiya.setText("" + healthlist.get(healthlist.size() - 1).getDiastolic_pressure());
                                        tvBpm.setText("" + healthlist.get(healthlist.size() - 1).getHeart_rate());
                                        // The fills, the colours and nameText share one order:
                                        // systolic, diastolic, heart rate. This matches values1,
                                        // values2 and values3.
                                        Drawable[] fills1 = new Drawable[]{
                                                ContextCompat.getDrawable(XueYaActivity.this, R.drawable.chart_thisyear_blue),
                                                ContextCompat.getDrawable(XueYaActivity.this, R.drawable.chart_callserice_call_casecount),
                                                ContextCompat.getDrawable(XueYaActivity.this, R.drawable.chart_thisyear_red)
                                        };
                                        int[] callDurationColors = new int[]{
                                                Color.parseColor("#45A2FF"),
                                                Color.parseColor("#FF0000"),
                                                Color.parseColor("#5fd1cc")
                                        };
                                        String nameText[] = new String[]{"收缩压", "舒张压", "心率"};
                                        // Each record adds one Entry to every series and one date
                                        // label, so all four lists end with healthlist.size()
                                        // items. With three records, x runs 1, 2, 3.
                                        for (int i = 0; i < healthlist.size(); i++) {
                                            float mdatao1upTemp = 0.0f;
                                            // Concatenating with "" turns the field into text. If
                                            // the getter yields a null object, this gives "null",
                                            // which fails parsing and is plotted as 0, so the
                                            // point still exists and the series stay aligned with
                                            // the labels.
                                            String mdata1up = "" + healthlist.get(i).getSystolic_pressure();
                                            if (mdata1up != null) {
                                                try {
                                                    mdatao1upTemp = Float.parseFloat(mdata1up);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    mdatao1upTemp = 0.0f;
                                                }
                                                Entry t1 = new Entry(i + 1, mdatao1upTemp);
                                                values1.add(t1);
                                            }
                                            float mdatao2upTemp = 0.0f;
                                            String mdata2up = "" + healthlist.get(i).getDiastolic_pressure();
                                            if (mdata2up != null) {
                                                try {
                                                    mdatao2upTemp = Float.parseFloat(mdata2up);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    mdatao2upTemp = 0.0f;
                                                }
                                                Entry t2 = new Entry(i + 1, mdatao2upTemp);
                                                values2.add(t2);
                                            }
                                            float maiboTemp = 0.0f;
                                            String maibo = "" + healthlist.get(i).getHeart_rate();
                                            if (maibo != null) {
                                                try {
                                                    maiboTemp = Float.parseFloat(maibo);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    maiboTemp = 0.0f;
                                                }
                                                Entry t3 = new Entry(i + 1, maiboTemp);
                                                values3.add(t3);
                                            }

                                            // Label for x = i + 1, made by
                                            // DateUtils.timeslashMonthDay from the record's gauge
                                            // time.
                                            Xvalues1.add(DateUtils.timeslashMonthDay("" + healthlist.get(i).getGauge_time()));
                                            System.out.println("X轴的长度" + Xvalues1.size());
                                        }
                                        // Clears the previous range's data before updateLinehart
                                        // installs the new series, formatters and marker.
                                        mChart.clear();
                                        updateLinehart(healthlist, mChart, callDurationColors, fills1, "", values1, values2, values3, nameText);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DrawBloodJsonResult> response) {
                        // Only the current request may show the error; a failure from a superseded
                        // request is silent.
                        if (seq == requestSeq) {
                            showLoadError();
                        }
                    }
                });
    }

    /**
     * Same flow as GetBloodWeek, but it sends the month bounds computed in onViewClicked. It
     * shares requestSeq, so switching from week to month mid-load discards the week reply.
     */
    private void GetBloodMonth() {
        final int seq = ++requestSeq;
        OkGo.<DrawBloodJsonResult>get("https://data.healthapp.example/app/health/blood-pressure-day/get")
                .tag(this)
                .params("start", FirstDayOfMonth)
                .params("end", LastDayOfMonth)
                .params("uid", userId)
                .execute(new JsonCallback<DrawBloodJsonResult>() {
                    @Override
                    public void onSuccess(Response<DrawBloodJsonResult> response) {
                        // A stale or null response is skipped before body() is read.
                        if (response != null && seq == requestSeq) {
                            if (response.body().getCode() == 200) {
                                // As in the week loader, every shared list is reset before the
                                // month's records are copied in.
                                if (healthlist == null) {
                                    healthlist = new ArrayList<>();
                                } else {
                                    healthlist.clear();
                                    healthlist = new ArrayList<>();
                                }
                                if (values1 == null) {
                                    values1 = new ArrayList<>();
                                } else {
                                    values1.clear();
                                    values1 = new ArrayList<>();
                                }
                                if (values2 == null) {
                                    values2 = new ArrayList<>();
                                } else {
                                    values2.clear();
                                    values2 = new ArrayList<>();
                                }
                                if (values3 == null) {
                                    values3 = new ArrayList<>();
                                } else {
                                    values3.clear();
                                    values3 = new ArrayList<>();
                                }
                                if (Xvalues1 == null) {
                                    Xvalues1 = new ArrayList<>();
                                } else {
                                    Xvalues1.clear();
                                    Xvalues1 = new ArrayList<>();
                                }
                                healthlist = response.body().getResult().getData();
                                // An empty month blanks the texts and clears the chart without the
                                // failure toast.
                                if (healthlist == null || healthlist.isEmpty()) {
                                    tvDate.setText("");
                                    tvGaoya.setText("");
                                    tvDiya.setText("");
                                    tvBpm.setText("");
                                    mChart.clear();
                                } else {
                                    if (healthlist.size() > 0) {
                                        tvDate.setText(DateUtils.timedate("" + healthlist.get(healthlist.size() - 1).getGauge_time()));
                                        tvGaoya.setText("" + healthlist.get(healthlist.size() - 1).getSystolic_pressure());
                                        tvDiya.setText("" + healthlist.get(healthlist.size() - 1).getDiastolic_pressure());
                                        tvBpm.setText("" + healthlist.get(healthlist.size() - 1).getHeart_rate());
                                        Drawable[] fills1 = new Drawable[]{
                                                ContextCompat.getDrawable(XueYaActivity.this, R.drawable.chart_thisyear_blue),
                                                ContextCompat.getDrawable(XueYaActivity.this, R.drawable.chart_callserice_call_casecount),
                                                ContextCompat.getDrawable(XueYaActivity.this, R.drawable.chart_thisyear_red)
                                        };
                                        int[] callDurationColors = new int[]{
                                                Color.parseColor("#45A2FF"),
                                                Color.parseColor("#FF0000"),
                                                Color.parseColor("#5fd1cc")
                                        };
                                        String nameText[] = new String[]{"收缩压", "舒张压", "心率"};
                                        // Builds one point per record for each series, at x = i +
                                        // 1, plus one date label. For a month with 20 readings,
                                        // the x positions run 1 to 20.
                                        for (int i = 0; i < healthlist.size(); i++) {
                                            float mdatao1upTemp = 0.0f;
                                            String mdata1up = "" + healthlist.get(i).getSystolic_pressure();
                                            if (mdata1up != null) {
                                                try {
                                                    mdatao1upTemp = Float.parseFloat(mdata1up);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    mdatao1upTemp = 0.0f;
                                                }
                                                Entry t1 = new Entry(i + 1, mdatao1upTemp);
                                                values1.add(t1);
                                            }
                                            float mdatao2upTemp = 0.0f;
                                            String mdata2up = "" + healthlist.get(i).getDiastolic_pressure();
                                            if (mdata2up != null) {
                                                try {
                                                    mdatao2upTemp = Float.parseFloat(mdata2up);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    mdatao2upTemp = 0.0f;
                                                }
                                                Entry t2 = new Entry(i + 1, mdatao2upTemp);
                                                values2.add(t2);
                                            }
                                            float maiboTemp = 0.0f;
                                            String maibo = "" + healthlist.get(i).getHeart_rate();
                                            if (maibo != null) {
                                                try {
                                                    maiboTemp = Float.parseFloat(maibo);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    maiboTemp = 0.0f;
                                                }
                                                Entry t3 = new Entry(i + 1, maiboTemp);
                                                values3.add(t3);
                                            }
                                            Xvalues1.add(DateUtils.timeslashMonthDay("" + healthlist.get(i).getGauge_time()));
                                            System.out.println("X轴的长度" + Xvalues1.size());
                                        }
                                        // Clears the old chart first so the new series and
                                        // formatters replace the previous range's.
                                        mChart.clear();
                                        updateLinehart(healthlist, mChart, callDurationColors, fills1, "", values1, values2, values3, nameText);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DrawBloodJsonResult> response) {
                        // Shows the failure state only if this is still the latest request.
                        if (seq == requestSeq) {
                            showLoadError();
                        }
                    }
                });
    }

    /**
     * Year loader. It queries a different server path than week and month, using the yearly
     * bounds. Its records are handled exactly like theirs: one point per record and labels from
     * timeslashMonthDay.
     */
    private void GetBloodYear() {
        final int seq = ++requestSeq;
        OkGo.<DrawBloodJsonResult>get("https://data.healthapp.example/app/health/blood-pressure-month/get").tag(this)
                .params("start", FirstDayOfYear)
                .params("end", LastDayOfYear)
                .params("uid", userId)
                .execute(new JsonCallback<DrawBloodJsonResult>() {
                    @Override
                    public void onSuccess(Response<DrawBloodJsonResult> response) {
                        // The year reply must also still be the latest request before it touches
                        // the screen.
                        if (response != null && seq == requestSeq) {
                            if (response.body().getCode() == 200) {
                                if (healthlist == null) {
                                    healthlist = new ArrayList<>();
                                } else {
                                    healthlist.clear();
                                    healthlist = new ArrayList<>();
                                }
                                if (values1 == null) {
                                    values1 = new ArrayList<>();
                                } else {
                                    values1.clear();
                                    values1 = new ArrayList<>();
                                }
                                if (values2 == null) {
                                    values2 = new ArrayList<>();
                                } else {
                                    values2.clear();
                                    values2 = new ArrayList<>();
                                }
                                if (values3 == null) {
                                    values3 = new ArrayList<>();
                                } else {
                                    values3.clear();
                                    values3 = new ArrayList<>();
                                }
                                if (Xvalues1 == null) {
                                    Xvalues1 = new ArrayList<>();
                                } else {
                                    Xvalues1.clear();
                                    Xvalues1 = new ArrayList<>();
                                }
                                healthlist = response.body().getResult().getData();
                                // An empty year leaves the chart cleared and the texts blank.
                                if (healthlist == null || healthlist.isEmpty()) {
                                    tvDate.setText("");
                                    tvGaoya.setText("");
                                    tvDiya.setText("");
                                    tvBpm.setText("");
                                    mChart.clear();
                                } else {
                                    if (healthlist.size() > 0) {
                                        tvDate.setText(DateUtils.timedate("" + healthlist.get(healthlist.size() - 1).getGauge_time()));
                                        tvGaoya.setText("" + healthlist.get(healthlist.size() - 1).getSystolic_pressure());
                                        tvDiya.setText("" + healthlist.get(healthlist.size() - 1).getDiastolic_pressure());
                                        tvBpm.setText("" + healthlist.get(healthlist.size() - 1).getHeart_rate());
                                        Drawable[] fills1 = new Drawable[]{
                                                ContextCompat.getDrawable(XueYaActivity.this, R.drawable.chart_thisyear_blue),
                                                ContextCompat.getDrawable(XueYaActivity.this, R.drawable.chart_callserice_call_casecount),
                                                ContextCompat.getDrawable(XueYaActivity.this, R.drawable.chart_thisyear_red)
                                        };
                                        int[] callDurationColors = new int[]{
                                                Color.parseColor("#45A2FF"),
                                                Color.parseColor("#FF0000"),
                                                Color.parseColor("#5fd1cc")
                                        };
                                        String nameText[] = new String[]{"收缩压", "舒张压", "心率"};
                                        // With 12 records, the x positions run 1 to 12, and
                                        // Xvalues1.get(11) labels the last one.
                                        for (int i = 0; i < healthlist.size(); i++) {
                                            float mdatao1upTemp = 0.0f;
                                            String mdata1up = "" + healthlist.get(i).getSystolic_pressure();
                                            if (mdata1up != null) {
                                                try {
                                                    mdatao1upTemp = Float.parseFloat(mdata1up);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    mdatao1upTemp = 0.0f;
                                                }
                                                Entry t1 = new Entry(i + 1, mdatao1upTemp);
                                                values1.add(t1);
                                            }
                                            float mdatao2upTemp = 0.0f;
                                            String mdata2up = "" + healthlist.get(i).getDiastolic_pressure();
                                            if (mdata2up != null) {
                                                try {
                                                    mdatao2upTemp = Float.parseFloat(mdata2up);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    mdatao2upTemp = 0.0f;
                                                }
                                                Entry t2 = new Entry(i + 1, mdatao2upTemp);
                                                values2.add(t2);
                                            }
                                            float maiboTemp = 0.0f;
                                            String maibo = "" + healthlist.get(i).getHeart_rate();
                                            if (maibo != null) {
                                                try {
                                                    maiboTemp = Float.parseFloat(maibo);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    maiboTemp = 0.0f;
                                                }
                                                Entry t3 = new Entry(i + 1, maiboTemp);
                                                values3.add(t3);
                                            }
                                            Xvalues1.add(DateUtils.timeslashMonthDay("" + healthlist.get(i).getGauge_time()));
                                            System.out.println("X轴的长度" + Xvalues1.size());
                                        }
                                        // The chart is cleared before the yearly series are drawn.
                                        mChart.clear();
                                        updateLinehart(healthlist, mChart, callDurationColors, fills1, "", values1, values2, values3, nameText);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DrawBloodJsonResult> response) {
                        // Error handling matches the other loaders, and so does the stale-request
                        // check.
                        if (seq == requestSeq) {
                            showLoadError();
                        }
                    }
                });
    }

    /**
     * Shared failure state: blanks the latest-reading texts, empties the chart, and shows a short
     * "data load failed" toast.
     */
    private void showLoadError() {
        tvDate.setText("");
        tvGaoya.setText("");
        tvDiya.setText("");
        tvBpm.setText("");
        mChart.clear();
        Toast.makeText(XueYaActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 绘制折线图
     *
     * @param lineChart
     * @param callDurationColors
     * @param fills
     */
    private void updateLinehart(final List<DrawBloodJsonResult.ResultBean.DataBean> healthlist, LineChart lineChart, int callDurationColors[], Drawable fills[], final String unit, final List<Entry> values1, List<Entry> values2, List<Entry> values3, String[] nameText) {

        // The three series are wrapped in an array in the order nameText and callDurationColors
        // use, so series k takes name k and colour k.
        final List<Entry> values[] = new List[]{(ArrayList) values1, (ArrayList) values2, (ArrayList) values3};
        final LineChartEntity lineChartEntity = new LineChartEntity(lineChart, values, nameText, callDurationColors, Color.parseColor("#999999"), 10);

        // Draws a circle at each data point, so single readings stay visible.
        lineChartEntity.drawCircle(true);

        // Minimum zoom factors of 1 on both axes, so the chart opens at normal scale rather than
        // pre-zoomed.
        lineChart.setScaleMinima(1f, 1f);
        // Draws smoothed horizontal Bézier curves between points instead of straight segments.
        lineChartEntity.setLineMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        // Square legend markers in gray, laid out horizontally at the bottom left, one per series
        // name.
        lineChartEntity.initLegend(Legend.LegendForm.SQUARE, 10, Color.parseColor("#999999"));
        lineChartEntity.updateLegendOrientation(Legend.LegendVerticalAlignment.BOTTOM, Legend.LegendHorizontalAlignment.LEFT, Legend.LegendOrientation.HORIZONTAL);

        //On the XAxis, automatically adjust the display range of the scale to prevent the axis points from being cropped
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        // The chart asks for X labels at any axis position, not only at points, so only whole
        // positions from 1 to values1.size() get a date. Position 2.5 formats as "2.5", contains
        // ".", and gets "". Position 3 gets Xvalues1.get(2). Because mFormat rounds to two
        // decimals, 3.001 also formats as "3" and shows the third label.
        lineChartEntity.setAxisFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                String xValueTemp = mFormat.format(value);
                String timeTemp = "";
                // Fractional positions between points get no label.
                if (xValueTemp.contains(".")) {
                    timeTemp = "";
                } else {
                    int index = (int) value;
                    index = Math.abs(index);
                    if (index < 0) {
                        timeTemp = "";
                    } else if (index > values1.size()) {
                        timeTemp = "";
                    } else {
                        // With one record, that record's label is used for every whole position
                        // that reaches this branch.
                        if (Xvalues1.size() == 1) {
                            timeTemp = Xvalues1.get(0);
                        } else {
                            // Entries sit at x = i + 1, so position index maps back to label index
                            // - 1.
                            timeTemp = Xvalues1.get(index - 1);
                        }
                        System.out.println("绘画X轴的数值----" + timeTemp);
                    }
                }
                return timeTemp;
            }

        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Y-axis labels are the formatted value plus unit. Callers pass "", so 120 shows
                // as "120".
                return mFormat.format(value) + unit;
            }

        });

        lineChartEntity.setDataValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                // Per-point value text uses the same format as the Y axis.
                return mFormat.format(value) + unit;

            }
        });

        //Set the custom bubble effect
        final NewMarkerView markerView = new NewMarkerView(XueYaActivity.this, R.layout.custom_marker_view2_layout);

        // The callback receives the touched entry's x position. It truncates x to an int record
        // position, because entries were placed at x = i + 1.
        markerView.setCallBack(new NewMarkerView.CallBack() {
            @Override
            public void onCallBack(float x, String value) {
                int index = (int) x;
                // Positions past the last record leave the marker text unchanged.
                if (index < 0 || index > healthlist.size()) {
                    return;
                }
                String textTemp = "";
                if (index <= healthlist.size()) {
                    if (!StringUtils.isEmpty(textTemp)) {
                    }
                    // Bubble text is the record's date from DateUtils.timeslashData, then systolic
                    // and diastolic in mmhg and heart rate in bpm, each through mFormat. For
                    // example, 120 becomes "收缩压120mmhg".
                    textTemp = textTemp + "" + DateUtils.timeslashData("" + healthlist.get(index - 1).getGauge_time())+ "\n收缩压" +
                            "" + mFormat.format(Float.parseFloat("" + healthlist.get(index - 1).getSystolic_pressure())) + "mmhg" +
                            "\n舒张压" + mFormat.format(Float.parseFloat("" + healthlist.get(index - 1).getDiastolic_pressure())) + "mmhg" +
                            "\n心率" + mFormat.format(Float.parseFloat("" + healthlist.get(index - 1).getHeart_rate())) + "bpm";
                }
                // Writes the text into the marker layout's content view before it is drawn.
                markerView.getTvContent().setText(textTemp);
            }
        });
        // Attaches the marker to the chart so touches show the bubble.
        lineChartEntity.setMarkView(markerView);
        // The cast and call require the chart to already hold line data at this point; otherwise
        // getData() gives null. setDrawValues(false) hides the per-point numbers.
        LineData lineData = (LineData) lineChart.getData();
        lineData.setDrawValues(false);
    }

    /**
     * On API 18 and above, the drawable fills are used under the lines; below that, plain colours
     * from callDurationColors are used instead.
     */
    private void toggleFilled(LineChartEntity lineChartEntity, Drawable fills[], int callDurationColors[]) {
        if (android.os.Build.VERSION.SDK_INT >= 18)
            lineChartEntity.toggleFilled(fills, null, true);
        else
            lineChartEntity.toggleFilled(null, callDurationColors, true);
    }
}
