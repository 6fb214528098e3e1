/*
 * Draws one line chart of the energy used by a device in each month of the current year. The
 * device comes from the intent under the key "bean". initialize first prepares the chart and its
 * point list, then posts a request built from that device and the saved mac and session. On a
 * successful result the response's log entries replace the point list. The list is then plotted
 * with month labels on the x axis and kWh labels on the y axis, plus a filled area under the line.
 */
package com.renvanor.pfml.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.ChaZuoModel;
import com.renvanor.pfml.api.entity.NengHaoResultModel;
import com.renvanor.pfml.ui.activity.draw.LineChartEntity;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.util.PreferencesUtils;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import owon.sdk.entity.DeviceInfoBean;

public class TuActivity extends BaseActivity {


    private LineChart mChart;


    /**
     * Number pattern for the y-axis labels. It groups thousands and keeps up to two decimals, so
     * 1234.5 is shown as 1,234.5.
     */
    private DecimalFormat mFormat;

    /**
     * The single plotted series. initChart creates it as an ArrayList, and the cast in onSuccess
     * depends on that.
     */
    private List<Entry> values1 ;
    private float maxData=0;
    private String stuats="";
    private int gray;
    private int xuetangse = Color.parseColor("#FF6347");
    DeviceInfoBean deviceInfoBean;
    @Override
    protected int getLayout() {
        return R.layout.activity_tu;
    }

    @Override
    protected void initialize() {
        // initChart must run before the request is sent, so that the chart and the point list
        // exist by the time the callback fills them.
        initChart();
        // The device whose history is requested; its ieee and ep go into the query.
        deviceInfoBean= (DeviceInfoBean) getIntent().getSerializableExtra("bean");
        if(deviceInfoBean!=null&&!deviceInfoBean.equals("")) {
            System.out.println(deviceInfoBean.getDeviceType());
            System.out.println(deviceInfoBean.getEp());
            System.out.println(deviceInfoBean.getIasZone());
            System.out.println(deviceInfoBean.getId());
            System.out.println(deviceInfoBean.getIeee());
            System.out.println(deviceInfoBean.getName());
        }else{
            System.out.println("空的");
        }
        OkGoPrower();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initChart() {
        mChart = findViewById(R.id.new_lineChart);
        mFormat = new DecimalFormat("#,###.##");
        values1 = new ArrayList<>();

    }
    /**
     * 获取历史数据
     */
    private void OkGoPrower(){
        // The query goes out as a JSON string in the "argument" parameter. The mac and session
        // are the ones the gateway login saved in "owon_info".
        ChaZuoModel chaZuoModel= new ChaZuoModel();
        chaZuoModel.setMac(owonUtil.getMac());
        chaZuoModel.setIeee(deviceInfoBean.getIeee());
        chaZuoModel.setEp(deviceInfoBean.getEp());
        chaZuoModel.setTimezone(8);
        // The year sent is the current calendar year in the default time zone. Together with model
        // "year", the response is then plotted as one point per month entry.
        chaZuoModel.setYear(Calendar.getInstance().get(Calendar.YEAR));
        chaZuoModel.setModel("year");
        // tag(this) marks the request with this activity, so it can be cancelled by that tag.
        OkGo.<NengHaoResultModel>post("https://www.smartowon.com:8443/EnergyServlet")
                .tag(this)
                .params("argument",new Gson().toJson(chaZuoModel))
                .params("commad","energylog")
                .params("session",owonUtil.getSession())
                .params("type","server")
                .execute(new JsonCallback<NengHaoResultModel>() {
                    @Override
                    public void onSuccess(Response<NengHaoResultModel> jsonResult) {
                        // The chart is built only when the body reports a result; otherwise it is
                        // left as it was.
                        if (jsonResult.body().isResult()) {
                            // Cleared first so that a repeated response replaces the points
                            // instead of appending to them.
                            values1.clear();
                            for (NengHaoResultModel.ResponseBean.EnergylogBean log : jsonResult.body().getResponse().getEnergylog()) {
                                // x is the month and y is the energy, so an entry for month 3 with
                                // energy 12.5 becomes the point (3, 12.5).
                                values1.add(new Entry(log.getMonth(), log.getEnergy()));
                            }
                            // The chart entity takes an array of series. Only one series is
                            // passed, with a matching one-element label array and colour array.
                            List<Entry>[] datas = new ArrayList[]{(ArrayList<Entry>) values1};
                            LineChartEntity lineChartEntity = new LineChartEntity(mChart, datas, new String[]{"用电量"},
                                    new int[]{xuetangse}, Color.parseColor("#999999"), 10f);
                            lineChartEntity.drawCircle(true);
                            lineChartEntity.setAxisFormatter(new IAxisValueFormatter() {
                                @Override
                                public String getFormattedValue(float value, AxisBase axis) {
                                    // The cast truncates, so 3.0 reads "3月" and 3.6 also reads
                                    // "3月".
                                    return (int) value + "月";
                                }
                            }, new IAxisValueFormatter() {
                                @Override
                                public String getFormattedValue(float value, AxisBase axis) {
                                    // For example, 1234.567 is rounded to two decimals and becomes
                                    // "1,234.57kWh".
                                    return mFormat.format(value) + "kWh";
                                }
                            });
                            toggleFilled(lineChartEntity, new Drawable[]{ContextCompat.getDrawable(TuActivity.this,
                                    R.drawable.chart_thisyear_red)}, new int[]{xuetangse});
                        }
                    }
                    // A failed request changes nothing, and the chart keeps its previous state.
                    @Override
                    public void onError(Response<NengHaoResultModel> response) {
                    }
                });
    }

    private void toggleFilled(LineChartEntity lineChartEntity,Drawable[] dr, int[] color) {

        // API level 18 and up gets the drawable fill; older levels get a plain colour fill. Each
        // call passes only one of the two arrays and null for the other.
        if (Build.VERSION.SDK_INT >= 18) {
            lineChartEntity.toggleFilled(dr, null, true);
        } else {
            lineChartEntity.toggleFilled(null, color, true);
        }
    }
}
