/*
 * Simple data holder for one brand entry: its display name, its brand number, and the pinyin
 * initial named in the field comment; every field starts null and is read and written through its
 * own getter and setter.
 */
package com.renvanor.pfml.ui.activity.kongtiao;

public class SortModel {

    private String brand;
    private String sortLetters;  //显示数据拼音的首字母
    private String brand_num;


    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand_num() {
        return brand_num;
    }

    public void setBrand_num(String brand_num) {
        this.brand_num = brand_num;
    }


    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }


}
