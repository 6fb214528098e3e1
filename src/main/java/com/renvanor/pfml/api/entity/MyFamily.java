/*
 * One family entry and the element type of MyFamilyResult's list; id is numeric while username and
 * mark are strings.
 */
package com.renvanor.pfml.api.entity;

/**
 * 家庭成员
 */
public class MyFamily {

    private int id;
    private String username;
    private String mark;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getMark() {
        return mark;
    }
}
