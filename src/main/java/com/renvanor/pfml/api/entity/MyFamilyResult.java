/*
 * Gson wrapper for the family list: code, then result.data as MyFamily entries; getData returns
 * null if that key is missing.
 */
package com.renvanor.pfml.api.entity;

import java.util.List;

public class MyFamilyResult {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<MyFamily> data;

        public List<MyFamily> getData() {
            return data;
        }
    }
}
