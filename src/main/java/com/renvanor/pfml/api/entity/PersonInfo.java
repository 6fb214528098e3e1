package com.renvanor.pfml.api.entity;

/**
 * 个人资料
 */
public class PersonInfo {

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

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
