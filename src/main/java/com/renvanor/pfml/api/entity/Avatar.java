/*
 * Gson target for the avatar upload reply; the image path sits three levels down, reached as
 * getResult().getData().getAvatar(), and any level is null if its key is absent.
 */
package com.renvanor.pfml.api.entity;

/**
 * 上传头像的结果
 */
public class Avatar {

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
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
