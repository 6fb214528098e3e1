/*
 * Shows one user's blood sugar readings for the current week, month or year as a line chart, plus
 * the time and value of the latest reading. Each range button sets start and end bounds through
 * DateUtils, then fires a GET with those bounds and the stored family id. Week and month share one
 * endpoint, and year uses another. A shared counter, requestSeq, numbers every request so that
 * only the reply to the most recent one changes the screen. A successful reply replaces
 * healthlist, values1 and Xvalues1, and updateLinehart then sets up the chart, its axis labels and
 * a tap marker that read those lists back by x position.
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
import com.renvanor.pfml.ui.activity.draw.DrawSugurJsonResult;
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
 * getLayout and initialize override BaseActivity hooks; the click handler and the three fetch
 * methods all work on the shared fields below.
 */
public class XueTangActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_week)
    Button btWeek;
    @BindView(R.id.bt_yue)
    Button btYue;
    @BindView(R.id.bt_year)
    Button btYear;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sugur)
    TextView tvSugur;
    @BindView(R.id.bt_day)
    Button btDay;
    @BindView(R.id.end2)
    LinearLayout end2;
    @BindView(R.id.end)
    RelativeLayout end;
    private String username,userId;
    /**
     * Week bounds come from DateUtils.dataOne and are sent as the start and end query parameters;
     * they are recomputed on every week tap, so they follow the current date.
     */
    private String FirstDayOfWeek, LastDayOfWeek;

    /**
     * Month bounds are only set when the month tab is tapped, so GetSugurMonth must run after
     * onViewClicked has filled them.
     */
    private String FirstDayOfMonth, LastDayOfMonth;
    /**
     * Year bounds are built from the current calendar year in the year branch of the click
     * handler.
     */
    private String FirstDayOfYear, LastDayOfYear;
    private int gray;
    /**
     * Readings from the most recent accepted reply, in the order the server sent them; the last
     * element is shown as the latest reading.
     */
    private List<DrawSugurJsonResult.ResultBean.DataBean> healthlist;
    private float maxData = 0;
    /**
     * Each fetch bumps this counter. A callback acts only if the number it captured still equals
     * this value. Example: a week tap takes 1 and a quick month tap takes 2; the week reply then
     * arrives, sees 1 != 2, and is ignored.
     */
    private int requestSeq;
    private LineChart mChart;

    /**
     * Chart points for the current data set, with x running from 1 up to the reading count.
     */
    private List<Entry> values1;
    /**
     * Line color for the single series, handed to LineChartEntity through the colors array.
     */
    private int xuetangse= Color.parseColor("#FF6347");
    /**
     * X-axis labels, one per reading, where the point at x uses index x-1. The axis formatter
     * reads this field each time it draws, so it follows the latest assignment.
     */
    private List<String> Xvalues1;

    /**
     * Grouping separators and at most two decimals: 1234.567 becomes "1,234.57" and 6.0 becomes
     * "6". It is used for axis, value and marker text, and the x formatter uses it to spot
     * fractional positions.
     */
    private DecimalFormat mFormat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; those
        // fields stay null until this runs.
        ButterKnife.bind(XueTangActivity.this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_xue_tang;
    }

    @Override
    protected void initialize() {
        // The stored family id is sent as the uid parameter by all three fetches.
        userId = PreferencesUtils.getString(XueTangActivity.this, "familyid");
        tvStartEnd.setText(DateUtils.getWeek());
        username = PreferencesUtils.getString(XueTangActivity.this, "username");
        // The chart is not a @BindView field and is looked up here directly.
        mChart = findViewById(R.id.new_lineChart);
        mFormat = new DecimalFormat("#,###.##");

        // The week tab is the default: its label and bounds are set here and the week fetch starts
        // at once.
        FirstDayOfWeek = DateUtils.dataOne(DateUtils.getFirstDayOfWeek());
        LastDayOfWeek = DateUtils.dataOne(DateUtils.getLastDayOfWeek());

        GetSugurWeek();
    }



    /**
     * Context.getDrawable(int), used in the branches below, exists only from API 21, hence the
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.back, R.id.bt_week, R.id.bt_yue, R.id.bt_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each tab branch highlights its own button, resets the other two to the plain style,
            // updates the range label, recomputes that range's bounds and then fetches. The bounds
            // must be set before the fetch reads them.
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

                // Debug output of the raw DateUtils value next to its converted form.
                System.out.println("本周的第一天:" + DateUtils.getFirstDayOfWeek() + "时间戳---" + FirstDayOfWeek);
                System.out.println("本周的最后一天:" + DateUtils.getLastDayOfWeek() + "时间戳---" + LastDayOfWeek);
                GetSugurWeek();
                break;
            case R.id.bt_yue:
                btYue.setBackgroundResource(R.drawable.landi);
                btYue.setTextColor(getResources().getColor(R.color.white));
                btWeek.setBackground(getDrawable(R.drawable.baidiwhite));
                btWeek.setTextColor(getResources().getColor(R.color.gray));
                btYear.setBackground(getDrawable(R.drawable.baidiwhite));
                btYear.setTextColor(getResources().getColor(R.color.gray));
                tvStartEnd.setText(DateUtils.getMonth());
                FirstDayOfMonth = DateUtils.dataOne(DateUtils.getFirstDayOfMonth());
                LastDayOfMonth = DateUtils.dataOne(DateUtils.getLastDayOfMonth());

                System.out.println("本月的第一天:" + DateUtils.getFirstDayOfMonth() + "时间戳---" + FirstDayOfMonth);
                System.out.println("本月的最后一天:" + DateUtils.getLastDayOfMonth() + "时间戳---" + LastDayOfMonth);
                GetSugurMonth();
                break;
            case R.id.bt_year:
                btYear.setBackgroundResource(R.drawable.landi);
                btYear.setTextColor(getResources().getColor(R.color.white));
                btWeek.setBackground(getDrawable(R.drawable.baidiwhite));
                btWeek.setTextColor(getResources().getColor(R.color.gray));
                btYue.setBackground(getDrawable(R.drawable.baidiwhite));
                btYue.setTextColor(getResources().getColor(R.color.gray));
                tvStartEnd.setText(DateUtils.getYear());
                // Year bounds are built by hand from the current year in the dash-separated form
                // passed to dataOne, running from the first second of January 1 to the last second
                // of December 31.
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                FirstDayOfYear = DateUtils.dataOne(currentYear + "-01-01-00-00-00");
                LastDayOfYear = DateUtils.dataOne(currentYear + "-12-31-23-59-59");

                GetSugurYear();
                break;
        }
    }

    //获取一周，一月的血糖
    private void GetSugurWeek() {
        // The pre-increment makes this request the newest one; the callbacks compare against the
        // captured copy.
        final int seq = ++requestSeq;
        OkGo.<DrawSugurJsonResult>get("https://data.health.example/app/health/blood-sugar-day/get")
                .tag(this)
                .params("start", FirstDayOfWeek)
                .params("end", LastDayOfWeek)
                .params("uid", userId)
                .execute(new JsonCallback<DrawSugurJsonResult>() {


                    @Override
                    public void onSuccess(Response<DrawSugurJsonResult> response) {

                        // Drop the reply if a newer fetch started after this one.
                        if (response != null && seq == requestSeq) {
                            DrawSugurJsonResult draw = response.body();
                            // Any other code leaves the screen as it was.
                            if (draw.getCode() == 200) {
                                // Reset the three shared lists before they are filled from this
                                // reply.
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

                                // healthlist now refers to the server's own list. Missing or empty
                                // data blanks the labels and the chart.
                                healthlist = draw.getResult().getData();
                                if (healthlist == null || healthlist.isEmpty()) {
                                    tvDate.setText("");
                                    tvSugur.setText("");
                                    mChart.clear();
                                } else if (healthlist.size() > 0) {
                                    // The last reading in the returned order fills the date and
                                    // value labels.
                                    tvDate.setText(DateUtils.timedate(healthlist.get(healthlist.size() - 1).getGauge_time() + ""));
                                    tvSugur.setText(healthlist.get(healthlist.size() - 1).getBlood_sugar() + "");

                                    // Fill drawable, line color and series name for the single
                                    // series, all handed to updateLinehart.
                                    Drawable[] paintDrawableList = new Drawable[]{ContextCompat.getDrawable(XueTangActivity.this, R.drawable.chart_thisyear_blue)};
                                    int[] colors = new int[]{xuetangse};
                                    String[] names = {"血糖"};

                                    // Reading i becomes the point (i+1, value) and also label i of
                                    // Xvalues1, which keeps points and labels in step. The value
                                    // is parsed from its string form and falls back to 0 if
                                    // parsing fails; for example, "6.2" for the first reading
                                    // gives the point (1, 6.2).
                                    for (int i = 0; i < healthlist.size(); i++) {
                                        String usedminute = healthlist.get(i).getBlood_sugar() + "";
                                        if (usedminute != null) {
                                            float minute = 0;
                                            try {
                                                minute = Float.parseFloat(usedminute);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Entry entry = new Entry(i + 1, minute);
                                            values1.add(entry);
                                        }
                                        String xTime = DateUtils.timeslashMonthDay(healthlist.get(i).getGauge_time() + "");
                                        Xvalues1.add(xTime);
                                        System.out.println("X轴的长度" + Xvalues1.size());

                                    }


                                    // Old chart content is cleared before the new series is drawn.
                                    mChart.clear();
                                    updateLinehart(healthlist, mChart, colors, paintDrawableList, "", values1, names);
                                }
                            }

                        }

                    }

                    // Failures of a superseded request stay silent; only the current request shows
                    // the error state.
                    @Override
                    public void onError(Response<DrawSugurJsonResult> response) {
                        if (seq == requestSeq) {
                            showLoadError();
                        }
                    }
                });

    }


    /**
     * Same flow as GetSugurWeek, using the month bounds and the same endpoint.
     */
    private void GetSugurMonth() {
        final int seq = ++requestSeq;
        OkGo.<DrawSugurJsonResult>get("https://data.health.example/app/health/blood-sugar-day/get")
                .tag(this)
                .params("start", FirstDayOfMonth)
                .params("end", LastDayOfMonth)
                .params("uid", userId)
                .execute(new JsonCallback<DrawSugurJsonResult>() {


                    @Override
                    public void onSuccess(Response<DrawSugurJsonResult> response) {

                        if (response != null && seq == requestSeq) {
                            DrawSugurJsonResult draw = response.body();
                            // Same reset, fill and draw steps as the week reply.
                            if (draw.getCode() == 200) {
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

                                healthlist = draw.getResult().getData();
                                if (healthlist == null || healthlist.isEmpty()) {
                                    tvDate.setText("");
                                    tvSugur.setText("");
                                    mChart.clear();
                                } else if (healthlist.size() > 0) {
                                    tvDate.setText(DateUtils.timedate(healthlist.get(healthlist.size() - 1).getGauge_time() + ""));
                                    tvSugur.setText(healthlist.get(healthlist.size() - 1).getBlood_sugar() + "");

                                    Drawable[] paintDrawableList = new Drawable[]{ContextCompat.getDrawable(XueTangActivity.this, R.drawable.chart_thisyear_blue)};
                                    int[] colors = new int[]{xuetangse};
                                    String[] names = {"血糖"};

                                    for (int i = 0; i < healthlist.size(); i++) {
                                        String usedminute = healthlist.get(i).getBlood_sugar() + "";
                                        if (usedminute != null) {
                                            float minute = 0;
                                            try {
                                                minute = Float.parseFloat(usedminute);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Entry entry = new Entry(i + 1, minute);
                                            values1.add(entry);
                                        }
                                        String xTime = DateUtils.timeslashMonthDay(healthlist.get(i).getGauge_time() + "");
                                        Xvalues1.add(xTime);
                                        System.out.println("X轴的长度" + Xvalues1.size());

                                    }


                                    mChart.clear();
                                    updateLinehart(healthlist, mChart, colors, paintDrawableList, "", values1, names);
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Response<DrawSugurJsonResult> response) {
                        if (seq == requestSeq) {
                            showLoadError();
                        }
                    }
                });
    }

    /**
     * Same flow again with the year bounds, but against the endpoint whose path names monthly
     * values; labels still come from timeslashMonthDay for each record.
     */
    private void GetSugurYear() {
        final int seq = ++requestSeq;
        OkGo.<DrawSugurJsonResult>get("https://data.health.example/app/health/blood-sugar-month/get")
                .tag(this)
                .params("start", FirstDayOfYear)
                .params("end", LastDayOfYear)
                .params("uid", userId)
                .execute(new JsonCallback<DrawSugurJsonResult>() {


                    @Override
                    public void onSuccess(Response<DrawSugurJsonResult> response) {

                        if (response != null && seq == requestSeq) {
                            DrawSugurJsonResult draw = response.body();
                            if (draw.getCode() == 200) {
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

                                // One point per returned record, in the order the server sends
                                // them.
                                healthlist = draw.getResult().getData();
                                if (healthlist == null || healthlist.isEmpty()) {
                                    tvDate.setText("");
                                    tvSugur.setText("");
                                    mChart.clear();
                                } else if (healthlist.size() > 0) {
                                    tvDate.setText(DateUtils.timedate(healthlist.get(healthlist.size() - 1).getGauge_time() + ""));
                                    tvSugur.setText(healthlist.get(healthlist.size() - 1).getBlood_sugar() + "");

                                    Drawable[] paintDrawableList = new Drawable[]{ContextCompat.getDrawable(XueTangActivity.this, R.drawable.chart_thisyear_blue)};
                                    int[] colors = new int[]{xuetangse};
                                    String[] names = {"血糖"};

                                    for (int i = 0; i < healthlist.size(); i++) {
                                        String usedminute = healthlist.get(i).getBlood_sugar() + "";
                                        if (usedminute != null) {
                                            float minute = 0;
                                            try {
                                                minute = Float.parseFloat(usedminute);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Entry entry = new Entry(i + 1, minute);
                                            values1.add(entry);
                                        }
                                        String xTime = DateUtils.timeslashMonthDay(healthlist.get(i).getGauge_time() + "");
                                        Xvalues1.add(xTime);
                                        System.out.println("X轴的长度" + Xvalues1.size());

                                    }


                                    mChart.clear();
                                    updateLinehart(healthlist, mChart, colors, paintDrawableList, "", values1, names);
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Response<DrawSugurJsonResult> response) {
                        if (seq == requestSeq) {
                            showLoadError();
                        }
                    }
                });
    }

    /**
     * Shared error state for all three fetches: blank labels, an empty chart and a short toast.
     */
    private void showLoadError() {
        tvDate.setText("");
        tvSugur.setText("");
        mChart.clear();
        Toast.makeText(XueTangActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a one-series chart from values1 through LineChartEntity, then sets the x labels, the
     * number text on the y axis and on the points, and a tap marker. unit is appended to y-axis
     * and point values; all callers pass an empty string.
     */
    private void updateLinehart(List<DrawSugurJsonResult.ResultBean.DataBean> healthlist, LineChart lineChart, int[] colors, Drawable[] paintDrawableList, String unit, List<Entry> values1, String[] names) {
        // A one-element array, so the chart gets exactly one line; the cast holds because every
        // caller passes an ArrayList.
        List<Entry>[] datas = new ArrayList[]{(ArrayList<Entry>) values1};
        LineChartEntity lineChartEntity = new LineChartEntity(lineChart, datas, names, colors, Color.parseColor("#999999"), 10f);
        lineChartEntity.drawCircle(true);
        // A minimum zoom of 1 on both axes stops the chart from zooming out beyond its full size.
        lineChart.setScaleMinima(1f, 1f);

        // Horizontal Bezier mode draws a smooth curve through the points instead of straight
        // segments.
        lineChartEntity.setLineMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineChartEntity.initLegend(Legend.LegendForm.SQUARE, 10, Color.parseColor("#999999"));
        lineChartEntity.updateLegendOrientation(Legend.LegendVerticalAlignment.BOTTOM, Legend.LegendHorizontalAlignment.LEFT, Legend.LegendOrientation.HORIZONTAL);
        mChart.getXAxis().setAvoidFirstLastClipping(true);//防止X轴第一个和最后一个标签在边缘被裁剪

        // A position maps to Xvalues1 at x-1 because points start at x=1. Fractional positions get
        // no label: 2.5 formats as "2.5" and returns "", while 3.0 formats as "3" and returns
        // Xvalues1.get(2).
        lineChartEntity.setAxisFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String xValueTemp = mFormat.format(value);
                String timeTemp = "";
                if (xValueTemp.contains(".")) {
                    return timeTemp;
                }
                int index = (int) value;
                index = Math.abs(index);
                if (index < 0) {
                    return timeTemp;
                }
                // Positions past the last point get no label.
                if (index > values1.size()) {
                    return timeTemp;
                }

                // With a single reading, every whole position shows that one label.
                if (Xvalues1.size() == 1) {
                    timeTemp = Xvalues1.get(0);
                } else {
                    timeTemp = Xvalues1.get(index - 1);

                }
                System.out.println("绘画X轴的数值----" + timeTemp);
                return timeTemp;
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return mFormat.format(value) + unit;
            }
        });
        // Per-point value text uses the same format; it is switched off again at the end of this
        // method.
        lineChartEntity.setDataValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return mFormat.format(value) + unit;
            }
        });

        // Marker text for a tapped point. x is the point's position, so index x-1 of healthlist
        // holds its record. Tapping the point at x=3 shows the time of healthlist.get(2) on one
        // line and its value in mmol/L on the next.
        final NewMarkerView markerView = new NewMarkerView(this, R.layout.custom_marker_view2_layout);
        markerView.setCallBack(new NewMarkerView.CallBack() {
            @Override
            public void onCallBack(float x, String y) {
                int xTemp = (int) x;
                if (xTemp < 0) {
                    return;
                }
                // Positions beyond the list are ignored.
                if (xTemp > healthlist.size()) {
                    return;
                }
                String textTemp = "";
                if (xTemp <= healthlist.size()) {
                    if (!StringUtils.isEmpty(textTemp)) {
                    }
                    textTemp += DateUtils.timeslashData(healthlist.get(xTemp-1).getGauge_time() + "");
                    textTemp += "\n";
                    textTemp += "血糖" + mFormat.format(Float.parseFloat(healthlist.get(xTemp-1).getBlood_sugar() + "") ) + "mmol/L";
                }
                markerView.getTvContent().setText(textTemp);
            }
        });
        lineChartEntity.setMarkView(markerView);

        // Hides per-point value labels on the data now on the chart; LineChart.getData returns
        // null if the chart holds no data.
        LineData data = mChart.getData();
        data.setDrawValues(false);
    }

    /**
     * Fills the area under the line, using the gradient drawables from API 18 on and the plain
     * colors below that.
     */
    private void toggleFilled(LineChartEntity lineChartEntity, Drawable[] paintDrawableList, int[] colors) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            lineChartEntity.toggleFilled(paintDrawableList, null, true);
        } else {
            lineChartEntity.toggleFilled(null, colors, true);
        }
    }

}
