/*
 * Gson target for the profile reply, read by PersonInfoActivity through getResult().getData() once
 * getCode() is 200.
 */
package com.renvanor.pfml.api.entity;

/**
 * 个人资料
 */
public class PersonInfo {

    /**
     * 200 is the only value PersonInfoActivity treats as success.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String username;
            private String nickname;
            private String thumbnail;
            private String sex;
            private String birthday;
            /**
             * Height, weight and birthday arrive as strings and are shown and sent back as given,
             * with no numeric parsing.
             */
            private String height;
            private String weight;
            /**
             * sex, control_center and control_log are never shown; PersonInfoActivity copies them
             * unchanged into each edit request so saving one field keeps them.
             */
            private int control_center;
            private int control_log;

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getHeight() {
                return height;
            }

            public String getWeight() {
                return weight;
            }

            public int getControl_center() {
                return control_center;
            }

            public int getControl_log() {
                return control_log;
            }
        }
    }
}
