/*
 * Mirrors a blood-pressure history response: a code, then result.data, a list of readings each
 * holding a gauge time, systolic and diastolic pressure and heart rate, all as strings. No
 * constructor or setter assigns any field, so values arrive by reflection, such as a mapper
 * matching the snake_case field names.
 */
package com.renvanor.pfml.ui.activity.draw;

import java.util.List;

/**
 * 血压记录
 */
public class DrawBloodJsonResult {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Kept as a string like the readings, so any time or numeric use needs parsing first.
             */
            private String gauge_time;  // 测量时间, 秒
            private String systolic_pressure;
            private String diastolic_pressure;
            private String heart_rate;

            public String getGauge_time() {
                return gauge_time;
            }

            public String getSystolic_pressure() {
                return systolic_pressure;
            }

            public String getDiastolic_pressure() {
                return diastolic_pressure;
            }

            public String getHeart_rate() {
                return heart_rate;
            }
        }
    }
}
