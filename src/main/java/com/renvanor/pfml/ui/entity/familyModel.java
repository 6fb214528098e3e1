/*
 * Reads one flag from a family detail response at result.data.admin_family.control_center. Each
 * level is a nested object, so a caller must check result, data and admin_family for null before
 * reading the int.
 */
package com.renvanor.pfml.ui.entity;

/**
 * 家庭详情
 */
public class familyModel {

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
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private AdminFamilyBean admin_family;

            public AdminFamilyBean getAdmin_family() {
                return admin_family;
            }

            public static class AdminFamilyBean {
                /**
                 * An int, so it reads 0 when never filled.
                 */
                private int control_center;  // 1 有网关

                public int getControl_center() {
                    return control_center;
                }
            }
        }
    }
}
