/*
 * Same shape as the blood-pressure result, but each reading carries only a gauge time and a blood
 * sugar value, both strings, so any numeric use needs parsing first.
 */
package com.renvanor.pfml.ui.activity.draw;

import java.util.List;

/**
 * 血糖记录
 */
public class DrawSugurJsonResult {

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
            private String gauge_time;  // 测量时间, 秒
            /**
             * Named blood_sugar to match the response key, since nothing here maps names.
             */
            private String blood_sugar;

            public String getGauge_time() {
                return gauge_time;
            }

            public String getBlood_sugar() {
                return blood_sugar;
            }
        }
    }
}
