/*
 * Response listing remote entries under result.data; each DataBean holds factory name, air
 * conditioner model, code and remote model, all as strings.
 */
package com.renvanor.pfml.ui.entity;

import java.util.List;

/**
 * 某品牌的遥控器列表
 */
public class YaoKongModel {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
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
            private String factoryName;
            private String airconModel;
            /**
             * A string code on each entry, separate from the int response code at the top level,
             * so getCode() means different things on the two classes.
             */
            private String code;
            private String remoteModel;

            public String getFactoryName() {
                return factoryName;
            }

            public String getAirconModel() {
                return airconModel;
            }

            public String getCode() {
                return code;
            }

            public String getRemoteModel() {
                return remoteModel;
            }
        }
    }
}
