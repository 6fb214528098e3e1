/*
 * Shows a person's weight history as a line chart over the current week, month or year, with the
 * newest record's time, weight and BMI in summary labels. On start, and on each range-button tap,
 * the code computes start and end values for the range through DateUtils and sends an OkGo GET
 * request with those values and the stored family id. A successful response replaces the shared
 * lists healthlist, values1 and Xvalues1. updateLinehart then draws the chart from them, and its
 * axis formatter and marker callback read those same lists later while the user interacts. A
 * request counter makes sure only the most recent request can change the screen, so fast taps
 * across ranges cannot leave an older range's data on display.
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
import com.renvanor.pfml.ui.activity.draw.DrawWeightJsonResult;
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
 * Fields filled by one fetch callback are read later by the chart's formatter and marker
 * callbacks, so each successful fetch must replace healthlist, values1 and Xvalues1 together
 * before it redraws.
 */
public class TiZhiChengActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_biaozhunheight)
    TextView tvBiaozhunheight;
    @BindView(R.id.tv_biaozhunBMI)
    TextView tvBiaozhunBMI;
    @BindView(R.id.tv_nowBMI)
    TextView tvNowBMI;
    @BindView(R.id.tv_nowheight)
    TextView tvNowheight;
    @BindView(R.id.bt_year)
    Button btYear;
    @BindView(R.id.bt_yue)
    Button btYue;
    @BindView(R.id.bt_week)
    Button btWeek;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.end2)
    LinearLayout end2;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.end)
    RelativeLayout end;
    private float maxData = 0;
    private DecimalFormat mFormat;
    /**
     * Xvalues1 and values1 grow together in one loop, so Xvalues1.get(i) is the label for the
     * entry whose x is i + 1.
     */
    private List<String> Xvalues1;// X轴的值
    private List<Entry> values1;// y轴的值
    private LineChart mChart;
    private String FirstDayOfWeek;
    private String LastDayOfWeek;
    private String FirstDayOfMonth;
    private String LastDayOfMonth;
    private String FirstDayOfYear;
    private String LastDayOfYear;
    /**
     * Records from the latest successful response, in server order; the last element supplies the
     * summary labels and the marker text is looked up here by x - 1.
     */
    private List<DrawWeightJsonResult.ResultBean.DataBean> healthlist;
    private String userId;
    /**
     * Incremented by every fetch; a callback acts only while its captured number still equals this
     * value.
     */
    private int requestSeq;
    private String username;
    private int gray;
    /**
     * Colour of the single weight line, passed to the chart as its one dataset colour.
     */
    private int tizhongse= Color.parseColor("#20B2AA");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载黄油刀框架
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ti_zhi_cheng;
    }

    /**
     * Starts on the week range, doing the same range setup and fetch as the week button apart from
     * the button styling and log output.
     */
    @Override
    protected void initialize() {
        tvStartEnd.setText(DateUtils.getWeek());
        username = PreferencesUtils.getString(this, "username");
        mChart = (LineChart) findViewById(R.id.new_lineChart);
        // 获取当前格式化数值，百，千等单位
        mFormat = new DecimalFormat("#,###.##");
        // The value stored under the "familyid" key, not "username", is what every request sends
        // as its uid parameter.
        userId = PreferencesUtils.getString(this, "familyid");
        //第一天到最后一天
        FirstDayOfWeek = DateUtils.dataOne(DateUtils.getFirstDayOfWeek());
        LastDayOfWeek = DateUtils.dataOne(DateUtils.getLastDayOfWeek());
        GetWeightWeek();

    }


    /**
     * Needs API 21 because Activity.getDrawable(int) only exists from that level; the back button
     * just closes the screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.back, R.id.bt_week, R.id.bt_yue, R.id.bt_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_week:
                // The tapped button gets the landi background with white text, and the other two
                // are reset to baidiwhite with gray text, so exactly one range looks selected.
                btWeek.setBackgroundResource(R.drawable.landi);
                btWeek.setTextColor(getResources().getColor(R.color.white));
                btYue.setBackground(getDrawable(R.drawable.baidiwhite));
                btYue.setTextColor(getResources().getColor(R.color.gray));
                btYear.setBackground(getDrawable(R.drawable.baidiwhite));
                btYear.setTextColor(getResources().getColor(R.color.gray));
                tvStartEnd.setText(DateUtils.getWeek());
                //第一天到最后一天
                FirstDayOfWeek = DateUtils.dataOne(DateUtils.getFirstDayOfWeek());
                LastDayOfWeek = DateUtils.dataOne(DateUtils.getLastDayOfWeek());
                System.out.println("本周的第一天:" + DateUtils.getFirstDayOfWeek() + "时间戳---" + FirstDayOfWeek);
                System.out.println("本周的最后一天:" + DateUtils.getLastDayOfWeek() + "时间戳---" + LastDayOfWeek);
                GetWeightWeek();
                break;
            case R.id.bt_yue:
                btYue.setBackgroundResource(R.drawable.landi);
                btYue.setTextColor(getResources().getColor(R.color.white));
                btWeek.setBackground(getDrawable(R.drawable.baidiwhite));
                btWeek.setTextColor(getResources().getColor(R.color.gray));
                btYear.setBackground(getDrawable(R.drawable.baidiwhite));
                btYear.setTextColor(getResources().getColor(R.color.gray));
                tvStartEnd.setText(DateUtils.getMonth());
                //第一天到最后一天
                FirstDayOfMonth = DateUtils.dataOne(DateUtils.getFirstDayOfMonth());
                LastDayOfMonth = DateUtils.dataOne(DateUtils.getLastDayOfMonth());
                System.out.println("本月的第一天:" + DateUtils.getFirstDayOfMonth() + "时间戳---" + FirstDayOfMonth);
                System.out.println("本月的最后一天:" + DateUtils.getLastDayOfMonth() + "时间戳---" + LastDayOfMonth);
                GetWeightMonth();

                break;
            case R.id.bt_year:
                btYear.setBackgroundResource(R.drawable.landi);
                btYear.setTextColor(getResources().getColor(R.color.white));
                btYue.setBackground(getDrawable(R.drawable.baidiwhite));
                btYue.setTextColor(getResources().getColor(R.color.gray));
                btWeek.setBackground(getDrawable(R.drawable.baidiwhite));
                btWeek.setTextColor(getResources().getColor(R.color.gray));
                tvStartEnd.setText(DateUtils.getYear());
                //第一天到最后一天
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                FirstDayOfYear = DateUtils.dataOne(currentYear + "-01-01-00-00-00");
                LastDayOfYear = DateUtils.dataOne(currentYear + "-12-31-23-59-59");
                GetWeightYear();

                break;
        }
    }

    /**
     * Fetches the week's per-day weight records between FirstDayOfWeek and LastDayOfWeek and, on
     * success, refreshes the summary labels and chart; tag(this) attaches the request to this
     * activity in OkGo.
     */
    private void GetWeightWeek() {
        // Example: the week request takes seq 1, then a year tap takes seq 2; when the week
        // response arrives, 1 differs from requestSeq 2, so it is ignored.
        final int seq = ++requestSeq;

        OkGo.<DrawWeightJsonResult>get("https://data.vendor.example/app/health/weight-day/get")
                .tag(this)
                .params("start", FirstDayOfWeek)
                .params("end", LastDayOfWeek)
                .params("uid", userId)
                .execute(new JsonCallback<DrawWeightJsonResult>() {
                    @Override
                    public void onSuccess(Response<DrawWeightJsonResult> response) {
                        if (response != null && seq == requestSeq) {
                            // Any response code other than 200 is ignored silently, so the
                            // previous data stays on screen.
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
                                if (Xvalues1 == null) {
                                    Xvalues1 = new ArrayList<>();
                                } else {
                                    Xvalues1.clear();
                                    Xvalues1 = new ArrayList<>();
                                }
                                // The new data list replaces the old one, and values1 and Xvalues1
                                // start empty, so nothing from the previous range mixes into this
                                // chart.
                                healthlist = response.body().getResult().getData();
                                // With no records, all three summary labels are blanked and the
                                // chart is cleared instead of drawing an empty line.
                                if (healthlist == null || healthlist.isEmpty()) {
                                    tvDate.setText("");
                                    tvHeight.setText("");
                                    tvBmi.setText("");
                                    mChart.clear();
                                } else if (healthlist.size() > 0) {
                                    // The summary shows the list's last element, so the labels
                                    // reflect the newest reading only when the server returns
                                    // records oldest first.
                                    tvDate.setText(DateUtils.timedate(healthlist.get(healthlist.size() - 1)
                                            .getCreate_at() + ""));
                                    tvHeight.setText(healthlist.get(healthlist.size() - 1)
                                            .getWeight() + "");
                                    tvBmi.setText(healthlist.get(healthlist.size() - 1)
                                            .getBmi() + "");
                                    Drawable drawable = ContextCompat.getDrawable(TiZhiChengActivity.this, R.drawable.chart_thisyear_blue);
                                    int[] highestVisibleLimitColors = new int[]{
                                            tizhongse
                                    };
                                    String[] labels = {"体重"};
                                    // Builds one chart entry and one x-axis label per record,
                                    // keeping both lists in the same order as healthlist.
                                    for (int i = 0; i < healthlist.size(); i++)
                                    {
                                        String amount = "" + healthlist.get(i)
                                                .getWeight();
                                        float   finalyliang = 0;
                                        if (amount != null) {
                                            try {
                                                // The weight is turned into text and parsed back to
                                                // a float; if parsing fails, the entry is still
                                                // added with weight 0, which keeps the indices
                                                // aligned.
                                                finalyliang = Float.parseFloat(amount);
                                            }catch(Exception e){
                                                e.printStackTrace();
                                            }
                                            // x starts at 1, not 0; the axis formatter and the
                                            // marker both subtract 1 to get back to list
                                            // positions.
                                            Entry entry = new Entry(i+1, finalyliang);
                                            values1.add(entry);
                                        }
                                        Xvalues1.add(DateUtils.timeslashMonthDay(healthlist.get(i).getCreate_at() + ""));
                                        System.out.println("X轴的长度" + Xvalues1.size());
                                    }
                                    // The drawable array goes through as a parameter, and the unit
                                    // is an empty string, so formatted values carry no unit
                                    // suffix.
                                    updateLinehart(healthlist, mChart, highestVisibleLimitColors,
                                            new Drawable[]{
                                                    drawable,
                                            }, "", values1, labels);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DrawWeightJsonResult> response) {
                        if (seq == requestSeq) {
                            showLoadError();
                        }
                    }
                });
    }

    /**
     * Works like GetWeightWeek, but uses the month boundaries computed in the bt_yue branch of
     * onViewClicked.
     */
    private void GetWeightMonth() {
        final int seq = ++requestSeq;

        OkGo.<DrawWeightJsonResult>get("https://data.vendor.example/app/health/weight-day/get")
                .tag(this)
                .params("start", FirstDayOfMonth)
                .params("end", LastDayOfMonth)
                .params("uid", userId)
                .execute(new JsonCallback<DrawWeightJsonResult>() {
                    @Override
                    public void onSuccess(Response<DrawWeightJsonResult> response) {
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
                                if (Xvalues1 == null) {
                                    Xvalues1 = new ArrayList<>();
                                } else {
                                    Xvalues1.clear();
                                    Xvalues1 = new ArrayList<>();
                                }
                                healthlist = response.body().getResult().getData();
                                if (healthlist == null || healthlist.isEmpty()) {
                                    tvDate.setText("");
                                    tvHeight.setText("");
                                    tvBmi.setText("");
                                    mChart.clear();
                                } else if (healthlist.size() > 0) {
                                    tvDate.setText(DateUtils.timedate(healthlist.get(healthlist.size() - 1)
                                            .getCreate_at() + ""));
                                    tvHeight.setText(healthlist.get(healthlist.size() - 1)
                                            .getWeight() + "");
                                    tvBmi.setText(healthlist.get(healthlist.size() - 1)
                                            .getBmi() + "");
                                    Drawable drawable = ContextCompat.getDrawable(TiZhiChengActivity.this, R.drawable.chart_thisyear_blue);
                                    int[] highestVisibleLimitColors = new int[]{
                                            tizhongse
                                    };
                                    String[] labels = {"体重"};
                                    for (int i = 0; i < healthlist.size(); i++)
                                    {
                                        String amount = "" + healthlist.get(i)
                                                .getWeight();
                                        float   finalyliang = 0;
                                        if (amount != null) {
                                            try {
                                                finalyliang = Float.parseFloat(amount);
                                            }catch(Exception e){
                                                e.printStackTrace();
                                            }
                                            Entry entry = new Entry(i+1, finalyliang);
                                            values1.add(entry);
                                        }
                                        Xvalues1.add(DateUtils.timeslashMonthDay(healthlist.get(i).getCreate_at() + ""));
                                        System.out.println("X轴的长度" + Xvalues1.size());
                                    }
                                    updateLinehart(healthlist, mChart, highestVisibleLimitColors,
                                            new Drawable[]{
                                                    drawable,
                                            }, "", values1, labels);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DrawWeightJsonResult> response) {
                        if (seq == requestSeq) {
                            showLoadError();
                        }
                    }
                });
    }


    /**
     * Works like GetWeightWeek, but covers the whole current year and queries a different endpoint
     * from the week and month fetches.
     */
    private void GetWeightYear() {
        final int seq = ++requestSeq;

        OkGo.<DrawWeightJsonResult>get("https://data.vendor.example/app/health/weight-month/get")
                .tag(this)
                .params("start", FirstDayOfYear)
                .params("end", LastDayOfYear)
                .params("uid", userId)
                .execute(new JsonCallback<DrawWeightJsonResult>() {
                    @Override
                    public void onSuccess(Response<DrawWeightJsonResult> response) {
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
                                if (Xvalues1 == null) {
                                    Xvalues1 = new ArrayList<>();
                                } else {
                                    Xvalues1.clear();
                                    Xvalues1 = new ArrayList<>();
                                }
                                healthlist = response.body().getResult().getData();
                                if (healthlist == null || healthlist.isEmpty()) {
                                    tvDate.setText("");
                                    tvHeight.setText("");
                                    tvBmi.setText("");
                                    mChart.clear();
                                } else if (healthlist.size() > 0) {
                                    tvDate.setText(DateUtils.timedate(healthlist.get(healthlist.size() - 1)
                                            .getCreate_at() + ""));
                                    tvHeight.setText(healthlist.get(healthlist.size() - 1)
                                            .getWeight() + "");
                                    tvBmi.setText(healthlist.get(healthlist.size() - 1)
                                            .getBmi() + "");
                                    Drawable drawable = ContextCompat.getDrawable(TiZhiChengActivity.this, R.drawable.chart_thisyear_blue);
                                    int[] highestVisibleLimitColors = new int[]{
                                           tizhongse
                                    };
                                    String[] labels = {"体重"};
                                    for (int i = 0; i < healthlist.size(); i++)
                                    {
                                        String amount = "" + healthlist.get(i)
                                                .getWeight();
                                        float finalyliang = 0;
                                        if (amount != null) {
                                            try {
                                                finalyliang = Float.parseFloat(amount);
                                            }catch(Exception e){
                                                e.printStackTrace();
                                            }
                                            Entry entry = new Entry(i+1, finalyliang);
                                            values1.add(entry);
                                        }
                                        Xvalues1.add(DateUtils.timeslashMonthDay(healthlist.get(i).getCreate_at() + ""));
                                        System.out.println("X轴的长度" + Xvalues1.size());
                                    }
                                    updateLinehart(healthlist, mChart, highestVisibleLimitColors,
                                            new Drawable[]{
                                                    drawable,
                                            }, "", values1, labels);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DrawWeightJsonResult> response) {
                        if (seq == requestSeq) {
                            showLoadError();
                        }
                    }
                });
    }

    /**
     * Clears the same labels and chart as the empty-data case and also shows a short failure
     * toast.
     */
    private void showLoadError() {
        tvDate.setText("");
        tvHeight.setText("");
        tvBmi.setText("");
        mChart.clear();
        Toast.makeText(TiZhiChengActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Configures the chart through LineChartEntity: curve style, legend, axis label formatters,
     * value formatter and a tap marker; callers pass mChart as lineChart, so the mChart calls
     * below act on the same chart.
     */
    private void updateLinehart(final List<DrawWeightJsonResult.ResultBean.DataBean> healthlist,LineChart lineChart, int[] callDurationColors,
                                Drawable[] drawables, String unit, final List<Entry> values, String[] labels) {
        // The entries are wrapped as one dataset; the cast needs values to really be an ArrayList,
        // which holds for values1.
        List<Entry>[] entries = new ArrayList[]{
                (ArrayList<Entry>) values,
        };
        // Labels, dataset colours, a gray text colour and a 10f text size go to the helper
        // together; the labels array has one name per dataset.
        LineChartEntity lineChartEntity = new LineChartEntity(lineChart, entries,
                labels, callDurationColors, Color.parseColor("#999999"), 10f);
        lineChartEntity.drawCircle(true);
       // A minimum scale of 1 on both axes stops the user from zooming out below the chart's full
       // width and height.
       lineChart.setScaleMinima(1f,1f);
        lineChartEntity.setLineMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineChartEntity.initLegend(Legend.LegendForm.SQUARE, 10f, Color.parseColor("#999999"));
        lineChartEntity.updateLegendOrientation(Legend.LegendVerticalAlignment.BOTTOM, Legend.LegendHorizontalAlignment.LEFT, Legend.LegendOrientation.HORIZONTAL);
        // Keeps the first and last x labels inside the chart instead of letting them be cut off at
        // the edges.
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        // Turns an x value back into its date label: only whole-number positions get text, and x =
        // n reads Xvalues1.get(n - 1).
        lineChartEntity.setAxisFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String timeTemp;
                String xValueTemp = mFormat.format(value);
                // The DecimalFormat output has a dot only for non-whole values, e.g. 1.5 prints
                // "1.5", so in-between grid positions get an empty label.
                if (xValueTemp.contains(".")) {
                    timeTemp = "";
                } else {
                    // Math.abs folds a negative x onto its positive counterpart, e.g. -2 becomes
                    // 2, before the range check against values.size().
                    int index = (int) value;
                    index = (int) Math.abs(index);
                    if (index < 0) {
                        timeTemp = "";
                    } else {
                        if (index > values.size()) {
                            timeTemp = "";
                        } else {
                            // With a single record, every whole-number position shows that one
                            // record's label, whatever its index.
                            if (Xvalues1.size() == 1) {
                                timeTemp = Xvalues1.get(0);
                            } else {
                                // Example: three records give x values 1, 2, 3; at x = 2 the label
                                // is Xvalues1.get(1), the second record's date.
                                timeTemp = Xvalues1.get(index - 1);
                            }

                            System.out.println("绘画X轴的数值----" + timeTemp);
                        }
                    }

                }
                return timeTemp;
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The y axis uses the same "#,###.##" pattern, e.g. 1234.5 prints "1,234.5",
                // followed by the unit, which callers pass as empty.
                return mFormat.format(value) + unit;
            }
        });

        lineChartEntity.setDataValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return mFormat.format(value) + unit;
            }
        });

        // When a point is selected, the marker receives its x value and shows that record's time
        // and weight.
        final NewMarkerView markerView = new NewMarkerView(TiZhiChengActivity.this, R.layout.custom_marker_view2_layout);
        markerView.setCallBack(new NewMarkerView.CallBack() {
            @Override
            public void onCallBack(float x, String text) {
                // The float x is cut to an int and used as a 1-based position in healthlist,
                // mirroring the x = i + 1 mapping from the fetch loop.
                int index = (int) x;

                if (index < 0 || index > healthlist.size()) {
                    return;
                }
                String textTemp = "";
                if (index > healthlist.size()) {
                } else {
                    if (!StringUtils.isEmpty(textTemp)) {
                        textTemp += "\n";
                    }
                        // Example: a record at position 1 with weight 65.5 gives the timeslashData
                        // date, a newline, then "体重65.5Kg", since unit is empty.
                        textTemp += DateUtils.timeslashData(healthlist.get(index - 1).getCreate_at() + "")
                                + "\n体重" + mFormat.format(Float.parseFloat(healthlist.get(index - 1).getWeight()+"")) + unit + "Kg";


                }
                markerView.getTvContent().setText(textTemp);
            }
        });
        // After the marker is attached, the chart's data has per-point value drawing turned off,
        // so weights appear only in the marker.
        lineChartEntity.setMarkView(markerView);
        ((LineData) mChart.getData()).setDrawValues(false);
    }

    /**
     * Fills the area under the line with the drawables on API 18 and above, and with the plain
     * colours on older versions, passing null for the other argument.
     */
    private void toggleFilled(LineChartEntity lineChartEntity, Drawable[] drawables, int[] highestVisibleLimitColors) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            lineChartEntity.toggleFilled(drawables, null, true);
        } else {
            lineChartEntity.toggleFilled(null, highestVisibleLimitColors, true);
        }
    }
}
