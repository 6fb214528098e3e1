/*
 * Holds a weight history response: code plus result.data, where each record has a creation time,
 * weight and BMI as strings. Unlike the two pressure and sugar results, the time field is
 * create_at rather than gauge_time, so code shared across them must call the right getter.
 */
package com.renvanor.pfml.ui.activity.draw;

import java.util.List;

/**
 * 体重记录
 */
public class DrawWeightJsonResult {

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
            private String create_at;  // 记录时间, 秒
            private String weight;
            private String bmi;

            public String getCreate_at() {
                return create_at;
            }

            public String getWeight() {
                return weight;
            }

            public String getBmi() {
                return bmi;
            }
        }
    }
}
